/*
 * Builds the day-count choices offered through the SelectOption interface, each pairing a display
 * label with a day-count string as its value. getModelList creates a fixed list through the
 * one-argument constructor, which looks up each label with getNameByValue, so the values listed
 * there and the cases in that switch must stay in step. The selected flag is only held here and is
 * changed by callers.
 */
package com.brisarex.magicnotice.ui.model;

import android.text.TextUtils;

import com.brisarex.magicnotice.R;

import option.SelectOption;
import app.text.ResourceStrings;

import java.util.ArrayList;
import java.util.List;

public class OptionModel implements SelectOption {
    private String options;
    private String value;
    private boolean isSelected;

    /**
     * Returns a new mutable list on each call, ordered from 0 up to 365. A value added here
     * without a matching case in getNameByValue gets the not-set label.
     */
    public static List<SelectOption> getModelList() {
        List<SelectOption> list = new ArrayList<>();
        list.add(new OptionModel("0"));
        list.add(new OptionModel("1"));
        list.add(new OptionModel("3"));
        list.add(new OptionModel("7"));
        list.add(new OptionModel("15"));
        list.add(new OptionModel("30"));
        list.add(new OptionModel("90"));
        list.add(new OptionModel("180"));
        list.add(new OptionModel("365"));
        return list;
    }

    /**
     * Maps a value string to its localized label. Null, empty and "0" all give the not-set label,
     * and so does any value outside the switch, such as "2".
     */
    public static String getNameByValue(String value) {
        if (TextUtils.isEmpty(value) || "0".equals(value)){
            return ResourceStrings.getString(R.string.options_tip_no_set);
        }
        switch (value){
            case "1":
                return ResourceStrings.getString(R.string.options_tip_day_one);

            case "3":
                return ResourceStrings.getString(R.string.options_tip_day_three);

            case "7":
                return ResourceStrings.getString(R.string.options_tip_day_five);

            case "15":
                return ResourceStrings.getString(R.string.options_tip_day_half_month);

            case "30":
                return ResourceStrings.getString(R.string.options_tip_day_one_month);

            case "90":
                return ResourceStrings.getString(R.string.options_tip_day_three_month);

            case "180":
                return ResourceStrings.getString(R.string.options_tip_day_half_year);

            case "365":
                return ResourceStrings.getString(R.string.options_tip_day_one_year);

            default:
                return ResourceStrings.getString(R.string.options_tip_no_set);
        }
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public OptionModel(String options, String value) {
        this.options = options;
        this.value = value;
    }

    /**
     * Derives the label from the value, so new OptionModel("30") shows the one-month label.
     */
    public OptionModel(String value) {
        options = getNameByValue(value);
        this.value = value;
    }

    /**
     * Takes the label from a string resource id instead of the value lookup, so label and value
     * are set independently.
     */
    public OptionModel(int valueId, String value) {
        options = ResourceStrings.getString(valueId);
        this.value = value;
    }

    @Override
    public CharSequence getCharSequence() {
        return options;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Returns null rather than a list, so each option here is a leaf with no nested choices.
     */
    @Override
    public List<? extends SelectOption> getSubs() {
        return null;
    }
}
