/*
 * Stand-in for the phone maker's device identifier service (a system service of the device that
 * this host has not): it reports no support and no id, so callers take their no-id path.
 */
package identifier;

import android.content.Context;

public class IdentifierClient {
    private static IdentifierClient instance;

    private IdentifierClient() {
    }

    public static synchronized IdentifierClient getInstance(Context context) {
        if (instance == null) {
            instance = new IdentifierClient();
        }
        return instance;
    }

    public boolean isSupported() {
        return false;
    }

    public String getId() {
        return null;
    }

    /** Called by IdentifierObserver when the service's stored id changes. */
    public void onIdChanged(int type, String supplierName) {
    }
}
