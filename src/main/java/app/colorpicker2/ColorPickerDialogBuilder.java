/*
 * Assembles an AlertDialog around a vertical LinearLayout that holds a ColorPickerView and,
 * depending on flags, a lightness slider, an alpha slider, a hex text field and a preview row. The
 * chained setters only record flags or forward settings to the picker or the AlertDialog.Builder,
 * and build() creates the optional views, adds them under the picker and links each one to the
 * picker. The positive button reads the picker's selected color when it is clicked. Each call to
 * build() adds another set of optional views to the same container, so it is meant to be called
 * once per builder.
 */
package app.colorpicker2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.colorpicker.ColorUtils;
import app.colorpicker.renderer.WheelRenderer;

import com.brisarex.common.R;
import com.brisarex.common.pick.color.ColorPickerView;
import com.brisarex.common.pick.color.slider.AlphaSlider;
import com.brisarex.common.pick.color.slider.LightnessSlider;

public class ColorPickerDialogBuilder {
    private AlertDialog.Builder dialogBuilder;
    private LinearLayout container;
    private LinearLayout colorPreview;  //预览面板
    private ColorPickerView pickerView;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;

    //以下均为默认值
    private boolean showLightness = true;
    private boolean showAlpha = true;
    private boolean showBorder = true;
    private boolean showEditor = false;
    private boolean showPreview = false;
    /**
     * Caps how many entries of initialColors get a preview swatch in build(). With the default of
     * 1, only initialColors[0] is shown.
     */
    private int maxPreviewColors = 1;

    private static int dimensionToPixels( Context context, int resId )
    {
        // Rounds the resource dimension to the nearest pixel by adding 0.5 and truncating, so 12.6
        // becomes 13 and 12.4 becomes 12.
        return (int) (context.getResources().getDimension(resId) + 0.5f);
    }

    private int margin = 0;
    private int marginTop = 0;
    /**
     * Five slots, filled only through setInitialColor, which writes slot 0. The rest stay null
     * unless changed elsewhere, and a null ends the scan in getSelectedIndex and in the preview
     * loop.
     */
    private Integer[] initialColors = { null, null, null, null, null };

    private ColorPickerDialogBuilder(Context context) {
        this(context, 0);
    }

    /**
     * Reads the margins and creates the container and picker right away, so setters such as
     * setDensity and setWheelType can act on pickerView before build() runs.
     */
    private ColorPickerDialogBuilder( Context context, int themeId )
    {
        margin = dimensionToPixels(context, R.dimen.default_slider_margin);
        marginTop = dimensionToPixels(context, R.dimen.default_margin_top);

        dialogBuilder = new AlertDialog.Builder(context, themeId);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setPadding(margin, marginTop, margin, 0);

        // 配置ColorPickerView参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        // A height of 0 with weight 1 makes the picker take whatever vertical space the sliders,
        // editor and preview added later leave over.
        layoutParams.weight = 1.0f;
        pickerView = new ColorPickerView(context);
        container.addView(pickerView, layoutParams);
        dialogBuilder.setView(container);
    }

    private int getInitialColor( Integer[] colorHistory )
    {
        Integer selectedIndex = getSelectedIndex(colorHistory);
        // Falls back to opaque white when no color is set at the chosen index.
        return selectedIndex == null || colorHistory[selectedIndex] == null ? 0xFFFFFFFF : colorHistory[selectedIndex];
    }

    /**
     * Walks the entries up to the first null and keeps (i + 1) / 2 for the last non-null i. For
     * {a, b, c, null, null} that gives i=2, so (2+1)/2 = 1. A single color, or an array that
     * starts with null, gives 0.
     */
    private Integer getSelectedIndex( Integer[] colorHistory )
    {
        Integer selectedIndex = 0;
        for (int i = 0; i < colorHistory.length; i++) {
            if (colorHistory[i] == null) {
                break;
            }
            selectedIndex = (i + 1) / 2;
        }
        return selectedIndex;
    }

    private void notifyColorSelected( DialogInterface dialog, ColorSelectedListener listener )
    {
        // Reads the picker's current selection when called, not a value captured at build time.
        listener.onColorSelected(dialog, pickerView.getSelectedColor(), pickerView.getAllColors());
    }

