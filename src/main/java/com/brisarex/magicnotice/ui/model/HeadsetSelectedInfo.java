package com.brisarex.magicnotice.ui.model;

/**
 * A headset the headset condition can match: a display name and the value compared with the
 * connected headset's name ("WiredHeadSet" or a Bluetooth device name).
 */
public class HeadsetSelectedInfo {
    private String name;
    private String value;
    private boolean selected;

    public HeadsetSelectedInfo(String name, String value) {
        this.name = name;
        this.value = value;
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
