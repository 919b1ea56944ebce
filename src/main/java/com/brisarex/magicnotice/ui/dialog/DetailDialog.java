/*
 * Shows one stored notification in a bottom sheet: its icon, title, content, a lock badge, a
 * two-column info grid and a row of action buttons whose set depends on the notification's rule
 * id. setNotification must be called before the sheet builds its view. initView then fills the
 * header through onSetDataShow and the buttons through buildBtnList, and if no notification was
 * set it closes itself after 300 ms. Button clicks are told apart by the start of their label, and
 * they copy, lock or unlock, delete through an event, run or create a rule, save a picture or open
 * a scheduler screen. A lock change updates the repository, posts an event and rebuilds the
 * buttons so the lock label flips.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.freeform.TimeUtils;
import app.repository.ConfigRuleRepository;
import app.repository.NotificationRepository;
import app.router.RouterHelper;
import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.ResourceStrings;
import app.text.ResultCallback;
import app.text.SizeUtils;
import app.toast.ToastManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.dialog.BaseBottomSheetDialog;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.DialogDetailBinding;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.notice.model.PendingInfo;
import com.brisarex.magicnotice.ui.activity.ConfigRuleActivity;
import com.brisarex.magicnotice.ui.adapter.DetailButtonAdapter;
import com.brisarex.magicnotice.ui.adapter.DetailInfoAdapter;
import com.brisarex.magicnotice.ui.model.BehaviorModel;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.DetailButton;
import com.brisarex.magicnotice.ui.model.DetailInfo;
import com.brisarex.magicnotice.ui.model.conditions.AppConditionsModel;

import app.behavior.BehaviorExecutor;
import app.monitor.NoticeMonitor;

import java.util.Arrays;
import java.util.List;

public class DetailDialog extends BaseBottomSheetDialog<DialogDetailBinding> {

    /**
     * The notification on show, read by every button and info handler. The lock button changes its
     * lock value in place, so later clicks in the same sheet see the new state.
     */
    private NotificationData notificationData;

    /**
     * Replaced by a new adapter each time buildBtnList runs, so the click handler always looks
     * items up in the list that is currently shown.
     */
    private DetailButtonAdapter detailButtonAdapter;

    /**
     * Must be called before initView runs; if nothing is set, the sheet closes itself instead of
     * showing anything.
     */
    public void setNotification(NotificationData notificationData) {
        this.notificationData = notificationData;
    }

    @Override
    public void initView() {
        binding.tvTitleTip.getPaint().setFakeBoldText(true);
        // Confirm hands the notification to the monitor. Its label, set in onSetDataShow, depends
        // on whether the monitor holds a pending intent for this notification.
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != notificationData) {
                    NoticeMonitor.getInstance().confirmNotification(notificationData, 1);
                }
            }
        });
        // With nothing to show, closing is posted on the title view with a 300 ms delay rather
        // than run inside initView itself.
        if (notificationData == null) {
            binding.tvTitleTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    close();
                }
            }, 300);
        } else {
            onSetDataShow();
            buildBtnList();
        }
    }

    /**
     * Builds the action list from the rule id. A negative id gets only copy, capture and delete;
     * zero adds lock or unlock, fast rule and set timer; a positive id adds lock or unlock,
     * execute rule and set timer. For example, a rule id of 0 gives six buttons in the order copy,
     * lock, fast rule, timer, capture, delete, while -1 gives three.
     */
    private void buildBtnList() {
        // The null guard is repeated here because this method is also re-entered from the lock
        // button's handler, not only from initView.
        if (notificationData == null) {
            binding.tvTitleTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    close();
                }
            }, 300);
            return;
        }

        detailButtonAdapter = new DetailButtonAdapter(getContext());
        detailButtonAdapter.getData().add(new DetailButton(ResourceStrings.getString(R.string.action_copy_all), Color.parseColor("#2E333B")));

        // The label follows the current lock value, with 0 meaning unlocked, so rebuilding after a
        // toggle shows the opposite action.
        if (notificationData.getRuleId() >= 0) {
            detailButtonAdapter.getData().add(new DetailButton(notificationData.getLock() == 0 ?
                    ResourceStrings.getString(R.string.action_to_lock) : ResourceStrings.getString(R.string.action_to_unlock), Color.parseColor("#F37B1D")));
        }

        if (notificationData.getRuleId() > 0) {
            detailButtonAdapter.getData().add(new DetailButton(ResourceStrings.getString(R.string.action_execute_rule), Color.parseColor("#0081ff")));
        } else if (notificationData.getRuleId() == 0) {
            detailButtonAdapter.getData().add(new DetailButton(ResourceStrings.getString(R.string.action_fast_rule), Color.parseColor("#0081ff")));
        }

        if (notificationData.getRuleId() >= 0) {
            detailButtonAdapter.getData().add(new DetailButton(ResourceStrings.getString(R.string.action_set_timer), Color.parseColor("#2E333B")));
        }

        detailButtonAdapter.getData().add(new DetailButton(ResourceStrings.getString(R.string.action_capture), Color.parseColor("#1CBBB4")));
        detailButtonAdapter.getData().add(new DetailButton(ResourceStrings.getString(R.string.action_delete), Color.parseColor("#E54D42")));

        // The flexbox layout lets the coloured buttons flow by the width of their labels instead
        // of sitting in a fixed grid.
        binding.rvFunction.setLayoutManager(new FlexboxLayoutManager(getContext()));
        binding.rvFunction.setAdapter(detailButtonAdapter);
        detailButtonAdapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                VibrateUtils.vibrate(30L);
                DetailButton detailButton = detailButtonAdapter.getItem(position);
                // The handler is chosen by the first label that the button name starts with, so
                // the order of these checks decides which branch a name matching several labels
                // reaches.
                if (detailButton.getName().startsWith(ResourceStrings.getString(R.string.action_copy_all))) {
                    ClipboardUtils.copyText(notificationData.getContent());
                    ToastManager.getInstance().showLong(ResourceStrings.getString(R.string.tip_copy_subtitle_success));
                } else if (detailButton.getName().startsWith(ResourceStrings.getString(R.string.action_delete))) {
                    // A locked notification (lock 1) is not deleted here; only a toast is shown
                    // and the sheet stays open.
                    if (notificationData.getLock() == 1) {
                        ToastManager.getInstance().showShort(ResourceStrings.getString(R.string.tip_notice_locked));
                    } else {
                        // Deletion itself is left to whoever receives event 1005, which carries
                        // the notification; the sheet closes right after posting it.
                        EventBusUtils.postEvent(new EventMessage<>(1005, notificationData));
                        close();
                    }
                } else if (detailButton.getName().startsWith(ResourceStrings.getString(R.string.action_to_lock))
                        || detailButton.getName().startsWith(ResourceStrings.getString(R.string.action_to_unlock))) {
                    // toggle between unlocked (0) and locked (1)
                    int lock = notificationData.getLock() == 0 ? 1 : 0;
                    notificationData.setLock(lock);
                    // Persists the new lock value by id with a null callback, so the result of the
                    // write is neither waited for nor reported.
                    NotificationRepository.updateReadState(notificationData.getId(), notificationData.getLock(), null);
                    if (lock == 1) {
                        ToastManager.getInstance().showLong(ResourceStrings.getString(R.string.tip_lock_success));
                    } else {
                        ToastManager.getInstance().showLong(ResourceStrings.getString(R.string.tip_unlock_success));
                    }
                    binding.ivLock.setVisibility(notificationData.getLock() == 1 ? View.VISIBLE : View.GONE);
                    // Event 1004 carries the changed notification to other listeners. Rebuilding
                    // the list afterwards makes the lock button show the opposite action.
                    EventBusUtils.postEvent(new EventMessage<>(1004, notificationData));
                    buildBtnList();
                } else if (detailButton.getName().startsWith(ResourceStrings.getString(R.string.action_execute_rule))) {
                    int ruleId = notificationData.getRuleId();
                    // Loads the rule by id and runs its behaviour list against this notification.
                    // A null rule does nothing, and a load failure is only logged.
                    if (ruleId > 0) {
                        ConfigRuleRepository.getRule(ruleId, new ResultCallback<ConfigRuleModel>() {
                            @Override
                            public void onSuccess(ConfigRuleModel result) {
                                if (result != null) {
                                    List<BehaviorModel> behaviorList = result.getBehaviorList();
                                    BehaviorExecutor.execute(notificationData, behaviorList);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                CallbackDefaults.printError(this, error);
                            }
                        });
                    }
                } else if (detailButton.getName().startsWith(ResourceStrings.getString(R.string.action_fast_rule))) {
                    // Fast rule prefills a new rule named from the app name, with one app
                    // condition holding this notification's package. It then opens the rule editor
                    // with that name in the bundle.
                    String fastRuleName = String.format(ResourceStrings.getString(R.string.fast_rule_name), notificationData.getAppName());

                    Bundle bundle = new Bundle();
                    bundle.putString("fastRuleName", fastRuleName);

                    ConfigRuleModel configRuleModel = new ConfigRuleModel();
                    configRuleModel.setRuleName(fastRuleName);

                    AppConditionsModel appConditionsModel = new AppConditionsModel();
                    appConditionsModel.setPackageNameList(Arrays.asList(notificationData.getPackageName()));
                    configRuleModel.setConditionList(Arrays.asList(appConditionsModel));

                    // Set before navigating, so the static field already holds the prefilled model
                    // when the editor screen starts.
                    ConfigRuleActivity.tmpConfigRuleMode = configRuleModel;
                    RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/configRule", bundle);
                } else if (detailButton.getName().startsWith(ResourceStrings.getString(R.string.action_capture))) {
                    SavePictureDialog.showDialog(getContext(), notificationData);
                } else if (detailButton.getName().startsWith(ResourceStrings.getString(R.string.action_set_timer))) {
                    // The scheduler screen receives the notification's title and content as bundle
                    // strings under these two keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", notificationData.getTitle());
                    bundle.putString("content", notificationData.getContent());
                    RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/makeScheduler", bundle);
                }
            }
        });
    }

    /**
     * Fills the header, lock badge, confirm label and info grid. It returns early when either the
     * data or the view binding is missing.
     */
    private void onSetDataShow() {
        if (null == notificationData || null == binding) return;
        String icon = notificationData.getIconPath();
        // Falls back to the logo path when no icon path is stored. Glide loads whichever path is
        // left and rounds its corners by 4 dp.
        if (TextUtils.isEmpty(icon)) {
            icon = notificationData.getLogoPath();
        }
        Glide.with(getContext()).load(icon)
                .transform(new RoundedCorners(SizeUtils.dpToPx(4.0F)))
                .into(binding.ivTitle);
        binding.tvTitle.setText(notificationData.getTitle());
        binding.tvContent.setText(notificationData.getContent());
        binding.ivLock.setVisibility(notificationData.getLock() == 1 ? View.VISIBLE : View.GONE);

        PendingInfo pendingInfo = NoticeMonitor.getInstance().getPendingInfo(notificationData);
        // The confirm text is detail_confirm_2 only when the monitor holds pending info with a
        // non-null pending intent; otherwise it is detail_confirm_1.
        binding.tvConfirm.setText(getString(pendingInfo == null || pendingInfo.getPendingIntent() == null ? R.string.detail_confirm_1 : R.string.detail_confirm_2));

        DetailInfoAdapter detailInfoAdapter = new DetailInfoAdapter(getContext());
        detailInfoAdapter.setData(buildInfoTitle());
        binding.rvInfo.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvInfo.setAdapter(detailInfoAdapter);
        // Tapping the app-name or rule-name entry opens the search screen, passing the package
        // name or the rule id in the bundle. The post-time entry has no branch, so tapping it does
        // nothing.
        detailInfoAdapter.setListener(new DetailInfoAdapter.OnDetailInfoClickListener() {
            @Override
            public void onDetailInfoClick(DetailInfo detailInfo) {
                if (detailInfo.getName().startsWith(ResourceStrings.getString(R.string.detail_info_app_name))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("packageName", notificationData.getPackageName());
                    RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/search", bundle);
                } else if (detailInfo.getName().startsWith(ResourceStrings.getString(R.string.detail_info_rule_name))) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("ruleId", notificationData.getRuleId());
                    RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/search", bundle);
                }
            }
        });

    }

    /**
     * Three fixed entries in grid order: the post time formatted from its timestamp, then the app
     * name and the rule name, the last two built with the extra true flag.
     */
    private List<DetailInfo> buildInfoTitle() {
        return Arrays.asList(
                new DetailInfo(ResourceStrings.getString(R.string.detail_info_post_time), TimeUtils.formatTimestamp(notificationData.getPostTime())),
                new DetailInfo(ResourceStrings.getString(R.string.detail_info_app_name), notificationData.getAppName(), true),
                new DetailInfo(ResourceStrings.getString(R.string.detail_info_rule_name), notificationData.getRuleName(), true));
    }
}
