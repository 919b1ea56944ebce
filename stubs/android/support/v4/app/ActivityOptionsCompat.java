/*
 * Stand-in for the old support library class (com.android.support:support-v4, not served here)
 * that arouter-api takes for transition options; it hands on to androidx.
 */
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    private final androidx.core.app.ActivityOptionsCompat options;

    public ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
