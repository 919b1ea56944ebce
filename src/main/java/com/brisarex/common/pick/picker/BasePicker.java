package com.brisarex.common.pick.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import com.brisarex.common.pick.dialog.DefaultPickerDialog;
import com.brisarex.common.pick.dialog.PickerDialog;
import com.brisarex.common.pick.dialog.PickerDialogFactory;
import com.brisarex.common.pick.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择器基类。
 * <p>
 * Basic picker.
 */
public abstract class BasePicker {

    /**
     * -1 is 0xFFFFFFFF, the same int as Color.WHITE; set it to Color.TRANSPARENT (0) to skip the
     * background call. These static defaults are read in initContainer, so they reach only pickers
     * built afterwards.
     */
    public static int defaultBackgroundColor = -1;
    public static Rect defaultPadding;
    public static PickerDialogFactory defaultDialogFactory;
    protected PickerDialog dialog;
    protected LinearLayout container;
    protected Context context;
    protected boolean showDialog;
    private LayoutInterceptor interceptor;
    private final List<PickerView> pickerViews = new ArrayList<>();

    protected void addPickerView(PickerView pickerView) {
        this.pickerViews.add(pickerView);
    }

    public BasePicker(Context context) {
        this.showDialog = true;
        this.context = context;
        LayoutInflater.from(context);
    }

    /**
     * 判断所有 picker 是否已选择有效值。
     * <p>
     * Check if all pickers have selected valid values.
     *
     * @return {@code true} if all pickers have selected valid values.
     */
    public boolean isAllValid() {
        // An empty picker list counts as valid.
        for (int i = pickerViews.size() - 1; i >= 0; --i) {
            if (!pickerViews.get(i).isValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 通知监听器当前的初始选择。
     * <p>
     * Notify the listener of the initial selection.
     */
    public abstract void notifyInitialValues();

    /**
     * Needs initContainer first, since container is used. Width 0 with a weight shares the row by
     * weight. The interceptor runs before the params are applied, so it can change them. Views are
     * added in call order, which is column order.
     */
    protected PickerView createPickerView(Object tag, float weight) {
        PickerView pickerView = new PickerView(context);
        pickerView.setTag(tag);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = weight;
        if (interceptor != null) interceptor.intercept(pickerView, layoutParams);
        pickerView.setLayoutParams(layoutParams);
        container.addView(pickerView);
        addPickerView(pickerView);
        return pickerView;
    }

    /**
     * Returns the live list; changes to it affect isAllValid.
     */
    public List<PickerView> getPickerViews() {
        return pickerViews;
    }

    protected void initContainer() {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // apply default values
        if (defaultPadding != null)
            setPadding(defaultPadding.left, defaultPadding.top, defaultPadding.right, defaultPadding.bottom);
        if (defaultBackgroundColor != Color.TRANSPARENT) setBackgroundColor(defaultBackgroundColor);
        // A dialog already set is kept; otherwise defaultDialogFactory wins over
        // DefaultPickerDialog. No dialog is made when showDialog is false.
        if (showDialog && dialog == null) {
            if (defaultDialogFactory != null) dialog = defaultDialogFactory.create(context);
            else dialog = new DefaultPickerDialog();
        }
    }

    /**
     * Only views created after this call pass through the interceptor.
     */
    protected void setInterceptor(LayoutInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * 设置内部容器的填充值。
     * <p>
     * Set the padding value of the internal container.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        container.setPadding(left, top, right, bottom);
    }

    /**
     * 设置内部容器的背景色。
     * <p>
     * Sets the background color of the internal container.
     */
    public void setBackgroundColor(@ColorInt int color) {
        container.setBackgroundColor(color);
    }

    /**
     * 获取 picker view 的容器。
     * <p>
     * Get the container of picker view.
     *
     * @return {@link LinearLayout}
     */
    public LinearLayout getContainer() {
        return container;
    }

    public interface LayoutInterceptor {
        /**
         * 设置 pickerView 的 LayoutParams。
         * <p>
         * Set the LayoutParams of pickerView.
         *
         * @param pickerView   目标 pickerView
         * @param layoutParams LayoutParams
         */
        void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams);
    }
}
