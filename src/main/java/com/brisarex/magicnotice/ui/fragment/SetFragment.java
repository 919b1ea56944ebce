/*
 * Builds the settings screen. Each row of the bound layout either flips a boolean stored in
 * MmkvHelper, opens a dialog, navigates to a router path or opens a system settings page. initView
 * sets each switch's first state from the stored flags and attaches every click handler. initData
 * asynchronously fills the cache label from NotificationRepository counts and shows the version.
 * onResume re-reads the notification and overlay permissions after a 500 ms delay, so the switches
 * match whatever the user changed elsewhere. The three keys "bkey_keep_alive_notification",
 * "bkey_fingure_flag" and "bkey_hide_recent" are the shared state between the init code, the click
 * handlers and the resume refresh.
 */
package com.brisarex.magicnotice.ui.fragment;

import app.router.RouterHelper;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import app.text.ResultCallback;
import app.text.MmkvHelper;
import app.text.MainThreadExecutor;
import app.text.CallbackDefaults;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.magicnotice.R;
import com.brisarex.common.base.BaseFragment;
import com.brisarex.common.dialog.CommonDialog;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.databinding.FragmentSetBinding;
import com.brisarex.magicnotice.db.model.CountInfo;
import com.brisarex.magicnotice.ui.MainActivity;
import com.brisarex.magicnotice.ui.dialog.DeleteNoticeDialog;
import com.brisarex.magicnotice.ui.dialog.ExposeDataDialog;
import com.brisarex.magicnotice.ui.dialog.FingerPrintDialog;
import com.brisarex.magicnotice.ui.dialog.SetLanguageDialog;
import com.brisarex.magicnotice.ui.dialog.ShowEmailDialog;
import com.brisarex.magicnotice.ui.dialog.ShowWXDialog;

import app.monitor.NoticeMonitor;

import app.freeform.DefaultRules;
import app.freeform.FreeformUtils;

import app.toast.ToastManager;

import app.repository.NotificationRepository;

import pay.VipManager;

import click.ThrottledClickListener;

import permission.FloatPermissionManager;

/**
 * Registers this fragment with ARouter under "/app/fragment/set", so the router can create it from
 * that path string.
 */
@Route(path = "/app/fragment/set")
public class SetFragment extends BaseFragment<FragmentSetBinding> {
    /**
     * Wired to clBattery in initView; the dialog it opens decides its action from the current
     * battery-optimization state.
     */
    private void onBatteryClick(View view) {
        showBatteryDialog();
    }

    /**
     * Picks the Chinese or English asset page from DefaultRules.isChinese(); the bundle carries
     * exactly two keys, "url" and "title", to the "/app/activity/h5" route.
     */
    private void onUserPrivacyClick(View view) {
        Bundle bundle = new Bundle();
        if (DefaultRules.isChinese()) {
            bundle.putString("url", "file:///android_asset/user_privacy.html");
        } else {
            bundle.putString("url", "file:///android_asset/privacy_en.html");
        }
        bundle.putString("title", getString(R.string.user_privacy_agreement_title));
        RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/h5", bundle);
    }

