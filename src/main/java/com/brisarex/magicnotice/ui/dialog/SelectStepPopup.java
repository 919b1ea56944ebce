/*
 * Popup form of the step picker: a 60dp-high, content-wide StepSeekBar whose steps index into the
 * list given to the constructor, starting at the step of the initial value. Each move passes that
 * list's value to SelectStepPopupCallback. autoDismiss is false with no setter, so the popup stays
 * open until dismissed another way, and the listener given to setOnSelectCallback hears that.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.text.SizeUtils;

import com.brisarex.common.dialog.BasePopupDialog;
import com.brisarex.magicnotice.databinding.PopupSelectStepBinding;
import com.brisarex.magicnotice.ui.view.StepSeekBar;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectStepPopup extends BasePopupDialog<PopupSelectStepBinding> {
    private List<Integer> dataList = new ArrayList<>();
    private int selectValue;
    private boolean autoDismiss = false;
    private SelectStepPopupCallback onSelectCallback;

    public SelectStepPopup(Fragment fragment, List<Integer> dataList, int selectValue) {
        super(fragment);
        setBackgroundColor(Gravity.NO_GRAVITY);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(SizeUtils.dpToPx(60.0F));
        setFitSize(false);
        this.selectValue = selectValue;
        binding.stepSeekBar.setMaxProgress(dataList.size());
        // A value missing from the list gives indexOf -1, which Math.max lifts to step 0. Example:
        // with [12, 14, 16] and 15, the bar starts at 12's step.
        binding.stepSeekBar.setProgress(Math.max(dataList.indexOf(this.selectValue), 0));
        binding.stepSeekBar.setOnProgressCallback(new StepSeekBar.OnProgressCallback() {
            @Override
            public void onProgress(int progress, int realProgress) {
                if (onSelectCallback != null) {
                    // dataList here is the constructor parameter captured by the callback, not the
                    // field.
                    onSelectCallback.onSelect(dataList.get(realProgress));
                }
                if (autoDismiss) {
                    dismiss();
                }
            }
        });
    }

    public SelectStepPopup setOnSelectCallback(SelectStepPopupCallback onSelectCallback, BasePopupWindow.OnDismissListener onDismissListener) {
        this.onSelectCallback = onSelectCallback;
        setOnDismissListener(onDismissListener);
        return this;
    }

    public interface SelectStepPopupCallback {
        String onSelect(int newSelectValue);
    }
}
