/*
 * Routes /app/activity/schedulerRecord to a screen that receives schedulerId through injection, 0
 * when the extra is missing, while initData and initView do nothing.
 */
package com.brisarex.magicnotice.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.magicnotice.databinding.ActivitySchedulerRecordBinding;

@Route(path = "/app/activity/schedulerRecord")
public class SchedulerRecordActivity extends BaseActivity<ActivitySchedulerRecordBinding> {

    @Autowired
    int schedulerId;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
