/*
 * Tests PageView's switching between loading, content and empty states, with a plain View set as
 * the content. The first test walks loading, content, empty and back to loading. At each step it
 * checks which of the content view and the page_state_ll state layout is visible, the icon's
 * LoadingDrawable and the message text. The second test checks that a content state on a fresh
 * view changes nothing, and that empty right after loading leaves the icon with no background.
 */
package com.brisarex.common.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisarex.common.R;
import com.brisarex.common.TestHostActivity;
import com.brisarex.common.view.loading.LoadingDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pagestate.PageState;

@RunWith(RobolectricTestRunner.class)
public class PageViewTest {

    @Test
    public void switchesLoadingContentEmptyAndBackToLoading() {
        TestHostActivity activity = Robolectric.buildActivity(TestHostActivity.class).setup().get();
        PageView pageView = new PageView(activity, null);
        View content = new View(activity);
        pageView.setLayoutView(content);
        activity.root.addView(pageView);
        // Found once and reused, so the later checks rely on PageView keeping this same state
        // layout across every state.
        View stateView = pageView.findViewById(R.id.page_state_ll);

        pageView.setPageState(PageState.loading());
        ImageView icon = pageView.findViewById(R.id.page_state_iv);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, stateView.getVisibility());
        assertTrue(icon.getBackground() instanceof LoadingDrawable);
        assertTrue(((LoadingDrawable) icon.getBackground()).isRunning());

        pageView.setPageState(PageState.content());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, stateView.getVisibility());

        pageView.setPageState(PageState.empty());
        TextView text = pageView.findViewById(R.id.page_state_tv);
        // Looked up again after the change; the message records that the text view must be found
        // in the state layout at this point.
        assertNotNull("the message views are back in the state layout", text);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(activity.getString(R.string.base_page_empty), text.getText().toString());

        pageView.setPageState(PageState.loading());
        // The icon is fetched anew rather than reused from the first loading state.
        icon = pageView.findViewById(R.id.page_state_iv);
        assertEquals(View.VISIBLE, stateView.getVisibility());
        assertTrue(icon.getBackground() instanceof LoadingDrawable);
        // Back in loading, the message text left by the empty state is cleared to an empty string.
        assertEquals("", ((TextView) pageView.findViewById(R.id.page_state_tv)).getText().toString());
    }

    @Test
    public void emptyAfterLoadingDropsTheSpinnerAndRepeatedStateIsIgnored() {
        TestHostActivity activity = Robolectric.buildActivity(TestHostActivity.class).setup().get();
        PageView pageView = new PageView(activity, null);
        View content = new View(activity);
        pageView.setLayoutView(content);

        // The default state is content, so a content state changes nothing.
        pageView.setPageState(PageState.content());
        assertEquals(View.VISIBLE, content.getVisibility());

        pageView.setPageState(PageState.loading());
        pageView.setPageState(PageState.empty());
        ImageView icon = pageView.findViewById(R.id.page_state_iv);
        // Empty right after loading removes the spinning LoadingDrawable, leaving the icon with no
        // background at all.
        assertEquals(null, icon.getBackground());
    }
}
