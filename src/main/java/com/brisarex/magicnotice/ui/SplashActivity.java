/*
 * Acts as the launch screen: it gates start-up behind a privacy dialog, then starts background
 * services and opens the main screen. The dialog appears only when consent has not been stored and
 * DefaultRules.isChinese() is true. Accepting stores consent and continues, while declining
 * finishes the activity. Services start at once, and MainActivity opens 500 ms later, optionally
 * excluded from recent tasks.
 */
package com.brisarex.magicnotice.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.init.AppStarter;
import app.text.MainThreadExecutor;
import app.text.MmkvHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.magicnotice.databinding.ActivitySplashBinding;
import com.brisarex.magicnotice.ui.dialog.PrivacyDialog;

import app.freeform.DefaultRules;

import app.monitor.NoticeMonitor;

@Route(path = "/app/activity/splash")
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * 初始化服务
     */
    private void initServices() {
        /*预先初始化，一些服务*/
        AppStarter.instance().start();
        /*延迟 500ms 显示主页面*/
        MainThreadExecutor.getInstance().postDelayed2(new Runnable() {
            @Override
            public void run() {
                // Navigation runs 500 ms after AppStarter.start, which gives the services time to
                // begin before the main screen opens.
                navigateToMain();
            }
        }, 500);
    }

    /**
     * 进入主页面
     */
    private void navigateToMain() {
        // When set, the main screen starts in a new task excluded from recent tasks. By default
        // the flag is off.
        boolean hideRecent = MmkvHelper.getInstance().getBoolean2("bkey_hide_recent", false);
        Intent intent = new Intent(getCtx(), MainActivity.class);
        if (hideRecent) {
            int flag = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    | Intent.FLAG_ACTIVITY_NEW_TASK;
            intent.addFlags(flag);
        }
        // The splash activity is finished before MainActivity starts, so Back from the main screen
        // never returns here.
        finishAct();
        startActivity(intent);
    }

    /**
     * 设置隐藏状态
     *
     * @param hide 为 true 时关闭隐藏，否则在未设置时开启隐藏
     */
    private void setHideRecent(boolean hide) {
        // The default of true matters only when nothing is stored. Once consent exists, an absent
        // key is written as true and an existing value is kept as it is.
        boolean hideRecent = MmkvHelper.getInstance().getBoolean2("bkey_hide_recent", true);
        if (hide) {
            MmkvHelper.getInstance().putBoolean2("bkey_hide_recent", false);
        } else if (hideRecent) {
            MmkvHelper.getInstance().putBoolean2("bkey_hide_recent", true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NoticeMonitor.init(this);
    }

    @Override
    protected void initView() {
        boolean accept = MmkvHelper.getInstance().getBoolean2("key_private", false);
        if (!accept && DefaultRules.isChinese()) {
            PrivacyDialog privacyDialog = new PrivacyDialog();
            privacyDialog.setOnPrivacyCallback(new PrivacyDialog.PrivacyCallback() {
                @Override
                public void onPrivacyChoice(boolean accept) {
                    if (accept) {
                        MmkvHelper.getInstance().putBoolean2("key_private", true);
                        initServices();
                    } else {
                        finish();
                    }
                }
            });
            privacyDialog.show(getCtx());
        } else {
            initServices();
        }
        // Uses the consent value read before any dialog. On first launch this stores false, and
        // navigateToMain reads it at least 500 ms later, so that launch stays visible in recent
        // tasks.
        setHideRecent(!accept);
    }

    @Override
    protected void initData() {

    }
}
