/*
 * Shows notification search results filtered by keyword, app, rule and a date range, with
 * pull-to-refresh and paged load-more. Filters arrive as router extras and are mirrored into the
 * filter views by applyInitialFilters. They then change through the text watcher and the selection
 * dialogs. Every filter change calls loadNotices(true), which resets paging to page 1 and replaces
 * the list, while pull-up calls loadNotices(false) for the next page. The filter fields, the page
 * counter and the adapter are shared state that all these callbacks read and write.
 */
package com.brisarex.magicnotice.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.router.RouterHelper;
import app.text.CallbackDefaults;
import app.text.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.ActivitySearchBinding;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.adapter.NotificationAdapter;
import com.brisarex.magicnotice.ui.dialog.SelectAppDialog;
import com.brisarex.magicnotice.ui.dialog.SelectDateDialog;
import com.brisarex.magicnotice.ui.dialog.SelectRuleDialog;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;

import java.util.ArrayList;
import java.util.List;

import pagestate.PageState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.repository.ConfigRuleRepository;
import app.repository.NotificationRepository;

import app.stack.ActivityStack;

import app.freeform.TimeUtils;

@Route(path = "/app/activity/search")
public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    /**
     * Filled from the intent extra of the same name, and overwritten on every edit of the keyword
     * box.
     */
    @Autowired
    String keyword;
    @Autowired
    String packageName;
    /**
     * -1 means no rule filter; it stays -1 when the intent carries no ruleId.
     */
    @Autowired
    int ruleId = -1;

    private String appName;
    private String ruleName;
    private SelectAppDialog appDialog;
    private SelectRuleDialog ruleDialog;
    private SelectDateDialog startDateDialog;
    private SelectDateDialog endDateDialog;
    private NotificationAdapter adapter;
    /**
     * Times chosen in the date dialogs; 0 means that bound is unset.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Page number of the last request; starts at 1 and is changed only inside loadNotices and its
     * error path.
     */
    private int page = 1;


    @Override
    protected void initView() {
        setTitleBar(getString(R.string.search_title));
        bindFilterViews();
        // Pull-down restarts from page 1; pull-up asks for the next page.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadNotices(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNotices(false);
            }
        });
        adapter = new NotificationAdapter(getCtx());
        binding.rvResult.setLayoutManager(new LinearLayoutManager(getCtx(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getCtx(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_decoration));
        binding.rvResult.addItemDecoration(dividerItemDecoration);
        binding.rvResult.setAdapter(adapter);
    }

    /**
     * Wires each filter control so that a new value is stored in its field, shown in its view, and
     * followed by a full reload from page 1.
     */
    private void bindFilterViews() {
        binding.etFilterKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Programmatic setText, as in applyInitialFilters, also fires this watcher, so it
                // too reassigns keyword and starts a reload.
                keyword = editable.toString();
                loadNotices(true);
            }
        });
        binding.tvFilterApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog and its callback are built once and reused on later clicks.
                if (appDialog == null) {
                    appDialog = new SelectAppDialog();
                    appDialog.setOnCallback(new SelectAppDialog.SelectionCallback() {
                        @Override
                        public void onSelected(@NonNull List<String> packageNameList, @NonNull List<String> appNameList) {
                            // An empty selection clears the app filter: packageName becomes the
                            // empty string and the label shows the "all" text.
                            if (packageNameList.isEmpty() || appNameList.isEmpty()) {
                                packageName = "";
                                appName = getText(R.string.rule_filter_all).toString();
                            } else {
                                // Only the first selected app is used, so the filter covers a
                                // single package.
                                packageName = packageNameList.get(0);
                                appName = appNameList.get(0);
                            }
                            binding.tvFilterApp.setText(appName);
                            loadNotices(true);
                        }
                    });
                }
                // Preselect the current package, or nothing when none is set.
                List<String> packList = new ArrayList<>();
                if (!TextUtils.isEmpty(packageName)) {
                    packList.add(packageName);
                }
                appDialog.setSelectedPackageNameList(packList);
                appDialog.show(getCtx());
            }
        });
        binding.tvFilterRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ruleDialog == null) {
                    ruleDialog = new SelectRuleDialog();
                    ruleDialog.setOnCallback(new SelectRuleDialog.SelectRuleCallback() {
                        @Override
                        public void onSelected(List<Integer> idList, List<String> nameList) {
                            // An empty selection resets ruleId to the -1 sentinel and shows the
                            // all-rules label.
                            if (idList.isEmpty() || nameList.isEmpty()) {
                                ruleId = -1;
                                ruleName = getText(R.string.rule_filter_rule_all).toString();
                            } else {
                                ruleId = idList.get(0);
                                ruleName = nameList.get(0);
                            }
                            binding.tvFilterRule.setText(ruleName);
                            loadNotices(true);
                        }
                    });
                }
                // The current ruleId is passed even when it is -1, so the dialog always receives a
                // one-element list.
                List<Integer> ruleIdList = new ArrayList<>();
                ruleIdList.add(ruleId);
                ruleDialog.setSelectedIdList(ruleIdList);
                ruleDialog.show(getCtx());
            }
        });
        binding.tvFilterStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (startDateDialog == null) {
                    startDateDialog = new SelectDateDialog();
                    startDateDialog.setOnCallback(new SelectDateDialog.DateSelectCallback() {
                        @Override
                        public void onDateSelected(long startTime) {
                            // A non-positive value clears the start bound back to 0 and blanks its
                            // label.
                            if (startTime > 0) {
                                binding.tvFilterStartDate.setText(TimeUtils.formatDate(startTime));
                                SearchActivity.this.startTime = startTime;
                            } else {
                                binding.tvFilterStartDate.setText("");
                                SearchActivity.this.startTime = 0;
                            }
                            loadNotices(true);
                        }
                    });
                }
                // Reopening the dialog starts from the currently stored start time, or 0 when
                // unset.
                startDateDialog.setSelectTime(startTime);
                startDateDialog.show(getCtx());
            }
        });
        binding.tvFilterEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (endDateDialog == null) {
                    endDateDialog = new SelectDateDialog();
                    endDateDialog.setOnCallback(new SelectDateDialog.DateSelectCallback() {
                        @Override
                        public void onDateSelected(long endTime) {
                            // Same rule as the start date: only a positive value is kept, anything
                            // else resets endTime to 0.
                            if (endTime > 0) {
                                binding.tvFilterEndDate.setText(TimeUtils.formatDate(endTime));
                                SearchActivity.this.endTime = endTime;
                            } else {
                                binding.tvFilterEndDate.setText("");
                                SearchActivity.this.endTime = 0;
                            }
                            loadNotices(true);
                        }
                    });
                }
                endDateDialog.setSelectTime(endTime);
                endDateDialog.show(getCtx());
            }
        });
    }

    @Override
    protected void initData() {
        // applyInitialFilters only fills views and the rule name. The explicit loadNotices(true)
        // after it runs the first query even when no keyword setText fired the watcher.
        applyInitialFilters();
        loadNotices(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.items.clear();
    }


    /**
     * Queries one page of notifications for the current filter fields. When isClear is true it
     * restarts at page 1 and replaces the list. Otherwise it advances page and hands the rows to
     * the adapter through setData. The refresh layout's spinner is finished on both success and
     * error, and a failed load-more steps page back.
     */
    private void loadNotices(boolean isClear) {
        if (isClear) {
            page = 1;
        } else {
            page++;
        }

        // A single set bound is passed through as is with the other still 0, e.g. start 0 and end
        // 5000 stay 0 and 5000.
        long filterStartTime = startTime;
        long filterEndTime = endTime;
        // When both dates are set, order them so the range is never inverted
        if (startTime > 0 && endTime > 0) {
            // For example, start 9000 and end 3000 become filterStartTime 3000 and filterEndTime
            // 9000. The stored fields and their labels stay as chosen.
            filterStartTime = Math.min(startTime, endTime);
            filterEndTime = Math.max(startTime, endTime);
        }
        // The callback captures isClear, so each reply is handled according to the kind of request
        // that sent it.
        NotificationRepository.searchNotifications(this.keyword, this.packageName, this.ruleId, filterStartTime, filterEndTime, page, new ResultCallback<List<NotificationData>>() {
            @Override
            public void onSuccess(List<NotificationData> results) {
                int currSize = results.size();
                if (isClear) {
                    // A fresh query discards the old rows and shows page 1 alone; an empty result
                    // leaves the list empty.
                    adapter.getData().clear();
                    if (currSize > 0) {
                        adapter.getData().addAll(results);
                    }
                    adapter.notifyDataSetChanged();
                    binding.refreshLayout.finishRefresh();
                    // Re-enables load-more, which an earlier empty page may have switched off.
                    binding.refreshLayout.setNoMoreData(false);
                } else {
                    binding.refreshLayout.finishLoadMore();
                    if (currSize > 0) {
                        adapter.setData(results);
                        binding.refreshLayout.setNoMoreData(false);
                    } else {
                        // An empty page marks the end, so pull-up stops until a refresh re-enables
                        // it.
                        binding.refreshLayout.setNoMoreData(true);
                    }
                }
                // The empty state is decided from the adapter's total item count, not from this
                // page's size.
                binding.pageViewResult.setPageState(adapter.getItemCount() == 0 ? PageState.empty() : PageState.content());
            }

            @Override
            public void onError(Throwable e) {
                CallbackDefaults.printError(this, e);
                if (isClear) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    // Undo the increment so the next pull-up retries the same page; a failed
                    // request for page 3 leaves page at 2.
                    page--;
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new extras replace the fields, which are then pushed into the views before reloading.
        setIntent(intent);
        // Injection of the Autowired fields reads the activity's current intent, so setIntent must
        // come first. Extras missing from the new intent leave the fields at their previous
        // values.
        RouterHelper.getInstance().inject(this);
        applyInitialFilters();
        loadNotices(true);
    }

    /**
     * Pushes the injected filters into the views. An empty keyword or packageName, or a ruleId of
     * -1, leaves its view untouched. The app label comes from AppUtils by package name, and the
     * rule label is filled asynchronously once the rule is fetched.
     */
    private void applyInitialFilters() {
        if (!TextUtils.isEmpty(keyword)) {
            binding.etFilterKeyword.setText(keyword);
        }
        if (!TextUtils.isEmpty(packageName)) {
            appName = AppUtils.getAppName(packageName);
            binding.tvFilterApp.setText(appName);
        }
        if (ruleId != -1) {
            ConfigRuleRepository.getRule(ruleId, new ResultCallback<ConfigRuleModel>() {
                @Override
                public void onSuccess(ConfigRuleModel rule) {
                    ruleName = rule.getRuleName();
                    binding.tvFilterRule.setText(ruleName);
                }

                @Override
                public void onError(Throwable throwable) {
                    // On failure the rule label keeps its previous text, while ruleId still takes
                    // part in the query.
                    CallbackDefaults.printError(this, throwable);
                }
            });
        }
    }

}
