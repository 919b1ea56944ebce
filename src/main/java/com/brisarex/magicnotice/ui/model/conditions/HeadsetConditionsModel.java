/*
 * Matches on the name of the headset NotifyManager currently reports, comparing it against a list
 * of selected devices. isFilterType() decides whether finding the headset in the list or missing
 * it returns true. getFilterTip lists the selected device names for display, capped by a limit and
 * followed by a count suffix.
 */
package com.brisarex.magicnotice.ui.model.conditions;

import android.text.TextUtils;

import app.text.LogUtils;
import app.text.ResourceStrings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.model.ConditionsModel;
import com.brisarex.magicnotice.ui.model.HeadsetSelectedInfo;

import app.notify.NotifyManager;

import java.util.ArrayList;
import java.util.List;

public class HeadsetConditionsModel extends ConditionsModel {

    /**
     * isFilter compares each entry's value with the headset name, while getFilterTip shows each
     * entry's name. Only a getter exists, so callers fill this list in place.
     */
    private List<HeadsetSelectedInfo> dataList = new ArrayList<>();

    public HeadsetConditionsModel() {
        super(1005);
    }

    public List<HeadsetSelectedInfo> getDataList() {
        return dataList;
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public boolean isFilter(NotificationInfo notificationInfo) {
        String headsetName = NotifyManager.getInstance().getHeadsetName();
        int index = -1;
        try {
            // A null or empty headset name skips the search, so nothing matches and the result
            // equals !isFilterType().
            if (!TextUtils.isEmpty(headsetName)) {
                for (HeadsetSelectedInfo info : dataList) {
                    if (info.getValue().equals(headsetName)) {
                        // Any non-negative value marks a hit; the entry's position is not kept.
                        index = 1;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        boolean result = isFilterType() == (index > -1);
        LogUtils.logInfo("HeadsetConditions> filterType: " + isFilterType() +
                " headsetName: " + headsetName +
                " index: " + isFilterType() +
                " result: " + result);
        return result;
    }

    @Override
    public String getFilterTip(int filterInfoMax) {
        StringBuilder filterInfo = new StringBuilder();
        if (dataList.size() > 0) {
            for (int n = 0; n < dataList.size() && n < filterInfoMax; n++) {
                filterInfo.append(dataList.get(n).getName()).append("、");
            }
            // Removes the single trailing separator; the list is non-empty here, so at least one
            // was appended.
            filterInfo = new StringBuilder(filterInfo.substring(0, filterInfo.length() - 1));
            if (dataList.size() >= filterInfoMax) {
                filterInfo.append(String.format(ResourceStrings.getString(R.string.app_conditions_more_device), dataList.size()));
            }
        }
        return filterInfo.toString();
    }
}
