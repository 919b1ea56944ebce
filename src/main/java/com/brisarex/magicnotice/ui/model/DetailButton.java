package com.brisarex.magicnotice.ui.model;

/**
 * An action button of the notification detail sheet: its label and background colour.
 */
public class DetailButton {
    private String name;
    private int bgColor;

    public DetailButton(String name, int bgColor) {
        this.name = name;
        this.bgColor = bgColor;
    }

    public String getName() {
        return name;
    }

    public int getBgColor() {
        return bgColor;
    }
}
