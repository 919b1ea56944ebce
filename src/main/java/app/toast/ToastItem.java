/*
 * Holds one queued toast: its text, a duration value handed to the view, the milliseconds still
 * left to show, and when it was last put on screen, which ToastManager uses to recompute the
 * remainder.
 */
package app.toast;

public class ToastItem {

    private String text;
    private int duration;
    private long remaining;
    private long startTime;

    public ToastItem(String text, int duration, long remaining) {
        this.text = text;
        this.duration = duration;
        this.remaining = remaining;
    }

    public int getDuration() {
        return duration;
    }

    public long getRemaining() {
        return remaining;
    }

    public String getText() {
        return text;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setRemaining(long remaining) {
        this.remaining = remaining;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
