/*
 * Draws a vertical wheel of items, with the selected one in the centre slot, and turns drags and
 * flings into a selection. A subclass supplies the item count and draws each item; this class
 * handles measuring, layout and touch. A drag changes offset through scrollBy. On release, settle
 * picks a whole item, adds any fling distance, and animates offset to it with the OverScroller on
 * animation frames. onSettled then moves the rounded offset into selectedPosition, resets offset
 * to 0 and notifies the listener. A new touch or setSelectedPosition stops any running settle.
 */
package com.brisarex.common.pick.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * 滚轮选择器基类：竖直排列的条目，中间一项为选中项，拖动或甩动后停在最近的条目上。
 * <p>
 * Vertical wheel: items are stacked, the centre one is selected, and a drag or fling settles on
 * the nearest item and then reports it to the OnPickerSelectedListener.
 */
public abstract class BasePickerView extends View {

    /**
     * Slots that fit in the measured height; onDraw also draws one extra item beyond each edge.
     */
    private int visibleItemCount = 5;
    /**
     * Height of one item in pixels, converted from dp by setItemSize.
     */
    private int itemSize;
    private int selectedPosition;
    /**
     * Scroll offset in pixels: 0 shows selectedPosition in the centre, positive values move the
     * wheel towards later items.
     */
    private float offset;
    /**
     * Last touch y, so each move scrolls by the change since the previous event.
     */
    private float lastY;
    private Decoration centerDecoration;
    private OnPickerSelectedListener onSelectedListener;
    protected PickerFormatter formatter;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    /**
     * Scroller y already added to offset; each frame adds only the step since then.
     */
    private int lastScrollerY;
    /**
     * Kept so ACTION_DOWN and setSelectedPosition can remove a pending frame.
     */
    private Runnable settleStep;

    public BasePickerView(Context context) {
        this(context, null);
    }

    public BasePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        // Default item height of 40 dp, e.g. 120 px at density 3 (40 * 3 + 0.5, truncated).
        setItemSize(40);
    }

    /**
     * Number of items the wheel holds.
     */
    public abstract int getCount();

    /**
     * Draws the item at position centred on (centerX, centerY); fraction is 1 for the centre slot
     * and falls towards 0 at the edges of the wheel.
     */
    protected abstract void drawItem(Canvas canvas, int position, float centerX, float centerY, float fraction);

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    /**
     * Height of one item in dp.
     */
    public void setItemSize(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel.
        itemSize = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        requestLayout();
    }

    public int getItemSize() {
        return itemSize;
    }

    public void setCenterDecoration(Decoration decoration) {
        centerDecoration = decoration;
        invalidate();
    }

    public void setOnSelectedListener(OnPickerSelectedListener listener) {
        onSelectedListener = listener;
    }

    public void setFormatter(PickerFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public boolean isHorizontal() {
        return false;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Moves the wheel without telling the listener; a position outside the items is clamped.
     */
    public void setSelectedPosition(int position) {
        // Stops any settle first, so a pending frame cannot move offset again or report a stale
        // position.
        scroller.forceFinished(true);
        removeCallbacks(settleStep);
        offset = 0;
        // With no items the bound is -1, so the clamp gives 0 and isValid returns false.
        selectedPosition = Math.max(0, Math.min(position, getCount() - 1));
        invalidate();
    }

    /**
     * @return {@code true} if the wheel has items and one of them is selected.
     */
    public boolean isValid() {
        return selectedPosition >= 0 && selectedPosition < getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants exactly the visible slots plus padding, e.g. 120 * 5 + padding; resolveSize still
        // honours the parent's limits.
        int height = resolveSize(itemSize * visibleItemCount + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Splits offset into whole items and a remainder in [0, itemSize): offset 150 with
        // itemSize 120 gives shift 1, rest 30, so item selectedPosition + 1 is drawn 30 px above
        // the centre.
        int shift = (int) Math.floor(offset / itemSize);
        float rest = offset - shift * itemSize;
        // One more than half the visible count, e.g. 3 for 5. Partly scrolled items at the edges
        // are then drawn too.
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = selectedPosition + shift + i;
            if (position < 0 || position >= getCount()) continue;
            float y = centerY + i * itemSize - rest;
            // Falls linearly from 1 at the centre to 0 at half item heights away; with half 3 and
            // itemSize 120, an item 180 px off centre gets 0.5.
            float fraction = Math.max(0f, 1f - Math.abs(y - centerY) / (itemSize * (half)));
            drawItem(canvas, position, centerX, y, fraction);
        }
        if (centerDecoration != null) {
            centerDecoration.draw(this, canvas, getPaddingLeft(), (int) (centerY - itemSize / 2f),
                    getWidth() - getPaddingRight(), (int) (centerY + itemSize / 2f));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel takes no touches, so they pass to views behind it.
        if (getCount() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(settleStep);
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the gesture while the wheel is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive step, which moves towards later items.
                scrollBy(lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A fling ends on whole items too: its end point is rounded before it starts.
                float distance = Math.abs(velocity) > minFlingVelocity ? -velocity / 4f : 0f;
                settle(distance);
                break;
        }
        return true;
    }

    /**
     * Shifts the wheel, keeping it within the first and last item.
     */
    private void scrollBy(float dy) {
        // Offsets that put item 0 or the last item in the centre. With selectedPosition 2, 10
        // items and 120 px, these are -240 and 840.
        float min = -selectedPosition * itemSize;
        float max = (getCount() - 1 - selectedPosition) * itemSize;
        offset = Math.max(min, Math.min(max, offset + dy));
        invalidate();
    }

    private void settle(float extra) {
        // Target item for the offset plus fling distance, rounded to the nearest item and then
        // clamped to the list.
        int target = Math.round((offset + extra) / itemSize) + selectedPosition;
        target = Math.max(0, Math.min(target, getCount() - 1));
        // Pixels left to the target; the int cast drops the fraction, and onSettled's rounding
        // makes up for it.
        int dy = (int) ((target - selectedPosition) * itemSize - offset);
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, dy, 250);
        postOnAnimation(settleStep = new Runnable() {
            @Override
            public void run() {
                // Advances the scroller to the current frame time. When it returns false, the last
                // step is still applied and the settle then ends.
                boolean running = scroller.computeScrollOffset();
                offset += scroller.getCurrY() - lastScrollerY;
                lastScrollerY = scroller.getCurrY();
                invalidate();
                if (running && !scroller.isFinished()) {
                    postOnAnimation(this);
                } else {
                    onSettled();
                }
            }
        });
    }

    private void onSettled() {
        // Rounds the final offset to whole items, e.g. offset 239 at 120 px adds 2, and clamps to
        // the list before reporting.
        int position = Math.max(0, Math.min(selectedPosition + Math.round(offset / itemSize), getCount() - 1));
        offset = 0;
        selectedPosition = position;
        invalidate();
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(this, position);
        }
    }

    public interface OnPickerSelectedListener {
        void onSelected(BasePickerView pickerView, int position);
    }

    /**
     * Lets subclasses change an item's text before drawing; PickerView draws nothing for an item
     * whose formatted text is null.
     */
    public interface PickerFormatter {
        CharSequence format(BasePickerView pickerView, int position, CharSequence charSequence);
    }

    /**
     * Drawn over the centre slot, between left/top and right/bottom.
     */
    public interface Decoration {
        void draw(BasePickerView pickerView, Canvas canvas, int left, int top, int right, int bottom);
    }
}
