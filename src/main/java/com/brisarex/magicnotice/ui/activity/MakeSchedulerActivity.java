/*
 * Builds or edits one reminder. The user picks a text mode by tab (custom title and content, or
 * random text from a classify), a start time, an optional end time with a handler count, a repeat
 * type from a horizontal list, repeat data from rrvRepeat, and an optional app package whose icon
 * is shown as the logo. When remindId is above 0, initData shows the delete button and loadRemind
 * fills the views asynchronously from the stored reminder. saveRemind checks the active tab's text
 * and the timing built by buildRemindTimeInfo, then saves through RemindRepository. On success it
 * schedules the reminder, posts event 7003 and closes. The listeners share the fields tabIndex,
 * repeatIndex, handlerCount, mockPkg and remindInfo.
 */
package com.brisarex.magicnotice.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.freeform.DefaultRules;
import app.freeform.TimeUtils;
import app.remind.ReminderScheduler;
import app.repository.RemindRepository;
import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.GsonUtils;
import app.text.ResourceStrings;
import app.text.ResultCallback;
import app.toast.ToastManager;

import click.ThrottledClickListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.ActivityMakeSchedulerBinding;
import com.brisarex.magicnotice.ui.dialog.SelectAppDialog;
import com.brisarex.magicnotice.ui.dialog.SelectTimeDialog;
import com.brisarex.magicnotice.ui.model.RemindInfo;
import com.brisarex.magicnotice.ui.model.RemindTimeInfo;
import com.brisarex.magicnotice.ui.model.TxtClassifyInfo;
import com.brisarex.magicnotice.ui.view.CustomTxtView;
import com.brisarex.magicnotice.ui.view.MTabLayoutView;
import com.brisarex.magicnotice.ui.view.RandomTxtView;
import com.brisarex.magicnotice.ui.view.remind.IDataRemindCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/app/activity/makeScheduler")
public class MakeSchedulerActivity extends BaseActivity<ActivityMakeSchedulerBinding> {
    /**
     * Tab position 0 shows CustomTxtView and position 1 shows RandomTxtView, in showTxtView and
     * saveRemind alike, so this order must stay in step with those branches.
     */
    private List<String> tabTitles = Arrays.asList(ResourceStrings.getString(R.string.together_yard), ResourceStrings.getString(R.string.voluntarily));

    /**
     * Only 0 and 1 have effects: any other value leaves flTxt as it is, and saveRemind writes no
     * text fields.
     */
    private int tabIndex = 0;
    /**
     * Created on the first visit to tab 0 and re-added afterwards, so the same instance and its
     * input are kept across tab switches.
     */
    private CustomTxtView customTxtView;
    private RandomTxtView randomTxtView;
    /**
     * repeatIndex indexes this list and repeatTypes below, so both must keep the same order and
     * length; the scroll logic in setupRepeatView also treats the first three entries differently.
     */
    private List<String> repeatNames = Arrays.asList(
            ResourceStrings.getString(R.string.repeat_once),
            ResourceStrings.getString(R.string.repeat_every_day),
            ResourceStrings.getString(R.string.repeat_every_week),
            ResourceStrings.getString(R.string.repeat_every_month),
            ResourceStrings.getString(R.string.repeat_every_year)
    );
    // 与 repeatNames 一一对应的重复类型
    private List<Integer> repeatTypes = Arrays.asList(
            RemindTimeInfo.TYPE_REPEAT_NONE,
            RemindTimeInfo.TYPE_REPEAT_DAY,
            RemindTimeInfo.TYPE_REPEAT_WEEK,
            RemindTimeInfo.TYPE_REPEAT_MONTH,
            RemindTimeInfo.TYPE_REPEAT_YEAR
    );
    /**
     * Index into both repeatNames and repeatTypes. The default 0 shows the first name and saves
     * type 0 (no repeat).
     */
    private int repeatIndex = 0;
    /**
     * Stays null for a new reminder until saveRemind creates one. For an edit, loadRemind sets it,
     * so saving updates that object and deleting can cancel its schedule.
     */
    private RemindInfo remindInfo;
    /**
     * Kept between 1 and 1000 by the plus and minus buttons and by the text watcher on edtCount;
     * it is saved even when no end time is set.
     */
    private int handlerCount = 1;
    /**
     * An empty value means no app is chosen, and updateLogo then clears the logo; the value is
     * saved as the reminder's mock package.
     */
    private String mockPkg = "";
    /**
     * Filled from the intent by the injector. A value above 0 switches the screen to editing that
     * reminder.
     */
    @Autowired
    int remindId; // 要编辑修改的提醒id
    /**
     * title and content only seed the custom text view in initData; loadRemind overwrites them in
     * the view when editing.
     */
    @Autowired
    String title;
    @Autowired
    String content;

