/*
 * Static helpers that convert between packed ARGB ints, alpha fractions, HSV brightness and hex
 * text, using Color for the HSV conversions.
 */
package app.colorpicker;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils
{

  public static @ColorInt int withAlpha(float alphaFraction, int colorWithoutAlpha)
  {
    // The alpha byte goes into the top 8 bits and the low 24 bits of the input keep RGB. For
    // example, 0.5 rounds to 128 (0x80), so 0x123456 becomes 0x80123456.
    return alphaToByte(alphaFraction) << 24 | colorWithoutAlpha & 0xFFFFFF;
  }


  public static int alphaToByte(float alphaFraction)
  {
    return Math.round( alphaFraction * 255 );
  }


  public static @ColorInt int withBrightness(@ColorInt int colorWithBrightness, float brightnessFraction) {
    @ColorInt int oldColor = colorWithBrightness;
    float[] interimArray = new float[3];
    Color.colorToHSV(oldColor, interimArray);
    // Only the HSV value channel is replaced, keeping hue and saturation; HSVToColor without an
    // alpha argument returns an opaque color.
    interimArray[2] = brightnessFraction;
    @ColorInt int newColor = Color.HSVToColor(interimArray);
    return newColor;
  }

  public static float getAlphaFraction(@ColorInt int colorWithAlpha)
  {
    return (float) Color.alpha(colorWithAlpha) / 255f;
  }


  public static String toHexString(@ColorInt int color, boolean withAlpha)
  {
    // The color is masked to 32 or 24 bits before formatting, so the short form drops alpha:
    // 0x80FF0000 gives #80FF0000 or #FF0000.
    return String.format(withAlpha? "#%08X": "#%06X", (withAlpha? 0xFFFFFFFF: 0xFFFFFF) & color ).toUpperCase();
  }


  public static float getBrightness(@ColorInt int color) {
    float[] interimArray = new float[3];
    Color.colorToHSV(color, interimArray);
    // Index 2 of the HSV array is the value channel, in the range 0 to 1.
    return interimArray[2];
  }

}