    /**
     * Always loads the same asset page whatever the language; the row is reachable only when
     * isChinese() is true, because initView hides clPrivacy otherwise.
     */
    private void onPrivacyClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", "file:///android_asset/privacy.html");
        bundle.putString("title", getString(R.string.set_text_privacy));
        RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/h5", bundle);
    }

    private void onCacheClick(View view) {
        new DeleteNoticeDialog().show(getCtx());
    }

    /**
     * The same language test as the privacy rows chooses the contact dialog: ShowWXDialog for
     * Chinese, ShowEmailDialog for everything else.
     */
    private void onSuggestClick(View view) {
        if (DefaultRules.isChinese()) {
            new ShowWXDialog().show(getContext());
        } else {
            new ShowEmailDialog().show(getContext());
        }
    }

    private void onReplyClick() {

    }

    /**
     * Static because it touches no fragment state, only the router singleton.
     */
    private static void onVersionClick(View view) {
        RouterHelper.getInstance().navigateToPath("/app/activity/about");
    }

    /**
     * Flips the stored flag by reading it (default false), negating it and writing it back. For
     * example, stored false becomes true and the switch is checked. The notice monitor is then
     * refreshed so it acts on the new value at once.
     */
    private void onKeepAliveNotifyClick(View view) {
        boolean check = !MmkvHelper.getInstance().getBoolean2("bkey_keep_alive_notification", false);
        MmkvHelper.getInstance().putBoolean2("bkey_keep_alive_notification", check);
        binding.switchKeepAliveNotify.setChecked(check);
        NoticeMonitor.getInstance().refresh(getCtx());
    }

    /**
     * Only requests when the permission is missing; if it is already granted, the user just sees a
     * toast. switchNotify is not updated here but in the delayed onResume task.
     */
    private void onNotifyClick(View view) {
        if (NoticeMonitor.isNotificationEnabled(getCtx())) {
            ToastManager.getInstance().showLong(getString(R.string.had_permission_set));
        } else {
            NoticeMonitor.requestNotificationPermission(getContext());
        }
    }

    /**
     * Same pattern as onNotifyClick, for the overlay permission, with false passed to
     * checkAndRequest; switchFloat is refreshed by onResume.
     */
    private void onFloatClick(View view) {
        if (FloatPermissionManager.getInstance().hasOverlayPermission(getCtx())) {
            ToastManager.getInstance().showLong(getString(R.string.had_permission_set));
        } else {
            FloatPermissionManager.getInstance().checkAndRequest(getCtx(), false);
        }
    }

    /**
     * Any count above zero shows set_text_space formatted with the count string, e.g. count 12
     * fills the placeholder with getNotificationCountStr(). A count of zero or less shows the
     * empty-cache text instead.
     */
    private void updateCacheValue(CountInfo countInfo) {
        if (countInfo.getNotificationCount() > 0) {
            binding.tvCacheValue.setText(String.format(getString(R.string.set_text_space), countInfo.getNotificationCountStr()));
        } else {
            binding.tvCacheValue.setText(R.string.set_text_space_empty);
        }
    }

    /**
     * The content is the generic start text, a newline, then the device-specific tip from
     * getBackgroundTipText(), laid out left-aligned.
     */
    private void showBackgroundDialog() {
        String infoStr = getBackgroundTipText();
        String backgroundStart = getString(R.string.set_text_background_start);
        backgroundStart = backgroundStart + "\n";
        backgroundStart += infoStr;
        CommonDialog.newInstance()
                .setTitle(getString(R.string.set_title_background))
                .setContentGravity(Gravity.LEFT)
                .setContent(backgroundStart)
                .setCommonAction(getString(R.string.action_set))
                .setCommonActionColor(getContext().getColor(R.color.day_or_night_independent_black_to_gray))
                .show(getCtx());
    }

    private void showExposeDataDialog() {
        new ExposeDataDialog().show(getCtx());
    }

    /**
     * Each successful authentication toggles the lock flag, so the same dialog is used both to
     * turn the lock on and to turn it off. A failed authentication changes neither the flag nor
     * the switch.
     */
    private void showFingerprintDialog() {
        FingerPrintDialog fingerPrintDialog = new FingerPrintDialog();
        fingerPrintDialog.setInfo(new FingerPrintDialog.FingerAuthCallback() {
            @Override
            public void onAuthSucceeded() {
                boolean check = !MmkvHelper.getInstance().getBoolean2("bkey_fingure_flag", false);
                MmkvHelper.getInstance().putBoolean2("bkey_fingure_flag", check);
                binding.switchFigure.setChecked(check);
            }

            @Override
            public void onAuthFailed() {

            }
        });
        fingerPrintDialog.show(getContext());
    }

    private void showBatteryDialog() {
        // Read once when the dialog is built, so the button label and the branch taken in onAction
        // both use this snapshot, even if the state changes while the dialog is open.
        boolean ignored = isBatteryOptimizationIgnored();
        String infoStr = getBatteryTipText();
        String backgroundStart = getString(R.string.set_text_battery_start);

        backgroundStart = backgroundStart + "\n";
        backgroundStart += infoStr;
        CommonDialog.newInstance()
                .setTitle(getString(R.string.set_title_battery))
                .setContent(backgroundStart)
                .setContentGravity(Gravity.LEFT)
                .setAutoClose(false)
                .setCommonAction(getString(ignored ? R.string.set_text_battery_known
                        : R.string.set_text_battery_go))
                .setCommonActionColor(getContext().getColor(R.color.day_or_night_independent_black_to_gray))
                .setCommonActionListener(new CommonDialog.OnActionListener() {
                    @Override
                    public void onAction(CommonDialog dialog) {
                        // If optimization is already ignored, the button goes to the
                        // battery-optimization list; otherwise it goes to the top-level system
                        // settings.
                        if (ignored) {
                            openBatterySettings();
                        } else {
                            openSettings();
                        }
                    }
                })
                .show(getCtx());
    }

    /**
     * Order matters: xiaomi (manufacturer equal, ignoring case), then vivo, then oppo
     * (manufacturer substring, or brand exactly "oppo"), then Huawei/Honor, then the generic text.
     * For example, MANUFACTURER "OPPO" lowercases to "oppo" and matches the third branch. The
     * brand comparisons are case-sensitive.
     */
    private String getBackgroundTipText() {
        String infoStr;
        String DEVICE = Build.MANUFACTURER;
        if (DEVICE.equalsIgnoreCase("xiaomi")) {
            infoStr = getString(R.string.set_text_background_xiaomi);
        } else if (DEVICE.toLowerCase().contains("vivo")) {
            infoStr = getString(R.string.set_text_background_vivo);
        } else if (DEVICE.toLowerCase().contains("oppo") ||
                Build.BRAND.equals("oppo")) {
            infoStr = getString(R.string.set_text_background_oppo);
        } else { // 华为
            if (DEVICE.toUpperCase().contains("HUAWEI") || Build.BRAND.equals("Huawei")
                    || Build.BRAND.equals("HONOR")) {
                infoStr = getString(R.string.set_text_background_hw);
            } else {
                infoStr = getString(R.string.set_text_background);
            }

        }
        return infoStr;
    }

    /**
     * Uses the same manufacturer and brand chain as getBackgroundTipText, so a device gets
     * matching background and battery tips; keep the two chains in sync when adding a vendor.
     */
    private String getBatteryTipText() {
        String infoStr;
        String DEVICE = Build.MANUFACTURER;
        if (DEVICE.equalsIgnoreCase("xiaomi")) {
            infoStr = getString(R.string.set_text_battery_xiaomi);
        } else if (DEVICE.toLowerCase().contains("vivo")) {
            infoStr = getString(R.string.set_text_battery_vivo);
        } else if (DEVICE.toLowerCase().contains("oppo") ||
                Build.BRAND.equals("oppo")) {
            infoStr = getString(R.string.set_text_battery_oppo);
        } else { // 华为
            if (DEVICE.toUpperCase().contains("HUAWEI") || Build.BRAND.equals("Huawei")
                    || Build.BRAND.equals("HONOR")) {
                infoStr = getString(R.string.set_text_battery_hw);
            } else {
                infoStr = getString(R.string.set_text_battery);
            }
        }
        return infoStr;
    }

    /**
     * 应用是否被忽略
     *
     * @return 返回true应用在后台还可以运行，否则不可以
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isBatteryOptimizationIgnored() {
        // A missing PowerManager is treated as not ignored, which makes the battery dialog offer
        // the general settings route.
        PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        return null != powerManager ? powerManager.isIgnoringBatteryOptimizations(getContext()
                .getPackageName()) : false;
    }

    private void onBackgroundClick(View view) {
        showBackgroundDialog();
    }

    /**
     * Schedules the app's launch intent with an RTC alarm 100 ms ahead and then kills its own
     * process; the alarm must be set before killProcess, since nothing after it runs.
     */
    public void restartApp() {
        Intent intent = getCtx().getPackageManager()
                .getLaunchIntentForPackage(
                        getCtx().getPackageName());
        AlarmManager alarmManager = (AlarmManager) getCtx().getSystemService(Context.ALARM_SERVICE);
        // FLAG_ONE_SHOT lets the pending intent fire only once; FLAG_IMMUTABLE is needed because
        // recent Android versions reject PendingIntents that declare no mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT |
                PendingIntent.FLAG_IMMUTABLE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 打开系统设置
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void openSettings() {
        // Any failure to start the settings activity is printed and swallowed, so the dialog
        // action cannot crash the fragment.
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 检查指纹是否可用
     */
    public boolean checkFingerprintAvailable() {
        // The checks run in a fixed order: hardware, then a secure lock screen, then enrolled
        // fingerprints. The first one that fails shows its own toast and returns false. Only a
        // true result lets clFigureLock open the fingerprint dialog.
        KeyguardManager keyguardManager = getContext()
                .getSystemService(KeyguardManager.class);
        // 获取指纹管理对象用于识别指纹
        FingerprintManager fingerprintManager = getContext()
                .getSystemService(FingerprintManager.class);
        // 判断设备硬件是否支持指纹
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            ToastManager.getInstance().showShort(getString(R.string.fg_info_1));
            return false;
        }
        // 判断锁屏是否设置了密码，（开启指纹验证前提是 锁屏打开并且设置了锁屏密码）
        else if (!keyguardManager.isKeyguardSecure()) {
            ToastManager.getInstance().showShort(getString(R.string.fg_info_2));
            return false;
        }
        // 判断用户是否录入了指纹
        else if (!fingerprintManager.hasEnrolledFingerprints()) {
            ToastManager.getInstance().showShort(getString(R.string.fg_info_3));
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {
        // The counts arrive through a callback; on error the label keeps its layout text and the
        // error is only logged through CallbackDefaults.
        NotificationRepository.getCounts(new ResultCallback<CountInfo>() {
            @Override
            public void onSuccess(CountInfo result) {
                updateCacheValue(result);
            }

            @Override
            public void onError(Throwable t) {
                CallbackDefaults.printError(this, t);
            }
        });
        // Shows the app name, a space, then the version name read from the package.
        binding.tvAboutName.setText(getString(R.string.app_name) + " " + com.blankj.utilcode.util.AppUtils.getAppVersionName());
    }

    @Override
    protected void initView() {
        binding.tvTitle.getPaint().setFakeBoldText(true);
        binding.clReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReplyClick();
            }
        });
        binding.clLanguage.setOnClickListener(__ -> new SetLanguageDialog().show(getCtx()));
        // Only the initial state comes from storage here; afterwards the switch changes only
        // through a successful fingerprint authentication.
        binding.switchFigure.setChecked(MmkvHelper.getInstance()
                .getBoolean2("bkey_fingure_flag", false));
        binding.clFigureLock.setOnClickListener(__ -> {
            if (checkFingerprintAvailable()) {
                showFingerprintDialog();
            }
        });
        binding.clUserPrivacy.setOnClickListener(view -> onUserPrivacyClick(view));
        // For non-Chinese locales both the extra privacy row and its divider are hidden; the click
        // listener set below stays attached but cannot be reached.
        if (DefaultRules.isChinese()) {
            binding.viewUserPrivacy.setVisibility(View.VISIBLE);
            binding.clPrivacy.setVisibility(View.VISIBLE);
        } else {
            binding.viewUserPrivacy.setVisibility(View.GONE);
            binding.clPrivacy.setVisibility(View.GONE);
        }
        binding.clPrivacy.setOnClickListener(view -> onPrivacyClick(view));
        binding.clCache.setOnClickListener(view -> onCacheClick(view));
        binding.clSuggest.setOnClickListener(view -> onSuggestClick(view));
        binding.clVersion.setOnClickListener(view -> onVersionClick(view));
        // The share row and its divider line are always hidden.
        binding.vLineShare.setVisibility(View.GONE);
        binding.clShare.setVisibility(View.GONE);
        binding.clReboot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartApp();
            }
        });
        binding.switchKeepAliveNotify.setChecked(MmkvHelper.getInstance().getBoolean2("bkey_keep_alive_notification", false));
        binding.clKeepAliveNotify.setOnClickListener(view -> onKeepAliveNotifyClick(view));
        binding.clNotify.setOnClickListener(view -> onNotifyClick(view));
        binding.clFloat.setOnClickListener(view -> onFloatClick(view));
        binding.clBackground.setOnClickListener(view -> onBackgroundClick(view));
        binding.clBattery.setOnClickListener(view -> onBatteryClick(view));
        // The stored value is applied before the listener is attached, so this initial setChecked
        // does not write back or show the toast.
        binding.switchHide.setChecked(MmkvHelper.getInstance().getBoolean2("bkey_hide_recent", false));
        binding.switchHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the new state and shows set_isHide_info on every change.
                MmkvHelper.getInstance().putBoolean2("bkey_hide_recent", isChecked);
                ToastManager.getInstance().showLong(getString(R.string.set_isHide_info));
            }
        });

        // The throttled listener guards against rapid repeat taps; the language test again picks
        // the contact dialog, this time with the freeform tip added.
        binding.clFreeform.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View v) {
                if (DefaultRules.isChinese()) {
                    new ShowWXDialog().setExtTip(getString(R.string.freeform_set_tip))
                            .show(getCtx());
                } else {
                    new ShowEmailDialog().setExtTip(getString(R.string.freeform_set_tip))
                            .show(getCtx());
                }
            }
        });
        binding.clData.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View v) {
                showExposeDataDialog();
            }
        });
        // The pro row is shown only to non-VIP users; onReceiveEvent updates it later when event
        // 10001 arrives.
        binding.clPro.setVisibility(VipManager.getInstance().isVip() ? View.GONE : View.VISIBLE);
        binding.clPro.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View v) {
                // toPay is reached only when the host activity is MainActivity; in any other host
                // the tap does nothing.
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).toPay();
                }
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Event code 10001 carries a Boolean VIP state in its data: true hides the pro row and
        // false shows it.
        if (event.getCode() == 10001) {
            boolean isVip = (Boolean) event.getData();
            if (isVip)
                binding.clPro.setVisibility(View.GONE);
            else
                binding.clPro.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After 500 ms, syncs the notification and overlay switches with the real permission state
        // and re-reads the keep-alive flag. It then refreshes the notice monitor and rewrites the
        // freeform label as spec name, a space, then description.
        MainThreadExecutor.getInstance().postDelayed2(new Runnable() {
            @Override
            public void run() {
                boolean hasNotifyPermission = NoticeMonitor.isNotificationEnabled(getCtx());
                binding.switchNotify.setChecked(hasNotifyPermission);
                binding.switchKeepAliveNotify.setChecked(MmkvHelper.getInstance().getBoolean2("bkey_keep_alive_notification", false));
                NoticeMonitor.getInstance().refresh(getCtx());
                boolean hasFloat = FloatPermissionManager.getInstance().hasOverlayPermission(getCtx());
                binding.switchFloat.setChecked(hasFloat);
                FreeformUtils.SupportInfo info = FreeformUtils.getSupportInfo(getCtx());
                binding.tvFreeformValue.setText(info.getSpecName() + " " + info.getSpecDescription());
            }
        }, 500);
    }

    /**
     * 打开电池优化设置
     */
    public void openBatterySettings() {
        // Opens the system list of apps exempt from battery optimization; any failure to start it
        // is silently ignored.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }
}
