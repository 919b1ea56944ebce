/*
 * Shows the notifications recorded for one rule in a list with pull-to-refresh and load-more,
 * under a header naming the rule. Each load starts the rule-name lookup and the notification
 * request for page page of 20 side by side. Page 1 calls addItems with true and clears the
 * no-more-data state, while later pages call setData. page is shared by the refresh and load-more
 * handlers and is rolled back on a failed load-more. backFlag 1 sends both back and close to the
 * home screen instead of the previous page.
 */
package com.brisarex.magicnotice.ui.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.repository.ConfigRuleRepository;
import app.repository.NotificationRepository;
import app.text.CallbackDefaults;
import app.text.ResourceStrings;
import app.text.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.ActivityRuleHitListBinding;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.adapter.NotificationAdapter;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import pagestate.PageState;

import java.util.List;

@Route(path = "/app/activity/ruleHitList")
public class RuleHitListActivity extends BaseActivity<ActivityRuleHitListBinding> {

    /**
     * -1 when the extra is missing; 0 shows a fixed title instead of looking up a rule.
     */
    @Autowired
    int ruleId = -1;
    /**
     * Only the value 1 changes back and close; the default is 0.
     */
    @Autowired
    int backFlag;
    private NotificationAdapter adapter;
    private int                 page = 1;
    private ConfigRuleModel     ruleModel;


    /**
     * Starts the home intent in a new task, then finishes this screen; if that throws, the stack
     * trace is printed and the screen stays.
     */
    private void returnToHome() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            this.startActivity(intent);
            finishAct();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadHitList() {
        // Rule id 0 skips the rule lookup, but the notification query below still runs with id 0.
        if(ruleId == 0){
            binding.tvRuleName.setText(String.format(ResourceStrings.getString(R.string.ctrl_fw_show_new_title)));
        }else{
            ConfigRuleRepository.getRule(ruleId, new ResultCallback<ConfigRuleModel>() {
                @Override
                public void onSuccess(ConfigRuleModel data) {
                    ruleModel = data;
                    binding.tvRuleName.setText(String.format(ResourceStrings.getString(R.string.ctrl_fw_show_title),data.getRuleName()));
                }
                @Override
                public void onError(Throwable e) {
                    CallbackDefaults.printError(this, e);
                }
            });
        }
        // Runs without waiting for the rule lookup, so either callback may arrive first.
        NotificationRepository.getNotificationsByPage(ruleId, page, 20, new ResultCallback<List<NotificationData>>() {
            @Override
            public void onSuccess(List<NotificationData> data) {
                if(page == 1){
                    adapter.addItems(data, true);
                    binding.refreshLayout.finishRefresh();
                    // A refresh clears the end-of-data state so load-more works again after the
                    // end was reached.
                    binding.refreshLayout.setNoMoreData(false);
                }else{
                    adapter.setData(data);
                    binding.refreshLayout.finishLoadMore();
                    if(ResourceStrings.isEmpty(data)){
                        // Paging ends only when isEmpty reports the page empty.
                        binding.refreshLayout.setNoMoreData(true);
                    }
                }
                // The page view shows the empty state only when the adapter holds no rows after
                // this update.
                binding.pageViewResult.setPageState(
                        adapter.getItemCount() == 0 ? PageState.empty() : PageState.content()
                );
            }
            @Override
            public void onError(Throwable e) {
                CallbackDefaults.printError(this, e);
                // A failed refresh leaves page at 1; a failed load-more undoes the increment, e.g.
                // a failed page 3 returns to 2 so the next attempt requests 3 again.
                if(page == 1){
                    binding.refreshLayout.finishRefresh();
                }else{
                    page--;
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadHitList();
    }

    @Override
    protected void initView() {
        setTitleBar(getString(R.string.ctrl_fw_show_history_title));
        binding.tvRuleName.getPaint().setFakeBoldText(true);
        binding.rvNoticeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new NotificationAdapter(this);
        adapter.setShowRuleName(false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this.getCtx(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        binding.rvNoticeList.addItemDecoration(itemDecoration);
        binding.rvNoticeList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page.
                page = 1;
                loadHitList();
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before loading; onError lowers it again if the request fails.
                page++;
                loadHitList();
            }
        });
    }

    // backFlag 1 sends the user to the home screen instead of the previous page
    @Override
    public void onBackPressed() {
        if(backFlag == 1){
            returnToHome();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Same backFlag rule as onBackPressed, applied to the close action.
     */
    @Override
    public void onCloseClick() {
        if(backFlag == 1){
            returnToHome();
        }else{
            super.onCloseClick();
        }
    }
}