    public static ColorPickerDialogBuilder create( Context context )
    {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder showAlphaOnly() {
        this.showLightness = false;
        this.showAlpha = true;
        return this;
    }

    public AlertDialog build()
    {
        Context context = dialogBuilder.getContext();

        // The picker gets the initial colors before any slider is linked, so each slider below can
        // start from the same color returned by getInitialColor.
        pickerView.setInitialColors(initialColors, getSelectedIndex(initialColors));
        pickerView.setShowBorder(showBorder);

        if (showLightness) {
            LinearLayout.LayoutParams sliderLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dimensionToPixels(context, R.dimen.default_slider_height));
            lightnessSlider = new LightnessSlider(context);
            lightnessSlider.setLayoutParams(sliderLayoutParams);
            container.addView(lightnessSlider);
            pickerView.setLightnessSlider(lightnessSlider);
            // Sets the slider to the initial color once linking is done, so it does not start from
            // its own default.
            lightnessSlider.setColor(getInitialColor(initialColors));
            lightnessSlider.setShowBorder(showBorder);
        }

        if (showAlpha) {
            LinearLayout.LayoutParams sliderLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dimensionToPixels(context, R.dimen.default_slider_height));
            alphaSlider = new AlphaSlider(context);
            alphaSlider.setLayoutParams(sliderLayoutParams);
            container.addView(alphaSlider);

            pickerView.setAlphaSlider(alphaSlider);
            alphaSlider.setColor(getInitialColor(initialColors));
            alphaSlider.setShowBorder(showBorder);
        }

        if (showEditor) {
            LinearLayout.LayoutParams editLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            colorEdit = (EditText) View.inflate(context, R.layout.color_edit, null);
            colorEdit.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
            colorEdit.setSingleLine();
            colorEdit.setVisibility(View.GONE);

            // The length limit follows showAlpha, the same flag passed to ColorUtils.toHexString
            // below, so the field accepts 9 characters with alpha digits and 7 without.
            int maxLength = showAlpha ? 9 : 7;
            colorEdit.setFilters(new InputFilter[] { new InputFilter.AllCaps(), new InputFilter.LengthFilter(maxLength) });
            container.addView(colorEdit, editLayoutParams);

            colorEdit.setText(ColorUtils.toHexString(getInitialColor(initialColors), showAlpha));
            pickerView.setColorEdit(colorEdit);
        }

        if (showPreview) {
            colorPreview = (LinearLayout) View.inflate(context, R.layout.color_preview, null);
            colorPreview.setVisibility(View.GONE);
            container.addView(colorPreview);

            // 只用一个壳加了多个预览
            if (initialColors.length == 0) {
                ImageView previewImage = (ImageView) View.inflate(context, R.layout.color_selector, null);
                previewImage.setImageDrawable(new ColorDrawable(0xFFFFFFFF));
            } else {
                for (int i = 0; i < initialColors.length; i++) {
                    // Stops at maxPreviewColors or at the first unset color, whichever comes
                    // first.
                    if (i >= maxPreviewColors || initialColors[i] == null) {
                        break;
                    }
                    // 每个颜色创建一个预览项
                    LinearLayout previewRoot = (LinearLayout) View.inflate(context, R.layout.color_selector, null);
                    ImageView previewImage = previewRoot.findViewById(R.id.image_preview);
                    previewImage.setImageDrawable(new ColorDrawable(initialColors[i]));
                    colorPreview.addView(previewRoot);
                }
            }
            colorPreview.setVisibility(View.VISIBLE);
            // Gives the picker the filled preview row and the same selected index used for
            // setInitialColors, so both agree on which entry is active.
            pickerView.setColorPreview(colorPreview, getSelectedIndex(initialColors));
        }

        return dialogBuilder.create(); // 返回创建好的对话框
    }

    public ColorPickerDialogBuilder setDensity( int density )
    {
        // Applied to the picker at once, unlike the show flags, which only take effect in build().
        pickerView.setDensity(density);
        return this;
    }

    public ColorPickerDialogBuilder setInitialColor( int color )
    {
        // Only slot 0 is written, so after this call getSelectedIndex returns 0 if slot 1 is still
        // null.
        initialColors[0] = color;
        return this;
    }

    public ColorPickerDialogBuilder showLightnessOnly() {
        this.showLightness = true;
        this.showAlpha = false;
        return this;
    }

    public ColorPickerDialogBuilder hideAllSliders() {
        this.showLightness = false;
        this.showAlpha = false;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton( CharSequence text, final DialogInterface.OnClickListener listener )
    {
        dialogBuilder.setNegativeButton(text, listener);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton( CharSequence text, final ColorSelectedListener listener )
    {
        // Wraps the color listener so the dialog's click reports the picker's selected color and
        // all of its colors.
        dialogBuilder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialog, int which )
            {
                notifyColorSelected(dialog, listener);
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setTitle( String title ) {
        dialogBuilder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder setShowBorder( boolean showBorder ) {
        this.showBorder = showBorder;
        return this;
    }

    public ColorPickerDialogBuilder setShowEditor( boolean showEditor ) {
        this.showEditor = showEditor;
        return this;
    }

    public ColorPickerDialogBuilder setWheelType( ColorPickerView.WHEEL_TYPE wheelType ) {
        // The factory throws IllegalArgumentException for an unsupported type, so the exception
        // surfaces here before the picker is changed.
        WheelRenderer renderer = WheelRendererFactory.createRenderer(wheelType);
        pickerView.setRenderer(renderer);
        return this;
    }
}
