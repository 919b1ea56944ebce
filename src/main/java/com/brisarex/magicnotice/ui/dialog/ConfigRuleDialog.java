/*
 * Shows a bottom dialog for creating or editing one filter condition or one behavior of a rule.
 * setBaseInfo and setOnCallback must be called before the view is initialized, because initView
 * ends with displayData. displayData reads isConditions, oldData and haveSettingTypeList to build
 * a horizontal tab list. When editing, the list holds only the existing item's type; when
 * creating, it holds every type not yet set on the rule. Selecting a tab puts that type's
 * IConfigRule fragment into the container. The next button checks the fragment's result and
 * reports it through ConfigRuleCallback.onResult, and the delete button, shown only when editing,
 * reports onDelete.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.toast.ToastManager;

import app.text.ResourceStrings;

import com.blankj.utilcode.util.PermissionUtils;
import com.brisarex.common.base.BaseFragment;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.common.dialog.CommonDialog;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.DialogConfigRuleBinding;
import com.brisarex.magicnotice.ui.adapter.ConfigRuleSelectAdapter;
import com.brisarex.magicnotice.ui.model.BehaviorModel;
import com.brisarex.magicnotice.ui.model.ConditionsModel;
import com.brisarex.magicnotice.ui.model.ConfigRuleSelectModel;
import com.brisarex.magicnotice.ui.model.behavior.OpenBehaviorModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import app.freeform.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送规则设置 弹窗
 *
 */

public class ConfigRuleDialog extends BaseBottomDialog<DialogConfigRuleBinding> {


    /**
     * May be null. Both buttons check it before calling it.
     */
    private ConfigRuleCallback onCallback;

    private boolean isConditions = false;   //是筛选条件还是行为
    private int selectPosition = 0;     //选中位置
    /**
     * Existing ConditionsModel or BehaviorModel being edited. Null means a new item is being
     * created, which changes the next button's text, hides delete and widens the tab list.
     */
    private Object oldData;

    private ConfigRuleSelectAdapter tabAdapter;

    /**
     * IConfigRule of the selected tab. The next button reads its result, and select replaces it.
     */
    private IConfigRule configRule;

    /**
     * Types already set on the rule, which are left out when offering new types. setBaseInfo
     * replaces this with the caller's list object.
     */
    private List<Integer> haveSettingTypeList = new ArrayList<>(); //已有设置的规则类型

