package com.brisarex.magicnotice.ui.model;

import android.text.TextUtils;

import option.SelectOption;
import app.text.ResourceStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry in a selectable list. The value is a day count kept as a string, and options holds the
 * label shown for it.
 */
public class OptionModel implements SelectOption {
    private String options;
    private String value;
    private boolean isSelected;

    /**
     * Every value listed here needs a matching case in getNameByValue. Without one it silently
     * gets the same label as "0".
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
     * Maps a value to its label. Null, empty, "0" and any value not listed all return the same
     * string.
     */
    public static String getNameByValue(String value) {
        if (TextUtils.isEmpty(value) || "0".equals(value)){
            return ResourceStrings.getString(2131821111);
        }
        switch (value){
            case "1":
                return ResourceStrings.getString(2131821106);

            case "3":
                return ResourceStrings.getString(2131821109);

            case "7":
                return ResourceStrings.getString(2131821103);

            case "15":
                return ResourceStrings.getString(2131821104);

            case "30":
                return ResourceStrings.getString(2131821107);

            case "90":
                return ResourceStrings.getString(2131821110);

            case "180":
                return ResourceStrings.getString(2131821105);

            case "365":
                return ResourceStrings.getString(2131821108);

            // Unknown values deliberately share the "0" label instead of throwing.
            default:
                return ResourceStrings.getString(2131821111);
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
     * The label is looked up once, at construction. Changing the value later is not possible,
     * since there is no setter.
     */
    public OptionModel(String value) {
        options = getNameByValue(value);
        this.value = value;
    }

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
     * These options are flat. This returns null, not an empty list, so callers must check for null
     * before iterating.
     */
    @Override
    public List<? extends SelectOption> getSubs() {
        return null;
    }
}
