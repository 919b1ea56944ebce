package pay;

import android.app.Activity;

import billing.PaymentClient;

/**
 * Pro state. The payment service is the only source of it: pay buys Pro, checkPay asks again
 * whether it was bought, and isVip reports the last answer.
 */
public class VipManager {
    private static final String PRODUCT_PRO = "pro";

    private static final class Holder {
        private static final VipManager INSTANCE = new VipManager();
    }

    public static VipManager getInstance() {
        return Holder.INSTANCE;
    }

    private PaymentClient client = new PaymentClient();
    private boolean vip = false;

    private VipManager() {}

    public boolean isVip() {
        return vip;
    }

    /**
     * 购买 Pro，结果交给 callback（可为 null）
     */
    public void pay(Activity activity, PayCallback callback) {
        client.purchase(activity, PRODUCT_PRO, paid -> onResult(paid, callback));
    }

    /**
     * 检查支付结果，callback 可为 null
     */
    public void checkPay(Activity activity, PayCallback callback) {
        client.queryPurchase(activity, PRODUCT_PRO, paid -> onResult(paid, callback));
    }

    private void onResult(boolean paid, PayCallback callback) {
        vip = paid;
        if (callback != null) {
            callback.onResult(paid);
        }
    }
}
