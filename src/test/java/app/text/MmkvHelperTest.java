/*
 * Checks that values written through the MmkvHelper singleton can be read back after initialize
 * reopens the store. A key never written returns the default the caller passes.
 */
package app.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MmkvHelperTest {

    @Test
    public void storedValuesSurviveANewStoreHandle() {
        MmkvHelper helper = MmkvHelper.getInstance();
        helper.putString2("skey_sort_ids", "3;1;2");
        helper.putBoolean2("bkey_hide_recent", true);
        // A new initialize opens the store again, as at the next start of the process.
        helper.initialize(RuntimeEnvironment.getApplication());
        assertEquals("3;1;2", helper.getString2("skey_sort_ids", ""));
        assertTrue(helper.getBoolean2("bkey_hide_recent", false));
        // The key was never written, so the default false passed in comes back.
        assertFalse(helper.getBoolean2("bkey_never_written", false));
    }
}
