/*
 * Builds a rule-configuration page for a time condition, where two wheel pickers choose a start
 * and an end time and a switch holds the filter type. onInitData must run first to supply or
 * create the TimeConditionsModel. initView must run before initData, because every picker built in
 * createTimePicker reads the divider decoration that initView makes. initData then seeds the
 * switch and both pickers from the model, and onResultData reads them back into that same model
 * object, so it needs both pickers to exist.
 */
package com.brisarex.magicnotice.ui.view.configrule.conditions;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.brisarex.common.base.BaseFragment;
import com.brisarex.common.pick.picker.BasePicker;
import com.brisarex.common.pick.picker.TimePicker;
import com.brisarex.common.pick.widget.PickerView;
import com.brisarex.common.pick.widget.DividerDecoration;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.FragmentCrTimeBinding;
import com.brisarex.magicnotice.ui.model.conditions.TimeConditionsModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import java.util.Calendar;

import app.freeform.TimeUtils;

public class TimeCRFragment extends BaseFragment<FragmentCrTimeBinding> implements IConfigRule {

    private TimeConditionsModel timeConditionsModel;
    private DividerDecoration mDefaultCenterDecoration;
    private TimePicker startTimePicker;
    private TimePicker endTimePicker;
    /**
     * Each call builds a new picker that opens at defTime in epoch milliseconds and restyles its
     * wheels through the layout interceptor. Both pickers share the one decoration instance, so it
     * must already exist.
     */
    private TimePicker createTimePicker(long defTime) {

        return new TimePicker.Builder(getContext(), 24, null)
                .setTitle(null)
                .setSelectedDate(defTime)
                .setMode(1)
                .setInterceptor(new BasePicker.LayoutInterceptor() {
                    // The interceptor receives a PickerView with its layout params; this one only
                    // restyles the view and leaves the params unchanged.
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
                        // 支持设置更多参数
                        pickerView.setCenterDecoration(mDefaultCenterDecoration);
                        pickerView.setColors(Color.parseColor("#0081FF"),Color.parseColor("#989CA8"));
                        pickerView.setVisibleItemCount(5);
                        pickerView.setTextSizes(14,18);
                        pickerView.setItemSize(30);
                    }
                }).build();
    }


    @Override
    protected void initData() {
        // The switch starts from the model's filter type, which onResultData reads back with
        // isChecked.
        binding.filterConfig.setConfig(timeConditionsModel.isFilterType(), R.string.process_package_name_blacklist, R.string.process_package_name_whitelist);

        Calendar startC = Calendar.getInstance();
        // A stored start time of zero or below counts as unset, so the picker opens at the current
        // moment instead; the end time below follows the same rule.
        if (timeConditionsModel.getStartTime() > 0) {
            startC.setTimeInMillis(TimeUtils.hhmmToMillis(timeConditionsModel.getStartTime()));
        }
        Calendar endC = Calendar.getInstance();
        if (timeConditionsModel.getEndTime() > 0) {
            endC.setTimeInMillis(TimeUtils.hhmmToMillis(timeConditionsModel.getEndTime()));
        }

        // Each picker is a quarter of the screen width; for example, 1080 gives 270.
        int itemSize = ScreenUtils.getScreenWidth() / 4;

        // Both pickers get the same width and fill their frame's height, each container going into
        // its own frame of the layout.
        startTimePicker = createTimePicker(startC.getTimeInMillis());
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(itemSize, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.flStartTime.addView(startTimePicker.getContainer(), params);

        endTimePicker = createTimePicker(endC.getTimeInMillis());
        ViewGroup.LayoutParams params1 = new FrameLayout.LayoutParams(itemSize, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.flEndTime.addView(endTimePicker.getContainer(), params1);
    }

    @Override
    protected void initView() {
        mDefaultCenterDecoration = new DividerDecoration(getContext());
        mDefaultCenterDecoration.setLineColor(Color.parseColor("#EAEBED"));
    }

    @Override
    public void onInitData(Object data) {
        // Any other type, or null, keeps the previous model; when there is none yet, a default
        // model is created so initData and onResultData never meet null.
        if (data instanceof TimeConditionsModel) {
            this.timeConditionsModel = (TimeConditionsModel) data;
        }

        if (this.timeConditionsModel == null) {
            this.timeConditionsModel = new TimeConditionsModel();
        }
    }

    @Override
    public Object onResultData() {
        // Writes into the model instance handed to onInitData, so the caller's object is changed
        // as well as returned.
        timeConditionsModel.setFilterType(binding.filterConfig.isChecked());
        // The selected Date values become milliseconds and then go through millisToHhmm, mirroring
        // the hhmmToMillis step in initData.
        long startMillis = startTimePicker.getSelectedDate().getTime();
        long endMillis = endTimePicker.getSelectedDate().getTime();
        timeConditionsModel.setStartTime(TimeUtils.millisToHhmm(startMillis));
        timeConditionsModel.setEndTime(TimeUtils.millisToHhmm(endMillis));
        return timeConditionsModel;
    }

    @Override
    public BaseFragment getFragment() {
        // Returns this same fragment instance for callers working through IConfigRule.
        return this;
    }
}
