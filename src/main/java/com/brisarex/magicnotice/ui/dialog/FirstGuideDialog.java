/*
 * Shows a first-run guide with two animated sample barrages and asks the user to grant
 * notification access and overlay permission before default rules are created. initView builds the
 * barrages and wires the three click targets. Each onResume re-reads both permissions half a
 * second later, mirrors them into the two switches and keeps them in fields for the open button to
 * check. Pressing open with both granted runs the default-rule setup, which toasts, posts event
 * 4001 and dismisses the dialog. Every barrage animator is kept in a list so onDestroyView can
 * cancel them together.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.freeform.DefaultRules;
import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.MainThreadExecutor;
import app.text.ResourceStrings;
import app.text.ResultCallback;
import app.toast.ToastManager;

import com.brisarex.magicnotice.R;
import com.brisarex.common.dialog.BaseTipsDialog;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.barrage.BarrageView;
import com.brisarex.magicnotice.databinding.DialogFirstGuideBinding;
import com.brisarex.magicnotice.ui.model.behavior.BarrageBehaviorModel;

import app.monitor.NoticeMonitor;

import me.jessyan.autosize.utils.AutoSizeUtils;

import permission.FloatPermissionManager;

public class FirstGuideDialog extends BaseTipsDialog<DialogFirstGuideBinding> {

    /**
     * Written only by checkPower, so both stay false until the first delayed check has run; a tap
     * on open before then shows the permission toast.
     */
    private boolean isEnableNotice;
    private boolean isEnableFloat;

    private boolean inited = false;

    /**
     * Every animator started by configBarrageViewAnim is added here, because they repeat forever
     * and must be cancelled when the view goes away.
     */
    private final List<ObjectAnimator> barrageAnimators = new ArrayList<>();

    /**
     * Any exception ends this method quietly, so fields already assigned keep their new values
     * while the later switch updates and the 5002 event are skipped.
     */
    private void checkPower() {
        try {
            isEnableNotice = NoticeMonitor.isNoticeEnabled(getContext());
            isEnableFloat = FloatPermissionManager.getInstance().hasOverlayPermission(getContext());
            binding.switchNotify.setChecked(isEnableNotice);
            binding.switchFloat.setChecked(isEnableFloat);
            EventBusUtils.postEvent(new EventMessage<>(5002));
        } catch (Exception e) {
        }
    }

    private void configBarrageViewAnim(BarrageView barrageView, long startDelay) {
        // ObjectAnimator drives the int property "moveX" through a setter on BarrageView, from the
        // dialog width down to 0; with a width of 900 px each 5000 ms cycle slides the barrage
        // from 900 to 0 and then starts over.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(barrageView, "moveX", getDialogWidth(), 0);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setDuration(5000);
        // The first barrage starts at once and the second 1000 ms later, so the two rows are
        // offset.
        objectAnimator.setStartDelay(startDelay);
        objectAnimator.start();
        barrageAnimators.add(objectAnimator);
    }

    @Override
    public void onDestroyView() {
        // Cancel before super.onDestroyView so no animator keeps updating views that are being
        // torn down.
        for (ObjectAnimator animator : barrageAnimators) {
            animator.cancel();
        }
        barrageAnimators.clear();
        super.onDestroyView();
    }

    private void createDefaultConfig() {
        DefaultRules.initDefaultRules(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                ToastManager.getInstance().showLong(getString(R.string.text_initialize_success));
                EventBusUtils.postEvent(new EventMessage<>(4001));
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                CallbackDefaults.printError(this, e);
            }
        });
    }

    private void initBarrage() {
        //1
        BarrageView barrageView = new BarrageView(getContext(), "FistDemo");
        barrageView.setBarrageLogo(R.mipmap.ic_launcher_tl_round);
        barrageView.setBarrageText(getString(R.string.text_barrage_demo1));
        barrageView.setBarrageModel(BarrageBehaviorModel.getDefault());
        // The first sample uses the default behaviour model unchanged.
        configBarrageViewAnim(barrageView, 0);
        binding.llBarrage.addView(barrageView);
        //2
        BarrageView barrageView2 = new BarrageView(getContext(), "FistDemo");
        barrageView2.setBarrageLogo(R.mipmap.ic_launcher_tl_round);
        barrageView2.setBarrageText(getString(R.string.text_barrage_demo2));
        // The second sample starts from the default model and overrides the background and text
        // colors so the two demos look different.
        BarrageBehaviorModel behaviorModel = BarrageBehaviorModel.getDefault();
        behaviorModel.setBgColorHex("#343434");
        behaviorModel.setTxtColorHex("#EFEFEF");
        barrageView2.setBarrageModel(behaviorModel);
        configBarrageViewAnim(barrageView2, 1000);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the 20 dp top margin separates the second
        // row from the first.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = AutoSizeUtils.dp2px(getContext(), 20);
        binding.llBarrage.addView(barrageView2, layoutParams);
    }

    @Override
    public void initView() {
        initBarrage();
        binding.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the flags cached by the last checkPower rather than querying again, so both
                // must have been seen as granted.
                if (isEnableNotice && isEnableFloat) {
                    createDefaultConfig();
                } else {
                    ToastManager.getInstance().showShort(ResourceStrings.getString(R.string.text_open_all_permission));
                }
            }
        });
        binding.clPermissionNotify.setOnClickListener(v -> {
            NoticeMonitor.openNoticeSettings(getContext());
        });
        binding.clPermissionFloat.setOnClickListener(v -> {
            FloatPermissionManager.getInstance().checkAndRequest(getContext(), true);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // checkPower runs 500 ms after every resume, including the return from either settings
        // screen, so the switches catch up with what the user just changed.
        MainThreadExecutor.getInstance().postDelayed2(new Runnable() {
            @Override
            public void run() {
                checkPower();
            }
        }, 500);
    }
}
