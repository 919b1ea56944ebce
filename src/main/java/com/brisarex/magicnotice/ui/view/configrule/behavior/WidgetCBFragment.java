/*
 * Fills a rule-configuration slot with a fragment that sets up nothing and keeps no state. It
 * hands itself back from getFragment and yields null from onResultData, so it contributes no
 * settings.
 */
package com.brisarex.magicnotice.ui.view.configrule.behavior;

import com.brisarex.common.base.BaseFragment;
import com.brisarex.magicnotice.databinding.FragmentCbWidgetBinding;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

public class WidgetCBFragment extends BaseFragment<FragmentCbWidgetBinding> implements IConfigRule {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onInitData(Object data) {

    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public Object onResultData() {
        return null;
    }
}
