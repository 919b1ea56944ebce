/*
 * Shows a bottom dialog for bulk-deleting stored notifications, filtered by selected apps,
 * selected rules and a time chosen on a wheel picker. The app and rule rows open selection dialogs
 * that are created on first use. Their callbacks refill paired id and name lists and update the
 * row labels. The confirm button builds a summary of those filters and the chosen time and asks
 * for confirmation. On confirmation it calls NotificationRepository.deleteAndGetCounts with the
 * package list, rule id list and selected time while a loading dialog is shown, and success posts
 * event 4002. initView creates the time picker, so doDelete depends on initView having run.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.common.dialog.CommonDialog;
import com.brisarex.common.dialog.LoadingDialogManager;
import com.brisarex.common.model.EventMessage;
import com.brisarex.common.pick.picker.BasePicker;
import com.brisarex.common.pick.picker.TimePicker;
import com.brisarex.common.pick.widget.PickerView;
import com.brisarex.common.pick.widget.DividerDecoration;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.DialogDeleteNoticeBinding;
import com.brisarex.magicnotice.db.model.CountInfo;

import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.ResourceStrings;
import app.text.ResultCallback;

import app.repository.NotificationRepository;

import app.toast.ToastManager;

import app.freeform.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DeleteNoticeDialog extends BaseBottomDialog<DialogDeleteNoticeBinding> {

    /**
     * Package names and display names are filled in pairs by the same callback. The names only
     * feed the summary text, while the package list goes to the repository.
     */
    private List<String> selectPkgNameList = new ArrayList<>();
    private List<String> selectAppNameList = new ArrayList<>();
    /**
     * Rule ids go to the repository, and rule names only into the summary text.
     */
    private List<Integer> selectRuleIdList = new ArrayList<>();
    private List<String> selectRuleNameList = new ArrayList<>();

    private TimePicker timePicker;
    /**
     * Each is created on its first click and reused after that.
     */
    private SelectAppDialog selectAppDialog;
    private SelectRuleDialog selectRuleDialog;

    /**
     * The picker range runs from the app's first install time to the same clock time tomorrow. If
     * the package lookup fails, the lower bound stays 0, the epoch.
     */
    private TimePicker createTimePicker() {
        long min = 0;
        try {
            min = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long max = calendar.getTimeInMillis();

        // The interceptor styles each wheel with a centre divider line, two text colours, five
        // visible rows, two text sizes and a fixed item size.
        TimePicker picker = (TimePicker) new TimePicker.Builder(getContext(), 7, null)
                .setTitle(null)
                .setRange(min, max)
                .setInterceptor(new BasePicker.LayoutInterceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        DividerDecoration divider = new DividerDecoration(DeleteNoticeDialog.this.getContext());
                        divider.setLineColor(Color.parseColor("#EAEBED"));
                        pickerView.setCenterDecoration(divider);
                        pickerView.setColors(Color.parseColor("#0081FF"), Color.parseColor("#989CA8"));
                        pickerView.setVisibleItemCount(5);
                        pickerView.setTextSizes(14, 18);
                        pickerView.setItemSize(30);
                    }
                }).build();
        return picker;
    }

    private void doDelete() {
        // The chosen time serves twice: formatted for the summary, and as raw milliseconds for the
        // delete call.
        long valueAsLong = timePicker.getSelectedDate().getTime();
        String filterDate = TimeUtils.formatIsoDate(valueAsLong);

        //选择的应用信息
        String filterAppName = new String();
        String filterRuleName = new String();
        // At most the first three names are joined. Each name gets a leading comma, and
        // substring(1) later drops the first one. Example: [A, B, C, D] builds ",A,B,C", which
        // becomes "A,B,C", plus "..." and the more-text formatted with 4.
        for (int i = 0; i < selectAppNameList.size() && i < 3; i++) {
            String pkg = selectAppNameList.get(i);
            filterAppName += "," + pkg;
        }
        // With no selection, the not-selected text is shown instead of an empty list.
        if (TextUtils.isEmpty(filterAppName)) {
            filterAppName = getString(R.string.dd_delete_content_app_no_select);
        } else {
            filterAppName = filterAppName.substring(1);
            if (selectAppNameList.size() > 3) {
                filterAppName += "..." + String.format(getString(R.string.dd_select_tip_app_more), "" + selectAppNameList.size());
            }
        }

        // Rule names follow the same three-name rule.
        for (int i = 0; i < selectRuleNameList.size() && i < 3; i++) {
            String rule = selectRuleNameList.get(i);
            filterRuleName += "," + rule;
        }

        if (TextUtils.isEmpty(filterRuleName)) {
            filterRuleName = getString(R.string.dd_delete_content_rule_no_select);
        } else {
            filterRuleName = filterRuleName.substring(1);
            if (selectRuleNameList.size() > 3) {
                filterRuleName += "..." + String.format(getString(R.string.dd_select_tip_rule_more), "" + selectRuleNameList.size());
            }
        }

        // Each filter goes on its own tab-indented line after a fixed label.
        String contentText = "\n\t\t应用· " + filterAppName;
        contentText += "\n\t\t规则· " + filterRuleName;
        contentText += "\n\t\t时间· " + String.format(getString(R.string.dd_delete_content_time), filterDate) + "\n";

        //所有信息拼接
        String deleteInfo = String.format(getString(R.string.dd_delete_content), contentText);
        SpannableString mSpannable = new SpannableString(deleteInfo);
        // The whole summary block is found by its first occurrence in the formatted text. It is
        // made bold and sized at 12 dp, while the surrounding template text keeps the default
        // style.
        int appStart = mSpannable.toString().indexOf(contentText);
        mSpannable.setSpan(new StyleSpan(Typeface.BOLD), appStart, appStart + contentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannable.setSpan(new AbsoluteSizeSpan(12, true), appStart, appStart + contentText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        CommonDialog.newInstance()
                .setContent(mSpannable)
                .setTitle(getString(R.string.dd_delete_title))
                .setLeftAction(getString(R.string.dd_delete_left_action))
                .setContentGravity(Gravity.START)
                .setCommonAction(getString(R.string.dd_delete_common_action))
                .setCommonActionColor(getContext().getColor(R.color.colorDnDenyRed))
                .setCommonActionListener(new CommonDialog.OnActionListener() {
                    @Override
                    public void onAction(CommonDialog dialog) {

                        // The loading indicator is dismissed in both onSuccess and onError; onError
                        // also logs the error and tells the user.
                        LoadingDialogManager.showTracked(getContext(), getString(R.string.dd_deleteing), false);
                        // Deletion uses the package and rule id lists and the chosen time in
                        // milliseconds. The returned CountInfo is not read here.
                        NotificationRepository.deleteAndGetCounts(selectPkgNameList, selectRuleIdList, valueAsLong, new ResultCallback<CountInfo>() {
                            @Override
                            public void onSuccess(CountInfo result) {
                                LoadingDialogManager.dismissAll();
                                ToastManager.getInstance().showLong(ResourceStrings.getString(R.string.dd_delete_complete));
                                EventBusUtils.postEvent(new EventMessage<>(4002));
                            }

                            @Override
                            public void onError(Throwable error) {
                                CallbackDefaults.printError(this, error);
                                LoadingDialogManager.dismissAll();
                                ToastManager.getInstance().showLong(ResourceStrings.getString(R.string.failure));
                            }
                        });
                    }
                })
                .show(getContext());
    }

    @Override
    public void initView() {
        // Cancel closes without deleting. Confirm only opens the confirmation dialog, and deletion
        // waits for that dialog's action.
        binding.tvCancel.setOnClickListener(v -> close());
        binding.tvConfirm.setOnClickListener(v -> doDelete());
        binding.tvFilterApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAppDialog == null) {
                    selectAppDialog = new SelectAppDialog(false);
                    selectAppDialog.setOnCallback(new SelectAppDialog.SelectionCallback() {
                        @Override
                        public void onSelected(List<String> selectedPkg, List<String> names) {
                            // The lists are cleared and refilled rather than replaced. The same
                            // list objects are then passed back to the selection dialog each time
                            // it opens.
                            selectPkgNameList.clear();
                            selectPkgNameList.addAll(selectedPkg);

                            selectAppNameList.clear();
                            selectAppNameList.addAll(names);
                            // The label shows the not-selected text for an empty choice and
                            // otherwise a count. Example: three apps format the more-text with
                            // "3".
                            if (selectedPkg.isEmpty()) {
                                binding.tvFilterApp.setText(getText(R.string.dd_delete_content_app_no_select));
                            } else {
                                binding.tvFilterApp.setText(String.format(getString(R.string.dd_select_tip_app_more), "" + selectedPkg.size()));
                            }
                        }
                    });
                }
                // The current package list is passed on every opening, not only when the dialog is
                // first created.
                selectAppDialog.setSelectedPackageNameList(selectPkgNameList);
                selectAppDialog.show(getContext());
            }
        });
        binding.tvFilterRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectRuleDialog == null) {
                    selectRuleDialog = new SelectRuleDialog(false);
                    selectRuleDialog.setOnCallback(new SelectRuleDialog.SelectRuleCallback() {
                        @Override
                        public void onSelected(List<Integer> ids, List<String> names) {
                            // Ids and names are refilled in place, as the app callback does. The
                            // label shows the rule count or the not-selected text.
                            selectRuleIdList.clear();
                            selectRuleIdList.addAll(ids);

                            selectRuleNameList.clear();
                            selectRuleNameList.addAll(names);

                            if (selectRuleIdList.isEmpty()) {
                                binding.tvFilterRule.setText(getText(R.string.dd_delete_content_rule_no_select));
                            } else {
                                binding.tvFilterRule.setText(String.format(getString(R.string.dd_select_tip_rule_more), "" + selectRuleIdList.size()));
                            }
                        }
                    });
                }
                // The current rule id list is passed on every opening.
                selectRuleDialog.setSelectedIdList(selectRuleIdList);
                selectRuleDialog.show(getContext());
            }
        });
        // Builds the picker and places its container in the time frame. doDelete reads its
        // selected date.
        timePicker = createTimePicker();
        binding.flFilterTime.addView(timePicker.getContainer());

    }

}
