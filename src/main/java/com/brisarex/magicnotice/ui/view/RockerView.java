/*
 * Draws a single-axis joystick: a translucent fill, a frame, a cross line that follows the drag
 * along one axis, and two arrowheads at the ends of that axis. On touch down the view is marked
 * selected, each move reports an offset from the down point, clamped to the frame, through onMove,
 * and on release a Scroller animates the offset back to zero. computeScroll copies the scroller
 * position into moveX and moveY and asks for another draw on each frame until the animation ends.
 * setDirection picks the axis and clears the cached arrow paths.
 */
package com.brisarex.magicnotice.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import app.text.SizeUtils;

public class RockerView extends View {

    /**
     * Compared only for equality; any other direction value draws just the fill and frame and
     * never moves.
     */
    public static final int DIRECTION_HORIZONTAL = 0x1;
    public static final int DIRECTION_VERTICAL = 0x2;
    private int direction = DIRECTION_HORIZONTAL;

    //移动点的坐标
    private float moveX, moveY;

    /**
     * padding sets the arrowhead size and its inset from the edges; strokeWidth is set in init.
     */
    private int padding = SizeUtils.dpToPx(10.0f), strokeWidth;
    /**
     * Offsets are measured from where the finger went down, not from the view centre, so each drag
     * starts at zero wherever it is touched.
     */
    private float downTouchX, downTouchY;
    private Paint paint;
    private int defaultColor = Color.parseColor("#0081FF"), selectColor = Color.parseColor("#E54D42");
    /**
     * Built once from the size at the first draw and reused after that.
     */
    private Rect rect;

    private boolean isSelect;
    /**
     * Built lazily in onDraw for the current size and direction, and cleared by setDirection so
     * they are rebuilt for the new axis.
     */
    private Path pathStart, pathEnd;

    private OnCallback onCallback;
    /**
     * The linear interpolator makes the return to centre run at constant speed over the scroller's
     * default duration.
     */
    private Scroller scroller;

    public RockerView(Context context) {
        super(context);
        init();
    }

