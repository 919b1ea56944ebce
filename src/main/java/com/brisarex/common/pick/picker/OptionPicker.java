package com.brisarex.common.pick.picker;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brisarex.common.pick.dialog.PickerDialog;
import com.brisarex.common.pick.widget.BasePickerView;
import com.brisarex.common.pick.widget.PickerView;

import delegate.MultipleDataSetDelegate;
import delegate.OptionDelegate;
import delegate.SingleDataSetDelegate;
import option.SelectOption;

import java.util.List;

/**
 * 通用的选项选择器，可显示多列任意数据集。
 */
public class OptionPicker extends BasePicker implements BasePickerView.OnPickerSelectedListener, BasePickerView.PickerFormatter {

    private OptionDelegate optionAdapter;
    private OnOptionSelectedListener listener;
    private final int pickerCount;
    private TextFormatter formatter;
    private final int[] selectedIndexes;
    private boolean isMultiple;

    /**
     * isMultiple decides whether updateSelection resets later columns. The provider hands out the
     * selectedIndexes array itself, so the delegate sees every update.
     */
    private void setupAdapter(boolean multipleDataSet) {
        isMultiple = multipleDataSet;
        if (multipleDataSet) optionAdapter = new MultipleDataSetDelegate();
        else optionAdapter = new SingleDataSetDelegate();
        optionAdapter.init(new DataProvider() {
            @Override
            public int getPickerCount() {
                return pickerCount;
            }

            @Override
            public int[] getSelectedIndexes() {
                return selectedIndexes;
            }

            @Override
            public List<PickerView> getPickerViews() {
                return OptionPicker.this.getPickerViews();
            }
        });
    }

    private void createPickerViews() {
        for (int i = 0; i < pickerCount; ++i) {
            // The column index is stored as the tag; format and onSelected cast it back to int.
            BasePickerView pickerView = createPickerView(i, 1f);
            pickerView.setOnSelectedListener(this);
            pickerView.setFormatter(this);
        }
    }

    private void refreshViews() {
        optionAdapter.refresh();
    }

    // Columns after the changed one are reset to 0 unless each column has its own data set.
    private void updateSelection(int pickerIndex, int value) {
        // Example: indexes [2,4,1], column 1 set to 3. One shared data set gives [2,3,0]; multiple
        // data sets give [2,3,1].
        for (int i = pickerIndex; i < selectedIndexes.length; i++) {
            if (i == pickerIndex) selectedIndexes[i] = value;
            else if (!isMultiple) {
                selectedIndexes[i] = 0;
            }
        }
    }

    @Override
    public CharSequence format(BasePickerView picker, int position, CharSequence text) {
        // Without a formatter the text is shown unchanged.
        if (formatter == null) return text;
        int pickerViewIndex = (int) picker.getTag();
        return formatter.formatText(this, pickerViewIndex, position, text);
    }

    @Override
    public void onSelected(BasePickerView picker, int position) {
        int pickerViewIndex = (int) picker.getTag();
        // The selection is stored and the views refreshed before the listener runs, so it sees the
        // updated options.
        updateSelection(pickerViewIndex, position);
        refreshViews();
        if (listener != null) {
            listener.onOptionsSelected(this, getSelectedIndexes(), getSelectedOptions());
        }
    }

    @Override
    public void notifyInitialValues() {
        if (listener != null) {
            listener.onOptionsSelected(this, selectedIndexes, getSelectedOptions());
        }
    }

    public SelectOption[] getSelectedOptions() {
        return optionAdapter.getSelectedOptions();
    }

    /**
     * Returns the internal array; writing to it changes the picker's selection.
     */
    public int[] getSelectedIndexes() {
        return selectedIndexes;
    }

    /**
     * More than one list selects the per-column delegate, a single list the shared one. Each call
     * builds a new delegate, and setLabels writes to the current one, so call setLabels after
     * this.
     */
    public void setDataSets(List<? extends SelectOption>... dataSets) {
        setupAdapter(dataSets.length > 1);
        optionAdapter.setDataSets(dataSets);
    }

    /**
     * 设置格式化选择器的文本格式化程序。
     * <p>
     * Sets the text formatter for format picker.
     *
     * @param formatter {@link TextFormatter}
     */
    public void setFormatter(TextFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * 按值设置选中项。
     * <p>
     * Selects, in each picker, the option whose value is given.
     *
     * @param labels 每个 picker 选中项的值
     */
    public void setLabels(String... labels) {
        this.optionAdapter.setLabels(labels);
    }

    private OptionPicker(Context context, int pickerCount, OnOptionSelectedListener listener) {
        super(context);
        this.pickerCount = pickerCount;
        this.listener = listener;
        // Every column starts at index 0; the array length is the column count.
        selectedIndexes = new int[pickerCount];
    }

    /**
     * 当选择具有多列数据集的{@link OptionPicker}时调用。
     * <p>
     * Called when select a {@link OptionPicker} with multiple column data sets.
     */
    public interface OnOptionSelectedListener {
        /**
         * 在用户选择完成时调用。
         * <p>
         * Called when the user has finished selection.
         *
         * @param picker        {@link OptionPicker}
         * @param selectedIndex 所有列中选定项目的索引，索引始终从 0 开始
         * @param options       封装所有选定项目的对象
         */
        void onOptionsSelected(OptionPicker picker, int[] selectedIndex, SelectOption[] options);
    }

    /**
     * 在格式化选择器文本时调用，你可以在这里更改显示标签或不。
     * <p>
     * Called when format the picker text, you can change the displayed label or not here.
     */
    public interface TextFormatter {
        /**
         * 变更标签显示文本。
         * <p>
         * Change the label display text.
         *
         * @param picker          {@link OptionPicker}
         * @param pickerViewIndex 注册 picker 的位置
         * @param item            item position of picker
         * @param text            true label
         * @return 显示文字标签
         */
        CharSequence formatText(OptionPicker picker, int pickerViewIndex, int item, CharSequence text);
    }

    /**
     * 向选项委托提供选择器的列数、选中索引和 picker 视图。
     * <p>
     * Supplies the picker's column count, selected indexes and picker views to the option delegate.
     */
    public interface DataProvider {
        int getPickerCount();

        int[] getSelectedIndexes();

        List<PickerView> getPickerViews();
    }

    @SuppressWarnings("unused")
    public static class Builder {
        private boolean showDialog = true;
        private PickerDialog dialog;
        private LayoutInterceptor interceptor;
        private TextFormatter formatter;
        private OnOptionSelectedListener listener;
        private Context context;
        private final int count;

        public Builder(Context context, int count, OnOptionSelectedListener listener) {
            this.context = context;
            this.count = count;
            this.listener = listener;
        }

        public OptionPicker build() {
            // Order matters: showDialog and dialog must be set before initContainer, which decides
            // whether a dialog is made, and the interceptor before createPickerViews, which
            // applies it.
            OptionPicker optionPicker = new OptionPicker(context, count, listener);
            optionPicker.showDialog = showDialog;
            optionPicker.dialog = dialog;
            optionPicker.initContainer();
            optionPicker.setFormatter(formatter);
            optionPicker.setInterceptor(interceptor);
            optionPicker.createPickerViews();
            return optionPicker;
        }

        public Builder setDialog(@Nullable PickerDialog dialog) {
            // Passing null turns the dialog off entirely instead of falling back to a default one.
            this.showDialog = dialog != null;
            this.dialog = dialog;
            return this;
        }

        public Builder setInterceptor(LayoutInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }
    }
}
