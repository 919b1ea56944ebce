/*
 * Bottom sheet with a StepSeekBar whose steps map one to one onto the integers in dataList. Moving
 * the bar passes the value at the chosen index to SelectStepCallback and closes the sheet unless
 * autoDismiss was turned off. Build it with create so the list is in place before initView sizes
 * the bar.
 */
package com.brisarex.magicnotice.ui.dialog;

import com.brisarex.common.dialog.BaseBottomSheetDialog;
import com.brisarex.magicnotice.databinding.DialogSelectStepBinding;
import com.brisarex.magicnotice.ui.view.StepSeekBar;

import java.util.ArrayList;
import java.util.List;

public class SelectStepDialog extends BaseBottomSheetDialog<DialogSelectStepBinding> {
    private List<Integer> dataList = new ArrayList<>();
    private boolean autoDismiss = true;
    private int selectValue;
    private boolean openProMode;
    private SelectStepCallback onSelectCallback;

    public static SelectStepDialog create(List<Integer> dataList) {
        SelectStepDialog dialog = new SelectStepDialog();
        dialog.dataList = dataList;
        return dialog;
    }

    @Override
    public void initView() {
        // One step per list entry. realProgress is used as the list index, so it must stay below
        // dataList.size().
        binding.barrageStepFontSize.setMaxProgress(dataList.size());
        binding.barrageStepFontSize.setProgress(0);
        binding.barrageStepFontSize.setOnProgressCallback(new StepSeekBar.OnProgressCallback() {
            @Override
            public void onProgress(int progress, int realProgress) {
                if (onSelectCallback != null) {
                    onSelectCallback.onSelect(dataList.get(realProgress));
                }
                if (autoDismiss) {
                    dismiss();
                }
            }
        });
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public SelectStepDialog setOnSelectCallback(SelectStepCallback onSelectCallback) {
        this.onSelectCallback = onSelectCallback;
        return this;
    }

    public interface SelectStepCallback {
        String onSelect(int newSelectValue);
    }

    /**
     * Looks up the value's index. With [12, 14, 16], the value 14 moves the bar to step 1, while
     * 15 gives -1 and changes nothing. initView always starts the bar at step 0 and never reads
     * selectValue.
     */
    public void setSelectValue(int newSelectValue) {
        int index = dataList.indexOf(newSelectValue);
        if (index == -1) return;
        this.selectValue = newSelectValue;
        binding.barrageStepFontSize.setProgress(index);
    }
}
