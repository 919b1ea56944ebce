/*
 * Holds one repeat-cycle choice for a picker: a display name, an int value and a selected flag.
 * The flag is not a constructor argument, so every new choice starts unselected until setSelected
 * runs.
 */
package com.brisarex.magicnotice.ui.model;

public class RepeatCycleModel {
    private CharSequence name;
    private int value;
    private boolean selected;

    public RepeatCycleModel(CharSequence name, int value) {
        this.name = name;
        this.value = value;
    }

    public CharSequence getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(CharSequence name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
