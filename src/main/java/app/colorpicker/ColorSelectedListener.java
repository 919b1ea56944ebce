package app.colorpicker;

import androidx.annotation.ColorInt;

/** Interface for listening for events from a ColorPicker. */
public interface ColorSelectedListener
{
  /**
   * @param color The color that was selected.
   */
  void onColorSelected(@ColorInt int color);
}
