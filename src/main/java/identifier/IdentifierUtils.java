/*
 * Static shortcuts that fetch the IdentifierClient for a context and forward the support and id
 * queries to it.
 */
package identifier;

import android.content.Context;

public class IdentifierUtils {
    public static boolean isSupported(Context context) {
        return IdentifierClient.getInstance(context).isSupported();
    }

    public static String getId(Context context) {
        return IdentifierClient.getInstance(context).getId();
    }
}
