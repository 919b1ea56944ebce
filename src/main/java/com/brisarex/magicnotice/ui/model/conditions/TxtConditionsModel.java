/*
 * Matches a notification's title and content against a list of text entries and stops at the first
 * entry that matches. isFilterType() then decides whether a match or no match returns true. An
 * entry is either a plain substring, searched in the title and content joined by a newline, or a
 * rule of the form target-method:text that isJudge recognises. getJudgeTip and getFilterTip render
 * entries for display, translating rules through ActivityStack's abbreviation map.
 */
package com.brisarex.magicnotice.ui.model.conditions;

import android.text.TextUtils;

import app.text.LogUtils;
import app.text.ResourceStrings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.model.ConditionsModel;

import app.stack.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class TxtConditionsModel extends ConditionsModel {

    /**
     * Each entry is a plain keyword or a rule. getFilterTip shows every entry and ignores its
     * limit argument.
     */
    private List<String> txtList = new ArrayList<>();

    public TxtConditionsModel() {
        super(1000);
    }

    public List<String> getTxtList() {
        return txtList;
    }

    public void setTxtList(List<String> txtList) {
        this.txtList = txtList;
    }

    @Override
    public boolean isEmpty() {
        return txtList.isEmpty();
    }

    @Override
    public boolean isFilter(NotificationInfo notificationInfo) {
        String titleString = notificationInfo.getTitle();
        String contentString = notificationInfo.getContent();

        boolean isFilter = false;
        if (txtList.size() > 0) {
            for (String data : txtList) {
                if (isJudge(data)) {
                    String text;
                    // The first letter picks the text: A means title plus content, T means title
                    // only, C means content only. A rule starting with any other letter is skipped
                    // and isFilter keeps its false value.
                    if (data.startsWith("A")) {
                        text = titleString + "\n" + contentString;
                    } else if (data.startsWith("T")) {
                        text = titleString;
                    } else if (data.startsWith("C")) {
                        text = contentString;
                    } else {
                        continue;
                    }
                    // The method lies between the first hyphen and the first colon, and the text
                    // is everything after that colon. Example: "T-*~:Sale" gives method "*~" and
                    // text "Sale", which matches titles starting with Sale.
                    String method = data.substring(data.indexOf("-") + 1, data.indexOf(":"));
                    String txt = data.substring(data.indexOf(":") + 1);
                    // * means contains, !* means does not contain, *~ means starts with and ~*
                    // means ends with; an unknown method leaves isFilter false.
                    if ("*".equals(method)) {
                        isFilter = text.contains(txt);
                    } else if ("!*".equals(method)) {
                        isFilter = !text.contains(txt);
                    } else if ("*~".equals(method)) {
                        isFilter = text.startsWith(txt);
                    } else if ("~*".equals(method)) {
                        isFilter = text.endsWith(txt);
                    }
                } else {
                    // A plain keyword is searched across the title, a newline and the content
                    // together.
                    isFilter = (titleString + "\n" + contentString).contains(data);
                }
                // Entries combine as OR: the first matching entry ends the loop.
                if (isFilter) {
                    break;
                }
            }
        }

        boolean result = isFilterType() == isFilter;

        LogUtils.logInfo("TxtConditions> filterType: " + isFilterType() +
                " title: " + titleString +
                " content: " + contentString +
                " result: " + isFilter);

        return result;
    }

    @Override
    public String getFilterTip(int filterInfoMax) {
        StringBuilder filterInfo = new StringBuilder();
        // Every entry gets a separator after it, whether it is a valid rule or not.
        for (int n = 0; n < txtList.size(); n++) {
            filterInfo.append(getJudgeTip(txtList.get(n)) + "、");
        }
        // Strips the final separator; an empty list gives an empty string.
        return filterInfo.length() > 0 ? filterInfo.substring(0, filterInfo.length() - 1) : "";
    }

    // A rule has the form "<target>-<method>:<text>"
    public static boolean isJudge(String data) {
        // Every method contains *, so this test, together with a hyphen placed before the first
        // colon, tells rules apart from plain keywords. For example, "abc" is a keyword and
        // "C-!*:abc" is a rule.
        return !TextUtils.isEmpty(data) &&
                data.contains("-") &&
                data.contains("*") &&
                data.contains(":") &&
                data.indexOf("-") < data.indexOf(":");
    }

    public static String getJudgeTip(String data) {
        // An invalid entry is shown as the error prefix followed by its raw text.
        if (!isJudge(data))
            return ResourceStrings.getString(R.string.conditions_txt_tip_judge_error) + data;

        String find = data.substring(0, data.indexOf(":"));
        // The target letter and the method are both replaced through the abbreviation map, and the
        // colon and text are appended unchanged. For example, "T-*:x" becomes map(T) + "-" +
        // map(*) + ":x".
        find = ActivityStack.getAbbreviations().get(find.split("-")[0]) + "-" + ActivityStack.getAbbreviations().get(find.split("-")[1]) + data.substring(data.indexOf(":"));
        return find;
    }
}
