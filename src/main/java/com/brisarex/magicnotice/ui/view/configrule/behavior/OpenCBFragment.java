/*
 * Holds an open-behavior model for the config-rule host with no editing UI: onInitData keeps a
 * passed OpenBehaviorModel, otherwise a new empty one, and onResultData returns that same
 * instance.
 */
package com.brisarex.magicnotice.ui.view.configrule.behavior;

import com.brisarex.common.base.BaseFragment;
import com.brisarex.magicnotice.databinding.FragmentCbOpenBinding;
import com.brisarex.magicnotice.ui.model.behavior.OpenBehaviorModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

public class OpenCBFragment extends BaseFragment<FragmentCbOpenBinding> implements IConfigRule {

    private OpenBehaviorModel openBehaviorModel;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onInitData(Object data) {
        if (data instanceof OpenBehaviorModel) {
            openBehaviorModel = (OpenBehaviorModel) data;
        }
        if (openBehaviorModel == null) {
            // The fallback here is a freshly built model rather than a getDefault() factory,
            // unlike the light and notification fragments.
            openBehaviorModel = new OpenBehaviorModel();
        }
    }

    @Override
    public Object onResultData() {
        return openBehaviorModel;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }
}
