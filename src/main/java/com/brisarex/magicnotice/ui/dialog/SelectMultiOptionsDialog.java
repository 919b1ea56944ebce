/*
 * Lists OptionModel rows in a bottom dialog where the user toggles a selection, in single or multi
 * mode. Confirm returns the chosen values and labels, and "all" returns two empty lists. State is
 * kept in three places: selected flags on the OptionModel objects, a DiffList that tracks selected
 * options matched by getValue(), and selectedValueList, which mirrors the selected values. At the
 * end of initView, getData seeds all three from selectedValueList. The adapter and the DiffList
 * are created in initView, which must therefore run before any click or getData call.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.freeform.DiffList;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.DialogSelectMulitOptionsBinding;
import com.brisarex.magicnotice.ui.adapter.MultiOptionsSelectedAdapter;
import com.brisarex.magicnotice.ui.model.OptionModel;

import java.util.ArrayList;
import java.util.List;

public class SelectMultiOptionsDialog extends BaseBottomDialog<DialogSelectMulitOptionsBinding> {
    private OptionsSelectCallback onCallback;
    private List<OptionModel> optionModelList;
    private MultiOptionsSelectedAdapter adapter;
    /**
     * setSelectedIdList replaces this with the caller's own list, and each row click clears and
     * refills that same list.
     */
    private List<String> selectedValueList = new ArrayList<>();
    /**
     * In single mode, tapping a row clears the flag on every other row, and the DiffList is also
     * built in single mode.
     */
    private boolean isSingle = true;
    private DiffList<OptionModel> selectedListHelper;

    /**
     * Flags only those options whose value appears in selectedValueList. Options that are already
     * flagged but not in that list keep their flag and are not merged into the helper.
     */
    private void getData() {
        List<OptionModel> selectedList = new ArrayList<>();
        for (OptionModel option : optionModelList) {
            if (selectedValueList.contains(option.getValue())) {
                option.setSelected(true);
                selectedList.add(option);
            }
        }
        adapter.addItems(optionModelList, true);
        // Must run after initView has created selectedListHelper.
        selectedListHelper.mergeItems(selectedList);
    }

    public void setOnCallback(OptionsSelectCallback onCallback) {
        this.onCallback = onCallback;
    }

    public SelectMultiOptionsDialog(List<OptionModel> optionModelList, boolean isSingle) {
        this.isSingle = isSingle;
        this.optionModelList = optionModelList;
    }

    /**
     * Defaults to single selection.
     */
    public SelectMultiOptionsDialog(List<OptionModel> optionModelList) {
        this.isSingle = true;
        this.optionModelList = optionModelList;
    }

    public void setSelectedIdList(List<String> typeIdList) {
        this.selectedValueList = typeIdList;
    }

    /**
     * Fills both lists in step, so index i of the values matches index i of the labels. Helper
     * items whose flag has since been cleared are skipped.
     */
    private void getSelectedList(List<String> list, List<String> spList) {
        List<OptionModel> options = selectedListHelper.getItems();
        for (int i = 0; i < options.size(); i++) {
            OptionModel option = options.get(i);
            if (option.isSelected()) {
                list.add(option.getValue());
                spList.add(option.getCharSequence().toString());
            }
        }
    }

    @Override
    public void initView() {
        adapter = new MultiOptionsSelectedAdapter(getContext());
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.divider_line);
        divider.setDrawable(dividerDrawable);
        binding.rvList.addItemDecoration(divider);
        binding.rvList.setAdapter(adapter);

        selectedListHelper = new DiffList<OptionModel>(isSingle, new DiffList.SameChecker<OptionModel>() {
            @Override
            public boolean isSame(OptionModel oldObj, OptionModel newObj) {
                // Items count as the same when their values are equal, so oldObj's value must not
                // be null.
                return oldObj.getValue().equals(newObj.getValue());
            }
        });
        adapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                // Toggles the tapped row and, in single mode, clears any other selected row. Only
                // rows that actually change are redrawn, and only the tapped row is passed to the
                // helper.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    OptionModel item = adapter.getItem(i);
                    if (i == index) {
                        item.setSelected(!item.isSelected());
                        adapter.notifyItemChanged(i);
                        selectedListHelper.updateItem(item, item.isSelected());
                    } else {
                        if (isSingle) {
                            if (item.isSelected()) {
                                item.setSelected(false);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
                // Rebuilt from the helper, keeping only items still flagged. Example in single
                // mode: A is selected and B is tapped, so A's flag is cleared in the loop above
                // and the rebuilt list is [B].
                selectedValueList.clear();
                for (int i = 0; i < selectedListHelper.getItems().size(); i++) {
                    OptionModel selectedOption = selectedListHelper.getItems().get(i);
                    if (selectedOption.isSelected()) {
                        selectedValueList.add(selectedOption.getValue());
                    }
                }
            }
        });

        binding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取消选择
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    OptionModel item = adapter.getItem(i);
                    if (item.isSelected()) {
                        item.setSelected(false);
                        adapter.notifyItemChanged(i);
                    }
                }
                close();
                if (onCallback != null) {
                    onCallback.onOptionsConfirmed(new ArrayList<String>(), new ArrayList<String>());
                }
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result lists are built only when a callback is registered.
                close();
                if (onCallback != null) {
                    ArrayList<String> valueList = new ArrayList<>();
                    ArrayList<String> optionList = new ArrayList<>();
                    getSelectedList(valueList, optionList);
                    onCallback.onOptionsConfirmed(valueList, optionList);
                }
            }
        });
        // Called last because it needs both the adapter and the helper.
        getData();
    }

    public interface OptionsSelectCallback {
        void onOptionsConfirmed(List<String> valueList, List<String> optionList);
    }
}
