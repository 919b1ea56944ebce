package com.brisarex.magicnotice.led.model;

/**
 * The screen cutout (notch) rectangle in screen pixels, stored as JSON by LedManager.
 */
public class CutoutInfo {
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int radius;

    /**
     * A copy with every value multiplied by scale, for a view narrower than the screen.
     */
    public CutoutInfo copy(float scale) {
        CutoutInfo info = new CutoutInfo();
        info.left = (int) (left * scale);
        info.top = (int) (top * scale);
        info.right = (int) (right * scale);
        info.bottom = (int) (bottom * scale);
        info.radius = (int) (radius * scale);
        return info;
    }

    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
