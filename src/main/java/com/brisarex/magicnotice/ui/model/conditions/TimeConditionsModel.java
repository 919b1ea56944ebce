/*
 * Matches a notification by its post time against a stored start and end bound. isFilterType()
 * decides whether a time inside the range or outside it returns true. The bounds are set through
 * setters, and getFilterTip shows them as two formatted times joined by a resource string.
 */
package com.brisarex.magicnotice.ui.model.conditions;

import app.text.LogUtils;
import app.text.ResourceStrings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.model.ConditionsModel;

import app.freeform.TimeUtils;

public class TimeConditionsModel extends ConditionsModel {

    private long startTime;
    private long endTime;

    public TimeConditionsModel() {
        super(1003);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public boolean isEmpty() {
        // A bound of zero or below counts as unset, so a bound of exactly 0 is treated as not
        // configured.
        return startTime <= 0 || endTime <= 0;
    }

    @Override
    public boolean isFilter(NotificationInfo notificationInfo) {

        long postTime = notificationInfo.getPostTime();
        // The post time is converted by TimeUtils.millisToHhmm and compared directly with the
        // stored bounds, so the bounds must use the same encoding.
        int minute = TimeUtils.millisToHhmm(postTime);

        // Both ends are inclusive; when start is greater than end, no value lies inside the range.
        boolean result = isFilterType() == (startTime <= minute && minute <= endTime);

        LogUtils.logInfo("TimeConditions> filterType: " + isFilterType() +
                " startTime-endTime: " + startTime + " - " + endTime +
                " postTime: " + postTime +
                " result: " + result);

        return result;
    }

    @Override
    public String getFilterTip(int filterInfoMax) {
        String filterInfo = TimeUtils.formatCompactTime(getStartTime());
        filterInfo += ResourceStrings.getString(R.string.conditions_time_tip);
        filterInfo += TimeUtils.formatCompactTime(getEndTime());
        return filterInfo;
    }
}
