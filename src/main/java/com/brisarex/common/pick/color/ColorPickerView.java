/*
 * Holds the selected colour as an HSV triple plus a separate alpha. Every change path, whether
 * setColor, setLightness, setAlphaValue or a touch on the wheel, writes that state and then calls
 * onColorChanged to refresh the linked hex text, the preview swatch and the drawing. A touch turns
 * the finger's angle and distance from the centre into hue and saturation, leaving lightness and
 * alpha as they were. The linked sliders are given the new colour whenever the wheel moves.
 */
package com.brisarex.common.pick.color;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brisarex.common.R;
import com.brisarex.common.pick.color.slider.AlphaSlider;
import com.brisarex.common.pick.color.slider.LightnessSlider;

import app.colorpicker.ColorUtils;
import app.colorpicker.renderer.FlowerWheelRenderer;
import app.colorpicker.renderer.WheelRenderer;

/**
 * 色盘：色相沿圆周变化，饱和度由圆心向外增大；明度和透明度来自两条滑杆。
 * <p>
 * Colour wheel: the hue runs round the circle and the saturation grows from the centre out,
 * drawn by a WheelRenderer as density rings of dots. Lightness and alpha come from the linked
 * sliders, and the selected colour is shown in the linked edit text and preview.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    /**
     * Hue in degrees 0..360, then saturation and value 0..1; the start {0, 0, 1} is opaque white
     * until a colour is set.
     */
    private final float[] hsv = {0f, 0f, 1f};
    private float alpha = 1f;
    /**
     * Ring count passed to the renderer; setDensity keeps it at 2 or more, which keeps radius()
     * positive once the view has a size.
     */
    private int density = 10;
    private boolean showBorder;
    /**
     * One slot per preview swatch; colorSelection is the slot the wheel edits and must index into
     * this array.
     */
    private Integer[] initialColors = {null, null, null, null, null};
    private int colorSelection;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;
    private LinearLayout colorPreview;
    private WheelRenderer renderer = new FlowerWheelRenderer();
    /**
     * Reused between draws and replaced only when the view's size changes.
     */
    private Bitmap wheelBitmap;
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        selectorPaint.setColor(Color.WHITE);
    }

    /**
     * Selects the colour; with updateSliders the linked sliders follow it.
     */
    public void setColor(int color, boolean updateSliders) {
        // colorToHSV overwrites all three components, so any lightness set earlier is replaced by
        // the new colour's.
        Color.colorToHSV(color, hsv);
        alpha = ColorUtils.getAlphaFraction(color);
        if (updateSliders) {
            if (lightnessSlider != null) lightnessSlider.setColor(color);
            if (alphaSlider != null) alphaSlider.setColor(color);
        }
        onColorChanged();
    }

    public int getSelectedColor() {
        return ColorUtils.withAlpha(alpha, Color.HSVToColor(hsv));
    }

    public void setAlphaValue(float value) {
        alpha = value;
        onColorChanged();
    }

    public void setLightness(float lightness) {
        hsv[2] = lightness;
        // The alpha track shows the colour at its new lightness.
        if (alphaSlider != null) alphaSlider.setColor(getSelectedColor());
        onColorChanged();
    }

    /**
     * The initial colours with the one at the selected index replaced by the current colour.
     */
    public Integer[] getAllColors() {
        // Cloned so the stored initial colours stay unchanged; e.g. {red, null, null, null, null}
        // with selection 1 returns {red, current, null, null, null}.
        Integer[] colors = initialColors.clone();
        colors[colorSelection] = getSelectedColor();
        return colors;
    }

    public void setInitialColors(Integer[] colors, Integer selectedIndex) {
        initialColors = colors;
        colorSelection = selectedIndex == null ? 0 : selectedIndex;
        // selectedIndex must lie inside colors; a null entry there leaves the current colour and
        // the sliders untouched.
        Integer color = colors[colorSelection];
        if (color != null) setColor(color, true);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        // slider must be non-null; it gets a reference back to this view and the current colour
        // straight away.
        slider.setColorPicker(this);
        slider.setColor(getSelectedColor());
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.setColorPicker(this);
        slider.setColor(getSelectedColor());
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        edit.setVisibility(View.VISIBLE);
        onColorChanged();
    }

    public void setColorPreview(LinearLayout preview, Integer selectedIndex) {
        colorPreview = preview;
        colorSelection = selectedIndex == null ? 0 : selectedIndex;
        onColorChanged();
    }

    /**
     * Number of dot rings from the centre to the rim.
     */
    public void setDensity(int density) {
        // Density 1 would make radius() 0, and onDraw would then draw nothing.
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setRenderer(WheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    private void onColorChanged() {
        int color = getSelectedColor();
        // The second argument is true only when an alpha slider is linked.
        if (colorEdit != null) colorEdit.setText(ColorUtils.toHexString(color, alphaSlider != null));
        // An index past the preview's children is skipped rather than failing.
        if (colorPreview != null && colorSelection < colorPreview.getChildCount()) {
            ImageView image = colorPreview.getChildAt(colorSelection).findViewById(R.id.image_preview);
            if (image != null) image.setImageDrawable(new ColorDrawable(color));
        }
        invalidate();
    }

    /**
     * Distance from the centre of the outer ring, where the saturation is full.
     */
    private float radius() {
        // E.g. a 300 by 200 view with density 10 gives 100 * 9 / 10 = 90 pixels.
        return Math.min(getWidth(), getHeight()) / 2f * (density - 1) / density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Square by default: the height follows the width unless it is fixed.
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radius();
        if (radius <= 0) return;
        // The renderer draws on a canvas of the view's own size, centred on it.
        if (wheelBitmap == null || wheelBitmap.getWidth() != getWidth() || wheelBitmap.getHeight() != getHeight()) {
            wheelBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        // The bitmap is reused, so it is cleared before the renderer paints the wheel for the
        // current lightness and alpha.
        wheelBitmap.eraseColor(Color.TRANSPARENT);
        renderer.draw(new Canvas(wheelBitmap), density, hsv[2], alpha);
        canvas.drawBitmap(wheelBitmap, 0, 0, null);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Places the selector from hue and saturation: hue 90, saturation 0.5 and radius 90 put it
        // 45 pixels straight above the centre, the y term being subtracted because screen y grows
        // downward.
        double angle = Math.toRadians(hsv[0]);
        float sx = cx + (float) (hsv[1] * radius * Math.cos(angle));
        float sy = cy - (float) (hsv[1] * radius * Math.sin(angle));
        // Width of one ring; the selector circle is 60 percent of it, e.g. 9 pixels for a
        // 300-pixel square at density 10.
        float ring = Math.min(cx, cy) / density;
        if (showBorder) canvas.drawCircle(cx, cy, Math.min(cx, cy) - 1, selectorPaint);
        canvas.drawCircle(sx, sy, ring * 0.6f, selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // dy is measured upward so angles match the convention onDraw uses.
                float dx = event.getX() - getWidth() / 2f, dy = getHeight() / 2f - event.getY();
                float degrees = (float) Math.toDegrees(Math.atan2(dy, dx));
                // atan2 returns -180..180 degrees; a touch straight below the centre gives -90,
                // stored as 270.
                hsv[0] = degrees < 0 ? degrees + 360 : degrees;
                // Distance over radius, capped at 1, so a touch outside the wheel picks full
                // saturation on the rim; Math.max(1, radius()) avoids dividing by zero before
                // layout.
                hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / Math.max(1f, radius()));
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The sliders' tracks show the new hue.
                if (lightnessSlider != null) {
                    // The lightness track gets the colour without alpha, the alpha track the full
                    // selected colour.
                    lightnessSlider.setColor(Color.HSVToColor(hsv));
                }
                if (alphaSlider != null) alphaSlider.setColor(getSelectedColor());
                onColorChanged();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
