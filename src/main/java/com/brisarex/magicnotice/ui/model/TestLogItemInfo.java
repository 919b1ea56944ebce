package com.brisarex.magicnotice.ui.model;

/**
 * One condition's line in the rule tester's log: its name, whether it passed, and its settings.
 */
public class TestLogItemInfo {
    private String name;
    private boolean result;
    private String msg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
