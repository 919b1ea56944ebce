/*
 * Matches a notification by the package name of the app that posted it, checking it against a list
 * of package names the user chose. isFilterType() sets the polarity: when true, a listed package
 * returns true; when false, an unlisted package returns true. isEmpty reports whether the list has
 * no entries. getFilterTip turns the first entries into app names for a short summary line.
 */
package com.brisarex.magicnotice.ui.model.conditions;

import android.text.TextUtils;

import app.text.LogUtils;
import app.text.ResourceStrings;

import com.blankj.utilcode.util.AppUtils;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.model.ConditionsModel;

import java.util.ArrayList;
import java.util.List;

public class AppConditionsModel extends ConditionsModel {

    /**
     * Package names are compared by exact equality through indexOf. setPackageNameList replaces
     * the reference, so later checks read the caller's list itself.
     */
    private List<String> packageNameList = new ArrayList<>();

    public AppConditionsModel() {
        super(1001);
    }

    public List<String> getPackageNameList() {
        return packageNameList;
    }

    public void setPackageNameList(List<String> packageNameList) {
        this.packageNameList = packageNameList;
    }

    @Override
    public boolean isEmpty() {
        return packageNameList.isEmpty();
    }

    @Override
    public boolean isFilter(NotificationInfo notificationInfo) {
        // Stays -1 if the lookup throws, so a failure counts as the package not being listed.
        int filter = -1;
        try {
            filter = packageNameList.indexOf(notificationInfo.getPackageName());
        } catch (Exception e) {
        }
        // Example: with list [a, b], package b gives filter 1, so filter type true returns true
        // and filter type false returns false.
        boolean result = isFilterType() ? filter > -1 : filter == -1;
        LogUtils.logInfo("AppConditions> filterType: " + isFilterType() + " filter: " + (filter > -1) + " >>: " +
                notificationInfo.getPackageName() + " result: " + result);
        return result;
    }

    @Override
    public String getFilterTip(int filterInfoMax) {
        StringBuilder filterInfo = new StringBuilder();
        if (packageNameList.size() > 0) {
            // At most filterInfoMax names are joined. A package whose app name resolves empty is
            // skipped but still counts toward the limit.
            for (int n = 0; n < packageNameList.size() && n < filterInfoMax; n++) {
                String appName = AppUtils.getAppName(packageNameList.get(n));
                if (!TextUtils.isEmpty(appName)) {
                    filterInfo.append(appName).append("、");
                }
            }
            // Drop the trailing separator; no separator exists when no app name was found
            filterInfo = new StringBuilder(filterInfo.length() > 0 ? filterInfo.substring(0, filterInfo.length() - 1) : "");
            // The count suffix is added once the list size reaches the limit. With a limit of 3
            // and exactly 3 packages, all three names show and the suffix follows.
            if (packageNameList.size() >= filterInfoMax) {
                filterInfo.append(String.format(ResourceStrings.getString(R.string.notice_ui_main_others_option_select_tip_others), packageNameList.size()));
            }
        }
        return filterInfo.toString();
    }
}
