package app.listener;

/**
 * Told whether the navigation bar shows, each time the ROM's navigation bar setting changes.
 */
public interface NavBarListener {
    void onNavBarChange(boolean show);
}
