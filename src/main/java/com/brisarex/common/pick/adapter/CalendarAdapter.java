/*
 * Fills one calendar cell per CalendarDate. The item's marker drawable reflects whether the date
 * is selected. The cell shows the solar and lunar day numbers. Dates outside the displayed month
 * get a different pair of text colours from dates inside it.
 */
package com.brisarex.common.pick.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisarex.common.R;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.common.pick.model.CalendarDate;

/**
 * 日历适配模型
 */
public class CalendarAdapter extends BaseRAdapter<CalendarDate> {


    public CalendarAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_calendar;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, CalendarDate data, int position) {

        TextView tv_day = holder.getView(R.id.tv_day);
        TextView tv_lunar_day = holder.getView(R.id.tv_lunar_day);
        ImageView iv_point = holder.getView(R.id.iv_point);

        if (data.isSelect()){
            iv_point.setBackgroundResource(R.drawable.bg_icalendar_item_y);
        }else {
            iv_point.setBackgroundResource(R.drawable.bg_icalendar_item_n);
        }

        // Appending "" turns the day value into a String, so setText treats it as text and not as
        // a resource id.
        tv_day.setText(data.getSolar().solarDay+"");
        tv_lunar_day.setText(data.getLunar().lunarDay+"");

        // Days from adjacent months are dimmed by shifting both colours down one step: the
        // in-month lunar colour becomes the out-of-month day colour.
        if (data.isInThisMonth()){
            tv_day.setTextColor(Color.parseColor("#2E333B"));
            tv_lunar_day.setTextColor(Color.parseColor("#aeb1bf"));
        }else {
            tv_day.setTextColor(Color.parseColor("#aeb1bf"));
            tv_lunar_day.setTextColor(Color.parseColor("#CBCDD3"));
        }

    }

    /**
     * Every item gets view type 0, which matches the single layout that getLayoutId returns
     * whatever viewType it is given.
     */
    @Override
    protected int getItemViewTypeFor(CalendarDate calendarDate, int position) {
        return 0;
    }

}
