package state;

/**
 * Set once the main screen has been resumed in this process.
 */
public class AppState {
    public static boolean resumed = false;
}