    @Override
    public void initView() {
        // Keeps the dialog from resizing or panning when the soft keyboard opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        tabAdapter = new ConfigRuleSelectAdapter(getContext());
        binding.rvSelect.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvSelect.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                select(position);
            }
        });

        binding.btnConfigDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onCallback) {
                    onCallback.onDelete(isConditions);
                }
            }
        });

        binding.btnConfigNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != configRule) {
                    // A null result means the fragment has nothing to submit, and the click is
                    // ignored. An empty model shows the empty toast and is not delivered.
                    Object object = configRule.onResultData();
                    if (null == object) {
                        return;
                    }
                    if (object instanceof ConditionsModel) {
                        if (((ConditionsModel) object).isEmpty()) {
                            ToastManager.getInstance().showLong(getString(R.string.config_toast_empty));
                            return;
                        }
                    } else if (object instanceof BehaviorModel) {
                        if (((BehaviorModel) object).isEmpty()) {
                            ToastManager.getInstance().showLong(getString(R.string.config_toast_empty));
                            return;
                        } else if (((BehaviorModel) object) instanceof OpenBehaviorModel) {
                            int permissionStatus = PermissionChecker.getPermissionStatus(getContext());
                            if (permissionStatus == 1) {
                                ToastManager.getInstance().showLongRes(R.string.config_toast_authority_open);
                            } else if (permissionStatus == 2) {
                                CommonDialog.newInstance()
                                        .setTitle(ResourceStrings.getString(R.string.config_dd_authority_open_title))
                                        .setContentGravity(Gravity.LEFT)
                                        .setContent(ResourceStrings.getString(R.string.config_dd_authority_open_content))
                                        .setCommonAction(ResourceStrings.getString(R.string.config_dd_authority_open_action))
                                        .setCommonActionListener(new CommonDialog.OnActionListener() {
                                            @Override
                                            public void onAction(CommonDialog dialog) {
                                                PermissionUtils.launchAppDetailsSettings();
                                                ConfigRuleDialog.this.dismiss();
                                            }
                                        })
                                        .show(getContext());
                            }
                        }
                    }
                    if (null != onCallback) {
                        onCallback.onResult(isConditions, object);
                    }
                }
            }
        });
        displayData();

    }

    private void displayData() {
        // With old data, the next button reads as update and delete is visible.
        binding.btnConfigNext.setText(getString(null == oldData ? R.string.config_rule_next : R.string.config_update_next));
        binding.btnConfigDelete.setVisibility(null == oldData ? View.GONE : View.VISIBLE);
        List<ConfigRuleSelectModel> models = new ArrayList<>();
        // When editing, only the existing item's type becomes a tab. If no view exists for that
        // type, the method returns with no tabs and nothing selected.
        if (oldData instanceof ConditionsModel) { //旧筛选条件数据
            ConditionsModel conditionsModel = (ConditionsModel) oldData;
            IConfigRule ruleView = ConditionsModel.getConditionsView(conditionsModel.getType());
            if (null == ruleView) {
                return;
            }
            models.add(new ConfigRuleSelectModel(conditionsModel.getType(),
                    ConditionsModel.getConditionsName(conditionsModel.getType()),
                    ruleView));
        } else if (oldData instanceof BehaviorModel) { //旧行为数据
            BehaviorModel behaviorModel = (BehaviorModel) oldData;
            IConfigRule ruleView = BehaviorModel.getBehaviorView(behaviorModel.getType());
            if (null == ruleView) {
                return;
            }
            models.add(new ConfigRuleSelectModel(behaviorModel.getType(), BehaviorModel.getBehaviorName(behaviorModel.getType()), ruleView));
        } else {
            // For a new item, types already set are skipped. Example: behavior types [1, 2, 3]
            // with [2] already set yields tabs for 1 and 3.
            if (isConditions) { //创建新的筛选条件
                for (Integer type : ConditionsModel.getConditionsTypeList()) {
                    if (haveSettingTypeList.contains(type)) {
                        continue;
                    }
                    models.add(new ConfigRuleSelectModel(type, ConditionsModel.getConditionsName(type), ConditionsModel.getConditionsView(type)));
                }
            } else {
                for (Integer type : BehaviorModel.getBehaviorTypeList()) {
                    if (haveSettingTypeList.contains(type)) {
                        continue;
                    }
                    models.add(new ConfigRuleSelectModel(type, BehaviorModel.getBehaviorName(type), BehaviorModel.getBehaviorView(type)));
                }
            }
        }

        // If every type is already set, there is nothing to choose, so the user is told and the
        // dialog closes before select(0) could fail on an empty list.
        if (models.isEmpty()) {
            ToastManager.getInstance().showLong(getString(isConditions ? R.string.config_condition_no_select : R.string.config_behavior_no_select));
            dismiss();
            return;
        }
        // Selecting tab 0 right away means a fragment is shown whenever tabs exist.
        tabAdapter.addItems(models, true);
        select(0);
    }

    /**
     * Clears the first selected tab it finds, which is enough because this method keeps at most
     * one tab selected. It then marks the new tab and refreshes only those two rows.
     */
    public void select(int position) {
        selectPosition = position;
        for (int i = 0; i < tabAdapter.getData().size(); i++) {
            ConfigRuleSelectModel item = tabAdapter.getItem(i);
            if (item.isSelected()) {
                item.setSelected(false);
                tabAdapter.notifyItemChanged(i);
                break;
            }
        }
        ConfigRuleSelectModel item = tabAdapter.getItem(position);
        item.setSelected(true);
        tabAdapter.notifyItemChanged(position);

        // The new tab's IConfigRule is given oldData, which is null for new items, and its
        // fragment replaces whatever was in the container. commitNowAllowingStateLoss applies the
        // swap immediately and does not throw if the state has already been saved.
        configRule = item.getConfigRule();   //展示ConfigRule一般数据
        configRule.onInitData(oldData);
        BaseFragment fragment = configRule.getFragment();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_config_view, fragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * @param isConditions   筛选条件还是行为
     * @param data           旧设置，为空则创建新的,可以是ConditionsModel实例也可以BehaviorModel实例
     * @param haveSettingSet 当前规则已设置的筛选条件，行为，创建新的设置筛选条件，行为时，进行判断
     */
    public void setBaseInfo(boolean isConditions, Object data, List<Integer> haveSettingSet) {
        // Only stores the values. They take effect when initView runs displayData.
        this.isConditions = isConditions;
        this.oldData = data;
        this.haveSettingTypeList = haveSettingSet;
    }

    public void setOnCallback(ConfigRuleCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * 回调
     */
    public interface ConfigRuleCallback {

        /**
         * @param isConditions true 筛选条件，false 行为
         * @param data         ConditionsModel or BehaviorModel
         */
        void onResult(boolean isConditions, Object data);

        /**
         * @param isConditions true 删除的是筛选条件，false 删除的是行为
         */
        void onDelete(boolean isConditions);

    }

}
