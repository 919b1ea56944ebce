/*
 * Draws a horizontal row of color swatches, one per entry in colorList, and reports the tapped
 * entry through OnColorCallback. onMeasure builds rectList from the current height and list.
 * onDraw and onTouchEvent both index rectList and colorList by the same position, so a measure
 * pass must follow any list change. An empty entry draws as a struck-through circle, and the entry
 * "colorful" draws a bitmap and opens a ColorPicker when tapped; any other entry is parsed as a
 * color string. selectColor is shared state: taps, the picker and setSelectColor write it, and
 * onDraw rings the matching swatch with it.
 */
package com.brisarex.magicnotice.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.colorpicker.ColorSelectedListener;
import app.freeform.ColorStrings;
import app.text.SizeUtils;

import com.brisarex.common.pick.picker.ColorPicker;
import com.brisarex.magicnotice.R;

import java.util.ArrayList;
import java.util.List;

public class SelectColorView extends View {
    /**
     * Entries are color strings for Color.parseColor, an empty string, or the marker "colorful";
     * onMeasure may append the marker to this same list.
     */
    private List<String> colorList = ColorStrings.getDefaultColors();
    //步进宽度
    private int stepWidth = 0;
    /**
     * Hit and draw bounds, one per colorList entry at the same index; rebuilt only in onMeasure.
     */
    private List<Rect> rectList = new ArrayList<>();
    private Paint mainPaint;
    /**
     * Position of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    private float lastX;
    private float lastY;
    /**
     * Set only through setContext; the picker is shown with it, and showColorPicker does nothing
     * while it is null.
     */
    private Context context;
    private OnColorCallback onColorCallback;
    private boolean enableColorful = false;
    private Bitmap colorfulBimap;
    /**
     * Currently chosen color string, or null before any choice; onDraw compares it with the
     * entries to decide which ring gets the selected color.
     */
    private String selectColor;
    private boolean enableColorfulAlpha = true;
    /**
     * Gap in pixels between a swatch's fill circle and its outer ring, and also the top offset of
     * every rect.
     */
    private int space;
    private ColorPicker colorPicker;

    public interface OnColorCallback {
        void onSelect(String colorStr);
    }

    public SelectColorView(Context context) {
        super(context);
        init();
    }

