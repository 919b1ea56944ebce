/*
 * Checks BaseFragment hosted in BaseActivityTest.HostActivity. initView then initData run when the
 * fragment is added, and the fragment's binding is placed inside its page_view container.
 * showLoading and hideLoading show and hide a cancelable dialog.
 */
package com.brisarex.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.brisarex.common.R;
import com.brisarex.common.databinding.BaseViewEmptyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * Calls are recorded per instance, since each test creates its own fragment.
     */
    public static class PageFragment extends BaseFragment<BaseViewEmptyBinding> {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void initView() {
            calls.add("initView");
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }
    }

    @Test
    public void fragmentWrapsItsBindingAndUsesTheHostLoading() {
        BaseActivityTest.HostActivity activity = Robolectric.buildActivity(BaseActivityTest.HostActivity.class).setup().get();
        PageFragment fragment = new PageFragment();
        // commitNow runs the transaction at once, so the view and both init calls exist before the
        // assertions.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(List.of("initView", "initData"), fragment.calls);
        ViewGroup pageView = fragment.requireView().findViewById(R.id.page_view);
        assertTrue(pageView.indexOfChild(fragment.binding.getRoot()) >= 0);

        fragment.showLoading();
        // The looper is run before checking, so any posted show step has taken place.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The fragment's loading dialog can be cancelled by the user.
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        fragment.hideLoading();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
