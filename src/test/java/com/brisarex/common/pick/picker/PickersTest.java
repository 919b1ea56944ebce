/*
 * Tests the wheel pickers: OptionPicker with flat and cascading options, TimePicker's range clamp,
 * month-end day and minute step, and ColorPicker's lightness slider. The option and time pickers
 * are built without a dialog, and show() adds their container to the host activity and lays it out
 * so the PickerView wheels get a height. drag and swipe send a down, two moves and an up through
 * dispatchTouchEvent, one second apart, moving the finger up by items times the item size. drag
 * then idles the looper a second so the wheel settles and reports; swipe leaves the settle
 * pending.
 */
package com.brisarex.common.pick.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brisarex.common.TestHostActivity;
import com.brisarex.common.pick.widget.PickerView;
import com.brisarex.magicnotice.ui.model.OptionModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import option.SelectOption;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    private TestHostActivity activity;

    @Before
    public void setUp() throws Exception {
        TestHostActivity.clearDialogThrottle();
        activity = Robolectric.buildActivity(TestHostActivity.class).setup().get();
    }

    /**
     * Lays the container out 600 wide with its height wrapped up to 1000, so each wheel has a real
     * height and item size before any touch.
     */
    private void show(View container) {
        activity.root.addView(container);
        container.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        container.layout(0, 0, 600, container.getMeasuredHeight());
    }

    /**
     * Drags the wheel slowly by the given number of items (positive: towards later items).
     */
    private void drag(PickerView view, int items) {
        swipe(view, items);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Drags and releases without letting the settle animation run.
     */
    private void swipe(PickerView view, int items) {
        long t = SystemClock.uptimeMillis();
        // Touches start at the wheel's vertical middle and move upward by dy, so positive counts
        // reach later entries; 2 items of size 40 go from y through y-40 to y-80.
        float y = view.getHeight() / 2f;
        float dy = items * view.getItemSize();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The moves are a second apart, so the release speed is low and the gesture is a slow
        // drag, not a fling.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, y - dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, y - dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 10, y - dy, 0));
    }

    @Test
    public void optionPickerSelectsByValueAndReportsThePickedOption() {
        List<SelectOption> picked = new ArrayList<>();
        // One column; the listener records the first column's option each time a selection is
        // reported.
        OptionPicker picker = new OptionPicker.Builder(activity, 1, (p, indexes, options) -> picked.add(options[0]))
                .setDialog(null).build();
        List<OptionModel> options = Arrays.asList(new OptionModel("Never", "0"), new OptionModel("1 day", "1"),
                new OptionModel("3 days", "3"), new OptionModel("7 days", "7"));
        picker.setDataSets(options);
        // Selects by value: "3" is the third option, index 2.
        picker.setLabels("3");
        show(picker.getContainer());
        assertEquals(2, picker.getSelectedIndexes()[0]);
        assertTrue(picker.isAllValid());

        // One item down from "3 days" lands on "7 days", index 3, and is reported once.
        drag(picker.getPickerViews().get(0), 1);
        assertEquals(1, picked.size());
        assertEquals("7", picked.get(0).getValue());
        assertEquals(3, picker.getSelectedIndexes()[0]);

        // The wheel stops at its last item.
        drag(picker.getPickerViews().get(0), 5);
        // Five items past index 3 would be 8, but the wheel stops at its last index, 3.
        assertEquals(3, picker.getSelectedIndexes()[0]);

        // A position set while the wheel still settles wins, and is not reported.
        int reported = picked.size();
        swipe(picker.getPickerViews().get(0), -1);
        // Set while the swipe's settle is still pending; after the looper runs, position 0 holds
        // and nothing new is reported.
        picker.getPickerViews().get(0).setSelectedPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, picker.getPickerViews().get(0).getSelectedPosition());
        assertEquals(reported, picked.size());
    }

    /**
     * Text and value are both the given string; subs may be null, as the leaf options below pass.
     */
    private static SelectOption option(String value, List<SelectOption> subs) {
        return new SelectOption() {
            @Override
            public CharSequence getCharSequence() {
                return value;
            }

            @Override
            public String getValue() {
                return value;
            }

            @Override
            public List<? extends SelectOption> getSubs() {
                return subs;
            }
        };
    }

    @Test
    public void cascadingColumnsFollowTheirParentAndResetWhenItChanges() {
        List<SelectOption> root = Arrays.asList(
                option("fruit", Arrays.asList(option("apple", null), option("pear", null), option("plum", null))),
                option("nut", Collections.singletonList(option("walnut", null))));
        // Two columns: the second lists the subs of the option selected in the first.
        OptionPicker picker = new OptionPicker.Builder(activity, 2, null).setDialog(null).build();
        picker.setDataSets(root);
        picker.setLabels("fruit", "plum");
        show(picker.getContainer());
        assertEquals("plum", picker.getSelectedOptions()[1].getValue());

        // Moving the first column from "fruit" to "nut" replaces the second column with nut's
        // single sub and selects it, dropping "plum".
        drag(picker.getPickerViews().get(0), 1);
        assertEquals("nut", picker.getSelectedOptions()[0].getValue());
        assertEquals("walnut", picker.getSelectedOptions()[1].getValue());
        assertEquals(1, picker.getPickerViews().get(1).getCount());
    }

    /**
     * Epoch millis in local time; clear() zeroes the seconds and milliseconds, and the one-based
     * month is turned into Calendar's zero-based month.
     */
    private static long millis(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void timePickerKeepsTheDateInRangeAndTheDayInItsMonth() {
        // With these arguments the picker shows three wheels; the checks below treat index 1 as
        // months and index 2 as days.
        TimePicker picker = new TimePicker.Builder(activity, 7, null)
                .setRange(millis(2026, 1, 15, 0, 0), millis(2026, 12, 31, 0, 0))
                .setSelectedDate(millis(2025, 6, 1, 0, 0))
                .build();
        show(picker.getContainer());
        assertEquals(3, picker.getPickerViews().size());
        // Before the range: clamped to its start, and January starts at the 15th.
        assertEquals(millis(2026, 1, 15, 0, 0), picker.getSelectedDate().getTime());
        // The day wheel starts at "15" because January 2026 offers no days before the range start.
        assertEquals("15", picker.getPickerViews().get(2).getItem(0).toString());

        picker.setSelectedDate(millis(2026, 1, 31, 0, 0));
        drag(picker.getPickerViews().get(1), 1);
        // January 31st moved to February keeps the last day February has.
        assertEquals(millis(2026, 2, 28, 0, 0), picker.getSelectedDate().getTime());
        // 2026 is not a leap year, so the day wheel shrinks to 28 items.
        assertEquals(28, picker.getPickerViews().get(2).getCount());
    }

    @Test
    public void timePickerMinuteStep() {
        // A 15-minute step gives four minute items; 9:40 falls back to the "30" item, and the
        // selected date becomes 9:30.
        TimePicker picker = new TimePicker.Builder(activity, 24, null)
                .setTimeMinuteOffset(15)
                .setSelectedDate(millis(2026, 3, 3, 9, 40))
                .build();
        assertEquals(4, picker.getPickerViews().get(1).getCount());
        assertEquals("30", picker.getPickerViews().get(1).getItem(picker.getPickerViews().get(1).getSelectedPosition()).toString());
        assertEquals(millis(2026, 3, 3, 9, 30), picker.getSelectedDate().getTime());
    }

    @Test
    public void colorPickerConfirmsTheColourTheSlidersSet() {
        List<Integer> colors = new ArrayList<>();
        // Starts from red, so a black result can only come from the slider.
        ColorPicker picker = new ColorPicker().setSelectColor(Color.RED).setOnColorSelectedListener(colors::add);
        picker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        View root = picker.requireView();
        View lightness = root.findViewById(com.brisarex.common.R.id.v_lightness_slider);
        // The slider is laid out by hand 420 wide, so x = 0 is its left end.
        lightness.layout(0, 0, 420, 40);
        long t = SystemClock.uptimeMillis();
        // Dragged to the far left: no lightness, black.
        lightness.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 20, 0));
        lightness.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 20, 0));
        root.findViewById(com.brisarex.common.R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The listener gets exactly one colour, black, and confirming closes the picker.
        assertEquals(Arrays.asList(Color.BLACK), colors);
        assertFalse(picker.isShowing());
    }
}
