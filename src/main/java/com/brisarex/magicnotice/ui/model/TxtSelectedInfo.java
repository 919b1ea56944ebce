package com.brisarex.magicnotice.ui.model;

import android.text.TextUtils;

/**
 * A single-choice text card: label, stored value, and whether it is the chosen one.
 */
public class TxtSelectedInfo {
    private String name;
    private String value;
    private boolean selected;

    public TxtSelectedInfo(String name, String value, boolean selected) {
        this.name = name;
        this.value = value;
        this.selected = selected;
    }

    /**
     * The card is selected when its value equals the current value of the model.
     */
    public static TxtSelectedInfo create(String name, String value, String current) {
        return new TxtSelectedInfo(name, value, TextUtils.equals(value, current));
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
