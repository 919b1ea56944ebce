/*
 * Edits a direction condition whose only setting here is the filter type bound to the filterConfig
 * switch. onInitData must precede initData, which reads the model. onResultData writes the switch
 * state back into that same model and returns it.
 */
package com.brisarex.magicnotice.ui.view.configrule.conditions;

import com.brisarex.common.base.BaseFragment;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.FragmentCrDirectionBinding;
import com.brisarex.magicnotice.ui.model.conditions.DirectionConditionsModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

public class DirectionCRFragment extends BaseFragment<FragmentCrDirectionBinding> implements IConfigRule {

    private DirectionConditionsModel directionConditionsModel;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        binding.filterConfig.setConfig(
                directionConditionsModel.isFilterType(),
                R.string.c_filter_tip_direction_y,
                R.string.c_filter_tip_direction_n);
    }

    @Override
    public void onInitData(Object data) {
        // Data of another type keeps the current model; when none is set, a default model is
        // created.
        if (data instanceof DirectionConditionsModel) {
            directionConditionsModel = (DirectionConditionsModel) data;
        }
        if (directionConditionsModel == null) {
            directionConditionsModel = new DirectionConditionsModel();
        }
    }

    @Override
    public Object onResultData() {
        // Reads the switch, so the fragment's view must exist when this is called.
        directionConditionsModel.setFilterType(binding.filterConfig.isChecked());
        return directionConditionsModel;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }
}
