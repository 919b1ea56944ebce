/*
 * Stand-in for the old support library fragment (com.android.support:support-v4, not served here)
 * that arouter-api checks routed fragments against; it is the androidx fragment.
 */
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
