package rom;

import com.gyf.immersionbar.OSUtils;

/**
 * Tells the ROMs whose overlay permission lives in their own permission screens.
 */
public final class RomDetector {
    private RomDetector() {
    }

    public static boolean isMiui() {
        return OSUtils.isMIUI();
    }

    public static boolean isEmui() {
        return OSUtils.isEMUI();
    }
}
