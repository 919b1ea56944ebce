/*
 * Debug screen that runs the light view in mock mode with automatic animation, feeding it the
 * default LightModel set to view type 2, animation type 0, speed 1 and a red shadow colour.
 */
package com.brisarex.magicnotice.ui.activity;

import com.brisarex.common.base.BaseActivity;
import com.brisarex.magicnotice.databinding.ActivityDebugBinding;
import com.brisarex.magicnotice.ui.model.behavior.LightModel;

public class DebugActivity extends BaseActivity<ActivityDebugBinding> {
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        binding.lightView.setMock(true);
        binding.lightView.setAutoAnim(true);
        // The four setters below override those fields of the default model; its other settings
        // stay as getDefault returns them.
        LightModel model = LightModel.getDefault();
        model.setViewType(2);
        model.setAnimType(0);
        model.setSpeed(1);
        model.setColorShadow("#FF0000");
        binding.lightView.setData(model);
    }
}
