/*
 * Runs the app's main screen: a four-tab pager kept in step with a bottom navigation bar,
 * first-run guidance, a banner for the notification-permission state, and payment. After a 200 ms
 * delay, initData runs the first-run check, which picks between a one-time setup dialog and a
 * step-by-step guide. Each onResume re-checks notification access through a 500 ms delayed task
 * and also re-checks any pending payment, using the callback stored by toPay. Event-bus messages
 * with code 5001 raise the overlay-permission dialog, and messages with code 5002 re-run the
 * permission check.
 */
package com.brisarex.magicnotice.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.MainThreadExecutor;
import app.text.MmkvHelper;
import app.text.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.common.base.BaseFragmentAdapter;
import com.brisarex.common.dialog.CommonDialog;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.barrage.BarrageManager;
import com.brisarex.magicnotice.databinding.ActivityMainBinding;
import com.brisarex.magicnotice.guide.GuideDialog;
import com.brisarex.magicnotice.guide.GuideInfo;
import com.brisarex.magicnotice.tts.TtsManager;
import com.brisarex.magicnotice.ui.dialog.FirstGuideDialog;
import com.brisarex.magicnotice.ui.fragment.ConfigFragment;
import com.brisarex.magicnotice.ui.fragment.IndexFragment;
import com.brisarex.magicnotice.ui.fragment.SchedulerFragment;
import com.brisarex.magicnotice.ui.fragment.SetFragment;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.widget.ShortcutsUtil;

import app.repository.ConfigRuleRepository;

import app.notify.NotifyManager;

import state.AppState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.monitor.NoticeMonitor;

import permission.FloatPermissionManager;

import pay.PayCallback;
import pay.VipManager;

