/*
 * Holds two top offsets and a line limit; getTop returns pTop while NotifyManager reports portrait
 * and hTop otherwise.
 */
package com.brisarex.magicnotice.ui.model;

import app.notify.NotifyManager;

public class BarrageGlobalConfig {
    private int pTop;
    private int hTop;
    private int maxLines;

    /**
     * Each call returns a new instance with both offsets at 0 and maxLines at 2.
     */
    public static BarrageGlobalConfig getDefault(){
        BarrageGlobalConfig config = new BarrageGlobalConfig();
        config.pTop = 0;
        config.hTop = 0;
        config.maxLines = 2;
        return config;
    }

    public int getHTop() {
        return hTop;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getPTop() {
        return pTop;
    }

    /**
     * Reads the orientation on every call: with pTop 40 and hTop 10, portrait gives 40 and any
     * other orientation gives 10.
     */
    public int getTop() {
        return NotifyManager.getInstance().isPortrait() ? getPTop() : getHTop();
    }

    public void setHTop(int hTop) {
        this.hTop = hTop;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setPTop(int pTop) {
        this.pTop = pTop;
    }
}
