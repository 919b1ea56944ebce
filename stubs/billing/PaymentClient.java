package billing;

import android.app.Activity;

/**
 * STAND-IN for the outside payment service that pay.VipManager calls. No billing service can be
 * had here, so this one opens no payment screen and answers "not paid", always. Tests may replace
 * it with their own subclass; nothing in the app does.
 */
public class PaymentClient {

    public interface Listener {
        void onResult(boolean paid);
    }

    /**
     * Starts a purchase of the product. Always reports unpaid.
     */
    public void purchase(Activity activity, String productId, Listener listener) {
        listener.onResult(false);
    }

    /**
     * Asks whether the product was bought. Always reports unpaid.
     */
    public void queryPurchase(Activity activity, String productId, Listener listener) {
        listener.onResult(false);
    }
}
