/*
 * Converts dp to pixels through AutoSize using the application context, and builds ARGB colours
 * with a chosen alpha.
 */
package app.text;

import android.graphics.Color;

import app.init.AppStarter;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SizeUtils {

    public static int dpToPx(float dpValue) {
        return AutoSizeUtils.dp2px(AppStarter.instance().getApplication(), dpValue);
    }

    public static int getColorWithAlpha(float alpha, String baseColor) {
        // A fractional alpha is scaled to 0 to 255 and placed in the top byte over the base
        // colour's low 24 bits; 0.5 gives 127.
        int a = Math.max(0, (int) (alpha * 255));
        return (a << 24) | (Color.parseColor(baseColor) & 16777215);
    }

}
