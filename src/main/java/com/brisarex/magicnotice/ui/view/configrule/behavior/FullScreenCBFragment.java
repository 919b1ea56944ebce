/*
 * Full-screen behavior page with no settings to edit: both lifecycle hooks are empty, onInitData
 * ignores its data, onResultData always returns null, and getFragment returns this fragment
 * itself.
 */
package com.brisarex.magicnotice.ui.view.configrule.behavior;

import com.brisarex.common.base.BaseFragment;
import com.brisarex.magicnotice.databinding.FragmentCbFullScreenBinding;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

/**
 * 全屏
 */
public class FullScreenCBFragment extends BaseFragment<FragmentCbFullScreenBinding> implements IConfigRule {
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
    public Object onResultData() {
        return null;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }
}
