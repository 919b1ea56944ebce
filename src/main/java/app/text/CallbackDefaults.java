/*
 * Prints the stack trace of a non-null throwable and ignores a null one.
 */
package app.text;

public final class CallbackDefaults {
    public static void printError(ResultCallback callback, Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
    }
}
