/*
 * Converts between color ints and comma-separated "#RRGGBB" text, and supplies preset palettes as
 * strings or ints. joinColors and parseColorList are the two directions of one format. Joining
 * drops alpha, so six-digit entries come back opaque after parsing. Null or empty input gives an
 * empty string when joining and null when parsing a list, while a single empty color string parses
 * to white.
 */
package app.freeform;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColorStrings
{
  /**
   * @return the colors as "#RRGGBB" values joined by commas, e.g. "#FF0000,#00FF00,#0000FF"
   */
  public static String joinColors(int[] colors) {
    if (colors == null || colors.length == 0) {
      return "";
    }

    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < colors.length; i++) {
      int color = colors[i];
      // Only the low 24 bits are kept, so alpha never appears in the output.
      String str = String.format("#%06X", 0xFFFFFF & color);
      sb.append(str);
      // A comma follows every entry but the last, so a one-element array yields just "#RRGGBB".
      if (i != colors.length-1)
      {
        sb.append(",");
      } // end if
    } // end for

    return sb.toString();
  }


  public static int parseColorOrWhite(String colorStr) {
    if (TextUtils.isEmpty(colorStr)) {
      return Color.WHITE;
    }
    return Color.parseColor(colorStr);
  }


  /**
   * @param colorStr "#FF0000,#00FF00,#0000FF"
   */
  public static int[] parseColorList(String colorStr) {
    if (TextUtils.isEmpty(colorStr)) {
      return null;
    }
    // Pieces are not trimmed, so each must be a form Color.parseColor accepts; one invalid piece
    // makes parseColor throw and no array is returned.
    String[] colorsStr = colorStr.split(",");
    int[] colors = new int[colorsStr.length];
    for (int i = 0; i < colorsStr.length; i++) {
      String str = colorsStr[i];
      colors[i] = Color.parseColor(str);
    }
    return colors;
  }


  public static List<String> getDefaultColors() {
    List<String> list = new ArrayList<>();

    // Twelve solid presets, all in "#RRGGBB" form.
    list.addAll( Arrays.asList(
            "#2E333B",//黑色
            "#FFFFFF",//白色
            "#8799A3",//灰色
            "#E54D42",//红色
            "#F37B1D",//橙色
            "#FBBD08",//黄色
            "#8DC63F",//橄榄色
            "#39B54A",//绿色
            "#1CBBB4",//青色
            "#0081FF",//蓝色
            "#6739B6",//紫色
            "#E03997"//粉色
            ) );
    return list;
  }

  public static List<String> getGradientPresets() {
    List<String> list = new ArrayList<>();
    // Each gradient preset is a comma-separated list in the format parseColorList reads; the last
    // one has seven stops.
    list.add("#f43f3b,#ec008c");
    list.add("#ff9700,#ed1c24");
    list.add("#39b54a,#8dc63f");
    list.add("#0081ff,#1cbbb4");
    list.add("#6739b6,#e03997");
    list.add("#9000ff,#5e00ff");
    list.add("#FF0000,#FFA500,#FFFF00,#00FF00,#00FFFF,#0000FF,#8B00FF");
    return list;
  }

  public static String toHexString(int color) {
    return String.format("#%06X", 0xFFFFFF & color);
  }

  /**
   * These values carry no alpha byte, so read as ARGB ints their alpha is zero.
   */
  public static int[] getRainbowColors() {
    return new int[]
            {
                    0xFF0000,
                    0xFFA500,
                    0xFFFF00,
                    0x00FF00,
                    0x00FFFF,
                    0x0000FF,
                    0x8b00ff
            };
  }

}
