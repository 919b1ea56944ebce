package app.listener;

import com.gyf.immersionbar.OSUtils;

/**
 * Which ROM keeps the navigation bar setting that the immersion bar observes: MIUI hides it with
 * force_fsg_nav_bar, EMUI with navigationbar_is_min (in Settings.System before EMUI 4).
 */
public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isForceFsgNavRom() {
        return OSUtils.isMIUI();
    }

    public static boolean isNavBarRom() {
        return OSUtils.isEMUI();
    }

    public static boolean isNavBarMinRom() {
        return OSUtils.isEMUI3_x();
    }
}
