package app.text;

import com.blankj.utilcode.util.Utils;

import java.util.Collection;

/**
 * Strings from the app's resources, through the application context that Utils.init stored, and
 * the small number and text helpers the screens share.
 */
public final class ResourceStrings {

    private ResourceStrings() {}

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }

    public static String get(int resId) {
        return getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return Utils.getApp().getResources().getStringArray(resId);
    }

    /**
     * Text that is not a whole number gives 0.
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseNumber(String value) {
        return parseInt(value);
    }

    public static int toInt(String value) {
        return parseInt(value);
    }

    /**
     * 3 gives "03", 12 gives "12".
     */
    public static String twoDigit(int value) {
        return String.format(java.util.Locale.ENGLISH, "%02d", value);
    }

    public static String padTwoDigits(int value) {
        return twoDigit(value);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }
}
