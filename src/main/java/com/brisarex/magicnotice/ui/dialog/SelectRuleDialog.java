/*
 * Shows a searchable list of rules in a bottom sheet and lets the user pick one or, when built
 * with isSingle false, several. The chosen ids and names go back through SelectRuleCallback.
 * initView wires the list, the search box and the two buttons, then calls getData, which queries
 * ConfigRuleRepository and marks results whose ids are in selectedIdList. Selection is held in two
 * places: the selected flag on each adapter item and the DiffList selectedListHelper. Clicks
 * update both, while confirm reads only the helper.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.freeform.DiffList;
import app.repository.ConfigRuleRepository;
import app.text.CallbackDefaults;
import app.text.ResultCallback;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.dialog.BaseBottomSheetDialog;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.DialogSelectRuleBinding;
import com.brisarex.magicnotice.ui.adapter.RuleSelectedAdapter;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;

import java.util.ArrayList;
import java.util.List;

public class SelectRuleDialog extends BaseBottomSheetDialog<DialogSelectRuleBinding> {
    private RuleSelectedAdapter adapter;
    /**
     * Ids to pre-mark each time results arrive. The click handler clears and refills this same
     * list object, so a list passed to setSelectedIdList is changed in place.
     */
    private List<Integer> selectedIdList = new ArrayList<>();
    /**
     * Confirm and the id rebuild read selections from here, not from the adapter. The SameChecker
     * built in initView treats two models with equal ids as the same entry.
     */
    private DiffList<ConfigRuleModel> selectedListHelper;
    private SelectRuleCallback onCallback;
    private boolean isSingle = true;

    public SelectRuleDialog() {

    }

    public void setOnCallback(SelectRuleCallback onCallback) {
        this.onCallback = onCallback;
    }

    public void setSelectedIdList(List<Integer> selectedIdList) {
        this.selectedIdList = selectedIdList;
    }

    private void getData(String searchKey) {
        ConfigRuleRepository.searchRules(searchKey, new ResultCallback<List<ConfigRuleModel>>() {
            @Override
            public void onSuccess(List<ConfigRuleModel> data) {
                List<ConfigRuleModel> selectedList = new ArrayList<>();
                // The create-rule entry with id 0 is appended after the search results, so it
                // comes last and is present for every query, including one with no matches.
                ConfigRuleModel addRule = new ConfigRuleModel();
                addRule.setRuleName(getString(R.string.create_rule));
                addRule.setId(0);
                data.add(addRule);
                // Each result is checked against every pre-selected id, so a duplicate id adds the
                // same model to selectedList twice. Example: ids [3, 0] mark rule 3 and the
                // create-rule entry.
                for (int i = 0; i < data.size(); i++) {
                    for (Integer id : selectedIdList) {
                        if (id == data.get(i).getId()) {
                            data.get(i).setSelected(true);
                            selectedList.add(data.get(i));
                        }
                    }
                }
                adapter.addItems(data, true);
                selectedListHelper.mergeItems(selectedList);
            }

            @Override
            public void onError(Throwable error) {
                CallbackDefaults.printError(this, error);
            }
        });
    }

    @Override
    public void initView() {
        adapter = new RuleSelectedAdapter(getContext());
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_line_drawable));
        binding.rvList.addItemDecoration(dividerItemDecoration);
        binding.rvList.setAdapter(adapter);
        // The helper takes the mode fixed at construction, since isSingle is only set by a
        // constructor.
        selectedListHelper = new DiffList<>(isSingle, new DiffList.SameChecker<ConfigRuleModel>() {
            @Override
            public boolean isSame(ConfigRuleModel o, ConfigRuleModel o1) {
                return o.getId() == o1.getId();
            }
        });
        adapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // The loop walks every item. The clicked one toggles and is passed to the helper
                // with its new state. In single mode every other marked item is cleared, so at
                // most one adapter item stays marked. Example: with item 2 marked, tapping item 4
                // marks 4 and unmarks 2.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    ConfigRuleModel item = (ConfigRuleModel) adapter.getItem(i);
                    if (i == pos) {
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
                // The id list is rebuilt from the helper. The isSelected check skips helper
                // entries whose flag was cleared in the loop above, even if the helper still holds
                // them.
                selectedIdList.clear();
                for (int i = 0; i < selectedListHelper.getItems().size(); i++) {
                    ConfigRuleModel item = selectedListHelper.getItems().get(i);
                    if (item.isSelected()) {
                        selectedIdList.add(item.getId());
                    }
                }
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs a new query, including clearing the box to an empty string.
                String searchKey = s.toString();
                getData(searchKey);
            }
        });

        binding.tvAll.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Clears the visible flags, closes, and reports two empty lists, meaning no rule
                // chosen.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    ConfigRuleModel item = (ConfigRuleModel) adapter.getItem(i);
                    if (item.isSelected()) {
                        item.setSelected(false);
                        adapter.notifyItemChanged(i);
                    }
                }
                close();
                if (onCallback != null) {
                    onCallback.onSelected(new ArrayList<Integer>(), new ArrayList<String>());
                }
            }
        });

        binding.tvConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The sheet closes first. Ids and names are then collected from the helper rather
                // than the adapter, so selections no longer shown after a new search can still be
                // reported.
                close();
                if (onCallback != null) {
                    ArrayList<Integer> ids = new ArrayList<>();
                    ArrayList<String> nameList = new ArrayList<>();
                    getNameList(ids, nameList);
                    onCallback.onSelected(ids, nameList);
                }
            }
        });
        getData(null);
    }

    /**
     * Fills the two caller-owned lists side by side, so ids.get(i) and nameList.get(i) describe
     * the same rule.
     */
    private void getNameList(List<Integer> ids, List<String> nameList) {
        List<ConfigRuleModel> items = selectedListHelper.getItems();
        for (int i = 0; i < items.size(); i++) {
            ConfigRuleModel model = items.get(i);
            if (model.isSelected()) {
                ids.add(model.getId());
                nameList.add(model.getRuleName());
            }
        }
    }

    public interface SelectRuleCallback {
        void onSelected(List<Integer> ids, List<String> names);
    }

    /**
     * Passing false allows several rules; the no-argument constructor keeps single choice.
     */
    public SelectRuleDialog(boolean isSingle) {
        this.isSingle = isSingle;
    }
}
