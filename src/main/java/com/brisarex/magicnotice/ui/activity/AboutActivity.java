/*
 * Displays the about page, whose content comes entirely from the bound layout, with no view setup
 * or data loading.
 */
package com.brisarex.magicnotice.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.magicnotice.databinding.ActivityAboutBinding;

@Route(path = "/app/activity/about")
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