    public SelectColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SelectColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainPaint.setStrokeWidth(SizeUtils.dpToPx(2f));

    }

    /**
     * Opens a ColorPicker seeded with the current selection, or Color.BLUE when there is none, and
     * writes the picked color back as a hex string. It returns early without a context and while a
     * previous picker is still showing, so repeated taps do not stack dialogs.
     */
    private void showColorPicker() {
        if (context == null) {
            return;
        }
        if (colorPicker != null && colorPicker.isShowing()) {
            return;
        }
        int color = Color.BLUE;
        if (!TextUtils.isEmpty(selectColor)) {
            color = Color.parseColor(selectColor);
        }
        colorPicker = new ColorPicker();
        colorPicker
                .setSelectColor(color)
                .setEnableColorfulAlpha(false)
                .setOnColorSelectedListener(new ColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        // When this hex string matches no colorList entry, onDraw rings the
                        // colorful swatch with it instead of a plain one.
                        selectColor = ColorStrings.toHexString(color);
                        postInvalidate();
                        if (onColorCallback != null) {
                            onColorCallback.onSelect(selectColor);
                        }
                    }
                }).show(context);
    }

    /**
     * Converts degrees to radians: 45 gives 2 * 45 * PI / 360, which is PI / 4.
     */
    private double getPI(int i) {
        return 2 * i * Math.PI / (360 * 1.0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each swatch gets a fill, slash or bitmap first and then an outline circle at the full
        // half-width; the outline is gray unless this entry is the selection.
        for (int i = 0; i < colorList.size(); i++) {
            Rect rect = rectList.get(i);
            String color = colorList.get(i);
            String outColor = "#80AAAAAA";
            // The fill sits space pixels inside the outline: a 40 px rect with space 2 gives a
            // fill radius of 18 and an outline radius of 20.
            float radius = rect.width() / 2f - space;
            // An empty entry is a no-color swatch: at 45 degrees the endpoints are the center plus
            // (r cos, -r sin) and the center plus (-r sin, r cos), which runs from upper right to
            // lower left, a slash across the circle.
            if (TextUtils.isEmpty(color)) {
                mainPaint.setColor(Color.parseColor(outColor));
                mainPaint.setStyle(Paint.Style.STROKE);
                //画斜线
                canvas.drawLine((float) (rect.centerX() + Math.cos(getPI(45)) * radius), (float) (rect.centerY() - Math.sin(getPI(45)) * radius),
                        (float) (rect.centerX() - Math.sin(getPI(45)) * radius), (float) (rect.centerY() + Math.cos(getPI(45)) * radius), mainPaint);
            } else if ("colorful".equals(color)) {
                mainPaint.setStyle(Paint.Style.FILL);
                if (colorfulBimap != null) {
                    canvas.drawBitmap(colorfulBimap, null, rect, mainPaint);
                }
                // The colorful swatch is ringed when the selection is a custom color, that is, a
                // non-empty string not found in colorList.
                if (!TextUtils.isEmpty(selectColor) && !colorList.contains(selectColor)) {
                    outColor = selectColor;
                }
            } else {
                mainPaint.setColor(Color.parseColor(color));
                mainPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(rect.centerX(), rect.centerY(), (radius), mainPaint);
                if (!TextUtils.isEmpty(selectColor) && selectColor.equals(color)) {
                    outColor = selectColor;
                }
            }
            // Color.parseColor throws IllegalArgumentException on a malformed string, so every
            // non-empty entry and any selection that reaches outColor must be a valid color
            // string.
            mainPaint.setColor(Color.parseColor(outColor));
            mainPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(rect.centerX(), rect.centerY(), (rect.width() / 2f), mainPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Despite its name this holds the vertical padding; the swatch side is the height left
        // after removing it.
        int totalWidth = getPaddingBottom() + getPaddingTop();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        stepWidth = height - totalWidth;
        rectList.clear();
        // Remove then add keeps exactly one "colorful" entry and puts it last, however many
        // measure passes run.
        if (enableColorful) {
            colorList.remove("colorful");
            colorList.add("colorful");
        }
        space = SizeUtils.dpToPx(2f);
        int measureWidth = stepWidth / 2;
        for (int i = 0; i < colorList.size(); i++) {
            // Swatches are one stepWidth wide with one stepWidth of gap: with stepWidth 40, rect 0
            // spans x 20 to 60 and rect 1 spans x 100 to 140.
            Rect rect = new Rect(stepWidth / 2 + (stepWidth * 2 * i), space, stepWidth / 2 + stepWidth + (stepWidth * 2 * i), stepWidth + space);
            rectList.add(rect);
            // Width grows by 2 * stepWidth per entry after a leading half step, so three entries
            // at stepWidth 40 need 20 + 3 * 80 = 260 px.
            measureWidth = measureWidth + rect.width() + stepWidth * 1;
        }
        // View's default onMeasure takes the size of an AT_MOST spec as it is, so the measured
        // width becomes measureWidth whatever width the parent offered.
        int width = MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.AT_MOST);
        super.onMeasure(width, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Only a press that moved less than 20 px on both axes counts as a tap; drags
                // select nothing.
                if (Math.abs(lastX - x) < 20 && Math.abs(lastY - y) < 20) {
                    for (int i = 0; i < rectList.size(); i++) {
                        Rect rect = rectList.get(i);
                        if (rect.contains(x, y)) {
                            String color = colorList.get(i);
                            invalidate();
                            // Tapping the colorful swatch does not change the selection itself;
                            // the picker's listener does once a color is chosen.
                            if ("colorful".equals(color)) {
                                showColorPicker();
                            } else {
                                // An empty entry is selected as the empty string and passed to the
                                // callback like any other color.
                                this.selectColor = color;
                                this.postInvalidate();
                                if (onColorCallback != null) {
                                    onColorCallback.onSelect(selectColor);
                                }
                            }
                        }
                    }
                }
                break;
        }

        return true;
    }

    /**
     * Takes the list by reference; a later onMeasure may append the "colorful" marker to the list
     * passed in.
     */
    public void setColorList(List<String> colorList) {
        this.colorList = colorList;
        // New rects come from the next measure pass, which the layout request brings before the
        // next draw.
        rectList.clear();
        requestLayout();
        postInvalidate();
    }

    public void setOnColorCallback(OnColorCallback onColorCallback) {
        this.onColorCallback = onColorCallback;
    }

    /**
     * The bitmap is decoded on every call, whatever the flag, and the "colorful" entry is only
     * appended by the next onMeasure, not here.
     */
    public void setEnableColorful(boolean enableColorful) {
        this.enableColorful = enableColorful;
        colorfulBimap = BitmapFactory.decodeResource(getResources(), R.drawable.color_full);
        postInvalidate();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Stores the selection without requesting a redraw; the ring moves on the next draw.
     */
    public void setSelectColor(String selectColor) {
        this.selectColor = selectColor;
    }

    public void setEnableColorfulAlpha(boolean enableColorfulAlpha) {
        this.enableColorfulAlpha = enableColorfulAlpha;
    }
}
