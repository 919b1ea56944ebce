package app.colorpicker2;

import android.content.DialogInterface;

/**
 * Told the picked colour, and every colour of the picker, when the dialog's positive button is
 * pressed.
 */
public interface ColorSelectedListener {
    void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
