/*
 * Tests ScrollPickerView with a ScrollPickerAdapter of five strings, three visible rows and the
 * selection line one row down. The listener records the tag of each row reported on the line. The
 * test checks the first report after layout, the selected row's text size, a jump by
 * scrollToPosition, and that a scroll stopped between rows is aligned before it reports. layout()
 * idles the looper and forces the 300x180 size each time, so rows are attached before they are
 * inspected.
 */
package com.brisarex.common.view.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisarex.common.R;
import com.brisarex.common.TestHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScrollPickerViewTest {

    @Test
    public void rowOnTheSelectionLineIsReportedAndStyled() {
        TestHostActivity activity = Robolectric.buildActivity(TestHostActivity.class).setup().get();
        List<String> reported = new ArrayList<>();
        ScrollPickerView view = new ScrollPickerView(activity);
        ScrollPickerAdapter<String> adapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(activity)
                .setDataList(Arrays.asList("every day", "1", "2", "3", "4"))
                .selectedItemOffset(1)
                .visibleItemNumber(3)
                .setDivideLineColor("#E5E5E5")
                .setItemViewProvider(null)
                .setOnScrolledListener(target -> reported.add((String) target.getTag()))
                .build();
        view.setAdapter(adapter);
        // The 300x180 layout params match the sizes layout() forces below.
        activity.root.addView(view, new FrameLayout.LayoutParams(300, 180));
        layout(view);
        // The first item stands on the line under one blank row.
        assertEquals(Arrays.asList("every day"), reported);
        assertEquals(3, view.getChildCount());
        assertEquals(View.INVISIBLE, view.getChildAt(0).getVisibility());
        TextView selected = view.getChildAt(1).findViewById(R.id.tv_content);
        // The row on the line, child 1, has text size 18; the 0.01 tolerance allows for float
        // rounding.
        assertEquals(18f, selected.getTextSize(), 0.01f);

        view.getLayoutManager().scrollToPosition(3);
        layout(view);
        // After the jump and a new layout, "3" stands on the line and is the latest report.
        assertEquals("3", reported.get(reported.size() - 1));

        // A scroll that stops between rows is aligned, then the row on the line is reported.
        view.scrollBy(0, 40);
        // Calling onScrollStateChanged with the idle state directly starts the alignment that
        // follows a stopped scroll; the looper then gets two seconds to finish it.
        view.onScrollStateChanged(ScrollPickerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        layout(view);
        // The 40-pixel offset past "3" aligns to "4", as the latest report shows.
        assertEquals("4", reported.get(reported.size() - 1));
    }

    private void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 180);
    }
}
