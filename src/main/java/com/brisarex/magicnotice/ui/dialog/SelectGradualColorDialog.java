/*
 * Shows a four-column grid of colour strings in a bottom sheet and reports the tapped colour
 * through a callback. Tapping a non-empty entry reports it at once. An empty entry opens a
 * SelectColorPopup anchored on the grid, and the colour picked there goes through the same
 * report-then-maybe-dismiss path. colorList must be set before initView, because the adapter is
 * filled there and clicks index into it. setSelectColor only stores a string, and the grid itself
 * does not read it.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.common.dialog.BaseBottomSheetDialog;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.DialogSelectGradualColorBinding;
import com.brisarex.magicnotice.ui.view.GradualColorView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectGradualColorDialog extends BaseBottomSheetDialog<DialogSelectGradualColorBinding> {
    /**
     * Each entry goes to GradualColorView.setColor. An empty entry is the slot that shows a title
     * label and opens the single-colour popup.
     */
    private List<String> colorList;
    private ColorSelectCallback onSelectCallback;
    private BaseRAdapter dataAdapter;
    private String selectColor;
    /**
     * When false, the sheet stays open after a selection so the caller decides when to close it.
     */
    private boolean autoDismiss = true;

    /**
     * Returns an unconfigured instance that the chained setters then fill in.
     */
    public static SelectGradualColorDialog create() {
        return new SelectGradualColorDialog();
    }

    private void selectSingleColor() {
        SelectColorPopup colorPop = new SelectColorPopup(getDialog(), "");
        colorPop.setColorListWithEmpty(true).setOnSelectCallback(new SelectColorPopup.PopupColorSelectCallback() {
            @Override
            public void onSelect(final String selectedColor) {
                // Replaces the empty string that the grid click stored in selectColor with the
                // colour actually picked.
                selectColor = selectedColor;
                if (onSelectCallback != null) {
                    onSelectCallback.onSelect(selectColor);
                }
                if (autoDismiss) {
                    dismiss();
                }
            }
        }, new BasePopupWindow.OnDismissListener() {
            // Does nothing, so closing the popup without a choice leaves selectColor empty and
            // fires no callback.
            @Override
            public void onDismiss() {
            }
        }).setOutSideDismiss(true)
                .setPopupGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                .showPopupWindow(binding.recyclerView);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    @Override
    public void initView() {
        dataAdapter = new BaseRAdapter<String>(getContext()) {
            @Override
            protected void bindItem(final RAdapter.ViewHolder holder, final String item, final int position) {
                GradualColorView colorView = holder.getView(R.id.gradual_color_view);
                final TextView tvTitle = holder.getView(R.id.tv_color_select);
                // setColor runs for empty entries too; only the label's visibility differs.
                colorView.setColor(item);
                // Example: with entries ["#FF0000", ""], the first cell hides tvTitle and the
                // second shows it.
                if (TextUtils.isEmpty(item)) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }
            }

            @Override
            protected int getLayoutId(final int viewType) {
                return R.layout.item_select_gradual_color;
            }

            @Override
            protected int getItemViewTypeFor(final String item, final int position) {
                // Every cell uses the same layout, so one view type is enough.
                return 0;
            }
        };
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.recyclerView.setAdapter(dataAdapter);
        // colorList is read here without a null check.
        dataAdapter.addItems(colorList, true);
        dataAdapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(final int index) {
                // The clicked position maps directly to colorList, so the adapter's order must
                // match it.
                selectColor = colorList.get(index);
                if (TextUtils.isEmpty(selectColor)) {
                    selectSingleColor();
                } else {
                    if (onSelectCallback != null) {
                        onSelectCallback.onSelect(selectColor);
                    }
                    if (autoDismiss) {
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * Returns this so that create() can be chained with the other setters.
     */
    public SelectGradualColorDialog setColorList(final List<String> colorList) {
        this.colorList = colorList;
        return this;
    }

    public SelectGradualColorDialog setOnSelectCallback(final ColorSelectCallback onSelectCallback) {
        this.onSelectCallback = onSelectCallback;
        return this;
    }

    public SelectGradualColorDialog setSelectColor(final String colorName) {
        this.selectColor = colorName;
        return this;
    }

    public interface ColorSelectCallback {
        void onSelect(String color);
    }
}
