/*
 * Content observer that turns each change notification into an id-changed call on an
 * IdentifierClient. The call carries the type and supplier name given at construction, and an
 * error is logged instead when no client was supplied.
 */
package identifier;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {
    private IdentifierClient mIdentifierIdClient;
    private int mType;
    private String mSupplierName;

    public IdentifierObserver(IdentifierClient identifierIdClient, int type, String supplierName) {
        // With a null handler, onChange is not posted to any particular looper thread.
        super(null);
        this.mIdentifierIdClient = identifierIdClient;
        this.mType = type;
        this.mSupplierName = supplierName;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (mIdentifierIdClient != null) {
            mIdentifierIdClient.onIdChanged(mType, mSupplierName);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }

}
