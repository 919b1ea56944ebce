/*
 * Defines one repeat mode of a reminder. A factory builds the mode's view, loads and returns its
 * selection as a string, takes the chosen start and end dates, and derives display text and the
 * next reminder state from a RemindTimeInfo. RemindRepeatView keeps one factory per type and
 * forwards its calls here.
 */
package com.brisarex.magicnotice.ui.view.remind;

import android.content.Context;
import android.view.View;

import com.brisarex.magicnotice.ui.model.RemindTimeInfo;

import app.remind.RepeatState;

public interface IRemindRepeatFactory {

    /**
     * 创建重复的view
     */
    View buildRepeatView(Context context);

    /**
     * 设置重复选择
     */
    void setRepeatData(String json);

    /**
     * 获取重复选择
     */
    String getRepeatData();

    /**
     * 设置选择的时间
     */
    void setTimeData(String startDate, String endDate);

    /**
     * 返回需要显示的提醒的内容
     */
    CharSequence handlerRepeatTip(String repeat);

    /**
     * 处理下次提醒的时间
     */
    RepeatState handlerNextDate(RemindTimeInfo timeInfo, int hour);

    /**
     * 处理日期说明
     */
    CharSequence handlerDateTip(RemindTimeInfo timeInfo);

    /**
     * 设置回调
     */
    void setViewCallback(IDataRemindCallback callback);
}
