/*
 * Builds a sample notification from a picked app, typed title and content, and a post time, either
 * entered by hand or copied from a stored notification. It then tests that sample against one rule
 * (ruleId) or against all rules in order. runTest passes a Callable to RxUtils.subscribe, and the
 * Callable evaluates each rule's conditions one at a time with 200 ms pauses. Progress goes
 * through logHandler to the looper that called runTest, where the log list is updated and
 * scrolled. The run stops at the first rule whose conditions all pass, and the outcome is shown in
 * tvTestResult. loadRule fills ruleList asynchronously, and onDestroy nulls logHandler, which ends
 * a run in progress.
 */
package com.brisarex.magicnotice.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.toast.ToastManager;

import app.text.CallbackDefaults;
import app.text.ResourceStrings;
import app.text.ResultCallback;
import app.text.RxUtils;

import app.freeform.TimeUtils;

import app.repository.ConfigRuleRepository;
import app.repository.NotificationRepository;

import app.router.RouterHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.AppUtils;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.ActivityConfigTestBinding;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.adapter.TestLogAdapter;
import com.brisarex.magicnotice.ui.dialog.SelectAppDialog;
import com.brisarex.magicnotice.ui.dialog.SelectTimeDialog;
import com.brisarex.magicnotice.ui.model.ConditionsModel;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.TestLogInfo;
import com.brisarex.magicnotice.ui.model.TestLogItemInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@Route(path = "/app/activity/configTest")
public class TestConfigActivity extends BaseActivity<ActivityConfigTestBinding> {

    /**
     * -1 means every rule is tested; any other value makes loadRule fetch that single rule.
     */
    @Autowired
    int ruleId = -1;

    /**
     * The sample under test. The app picker, setPostTime, runTest and onActivityResult all write
     * into it.
     */
    private NotificationInfo notificationInfo = new NotificationInfo();
    private TestLogAdapter logAdapter;
    /**
     * Filled by loadRule's callbacks. If it is still empty when a test runs, the loop is skipped
     * and the no-match text is shown.
     */
    private List<ConfigRuleModel> ruleList = new ArrayList<>();
    private SelectTimeDialog timeDialog;
    private SelectAppDialog appDialog;
    /**
     * Created lazily in runTest and nulled in onDestroy. The test loop reads it again at the start
     * of each rule.
     */
    private Handler logHandler;


    /**
     * The dialog is created once and reused. It opens preset to the sample's current post time.
     */
    private void showTimePicker() {
        if (timeDialog == null) {
            timeDialog = new SelectTimeDialog();
            timeDialog.setOnCallback(new SelectTimeDialog.SelectTimeCallback() {
                @Override
                public void onTimeSelected(long selectMillis) {
                    // Converts the picked millis to an hhmm int and back, so setPostTime receives
                    // what hhmmToMillis produces and not the raw selection.
                    int hhmm = TimeUtils.millisToHhmm(selectMillis);
                    long hhmmToMillis = TimeUtils.hhmmToMillis(hhmm);
                    setPostTime(hhmmToMillis);
                }
            });
        }

        timeDialog.setSelectTime(notificationInfo.getPostTime());
        timeDialog.show(this);
    }


