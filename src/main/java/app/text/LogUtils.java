/*
 * The level helpers pass a one-letter tag ("d", "i" or "e") and the message to one private log
 * method; printException prints the stack trace directly.
 */
package app.text;

public class LogUtils {
    public static void logDebug(String msg) {
        log("d", msg);
    }

    public static void printException(Exception ex){
        ex.printStackTrace();
    }

    private static void log(String level, String msg) {

    }


    public static void logInfo(String msg) {
        log("i", msg);
    }

    public static void logError(String msg) {
        log("e", msg);
    }

}
