/*
 * Bottom sheet around a SelectColorView. The setters store the colour list, the current colour and
 * the callback, and initView passes them to the view when the sheet is built, so they must be set
 * before it is shown. Each pick goes to the callback and closes the sheet unless
 * setAutoDismiss(false) was called.
 */
package com.brisarex.magicnotice.ui.dialog;

import com.brisarex.common.dialog.BaseBottomSheetDialog;
import com.brisarex.magicnotice.databinding.DialogSelectColorBinding;
import com.brisarex.magicnotice.ui.view.SelectColorView;

import java.util.List;

public class SelectColorDialog extends BaseBottomSheetDialog<DialogSelectColorBinding> {
    private String selectColor;
    private ColorSelectCallback onSelectCallback;
    private List<String> colorList;
    /**
     * True by default, so a single pick closes the sheet.
     */
    private boolean autoDismiss = true;
    private boolean openProMode;

    public static SelectColorDialog create() {
        return new SelectColorDialog();
    }


    @Override
    public void initView() {
        binding.selectColor.setContext(getActivity());
        binding.selectColor.setColorList(colorList);
        binding.selectColor.setEnableColorful(true);
        binding.selectColor.setSelectColor(selectColor);
        binding.selectColor.setOnColorCallback(new SelectColorView.OnColorCallback() {
            @Override
            public void onSelect(String color) {
                // The callback runs before dismiss; without a callback, a pick still closes the
                // sheet when autoDismiss is on.
                if (onSelectCallback != null) {
                    onSelectCallback.onSelect(color);
                }
                if (autoDismiss) {
                    dismiss();
                }
            }
        });
    }

    public interface ColorSelectCallback {
        void onSelect(String color);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public SelectColorDialog openProMode(boolean openProMode) {
        this.openProMode = openProMode;
        return this;
    }

    public SelectColorDialog setOnSelectCallback(ColorSelectCallback callback) {
        this.onSelectCallback = callback;
        return this;
    }

    public SelectColorDialog setColorList(List<String> colorList) {
        this.colorList = colorList;
        return this;
    }

    public SelectColorDialog setSelectColor(String color) {
        this.selectColor = color;
        return this;
    }
}
