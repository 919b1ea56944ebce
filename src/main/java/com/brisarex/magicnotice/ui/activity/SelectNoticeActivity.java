/*
 * Lets the user pick one notification from a filterable, paged list and returns its id to the
 * calling screen as the noticeId extra with RESULT_OK. Keyword, app and rule filters live only in
 * this activity's fields and start unset. They change through the text watcher and the selection
 * dialogs, and each change reloads from page 1. loadNotices(true) replaces the list and
 * loadNotices(false) fetches the next page, with the refresh layout's spinner finished in both
 * callbacks.
 */
package com.brisarex.magicnotice.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.text.CallbackDefaults;
import app.text.LogUtils;
import app.text.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.ActivitySelectNoticeBinding;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.adapter.NotificationAdapter;
import com.brisarex.magicnotice.ui.dialog.SelectAppDialog;
import com.brisarex.magicnotice.ui.dialog.SelectRuleDialog;

import java.util.ArrayList;
import java.util.List;

import pagestate.PageState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.repository.NotificationRepository;

import app.stack.ActivityStack;

@Route(path = "/app/activity/selectNotice")
public class SelectNoticeActivity extends BaseActivity<ActivitySelectNoticeBinding> {

    /**
     * Starts null and is set only by the keyword watcher; this screen reads no intent extras.
     */
    private String keyword;

    private String packageName;
    private String appName;
    /**
     * -1 means no rule filter.
     */
    private int ruleId = -1;
    private String ruleName;

    private SelectAppDialog appDialog;
    private SelectRuleDialog ruleDialog;

    private NotificationAdapter adapter;
    private int page = 1;

    @Override
    protected void initView() {
        setTitleBar(getString(R.string.action_select_notice));
        bindFilterViews();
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
        adapter.setCompactMode(true);
        // Tapping a row ends the picker with that row's notice.
        adapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Hand the chosen notice id back to the caller
                NotificationData item = adapter.getItem(position);
                Intent intent = new Intent();
                // Only the id travels back, under the key noticeId; the picker then closes through
                // finishAct.
                intent.putExtra("noticeId", item.getId());
                setResult(Activity.RESULT_OK, intent);
                finishAct();
            }
        });
        // Vertical list with a divider drawable drawn between rows.
        binding.rvResult.setLayoutManager(new LinearLayoutManager(getCtx(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getCtx(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_decoration));
        binding.rvResult.addItemDecoration(dividerItemDecoration);
        binding.rvResult.setAdapter(adapter);
    }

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
                // Every edit triggers a full reload from page 1 with the new keyword.
                keyword = editable.toString();
                loadNotices(true);
            }
        });
        binding.tvFilterApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built once, and its callback stays attached for later clicks.
                if (appDialog == null) {
                    appDialog = new SelectAppDialog();
                    appDialog.setOnCallback(new SelectAppDialog.SelectionCallback() {
                        @Override
                        public void onSelected(@NonNull List<String> packageNameList, @NonNull List<String> appNameList) {
                            // An empty selection clears the app filter to the empty string and the
                            // "all" label; otherwise only the first app is used.
                            if (packageNameList.isEmpty() || appNameList.isEmpty()) {
                                packageName = "";
                                appName = getText(R.string.rule_filter_all).toString();
                            } else {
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
                            // An empty selection restores ruleId to -1 and the all-rules label;
                            // otherwise only the first rule is taken.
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
                // The current ruleId is sent even when it is -1, so the dialog always gets a
                // one-element list.
                List<Integer> ruleIdList = new ArrayList<>();
                ruleIdList.add(ruleId);
                ruleDialog.setSelectedIdList(ruleIdList);
                ruleDialog.show(getCtx());
            }
        });
    }

    @Override
    protected void initData() {
        // With no filters set yet, the first load asks for page 1 with a null keyword, a null
        // packageName and ruleId -1.
        loadNotices(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared ActivityStack list after the base class has run its own onDestroy.
        ActivityStack.items.clear();
    }


    /**
     * Same paging as the search screen. isClear resets page to 1 and replaces the rows; otherwise
     * page is incremented and the results go to adapter.setData.
     */
    private void loadNotices(boolean isClear) {
        if (isClear) {
            page = 1;
        } else {
            page++;
        }
        // Both time bounds are fixed at 0, the value the search screen uses for an unset date.
        NotificationRepository.searchNotifications(this.keyword, this.packageName, this.ruleId, 0, 0, page, new ResultCallback<List<NotificationData>>() {
            @Override
            public void onSuccess(List<NotificationData> results) {
                int currSize = results.size();
                LogUtils.logInfo(">>>" + results.size());
                if (isClear) {
                    adapter.getData().clear();
                    if (currSize > 0) {
                        adapter.getData().addAll(results);
                    }
                    adapter.notifyDataSetChanged();
                    binding.refreshLayout.finishRefresh();
                    // Re-enables load-more after a fresh query, undoing any earlier end-of-data
                    // mark.
                    binding.refreshLayout.setNoMoreData(false);
                } else {
                    binding.refreshLayout.finishLoadMore();
                    if (currSize > 0) {
                        adapter.setData(results);
                        binding.refreshLayout.setNoMoreData(false);
                    } else {
                        // An empty page ends paging until the next refresh re-enables it.
                        binding.refreshLayout.setNoMoreData(true);
                    }
                }
                // The empty state follows the adapter's total item count, not this page's size.
                binding.pageViewResult.setPageState(adapter.getItemCount() == 0 ? PageState.empty() : PageState.content());
            }

            @Override
            public void onError(Throwable e) {
                CallbackDefaults.printError(this, e);
                if (isClear) {
                    // The false argument reports the refresh to the refresh layout as
                    // unsuccessful.
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    // Step back so a retry requests the same page again; a failed request for page
                    // 2 leaves page at 1.
                    page--;
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
    }
}