    public RockerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RockerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RockerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        strokeWidth = SizeUtils.dpToPx(1.5f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(defaultColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);

        scroller = new Scroller(getContext(), new LinearInterpolator());
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Returns true while the return animation runs; each redraw calls computeScroll again, so
        // the position steps on every frame until it finishes.
        if (scroller.computeScrollOffset()) {
            moveX = scroller.getCurrX();
            moveY = scroller.getCurrY();
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(isSelect ? selectColor : defaultColor);

        // With alpha 50 of 255, drawPaint tints the whole canvas in the current colour.
        paint.setAlpha(50);
        canvas.drawPaint(paint);

        paint.setAlpha(180);
        if (rect == null) {
            rect = new Rect(0, 0, getWidth(), getHeight());
        }
        // Double width is used because the rect lies on the view edges, where half of a centred
        // stroke falls outside the view.
        paint.setStrokeWidth(strokeWidth * 2);
        canvas.drawRect(rect, paint);

        paint.setAlpha(255);
        paint.setStrokeWidth(strokeWidth);
        if (direction == DIRECTION_HORIZONTAL) {
            // The full-height line is shifted by moveX, and a short tick of length padding crosses
            // it at mid height.
            canvas.drawLine(getWidth() / 2.0f + moveX, 0, getWidth() / 2.0f + moveX, getHeight(), paint);
            canvas.drawLine(getWidth() / 2.0f + moveX - padding / 2.0f, getHeight() / 2.0f, getWidth() / 2.0f + padding / 2.0f + moveX, getHeight() / 2.0f, paint);
            if (null == pathStart) {
                pathStart = new Path();
                // Left-pointing chevron: with padding 30 and height 100 it runs (30,35) to (15,50)
                // to (30,65).
                pathStart.moveTo(padding, getHeight() / 2.0f - padding / 2.0f);
                pathStart.lineTo(padding / 2.0f, getHeight() / 2.0f);
                pathStart.lineTo(padding, getHeight() / 2.0f + padding / 2.0f);
            }
            canvas.drawPath(pathStart, paint);

            if (null == pathEnd) {
                pathEnd = new Path();
                pathEnd.moveTo(getWidth() - padding, getHeight() / 2.0f - padding / 2.0f);
                pathEnd.lineTo(getWidth() - padding / 2.0f, getHeight() / 2.0f);
                pathEnd.lineTo(getWidth() - padding, getHeight() / 2.0f + padding / 2.0f);
            }
            canvas.drawPath(pathEnd, paint);
        } else if (direction == DIRECTION_VERTICAL) {
            // The vertical mode mirrors the horizontal one: a full-width line shifted by moveY,
            // and a short vertical tick.
            canvas.drawLine(0, getHeight() / 2.0f + moveY, getWidth(), getHeight() / 2.0f + moveY, paint);
            canvas.drawLine(getWidth() / 2.0f, getHeight() / 2.0f - padding / 2.0f + moveY, getWidth() / 2.0f, getHeight() / 2.0f + padding / 2.0f + moveY, paint);
            if (null == pathStart) {
                pathStart = new Path();
                pathStart.moveTo(getWidth() / 2.0f - padding / 2.0f, padding);
                pathStart.lineTo(getWidth() / 2.0f, padding / 2.0f);
                pathStart.lineTo(getWidth() / 2.0f + padding / 2.0f, padding);
            }
            canvas.drawPath(pathStart, paint);

            if (null == pathEnd) {
                pathEnd = new Path();
                pathEnd.moveTo(getWidth() / 2.0f - padding / 2.0f, getHeight() - padding);
                pathEnd.lineTo(getWidth() / 2.0f, getHeight() - padding / 2.0f);
                pathEnd.lineTo(getWidth() / 2.0f + padding / 2.0f, getHeight() - padding);
            }
            canvas.drawPath(pathEnd, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Stops any running return animation so that it cannot overwrite the new drag.
                scroller.forceFinished(true);
                isSelect = true;
                downTouchX = event.getX();
                downTouchY = event.getY();
                if (onCallback != null) {
                    onCallback.onSelect(true);
                }
                postInvalidate();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float offsetX = event.getX() - downTouchX;
                float offsetY = event.getY() - downTouchY;

                if (direction == DIRECTION_HORIZONTAL) {
                    // Keeps the line inside the frame: with width 200 and strokeWidth 3 the range
                    // is -94 to 94, so a drag of 150 becomes 94.
                    if (offsetX < 0) {
                        offsetX = Math.max(-getWidth() / 2.0f + strokeWidth * 2, offsetX);
                    } else if (offsetX > 0) {
                        offsetX = Math.min(getWidth() / 2.0f - strokeWidth * 2, offsetX);
                    }
                    // Only the active axis moves; the other offset is pinned to 0.
                    moveX = offsetX;
                    moveY = 0;
                } else if (direction == DIRECTION_VERTICAL) {
                    if (offsetY < 0) {
                        offsetY = Math.max(-getHeight() / 2.0f + strokeWidth * 2, offsetY);
                    } else {
                        offsetY = Math.min(getHeight() / 2.0f - strokeWidth * 2, offsetY);
                    }
                    moveX = 0;
                    moveY = offsetY;
                }
                postInvalidate();
                if (onCallback != null) {
                    // Reports the clamped offset in pixels from the centre.
                    onCallback.onMove(moveX, moveY);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                isSelect = false;
                downTouchX = downTouchY = 0;
                if (onCallback != null) {
                    onCallback.onSelect(false);
                }
                // Animates from the current offset back to 0; the ints truncate the value, so 94.6
                // starts at 94.
                scroller.startScroll((int) moveX, (int) moveY, (int) -moveX, (int) -moveY);
                postInvalidate();
                break;
            }
        }
        // Returning true claims the whole gesture, so this view keeps getting the move and up
        // events.
        return true;
    }

    public void setDirection(int direction) {
        this.direction = direction;
        pathStart = pathEnd = null;
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    public interface OnCallback {
         void onMove(float offsetX, float offsetY);
         void onSelect(boolean isSelect);
    }
}
