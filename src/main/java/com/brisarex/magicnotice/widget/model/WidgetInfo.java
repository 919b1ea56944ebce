package com.brisarex.magicnotice.widget.model;

/**
 * Binds one home-screen widget to a rule; stored as JSON in the "WidgetInfoList" list.
 */
public class WidgetInfo {
    private int appWidgetId;
    private int configId;
    private String configName;
    private boolean configToggle;

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public int getConfigId() {
        return configId;
    }

    public String getConfigName() {
        return configName;
    }

    public boolean isConfigToggle() {
        return configToggle;
    }

    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setConfigToggle(boolean configToggle) {
        this.configToggle = configToggle;
    }
}
