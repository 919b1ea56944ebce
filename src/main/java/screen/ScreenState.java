package screen;

/**
 * Screen on/off as last reported by ScreenBroadcastReceiver. The process starts with the screen
 * on.
 */
public class ScreenState {
    public static boolean screenOn = true;
}
