/*
 * Tests CalendarDialog's single and multiple day choice. pickTwoDays shows the dialog in a fresh
 * host activity and lays out its root and the first month page, the child fragment tagged f0. It
 * then taps grid cells 10 and 11 and presses mb_next, which must close the dialog and pass the
 * chosen dates to the listener. The two tests check how many dates come back and their values.
 */
package com.brisarex.common.pick.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarex.common.R;
import com.brisarex.common.TestHostActivity;
import com.brisarex.common.pick.model.CalendarDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarDialogTest {

    private List<CalendarDate> pickTwoDays(boolean single) throws Exception {
        // Cleared first because each call builds a new activity and shows a new dialog.
        TestHostActivity.clearDialogThrottle();
        TestHostActivity activity = Robolectric.buildActivity(TestHostActivity.class).setup().get();
        List<CalendarDate> result = new ArrayList<>();
        // With true a later tap replaces an earlier one; with false both taps are kept.
        CalendarDialog dialog = new CalendarDialog().setChoiceModelSingle(single)
                .setOnDataSelectListener(result::addAll);
        dialog.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 700, root.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView month = (RecyclerView) dialog.getChildFragmentManager().findFragmentByTag("f0").requireView();
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        month.layout(0, 0, 700, 3000);
        // Forty-two cells, six rows of seven, for any month.
        assertEquals(42, month.getAdapter().getItemCount());
        // Cells 10 and 11 always fall within the month, whatever weekday it starts on.
        month.findViewHolderForAdapterPosition(10).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        month.findViewHolderForAdapterPosition(11).itemView.performClick();
        root.findViewById(R.id.mb_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return result;
    }

    @Test
    public void singleChoiceKeepsOnlyTheLastDay() throws Exception {
        List<CalendarDate> result = pickTwoDays(true);
        assertEquals(1, result.size());
        Calendar today = Calendar.getInstance();
        CalendarDate date = result.get(0);
        // Cells 10 and 11 lie in the current month, so the year and month equal today's; Calendar
        // months count from zero, hence the + 1.
        assertEquals(today.get(Calendar.YEAR), date.getSolar().solarYear);
        assertEquals(today.get(Calendar.MONTH) + 1, date.getSolar().solarMonth);
        // Whatever the date, its lunar day must fall in 1 to 30.
        assertTrue(date.getLunar().lunarDay >= 1 && date.getLunar().lunarDay <= 30);
    }

    @Test
    public void multipleChoiceKeepsBothDays() throws Exception {
        List<CalendarDate> result = pickTwoDays(false);
        assertEquals(2, result.size());
        // Cells 10 and 11 are consecutive days within one month, kept in tap order, so their solar
        // days differ by exactly 1.
        assertEquals(1, result.get(1).getSolar().solarDay - result.get(0).getSolar().solarDay);
    }
}
