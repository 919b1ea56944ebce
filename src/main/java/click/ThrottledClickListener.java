/*
 * Drops any click arriving within one second of the last accepted click, and passes only accepted
 * clicks to the subclass's click method.
 */
package click;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    private long lastTimestamp = 0;

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastTimestamp > 1000) {
            lastTimestamp = System.currentTimeMillis();
            click(v);
        }
    }

    public abstract void click(View v);
}
