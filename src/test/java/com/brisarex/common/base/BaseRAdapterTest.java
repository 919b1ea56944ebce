/*
 * Checks a RecyclerView adapter built on BaseRAdapter inside a Robolectric host activity: where
 * the footer sits and how wide it is in a two-column grid, click throttling and the position a
 * click reports after a removal, and appending or clearing data. setUp builds a fresh adapter for
 * each test; every row uses item_bottom_options and shows its string in tv_options. The adapter
 * records each clicked position in clicks and is attached to the activity's root. Each test
 * changes data first, then calls layout() so view holders exist before row() looks them up.
 */
package com.brisarex.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarex.common.R;
import com.brisarex.common.TestHostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRAdapterTest {

    private TestHostActivity activity;
    private RecyclerView recyclerView;
    private BaseRAdapter<String> adapter;
    /**
     * Collects each position the adapter hands its click listener, in order, so the assertions can
     * compare the whole sequence as one list.
     */
    private final List<Integer> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TestHostActivity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        // Two spans per row, so a full-width footer shows as span size 2 while a plain item takes
        // 1.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // Built with a null context, as some app adapters are: rows inflate from the parent.
        adapter = new BaseRAdapter<String>(null) {
            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.item_bottom_options;
            }

            @Override
            protected void bindItem(RAdapter.ViewHolder holder, String item, int position) {
                ((TextView) holder.getView(R.id.tv_options)).setText(item);
            }

            @Override
            protected int getItemViewTypeFor(String item, int position) {
                return 0;
            }
        };
        adapter.setOnItemClickListener(clicks::add);
        recyclerView.setAdapter(adapter);
        activity.root.addView(recyclerView);
    }

    /**
     * Runs pending main-looper work, then forces a 1000x3000 measure and layout so the
     * RecyclerView binds and attaches rows; without it findViewHolderForAdapterPosition has no
     * holder to return.
     */
    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1000, 3000);
    }

    /**
     * Dereferences the holder directly, so callers must have run layout() since the last data
     * change or this throws.
     */
    private View row(int position) {
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void footerFollowsItemsAndSpansTheRow() {
        adapter.setData(Arrays.asList("a", "b", "c"));
        TextView footer = new TextView(activity);
        adapter.addFooterView(footer, footer);
        layout();

        assertEquals(4, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(2));
        // Position 3 is one past the three items, so it is the footer, and its type differs from
        // the item type 0.
        assertEquals(-2000, adapter.getItemViewType(3));
        GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(3));
        // The footer row is a ViewGroup wrapper whose first child is the view passed to
        // addFooterView.
        assertEquals(footer, ((android.view.ViewGroup) row(3)).getChildAt(0));
        assertEquals("c", ((TextView) row(2).findViewById(R.id.tv_options)).getText().toString());
    }

    @Test
    public void clicksAreThrottledAndReportTheCurrentPosition() {
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        layout();
        row(1).performClick();
        // The second click comes at the same clock time, so only one position is recorded.
        row(1).performClick();
        assertEquals(Arrays.asList(1), clicks);

        adapter.removeItem(0);
        layout();
        // Moves the clock forward so the next click is not dropped as a repeat of the earlier
        // ones.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        // The row that showed "c" now stands at position 1 without being bound again.
        View rowC = row(1);
        assertEquals("c", ((TextView) rowC.findViewById(R.id.tv_options)).getText().toString());
        rowC.performClick();
        // The click reports 1, the row's current adapter position, not the 2 it was bound at, so
        // the position is read at click time.
        assertEquals(Arrays.asList(1, 1), clicks);
        // An index past the data is ignored.
        adapter.removeItem(5);
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void appendedItemsAreShown() {
        adapter.setData(Arrays.asList("a"));
        layout();
        // With false the two items follow "a", giving three rows; the call below with true and
        // null leaves the data empty.
        adapter.addItems(Arrays.asList("b", "c"), false);
        layout();
        assertEquals(3, recyclerView.getChildCount());
        assertEquals("c", ((TextView) row(2).findViewById(R.id.tv_options)).getText().toString());
        adapter.addItems(null, true);
        assertEquals(0, adapter.getItemCount());
    }
}
