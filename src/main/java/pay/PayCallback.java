package pay;

/**
 * Result of a purchase or a purchase check: true when Pro is paid.
 */
public interface PayCallback {
    void onResult(boolean res);
}
