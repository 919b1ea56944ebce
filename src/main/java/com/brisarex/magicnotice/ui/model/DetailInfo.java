/*
 * Holds a name and value text pair and a canClick flag. The no-argument and two-argument
 * constructors leave canClick false; the three-argument one sets it.
 */
package com.brisarex.magicnotice.ui.model;

public class DetailInfo {
    private boolean canClick;
    private String name;
    private String value;

    /**
     * Leaves name and value null until the setters run.
     */
    public DetailInfo() {
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public DetailInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public DetailInfo(String name, String value, boolean canClick) {
        this.canClick = canClick;
        this.name = name;
        this.value = value;
    }
}
