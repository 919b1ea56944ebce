/*
 * Shows scheduled reminders as cards. A remind type of 1 marks a short-text reminder, which shows
 * its text group's title and item count with the short-text background and icon. Any other type
 * shows its own title and content in the interactive style. The next fire time comes from
 * ReminderScheduler.nextDateInfo, using the reminder's time settings and notify number. When a
 * next time exists it is shown along with today's notify count; otherwise the row shows DONE.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.ResourceStrings;
import app.freeform.TimeUtils;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.RemindInfo;

import app.remind.RepeatState;
import app.remind.ReminderScheduler;

public class SchedulerAdapter extends BaseRAdapter<RemindInfo> {
    public SchedulerAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemViewTypeFor(RemindInfo remindInfo, int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_scheduler;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, RemindInfo data, int position) {


        TextView txtNextTime = holder.getView(R.id.item_tv_next_date);
        TextView tv_tip_title = holder.getView(R.id.item_tv_title);
        TextView tv_tip_content = holder.getView(R.id.item_tv_content);
        TextView txtDateTip = holder.getView(R.id.item_tv_date);
        TextView txtRepeatRule = holder.getView(R.id.item_tv_repeat);
        LinearLayout ll_container = holder.getView(R.id.ll_content);
        ImageView img_notification = holder.getView(R.id.item_iv_type);
        TextView txtToday = holder.getView(R.id.item_tv_count);
        // Short-text reminders read from getTxtClassifyInfo(), which is dereferenced directly for
        // type 1.
        boolean shortText = data.getRemindType() == 1;
        {
            if (shortText) {
                tv_tip_title.setText(data.getTxtClassifyInfo().getTitle());
                tv_tip_content.setText(String.format(ResourceStrings.getString(R.string.item_short_tip_count),
                        data.getTxtClassifyInfo().getCount()));
            } else {
                tv_tip_title.setText(data.getTitle());
                tv_tip_content.setText(data.getContent());
            }

        }


        ll_container.setBackgroundResource(shortText ? R.drawable.short_item_bg : R.drawable.interactive_item_bg);
        img_notification.setBackgroundResource(shortText ? R.mipmap.ic_fast_notification : R.mipmap.ic_interactive_notification);
        int notifyCount = data.getNotifyCount();
        txtToday.getPaint().setFakeBoldText(true);
        // The count text is always bold; its color is grey for short-text reminders and black
        // otherwise.
        txtToday.setTextColor(getContext().getColor(shortText ? R.color.second_title_c2c3c6 : R.color.title_black));
        txtDateTip.setText(data.getDateStrTip());
        txtRepeatRule.setText(data.getRepeatTip());
        // No next reminder time means the reminder has finished
        RepeatState repeatState = ReminderScheduler.nextDateInfo(data.getRemindTimeInfo(), data.getNotifyNumber());
        // Both checks are needed because nextDateInfo may return null, and a state whose next time
        // is 0 is handled the same way.
        if (repeatState != null && repeatState.getNextTime() != 0) {
            // txt_today_count is a format string filled with the reminder's notify count.
            txtToday.setText(String.format(ResourceStrings.getString(R.string.txt_today_count), notifyCount));
            txtNextTime.setVisibility(View.VISIBLE);
            txtNextTime.setText(TimeUtils.formatTimestamp(repeatState.getNextTime()));
        } else {
            txtNextTime.setVisibility(View.GONE);
            txtToday.setText("DONE");
        }
    }
}
