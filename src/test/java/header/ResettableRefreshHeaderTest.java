/*
 * A Robolectric test for the pull-to-refresh header, driven by calling its refresh-layout
 * callbacks directly. onMoving receives the pull as a fraction of the header height: 1.2 means 120
 * of 100 pixels, with a maximum of 250. needReset turns true past a point between 1.2 and 2.0, and
 * the tip then shows the "loosen to reset" text. It turns false again when the pull drops back,
 * stays true through release and the settle motion, and clears when the next pull starts.
 */
package header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brisarex.magicnotice.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A short pull loads only newer rows; a pull past the reset point reloads the whole list.
 */
@RunWith(RobolectricTestRunner.class)
public class ResettableRefreshHeaderTest {

    @Test
    public void pullPastTheResetPointAsksForAFullReload() {
        ResettableRefreshHeader header = new ResettableRefreshHeader(RuntimeEnvironment.getApplication());
        header.setTexts(R.string.index_item_refresh_pull_down, R.string.index_item_refresh_loosen_reset,
                R.string.index_item_refresh_loading);
        TextView tip = header.findViewById(R.id.footer_tv_tip);

        // Entering PullDownToRefresh starts a new pull. At 1.2 times the header height this is
        // still a plain refresh.
        header.onStateChanged(null, RefreshState.None, RefreshState.PullDownToRefresh);
        header.onMoving(true, 1.2f, 120, 100, 250);
        assertFalse(header.needReset());

        header.onMoving(true, 2.0f, 200, 100, 250);
        assertTrue(header.needReset());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.index_item_refresh_loosen_reset),
                tip.getText().toString());

        // pulled back under the reset point before letting go
        header.onMoving(true, 1.1f, 110, 100, 250);
        assertFalse(header.needReset());

        header.onMoving(true, 2.0f, 200, 100, 250);
        header.onStateChanged(null, RefreshState.RefreshReleased, RefreshState.Refreshing);
        // After release, the header settles with isDragging false. The reset decided before
        // release must survive this non-drag motion.
        header.onMoving(false, 1.0f, 100, 100, 250);
        assertTrue(header.needReset());

        // the next pull starts as a plain refresh again
        header.onStateChanged(null, RefreshState.None, RefreshState.PullDownToRefresh);
        assertFalse(header.needReset());
    }
}
