/*
 * Builds a rule-configuration page for a text condition. The user picks a match rule from a
 * drop-down popup, types a text, and adds it as a tag of the form code:text, shown in a wrapping
 * flex list. Clicking a tag removes it, and after every add or remove afterItemChanged copies the
 * adapter's list into the TxtConditionsModel, so the model's list is current without waiting for
 * onResultData. onInitData must run before initData, which reads the model, and initView must also
 * run first, because initData fills the adapter it creates.
 */
package com.brisarex.magicnotice.ui.view.configrule.conditions;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.toast.ToastManager;

import app.text.ResourceStrings;
import app.text.SizeUtils;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.brisarex.common.base.BaseFragment;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.FragmentCrTxtBinding;
import com.brisarex.magicnotice.ui.adapter.TagAdapter;
import com.brisarex.magicnotice.ui.dialog.ConditionPopupWindow;
import com.brisarex.magicnotice.ui.model.conditions.TxtConditionsModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import java.util.Arrays;

public class TxtCRFragment extends BaseFragment<FragmentCrTxtBinding> implements IConfigRule {

    private TxtConditionsModel txtConditionsModel;

    private TagAdapter tagAdapter;
    private ConditionPopupWindow selectPopup;
    /**
     * Code of the selected match rule, prefixed to every new tag; it stays "A-*" until the popup
     * reports a choice, and it is handed back to the popup to restore its selection.
     */
    private String judgeCode = "A-*";

    /**
     * Skipped while no model has been set by onInitData.
     */
    private void afterItemChanged() {
        if (this.txtConditionsModel != null) {
            this.txtConditionsModel.setTxtList(tagAdapter.getData());
        }
    }

    /**
     * Acts only on a showing popup and turns the arrow back to 90 degrees, the opposite of the 270
     * used in showSelectPopup.
     */
    private void hideSelectPopup() {
        if (selectPopup.isShowing()) {
            selectPopup.dismiss();
            binding.ivConditions.animate().rotation(90).start();
        }
    }

    /**
     * Before showing, the popup's selection is reset to the current judgeCode, and it is anchored
     * to llConditions shifted upward by 150 dp converted to pixels.
     */
    private void showSelectPopup() {
        if (selectPopup == null) {
            return;
        }
        if (!selectPopup.isShowing()) {
            selectPopup.restoreSelection(judgeCode);
            selectPopup.showAsDropDown(binding.llConditions, 0, -SizeUtils.dpToPx(150.0F), Gravity.TOP | Gravity.LEFT);
            binding.ivConditions.animate().rotation(270).start();
        }
    }

    @Override
    protected void initData() {

        binding.filterConfig.setConfig(txtConditionsModel.isFilterType(), R.string.process_title_matching, R.string.process_title_no_matching);
        // Stored tags are loaded only when the list is non-empty, then written back to the model
        // through afterItemChanged.
        if (!ResourceStrings.isNullOrEmpty(txtConditionsModel.getTxtList())) {
            tagAdapter.setData(txtConditionsModel.getTxtList());
            afterItemChanged();
        }
    }

    @Override
    protected void initView() {

        // 加粗
        binding.tvTagAdd.getPaint().setFakeBoldText(true);
        binding.tvConditions.getPaint().setFakeBoldText(true);
        // Tags are laid out in rows that wrap onto new lines when full.
        binding.rvTag.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP));
        tagAdapter = new TagAdapter(getContext());
        binding.rvTag.setAdapter(tagAdapter);

        // The popup reports the chosen label, shown in tvConditions, and its code, which the next
        // added tag will use.
        selectPopup = new ConditionPopupWindow(getContext(), new ConditionPopupWindow.OnSelectListener() {
            @Override
            public void onSelect(String value, String code) {
                binding.tvConditions.setText(value);
                judgeCode = code;
            }
        });

        tagAdapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // A click on a tag removes the tag at that position and syncs the model.
                tagAdapter.removeItem(pos);
                afterItemChanged();
            }
        });

        binding.tvTagAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup first; an empty input shows a toast and adds nothing, and the
                // field is cleared in both cases.
                hideSelectPopup();
                String tag = binding.etTag.getText().toString();
                if (!TextUtils.isEmpty(tag)) {
                    // For code "A-*" and text "hi" the tag is "A-*:hi".
                    tagAdapter.setData(Arrays.asList(judgeCode + ":" + tag));
                    afterItemChanged();
                } else {
                    ToastManager.getInstance().showLong(getContext().getString(R.string.process_tag_input_none));
                }
                binding.etTag.setText("");
            }
        });

        binding.tvConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the popup between shown and hidden.
                if (selectPopup.isShowing()) {
                    hideSelectPopup();
                } else {
                    showSelectPopup();
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closes the popup when the fragment detaches so it is not left showing.
        hideSelectPopup();
    }

    @Override
    public void onInitData(Object data) {
        // Any other type, or null, keeps the previous model; a default model is created if there
        // is none.
        if (data instanceof TxtConditionsModel) {
            this.txtConditionsModel = (TxtConditionsModel) data;
        }

        if (this.txtConditionsModel == null) {
            this.txtConditionsModel = new TxtConditionsModel();
        }
    }

    @Override
    public Object onResultData() {
        // Only the filter type is read here, since afterItemChanged has already written the tag
        // list.
        this.txtConditionsModel.setFilterType(binding.filterConfig.isChecked());
        return this.txtConditionsModel;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }
}
