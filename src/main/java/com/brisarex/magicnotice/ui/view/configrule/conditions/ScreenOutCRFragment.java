/*
 * Edits a screen condition whose only setting here is the filter type on the filterConfig switch.
 * onInitData supplies or creates the model that initData reads to set the switch. onResultData
 * copies the switch state back into that model and returns it.
 */
package com.brisarex.magicnotice.ui.view.configrule.conditions;

import com.brisarex.common.base.BaseFragment;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.FragmentCrScreenoutBinding;
import com.brisarex.magicnotice.ui.model.conditions.ScreenOutConditionsModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

public class ScreenOutCRFragment extends BaseFragment<FragmentCrScreenoutBinding> implements IConfigRule {

    private ScreenOutConditionsModel screenOutConditionsModel;


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        binding.filterConfig.setConfig(
                screenOutConditionsModel.isFilterType(),
                R.string.c_filter_tip_screen_y,
                R.string.c_filter_tip_screen_n);
    }

    @Override
    public void onInitData(Object data) {
        // Another data type keeps any existing model; a fresh model is created only when none
        // exists.
        if (data instanceof ScreenOutConditionsModel) {
            screenOutConditionsModel = (ScreenOutConditionsModel) data;
        }
        if (screenOutConditionsModel == null) {
            screenOutConditionsModel = new ScreenOutConditionsModel();
        }
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public Object onResultData() {
        // Needs the fragment's binding, so it works only after the view exists.
        screenOutConditionsModel.setFilterType(binding.filterConfig.isChecked());
        return screenOutConditionsModel;
    }
}
