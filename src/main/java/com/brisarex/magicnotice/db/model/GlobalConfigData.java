package com.brisarex.magicnotice.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for one global setting, stored as a code and its (usually JSON) value.
 */
@Entity
public class GlobalConfigData {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String code;
    private String value;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
