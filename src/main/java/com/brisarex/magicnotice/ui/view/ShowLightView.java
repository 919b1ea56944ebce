/*
 * Draws an adjustable rounded rectangle with four full-length guide lines along its edges, and
 * lets a caller drag one edge at a time. The caller picks an edge with setDirection, feeds offsets
 * through onMove while dragging, and ends with setDirection(DIRECTION_NONE), which folds the
 * pending offset into rect. While an edge is active, moveX or moveY holds its offset from the
 * stored edge, and onDraw shifts that edge and its guide line by it. rect is created once in
 * onMeasure unless setRect supplied one first.
 */
package com.brisarex.magicnotice.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.text.SizeUtils;

public class ShowLightView extends View {
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_TOP = 2;
    public static final int DIRECTION_RIGHT = 3;
    public static final int DIRECTION_BOTTOM = 4;


    private Paint drawPaint;
    /**
     * Edge positions in view pixels; getRect returns this same object, so changes made through it
     * show on the next draw.
     */
    private RectF rect;
    /**
     * Corner radius of the rounded rectangle, set by setRadius.
     */
    private float radius;
    private int direction = DIRECTION_NONE;
    private int strokeWidth = SizeUtils.dpToPx(1f);
    private int defaultColor = Color.parseColor("#0081FF");
    private int selectColor = Color.parseColor("#E54D42");
    /**
     * Pending offset of the active edge from its stored position; reset to 0 when the drag is
     * committed.
     */
    private float moveX;
    private float moveY;

    public ShowLightView(Context context) {
        super(context);
        init();
    }

    public ShowLightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowLightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShowLightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Returns the pending offset for the given edge, or 0 when that edge is not the active one,
     * and sets drawPaint's color to match as a side effect.
     */
    private float checkSelect(int direction) {
        if (this.direction == direction) {
            drawPaint.setColor(selectColor);
            switch (direction) {
                case DIRECTION_LEFT:
                case DIRECTION_RIGHT:
                    return moveX;
                case DIRECTION_TOP:
                case DIRECTION_BOTTOM:
                    return moveY;
            }
        } else {
            drawPaint.setColor(defaultColor);
        }
        return 0;
    }

    private void init() {
        drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawPaint.setStyle(Paint.Style.FILL);
        drawPaint.setColor(defaultColor);
        // Replaces the 1 dp field default, so the guide lines are drawn 2 dp wide.
        this.strokeWidth = SizeUtils.dpToPx(2f);
        drawPaint.setStrokeWidth(strokeWidth);
    }

    public float getRadius() {
        return radius;
    }

    public RectF getRect() {
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rect == null) {
            return;
        }
        // Each call sets drawPaint's color; the color used for drawing is then set from whether
        // any edge is being dragged.
        float leftSelect = checkSelect(DIRECTION_LEFT);
        float rightSelect = checkSelect(DIRECTION_RIGHT);
        float topSelect = checkSelect(DIRECTION_TOP);
        float bottomSelect = checkSelect(DIRECTION_BOTTOM);
        drawPaint.setColor(direction >= DIRECTION_LEFT && direction <= DIRECTION_BOTTOM ? selectColor : defaultColor);
        // Only the active edge's offset is non-zero, so the other three edges are drawn at their
        // stored positions.
        canvas.drawRoundRect(rect.left + leftSelect, rect.top + topSelect, rect.right + rightSelect, rect.bottom + bottomSelect, radius, radius, drawPaint);
        //top
        canvas.drawLine(0, rect.top + topSelect, getWidth(), rect.top + topSelect, drawPaint);
        //left
        canvas.drawLine(rect.left + leftSelect, 0, rect.left + leftSelect, getHeight(), drawPaint);

        //right
        canvas.drawLine(rect.right + rightSelect, 0, rect.right + rightSelect, getHeight(), drawPaint);
        //bottom
        canvas.drawLine(0, rect.bottom + bottomSelect, getWidth(), rect.bottom + bottomSelect, drawPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The default rect is built once, on the first measure with a non-empty size: centered
        // horizontally, 2 * 30 dp wide, from 15 dp to 30 dp down. If dpToPx(30f) returns 90 and
        // the width is 1080 px, it spans 450 to 630 across and 45 to 90 down.
        if (rect == null && getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            int len = SizeUtils.dpToPx(30f);
            int h = SizeUtils.dpToPx(30f);
            rect = new RectF(getMeasuredWidth() / 2f - len, (h) / 2f, getMeasuredWidth() / 2f + len, h);
        }
    }


    /**
     * moveX and moveY are the total drag offset, not an increment, since each call recomputes the
     * offset from the stored edge. For the left edge the result keeps it between 0 and rect.right:
     * with left 100, right 200 and moveX -150, the edge clamps to 0 and the stored offset is -100.
     * rect must be non-null while an edge is active.
     */
    public void onMove(float moveX, float moveY) {
        if (this.direction == DIRECTION_LEFT) {
            this.moveX = Math.min(Math.max(0, rect.left + moveX), rect.right) - rect.left;
        } else if (this.direction == DIRECTION_RIGHT) {
            this.moveX = Math.min(Math.max(rect.left, rect.right + moveX), getWidth()) - rect.right;
        } else if (this.direction == DIRECTION_TOP) {
            this.moveY = Math.min(Math.max(0, rect.top + moveY), rect.bottom) - rect.top;
        } else if (this.direction == DIRECTION_BOTTOM) {
            this.moveY = Math.min(Math.max(rect.top, rect.bottom + moveY), getHeight()) - rect.bottom;
        }
        postInvalidate();
    }

    /**
     * Passing DIRECTION_NONE commits the pending offset with the same clamping onMove used and
     * clears both offsets. Only DIRECTION_NONE commits, so callers end each drag with it before
     * choosing another edge.
     */
    public void setDirection(int direction) {
        if (direction == DIRECTION_NONE) {
            if (this.direction == DIRECTION_LEFT) {
                rect.left = Math.min(Math.max(0, rect.left + moveX), rect.right);
            } else if (this.direction == DIRECTION_RIGHT) {
                rect.right = Math.min(Math.max(rect.left, rect.right + moveX), getWidth());
            } else if (this.direction == DIRECTION_TOP) {
                rect.top = Math.min(Math.max(0, rect.top + moveY), rect.bottom);
            } else if (this.direction == DIRECTION_BOTTOM) {
                rect.bottom = Math.min(Math.max(rect.top, rect.bottom + moveY), getHeight());
            }
            moveX = 0;
            moveY = 0;
        }

        this.direction = direction;
        postInvalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        postInvalidate();
    }

    /**
     * Replaces rect by reference; a rect set before the first measure stops onMeasure from
     * creating the default one.
     */
    public void setRect(RectF rect) {
        this.rect = rect;
        postInvalidate();
    }

}