    @Override
    protected void initView() {
        setTitleBar(getString(R.string.new_reminder));
        binding.tabTxt.openLeftLineTip(true);
        binding.tabTxt.bindTabList(tabTitles);
        binding.tabTxt.setIndicator(R.drawable.tab_indicator_line, 0);
        // tabIndex must be stored before showTxtView runs, since that method reads it to choose
        // the view.
        binding.tabTxt.setOnCallback(new MTabLayoutView.OnCallback() {
            @Override
            public void select(int position) {
                tabIndex = position;
                showTxtView();
            }
        });
        // Shows the tab 0 view once up front, so customTxtView exists before any tab is tapped.
        showTxtView();

        // 时间设置
        binding.crStartTime.setValueTip(getString(R.string.start_time));
        binding.crEndTime.setValueTip(getString(R.string.end_time));

        // 重复部分
        setupRepeatView();
    }

    /**
     * Wires every listener and, in edit mode, starts the asynchronous load that later overwrites
     * the defaults set here.
     */
    @Override
    protected void initData() {
        // customTxtView is non-null only if showTxtView has already run for tab 0; otherwise the
        // title and content defaults are skipped.
        if (customTxtView != null) {
            customTxtView.setDefault(title, content);
        }

        if (remindId > 0) {
            binding.btnDelete.setVisibility(View.VISIBLE);
            loadRemind();
        } else {
            // 8 is View.GONE, so a new reminder has no delete button.
            binding.btnDelete.setVisibility(8);
        }

        // 开始时间设置
        binding.crStartTime.setValue(TimeUtils.formatHourMinute(TimeUtils.currentMinuteMillis()));
        binding.crStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(binding.crStartTime.getValue(), getString(R.string.select_start_time)
                        , new SelectTimeDialog.SelectTimeCallback() {
                    @Override
                    public void onTimeSelected(long hmTimeMillis) {
                        // A value of 0 or less keeps the previous start time, but rrvRepeat is
                        // refreshed either way.
                        if (hmTimeMillis > 0) {
                            // 设置的开始时间
                            binding.crStartTime.setValue(TimeUtils.formatHourMinute(hmTimeMillis));
                        }

                        // 重新设置时间
                        binding.rrvRepeat.setSelectTime(binding.crStartTime.getValue()
                                , binding.crEndTime.getValue());
                    }
                });
            }
        });

        // 结束时间设置
        binding.crEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(binding.crEndTime.getValue(), getString(R.string.select_end_time)
                        , new SelectTimeDialog.SelectTimeCallback() {
                    @Override
                    public void onTimeSelected(long hmTimeMillis) {
                        // A value of 0 means no end time. The empty end value hides the count row,
                        // and buildRemindTimeInfo then saves an empty end time, which loadRemind
                        // reads back as a reminder without a count.
                        if (hmTimeMillis == 0) {
                            // 用户设置的无结束时间
                            binding.crEndTime.setValue("");
                            binding.clCount.setVisibility(View.GONE);
                        } else {
                            // 设置的结束时间
                            binding.crEndTime.setValue(TimeUtils.formatHourMinute(hmTimeMillis));
                            binding.clCount.setVisibility(View.VISIBLE);
                        }

                        // 重新设置时间
                        binding.rrvRepeat.setSelectTime(binding.crStartTime.getValue()
                                , binding.crEndTime.getValue());
                    }
                });
            }
        });

        // 处理次数变化--- 加号
        binding.ivCountAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: at 1000, ++ gives 1001 and min brings it back to 1000. The setText
                // below fires the text watcher, which parses the same value again.
                handlerCount++;
                handlerCount = Math.min(handlerCount, 1000);
                String strNum = String.valueOf(handlerCount);
                binding.edtCount.setText(strNum);
                binding.edtCount.setSelection(strNum.length());

            }
        });
        // 处理次数变化--- 减号
        binding.ivCountReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: at 1, -- gives 0 and max brings it back to 1.
                handlerCount--;
                handlerCount = Math.max(1, handlerCount);
                String strNum = String.valueOf(handlerCount);
                binding.edtCount.setText(String.valueOf(handlerCount));
                binding.edtCount.setSelection(strNum.length());
            }
        });
        // 输入次数变化监听
        binding.edtCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when focus leaves the field, and restores "1" if the user left it
                // empty.
                if (!hasFocus) {
                    // 失去，输入框为空，就重置为1
                    Editable text = binding.edtCount.getText();
                    if (text == null || TextUtils.isEmpty(text.toString())) {
                        handlerCount = 1;
                        String strNum = String.valueOf(handlerCount);
                        binding.edtCount.setText(strNum);
                        binding.edtCount.setSelection(strNum.length());
                    }
                }
            }
        });
        binding.edtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText inside this method fires the watcher again. Example: typing "1500" gives
                // item 1500, the text is rewritten to "1000", and the second pass parses 1000,
                // which is not above 1000, so it stops there.
                String input = s.toString();
                // 最小1
                if (TextUtils.isEmpty(input) || "0".equalsIgnoreCase(input)) {
                    handlerCount = 1;
                    return;
                }
                try {
                    // Negative input such as "-5" becomes 1. Non-digits or values beyond int range
                    // throw, and the catch then leaves handlerCount at its previous value.
                    int item = Math.max(1, Integer.parseInt(input));
                    if (item > 1000) {
                        // 最多有1000
                        handlerCount = 1000;
                        String strNum = String.valueOf(handlerCount);
                        binding.edtCount.setText(strNum);
                        binding.edtCount.setSelection(strNum.length());
                    } else {
                        handlerCount = item;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 删除按钮
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is visible only in edit mode, so remindId here is the stored
                // reminder's id.
                RemindRepository.deleteRemind(remindId, new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        // 取消提醒
                        if (remindInfo != null) {
                            // remindInfo is set only once loadRemind's callback has run; before
                            // that, the schedule is not cancelled.
                            ReminderScheduler.getInstance().cancel(remindInfo);
                        }
                        ToastManager.getInstance().showShort(getString(R.string.deleted));
                        // 7003 is also posted after a successful save.
                        EventBusUtils.postEvent(new EventMessage<>(7003));
                        finishAct();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        CallbackDefaults.printError(this, throwable);
                    }
                });
            }
        });

        // 周期类型配置
        binding.rrvRepeat.setDataRemindCallback(new IDataRemindCallback() {
            // Shows rrvRepeat's summary text, or a fixed prompt when it is empty, and then scrolls
            // the page to its bottom after 350 ms.
            @Override
            public void onViewChanged(Object viewObject) {
                // 预览界面调起
                CharSequence showTip = binding.rrvRepeat.getRepeatTip();
                if (TextUtils.isEmpty(showTip)) {
                    binding.tvTimeTip.setText(R.string.select_time);
                } else {
                    binding.tvTimeTip.setText(showTip);
                }

                // 默认时间，应当展示最后
                binding.nestedScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, 350);
            }
        });

        // 完成后，保存提醒
        binding.mbNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRemind();
            }
        });

        // Opens an app picker preselected with the current package and keeps only the first
        // package the user selects.
        binding.tvMockApp.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View v) {
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(mockPkg)) {
                    list.add(mockPkg);
                }
                SelectAppDialog dialog = new SelectAppDialog(true);
                dialog.setSelectedPackageNameList(list);
                dialog.setOnCallback(new SelectAppDialog.SelectionCallback() {
                    @Override
                    public void onSelected(List<String> allList, List<String> addList) {
                        if (allList.size() > 0) {
                            mockPkg = allList.get(0);
                        } else {
                            mockPkg = "";
                        }
                        updateLogo();
                    }
                });
                dialog.show(getCtx());
            }
        });
    }

    /**
     * Sets the logo on whichever text views exist, clearing it with null when no package is
     * chosen; showTxtView also calls it when it creates the random view, so an earlier choice is
     * carried over.
     */
    private void updateLogo() {
        Drawable drawable = null;
        if (!TextUtils.isEmpty(mockPkg)) {
            drawable = AppUtils.getAppIcon(mockPkg);
        }

        if (customTxtView != null) {
            customTxtView.setLogo(drawable);
        }
        if (randomTxtView != null) {
            randomTxtView.setLogo(drawable);
        }
    }

    // 构建重复提醒信息
    private RemindTimeInfo buildRemindTimeInfo() {
        // Returns null after a toast when the start time or the repeat data is empty, and
        // saveRemind stops on null. The fields set before the repeat data check are then
        // discarded.
        RemindTimeInfo timeInfo = new RemindTimeInfo();
        String startTime = binding.crStartTime.getValue(); // 必须 hh:mm
        String endTime = binding.crEndTime.getValue(); // 可以为空
        if (TextUtils.isEmpty(startTime)) {
            ToastManager.getInstance().showShortRes(R.string.setting_start_time);
            return null;
        }
        // Example: repeatIndex 2 selects the third type in repeatTypes, paired with the third name
        // in repeatNames.
        timeInfo.setRepeatType(repeatTypes.get(repeatIndex));
        timeInfo.setStartTime(startTime);
        timeInfo.setEndTime(endTime);
        handlerCount = Math.max(1, handlerCount);
        timeInfo.setHandlerCount(handlerCount);
        String repeatData = binding.rrvRepeat.getRepeatData();
        // 重复数据不能为空
        if (TextUtils.isEmpty(repeatData)) {
            ToastManager.getInstance().showShortRes(R.string.select_notify_day);
            return null;
        }
        timeInfo.setRepeatData(repeatData);

        return timeInfo;
    }

    // 设置周期视图
    private void setupRepeatView() {
        // The horizontal list draws the selected repeat name at 14 in bold main color and the
        // others at 12 in normal font color.
        binding.rvRepeat.setLayoutManager(new LinearLayoutManager(getCtx(), LinearLayoutManager.HORIZONTAL, false));
        BaseRAdapter<String> adapter = new BaseRAdapter<String>(getCtx()) {
            @Override
            protected int getItemViewTypeFor(String data, int position) {
                return 0;
            }

            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.item_remind_repeat;
            }

            @Override
            protected void bindItem(RAdapter.ViewHolder holder, String data, int position) {
                TextView tvName = holder.getView(R.id.item_tv_content);
                tvName.setText(data);
                if (position == repeatIndex) {
                    tvName.setTextSize(14);
                    tvName.getPaint().setFakeBoldText(true);
                    tvName.setTextColor(getColor(R.color.app_main_color));
                } else {
                    tvName.setTextSize(12);
                    tvName.getPaint().setFakeBoldText(false);
                    tvName.setTextColor(getColor(R.color.font_color));
                }
            }
        };
        binding.rvRepeat.setAdapter(adapter);
        adapter.setData(repeatNames);
        adapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Tapping the already selected item does nothing.
                if (repeatIndex != position) {
                    // Both the old and the new row are marked for rebinding. The rebind happens on
                    // a later layout, after repeatIndex is updated, so each row reads the new
                    // selection.
                    adapter.notifyItemChanged(position);
                    adapter.notifyItemChanged(repeatIndex);
                    repeatIndex = position;
                    // 修改repeat type
                    binding.rrvRepeat.setRepeatType(repeatTypes.get(repeatIndex));

                    binding.nestedScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                            // Example: tapping index 1 scrolls the list to its start, while
                            // tapping index 3 scrolls to the last item, index 4.
                            if (position < 3) {
                                binding.rvRepeat.scrollToPosition(0);
                            } else {
                                binding.rvRepeat.scrollToPosition(repeatNames.size() - 1);
                            }
                        }
                    }, 200);
                }
            }
        });


        // 设置默认数据--
        binding.rrvRepeat.setRepeatType(repeatTypes.get(repeatIndex));
    }

    // 加载提醒信息
    private void loadRemind() {
        // Runs asynchronously. onSuccess selects the tab matching the stored text mode, fills that
        // view, the logo, the times, the count and the repeat settings.
        RemindRepository.getRemind(remindId, new ResultCallback<RemindInfo>() {
            @Override
            public void onSuccess(RemindInfo data) {
                remindInfo = data;
                // A null classify marks a custom text reminder; otherwise the reminder uses random
                // text from that classify.
                TxtClassifyInfo txtClassifyInfo = data.getTxtClassifyInfo();
                if (txtClassifyInfo == null) {
                    // 自定义文本
                    binding.tabTxt.select(0);
                    // 设置文本信息
                    if (customTxtView != null) {
                        customTxtView.setDefault(data.getTitle(), data.getContent());
                    }
                } else {
                    // 随机文本提醒
                    binding.tabTxt.select(1);
                    // 设置信息
                    if (randomTxtView != null) {
                        randomTxtView.setClassifyData(txtClassifyInfo);
                    }
                }
                mockPkg = data.getMockPkg();
                updateLogo();

                RemindTimeInfo timeInfo = remindInfo.getRemindTimeInfo();
                if (timeInfo != null) {
                    // A non-empty end time shows the end time and the count row; otherwise the end
                    // field keeps its current value.
                    boolean isCountRemind = !TextUtils.isEmpty(timeInfo.getEndTime());
                    binding.crStartTime.setValue(timeInfo.getStartTime());
                    if (isCountRemind) {
                        binding.crEndTime.setValue(timeInfo.getEndTime());
                        binding.clCount.setVisibility(View.VISIBLE);
                    }

                    // setText fires the text watcher, which clamps the stored count into 1..1000
                    // again.
                    handlerCount = timeInfo.getHandlerCount();
                    String strNum = String.valueOf(handlerCount);
                    binding.edtCount.setText(strNum);
                    binding.edtCount.setSelection(strNum.length());

                    // 提醒信息补齐
                    repeatIndex = repeatTypes.indexOf(timeInfo.getRepeatType());
                    // Rebinds every row so the highlight moves to the loaded repeatIndex.
                    binding.rvRepeat.getAdapter().notifyDataSetChanged();
                    // Indexes 3 and 4 may lie off screen at the end of the row, so the list
                    // scrolls to them after 300 ms.
                    if (repeatIndex > 2) {
                        binding.rvRepeat.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.rvRepeat.smoothScrollToPosition(repeatIndex);
                            }
                        }, 300);
                    }

                    // repeat view补齐
                    binding.rrvRepeat.setRepeatType(timeInfo.getRepeatType());
                    // The repeat type is set on rrvRepeat before the repeat data.
                    binding.rrvRepeat.setRepeatData(timeInfo.getRepeatData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                CallbackDefaults.printError(this, throwable);
            }
        });
    }

    /**
     * Code 8002 carries a TxtClassifyInfo for the random view. The event is ignored if that view
     * has not been created yet.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // 文本分类变了
        if (event.getCode() == 8002) {
            TxtClassifyInfo info = (TxtClassifyInfo) event.getData();
            if (randomTxtView != null) {
                randomTxtView.setClassifyData(info);
            }
        }
    }

    /**
     * Reuses the loaded remindInfo when editing, so saving updates the stored reminder instead of
     * making a second one.
     */
    private void saveRemind() {
        if (remindInfo == null) {
            remindInfo = new RemindInfo();
        }
        remindInfo.setMockPkg(mockPkg);
        // If the active tab's view is null, no text fields are written, and saving goes straight
        // on to the time checks.
        if (tabIndex == 0 && customTxtView != null) {
            String inputTitle = customTxtView.getInputTitle();
            String inputContent = customTxtView.getInputContent();
            if (TextUtils.isEmpty(inputTitle)) {
                ToastManager.getInstance().showShortRes(R.string.input_txt_title);
                return;
            }
            if (TextUtils.isEmpty(inputContent)) {
                ToastManager.getInstance().showShortRes(R.string.input_txt_content);
                return;
            }
            remindInfo.setTitle(inputTitle);
            remindInfo.setContent(inputContent);
            // Remind type 0 with classify 0 marks custom text; the random branch below uses type 1
            // with the chosen classify id and empties the title and content.
            remindInfo.setRemindType(0);
            remindInfo.setClassifyId(0);
        } else if (tabIndex == 1 && randomTxtView != null) {
            int classifyId = randomTxtView.getClassifyId();
            if (classifyId <= 0) {
                ToastManager.getInstance().showShortRes(R.string.select_txt_classify);
                return;
            }
            remindInfo.setTitle("");
            remindInfo.setContent("");
            remindInfo.setRemindType(1);
            remindInfo.setClassifyId(classifyId);
        }

        // The time is validated only after the text, so text errors are reported first.
        RemindTimeInfo remindTimeInfo = buildRemindTimeInfo();
        // 保存数据
        if (remindTimeInfo == null) {
            return;
        }
        remindInfo.setRemindTimeInfo(remindTimeInfo);
        // The timing is stored both as an object and as Gson JSON.
        remindInfo.setTimeJson(GsonUtils.toJson(remindTimeInfo));
        // The notify number is reset to 0 on every save.
        remindInfo.setNotifyNumber(0);

        // On success, the toast chooses between the updated and created messages by remindId, then
        // the reminder is scheduled, 7003 is posted and the screen closes.
        RemindRepository.saveRemind(remindInfo, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // 保存提醒成功，加入调度
                ToastManager.getInstance().showShort(getString(remindId > 0 ? R.string.has_updated
                        : R.string.has_created));
                // 重新加入调度
                ReminderScheduler.getInstance().schedule(remindInfo);
                // 发送事件，通知列表刷新
                EventBusUtils.postEvent(new EventMessage<>(7003));
                DefaultRules.initSmsSortRule(null);
                // 关闭界面
                finishAct();
            }

            @Override
            public void onError(Throwable throwable) {
                CallbackDefaults.printError(this, throwable);
            }
        });
    }

    /**
     * removeAllViews keeps exactly one text view in flTxt, and reusing the cached views keeps
     * their input.
     */
    private void showTxtView() {
        if (tabIndex == 0) {
            // 自定义内容
            if (customTxtView == null) {
                customTxtView = new CustomTxtView(getCtx());
            }
            binding.flTxt.removeAllViews();
            binding.flTxt.addView(customTxtView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                    , FrameLayout.LayoutParams.WRAP_CONTENT));
        } else if (tabIndex == 1) {
            // 随机提醒
            if (randomTxtView == null) {
                randomTxtView = new RandomTxtView(getCtx());
                updateLogo();
            }
            binding.flTxt.removeAllViews();
            binding.flTxt.addView(randomTxtView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                    , FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * @param hourMinute    小时，分钟，如 08:33
     * @param cancelTipStr  关闭弹窗的提示
     * @param callback      选择时间后的回调
     */
    private void showTimePicker(String hourMinute, String cancelTipStr, SelectTimeDialog.SelectTimeCallback callback) {
        // Turns the field's "HH:mm" text into milliseconds to preset the dialog. The callback gets
        // the chosen time, and the start and end handlers each treat 0 in their own way.
        Long currentTime = TimeUtils.parseHhmmToMillis(hourMinute);
        SelectTimeDialog timeDialog = new SelectTimeDialog();
        timeDialog.setCancelTip(cancelTipStr).setCancelCallback(true)
                .setSelectTime(currentTime).setOnCallback(callback)
                .show(getCtx());
    }
}
