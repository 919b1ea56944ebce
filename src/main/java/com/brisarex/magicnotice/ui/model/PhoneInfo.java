package com.brisarex.magicnotice.ui.model;

/**
 * A contact's name and number, matched by the phone-call condition.
 */
public class PhoneInfo {
    private String name;
    private String phone;

    public PhoneInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