@Route(path = "/app/activity/main")
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Menu ids in the same order as the fragments given to the adapter in initView. A tab's
     * position in this list is its pager index, so both lists must be reordered together.
     */
    private List<Integer> tabIds = Arrays.asList(R.id.index, R.id.scheduler, R.id.config, R.id.set);
    private FirstGuideDialog guideDialog;
    private PayCallback payCallback;
    private boolean isProcessing = false;

    /**
     * 判断是否是第一次初始化
     */
    private void checkFirstInit() {
        // A true flag sends the user to the one-time setup dialog. A false flag means the guide
        // may still be needed, and that depends on whether any rules exist.
        boolean firstInit = MmkvHelper.getInstance().getBoolean2("bkey_first_init", false);
        if (firstInit) {
            showSystemInitDialog();
            return;
        }
        ConfigRuleRepository.getRulesWithOpenFirst(new ResultCallback<List<ConfigRuleModel>>() {
            @Override
            public void onSuccess(List<ConfigRuleModel> models) {
                // With no rules at all, the welcome dialog is shown and the guide follows when it
                // is dismissed. The first-init flag is stored only in the else branch, once at
                // least one rule exists.
                if (models.isEmpty()) {
                    guideDialog = new FirstGuideDialog();
                    guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            showGuide();
                            // The field is cleared so that onResume stops skipping the permission
                            // check once the welcome dialog is gone.
                            guideDialog = null;
                        }
                    });
                    guideDialog.show(getCtx());
                } else {
                    MmkvHelper.getInstance().putBoolean2("bkey_first_init", true);
                }
            }

            @Override
            public void onError(Throwable t) {
                CallbackDefaults.printError(this, t);
            }
        });
    }

    /**
     * 检查支付结果
     */
    private void resumePay() {
        // Reuses the callback created in toPay, so a payment that finishes while the app is in the
        // background is still reported when the user returns.
        VipManager.getInstance().checkPay(this, payCallback);
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        /*获取通知权限*/
        /*设置权限显示*/
        MainThreadExecutor.getInstance().postDelayed2(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after the request, and the result drives both the warning banner and
                // the 3001 event.
                boolean h = NoticeMonitor.isPermissionGranted(getCtx());
                onPermissionResult(h);
            }
        }, 500);
    }

    private void showSystemInitDialog() {
        // The dialog appears only once, because the flag is written straight after show()
        // whichever button the user picks.
        boolean handle = MmkvHelper.getInstance().getBoolean2("bkey_sys_init", false);
        if (handle) return;
        CommonDialog.newInstance()
                .setTitle(getString(R.string.guide_init_tip1))
                .setContent(getString(R.string.guide_init_tip2))
                .setAutoClose(true)
                .setCommonAction(getString(R.string.goto_set))
                .setCommonActionListener(new CommonDialog.OnActionListener() {
                    @Override
                    public void onAction(CommonDialog dialog) {
                        // tabIds.indexOf finds the pager position of the settings tab, here 3, and
                        // scrolls there smoothly.
                        binding.viewPager.setCurrentItem(tabIds.indexOf(R.id.set), true);
                    }
                })
                .show(getCtx());
        MmkvHelper.getInstance().putBoolean2("bkey_sys_init", true);
    }

    private void goHome() {
        // Starts the launcher's home screen as a new task, which sends the app to the background
        // without finishing this activity.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    private void showGuide() {
        List<GuideInfo> guideInfos = new ArrayList<>();
        guideInfos.add(new GuideInfo(R.layout.layout_guide_step1));
        guideInfos.add(new GuideInfo(R.layout.layout_guide_step2));
        guideInfos.add(new GuideInfo(R.layout.layout_guide_step3));
        GuideDialog dialog = new GuideDialog();
        dialog.setGuideInfoList(guideInfos);
        dialog.setOnCallback(new GuideDialog.StepCallback() {
            @Override
            public void onStepShown(int step) {
                // The guide's step number is used directly as the pager index, so each guide step
                // shows the matching tab behind it.
                binding.viewPager.setCurrentItem(step);
            }
        });
        dialog.show(getCtx());
    }

    @Override
    protected void initData() {
        TtsManager.getInstance().init(null);
        // The 200 ms delay postpones the first-run check and its dialogs until after
        // initialisation has finished.
        MainThreadExecutor.getInstance().postDelayed2(new Runnable() {
            @Override
            public void run() {
                checkFirstInit();
            }
        }, 200);
    }

    @Override
    protected void initView() {
        showTitle(true, false);
        /*初始化页面*/
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), Arrays.asList(
                new IndexFragment(),
                new SchedulerFragment(),
                new ConfigFragment(),
                new SetFragment()
        )));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Maps a page position back to its menu id, so swiping the pager highlights the
                // matching bottom item.
                binding.bottomNavigation.setSelectedItemId(tabIds.get(position));
            }
        });
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Maps the tapped menu id to a pager position through tabIds. Returning true lets
                // the bar mark the item as selected.
                binding.viewPager.setCurrentItem(tabIds.indexOf(item.getItemId()));
                return true;
            }
        });
        binding.clWranTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the warning banner opens the system settings screen for notification
                // access.
                NoticeMonitor.openPermissionSettings(MainActivity.this);
            }
        });
        BarrageManager.getInstance().init();
        ShortcutsUtil.get().showShortcuts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The event is posted only for a successful result that actually carries a URI. Cancelled
        // results and results without data are ignored.
        if (null != data && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (null != uri) {
                EventBusUtils.postEvent(new EventMessage<>(9000, uri));
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back goes to the launcher instead of closing the activity. The default back
            // behaviour is used only if starting the home intent throws.
            goHome();
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onPermissionResult(boolean granted) {
        // Other screens are told the current permission state on every check, whether or not the
        // banner changes.
        EventBusUtils.postEvent(new EventMessage<>(3001, granted));
        if (granted) {
            // The hide animation runs only while the banner is visible, and the view is set GONE
            // once the collapse ends.
            if (binding.clWranTip.getVisibility() == View.VISIBLE) {
                binding.clWranTip
                        .animate()
                        .scaleYBy(1)
                        .scaleY(0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.clWranTip.setVisibility(View.GONE);
                            }
                        })
                        .start();
            }
        } else {
            binding.tvWarnTip.setText(R.string.notification_permission_not_open);
            // The banner is shown only if it is currently GONE. It starts at scale 0 and grows
            // back to full height.
            if (binding.clWranTip.getVisibility() == View.GONE) {
                binding.clWranTip.setScaleY(0);
                binding.clWranTip.setVisibility(View.VISIBLE);
                binding.clWranTip
                        .animate()
                        .scaleYBy(0)
                        .scaleY(1)
                        .setListener(null)
                        .start();
            }
        }
    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);
        if (msg.getCode() == 5001) {
            // The flag stops repeated 5001 events from stacking several dialogs. It is reset only
            // when the dialog reports a result.
            if (!isProcessing) {
                isProcessing = true;
                FloatPermissionManager.getInstance().showPermissionDialog(getCtx(), new FloatPermissionManager.ResultListener() {
                    @Override
                    public void onResult(boolean isOpened) {
                        if (isOpened) {
                            FloatPermissionManager.getInstance().openOverlaySettings(getCtx());
                        }
                        isProcessing = false;
                    }
                });
            }
        } else if (msg.getCode() == 5002) {
            checkPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission check is skipped while the welcome dialog is on screen, so the banner
        // animation does not run behind it.
        if (guideDialog == null || !guideDialog.isShowing()) {
            checkPermission();
        }
        AppState.resumed = true;
        // Clears any loading indicator left by toPay when the user comes back from the payment
        // flow.
        hideLoading();
        NotifyManager.getInstance().refresh();
        resumePay();
    }

    /**
     * 去支付
     */
    public void toPay() {
        showLoading(false);
        // Stored in a field so that resumePay can pass the same callback on later resumes. The
        // result is broadcast with code 10001.
        payCallback = new PayCallback() {
            @Override
            public void onResult(boolean res) {
                hideLoading();
                EventBusUtils.postEvent(new EventMessage<>(10001, res));
            }
        };
        VipManager.getInstance().pay(this, payCallback);
    }
}