    /**
     * The typed title and content are copied into the sample before any check, so they are kept
     * even when validation fails. The checks run in the order app, title, content, post time, and
     * the first failure shows a toast and aborts.
     */
    private void runTest() {
        String title = binding.etTitle.getText().toString();
        String content = binding.etContent.getText().toString();
        notificationInfo.setTitle(title);
        notificationInfo.setContent(content);
        if(TextUtils.isEmpty(notificationInfo.getPackageName())){
            ToastManager.getInstance().showShortRes(R.string.tips_please_select_app);
            return;
        }
        if(TextUtils.isEmpty(notificationInfo.getTitle())){
            ToastManager.getInstance().showShortRes(R.string.config_condition_title2);
            return;
        }if(TextUtils.isEmpty(notificationInfo.getContent())){
            ToastManager.getInstance().showShortRes(R.string.config_condition_content2);
            return;
        }if(notificationInfo.getPostTime()==0){
            ToastManager.getInstance().showShortRes(R.string.tips_please_select_time);
            return;
        }
        if (logHandler == null) {
            // Bound to the looper of the thread calling runTest, and reused by later runs.
            logHandler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        // arg1 is the rule index, and obj is the same TestLogInfo instance the
                        // loop keeps changing. The first message for an index appends a row, and
                        // later ones replace it. A rule with two conditions sends three messages:
                        // one inserts row 0, and two update it.
                        int index = msg.arg1;
                        TestLogInfo testLogInfo = (TestLogInfo) msg.obj;
                        if (index >= logAdapter.getData().size()) {
                            logAdapter.getData().add(testLogInfo);
                            logAdapter.notifyItemInserted(index);
                        } else {
                            logAdapter.getData().set(index, testLogInfo);
                            logAdapter.notifyItemChanged(index);
                        }
                        // The 50 ms delay lets the new row lay out first, so scrolling to llRoot's
                        // measured height reaches the real bottom.
                        binding.nestedScrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.nestedScrollView.smoothScrollTo(0, binding.llRoot.getMeasuredHeight());
                            }
                        }, 50);
                    }
                }
            };
        }

        // Clears the previous log, then disables the test button while the run is active.
        logAdapter.clearItems();
        showLoading2(true);
        RxUtils.subscribe(new Callable<TestLogInfo>() {

            @Override
            public TestLogInfo call() throws Exception {
                TestLogInfo testLogInfo;

                // Rules are tried in list order. For a single-rule load, this is one pass.
                for (int index = 0; index < ruleList.size(); index++) {
                    // onDestroy clears the handler; the run then ends with no match.
                    Handler handler = logHandler;
                    if (handler == null) {
                        break;
                    }
                    ConfigRuleModel ruleModel = ruleList.get(index);

                    List<ConditionsModel> conditionList = ruleModel.getConditionList();

                    testLogInfo = new TestLogInfo();
                    testLogInfo.setName(ruleModel.getRuleName());
                    testLogInfo.setStep(0);
                    // maxStep is the number of conditions, and step is advanced before each
                    // condition is evaluated.
                    testLogInfo.setMaxStep(conditionList.size());

                    boolean match = true;
                    // Every condition is evaluated even after one fails, so the log shows each
                    // result. match becomes false if any condition fails. An empty condition list
                    // leaves match true, so that rule matches.
                    for (int i = 0; i < conditionList.size(); i++) {
                        testLogInfo.setStep(i + 1);
                        // There is one pause per condition and one more before the verdict, so
                        // three conditions take about 800 ms.
                        Thread.sleep(200);
                        ConditionsModel condition = conditionList.get(i);
                        TestLogItemInfo testLogItemInfo = condition.getFilterLog(notificationInfo);
                        if (!testLogItemInfo.isResult()) {
                            match = false;
                        }

                        testLogInfo.getLogItemInfoList().add(testLogItemInfo);

                        Message message = handler.obtainMessage();
                        message.what = 1;
                        message.obj = testLogInfo;
                        message.arg1 = index;
                        // Sends the shared instance, so rows already shown also reflect any later
                        // changes to it.
                        handler.sendMessage(message);
                    }
                    Thread.sleep(200);
                    testLogInfo.setResult(match);

                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = testLogInfo;
                    message.arg1 = index;
                    handler.sendMessage(message);

                    // The first matching rule ends the run, and later rules are never evaluated.
                    if (match) {
                        return testLogInfo;
                    }
                }

                // no rule matched
                return new TestLogInfo();
            }

        }, new ResultCallback<TestLogInfo>() {
            @Override
            public void onSuccess(TestLogInfo data) {
                // Restores the idle state whether or not a rule matched. The result text depends
                // on the returned TestLogInfo.
                showLoading2(false);
                showResult(data);
            }

            @Override
            public void onError(Throwable e) {
                showLoading2(false);
                CallbackDefaults.printError(this, e);
            }
        });
    }

    /**
     * Toggles the test button's clickability, the spinner, the label and the result visibility
     * together. The spinner turns around its own centre once every 300 ms, without end, until
     * clearAnimation.
     */
    private void showLoading2(boolean loading) {
        binding.llConfigTest.setClickable(!loading);
        binding.ivLoad.setVisibility(loading ? View.VISIBLE : View.GONE);

        if (loading) {
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(300);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            binding.ivLoad.startAnimation(rotateAnimation);
        } else {
            binding.ivLoad.clearAnimation();
        }

        binding.tvLoad.setText(getString(loading ? R.string.tips_testing : R.string.config_test));

        binding.tvTestResult.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    private void loadAppIcon(String packageName) {
        binding.ivLogo.setBackground(AppUtils.getAppIcon(packageName));
    }

    /**
     * For ruleId -1, all rules are loaded and the name label shows a fixed hint. Otherwise only
     * that rule is loaded and its name is formatted into the label.
     */
    private void loadRule() {

        if (ruleId == -1) {
            binding.tvRuleName.setText(getString(R.string.config_tip2));
            ConfigRuleRepository.getRules(new ResultCallback<List<ConfigRuleModel>>() {
                @Override
                public void onSuccess(List<ConfigRuleModel> data) {
                    // Clearing before adding keeps a repeated load from duplicating rules.
                    ruleList.clear();
                    ruleList.addAll(data);
                }

                @Override
                public void onError(Throwable e) {
                    CallbackDefaults.printError(this, e);
                }
            });
        } else {
            ConfigRuleRepository.getRule(ruleId, new ResultCallback<ConfigRuleModel>() {
                @Override
                public void onSuccess(ConfigRuleModel data) {
                    ruleList.clear();
                    ruleList.add(data);

                    binding.tvRuleName.setText(String.format(ResourceStrings.get(R.string.result_item_hint2), data.getRuleName()));
                }

                @Override
                public void onError(Throwable e) {
                    CallbackDefaults.printError(this, e);
                }
            });
        }
    }

    /**
     * Keeps the sample and the displayed time in step; runTest rejects a post time of 0.
     */
    private void setPostTime(long millis) {
        notificationInfo.setPostTime(millis);
        binding.tvTimeSelect.setText(TimeUtils.formatDateTimeSeconds(millis));
    }

    private void showResult(TestLogInfo testLogInfo) {
        // Chooses one of two colours from isResult.
        binding.tvTestResult.setTextColor(Color.parseColor(testLogInfo.isResult() ? "#39B54A" : "#E54D42"));

        // The blank TestLogInfo returned when no rule matched has an empty name, so it takes this
        // branch.
        if (TextUtils.isEmpty(testLogInfo.getName())) {
            binding.tvTestResult.setText(R.string.tips_config_test_result3);
        } else {
            SpanUtils
                    .with(binding.tvTestResult)
                    .append(getString(R.string.tips_config_test_result)).append(testLogInfo.getName()).setBold()
                    .append(getString(R.string.tips_config_test_result2)).create();
        }
    }

    /**
     * The picker is created once, and each time it opens it preselects the sample's current
     * package, if any.
     */
    private void selectApp() {
        if (appDialog == null) {
            appDialog = new SelectAppDialog(true);
            appDialog.setOnCallback(new SelectAppDialog.SelectionCallback() {
                @Override
                public void onSelected(List<String> pkNameList, List<String> data) {
                    // An empty selection clears both the icon and the sample's package, so runTest
                    // will ask for an app again.
                    if (pkNameList.isEmpty()) {//取消选中
                        binding.ivLogo.setBackground(null);
                        notificationInfo.setPackageName("");
                    } else {
                        // Only the first selected package is used.
                        loadAppIcon(pkNameList.get(0));
                        notificationInfo.setPackageName(pkNameList.get(0));

                    }
                }
            });
        }

        List<String> selectList = new ArrayList<>();
        if (!TextUtils.isEmpty(notificationInfo.getPackageName())) {
            selectList.add(notificationInfo.getPackageName());
        }

        appDialog.setSelectedPackageNameList(selectList);

        appDialog.show(this);
    }

    @Override
    protected void initData() {
        loadRule();
    }

    @Override
    protected void initView() {
        setTitleBar(getString(R.string.title_simulate_notification));

        logAdapter = new TestLogAdapter(this);
        binding.rvLog.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLog.setAdapter(logAdapter);

        binding.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectApp();
            }
        });

        binding.clTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });

        binding.tvNoticeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1001 is matched in onActivityResult.
                RouterHelper.getInstance().navigateForResult(TestConfigActivity.this, "/app/activity/selectNotice", 1001);
            }
        });

        binding.llConfigTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runTest();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // A missing extra reads as 0, and like any non-positive id it is ignored.
            int noticeId = data.getIntExtra("noticeId", 0);
            if (noticeId > 0) {
                NotificationRepository.getNotification(noticeId, new ResultCallback<NotificationData>() {
                    @Override
                    public void onSuccess(NotificationData data) {
                        // The repository callback can arrive later, so it checks for a binding
                        // before touching views.
                        if (binding != null) {
                            loadAppIcon(data.getPackageName());
                            binding.etTitle.setText(data.getTitle());
                            binding.etContent.setText(data.getContent());

                            setPostTime(data.getPostTime());

                            // Copies the stored notification into the sample as well as into the
                            // form, so a test can run without any edits.
                            notificationInfo.setPackageName(data.getPackageName());
                            notificationInfo.setTitle(data.getTitle());
                            notificationInfo.setContent(data.getContent());
                            notificationInfo.setPostTime(data.getPostTime());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CallbackDefaults.printError(this, e);
                    }
                });
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A running test sees the null at its next rule, stops, and reports no match.
        logHandler = null;
    }
}
