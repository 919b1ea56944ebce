/*
 * Matches incoming-call notifications against a list of phone numbers. Only notifications with key
 * magic_notice_phone_call are considered, and their content is compared with each entry's phone.
 * isFilterType() chooses whether a listed or an unlisted number returns true. getFilterTip renders
 * entries as name:phone for a summary.
 */
package com.brisarex.magicnotice.ui.model.conditions;

import app.text.LogUtils;
import app.text.ResourceStrings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.model.ConditionsModel;
import com.brisarex.magicnotice.ui.model.PhoneInfo;

import java.util.ArrayList;
import java.util.List;

public class PhoneConditionsModel extends ConditionsModel {

    private List<PhoneInfo> dataList = new ArrayList<>();

    public PhoneConditionsModel() {
        super(1006);
    }

    public List<PhoneInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<PhoneInfo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public boolean isFilter(NotificationInfo notificationInfo) {
        // Every other notification returns false whatever the filter type.
        if (!"magic_notice_phone_call".equals(notificationInfo.getKey()))
            return false;
        // Compared with getPhone() by exact string equality, so any difference in formatting, such
        // as spaces, means no match.
        String content = notificationInfo.getContent();
        int index = -1;
        try {
            for (int n = 0; n < dataList.size(); n++) {
                if (content.equals(dataList.get(n).getPhone())) {
                    index = n;
                    break;
                }
            }
        } catch (Exception e) {
        }

        // Example: with list [A:123, B:456], content 456 gives index 1, so filter type true
        // returns true and filter type false returns false.
        boolean result = isFilterType() == (index > -1);
        LogUtils.logInfo("PhoneConditionsModel> filterType: " + isFilterType() +
                " index: " + index +
                " result: " + result);
        return result;
    }

    @Override
    public String getFilterTip(int filterInfoMax) {
        StringBuilder filterInfo = new StringBuilder();
        if (dataList.size() > 0) {
            for (int n = 0; n < dataList.size() && n < filterInfoMax; n++) {
                PhoneInfo phoneInfo = dataList.get(n);
                filterInfo.append(phoneInfo.getName()).append(":").append(phoneInfo.getPhone()).append("、");
            }
            filterInfo = new StringBuilder(filterInfo.substring(0, filterInfo.length() - 1));
            // With a limit of 2 and two entries, both entries are shown and the count suffix is
            // still appended.
            if (dataList.size() >= filterInfoMax) {
                filterInfo.append(String.format(ResourceStrings.getString(R.string.app_conditions_more_phone), dataList.size()));
            }
        }
        return filterInfo.toString();
    }
}
