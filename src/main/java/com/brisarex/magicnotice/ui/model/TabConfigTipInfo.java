package com.brisarex.magicnotice.ui.model;

/**
 * A chip of the tab settings: the shown text, the value it stands for (a package name, for
 * example) and an optional text colour; an empty colour uses the chip's default.
 */
public class TabConfigTipInfo {
    private String name;
    private String value;
    private String color;

    public TabConfigTipInfo(String name) {
        this(name, "", "");
    }

    public TabConfigTipInfo(String name, String value) {
        this(name, value, "");
    }

    public TabConfigTipInfo(String name, String value, String color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
