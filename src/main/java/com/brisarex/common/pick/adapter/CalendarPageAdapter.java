/*
 * Supplies a pager of month pages, each a CalendarFragment counted forward from the current month.
 * setSelectionOptions stores the multi-select flag and the listener that every page created
 * afterwards receives. It should be called before pages are created.
 */
package com.brisarex.common.pick.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brisarex.common.pick.dialog.CalendarDialog;
import com.brisarex.common.pick.widget.CalendarFragment;

import java.util.Calendar;

/**
 * 日历对话框分页适配器
 */
public class CalendarPageAdapter extends FragmentStateAdapter {

    private boolean multiSelect;
    private CalendarDialog.OnDateSelectListener listener;

    public CalendarPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setSelectionOptions(boolean multiSelect, CalendarDialog.OnDateSelectListener listener) {
        this.multiSelect = multiSelect;
        this.listener = listener;
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, position);
        // Calendar.MONTH is zero-based, so 1 is added. For example, position 3 from November rolls
        // over into February of the next year and passes year+1 and month 2.
        return CalendarFragment.newInstance(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, multiSelect, listener);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // This gives twelve pages: the current month at position 0 through eleven months ahead at
        // position 11.
        return 12;
    }
}
