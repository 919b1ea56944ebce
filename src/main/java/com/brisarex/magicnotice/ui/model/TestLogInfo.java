/*
 * Holds the progress and outcome of one named test: the current step out of a maximum, a pass
 * flag, and the log items gathered along the way. The log list starts empty and mutable, and the
 * getter returns that same list, so callers can add to it directly. The setter swaps in the
 * caller's list.
 */
package com.brisarex.magicnotice.ui.model;

import java.util.ArrayList;
import java.util.List;

public class TestLogInfo {
    private String name;
    private int step;
    private int maxStep;
    private boolean result;
    private List<TestLogItemInfo> logItemInfoList = new ArrayList<>();

    public List<TestLogItemInfo> getLogItemInfoList() {
        return logItemInfoList;
    }

    public int getMaxStep() {
        return maxStep;
    }

    public String getName() {
        return name;
    }

    public int getStep() {
        return step;
    }

    public boolean isResult() {
        return result;
    }

    public void setLogItemInfoList(List<TestLogItemInfo> logItemInfoList) {
        this.logItemInfoList = logItemInfoList;
    }

    public void setMaxStep(int maxStep) {
        this.maxStep = maxStep;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
