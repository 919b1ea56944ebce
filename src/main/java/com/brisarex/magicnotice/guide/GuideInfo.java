/*
 * Holds the layout resource id that GuideDialog inflates for one guide step.
 */
package com.brisarex.magicnotice.guide;

public class GuideInfo {
    private int layoutId;

    public GuideInfo(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
