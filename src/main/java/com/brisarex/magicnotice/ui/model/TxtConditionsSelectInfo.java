package com.brisarex.magicnotice.ui.model;

/**
 * One entry of the text-condition target/method lists: display name and its code, plus whether it
 * is picked.
 */
public class TxtConditionsSelectInfo {
    private String name;
    private String value;
    private boolean select;

    public TxtConditionsSelectInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
