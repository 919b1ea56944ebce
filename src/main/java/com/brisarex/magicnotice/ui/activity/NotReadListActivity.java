package com.brisarex.magicnotice.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.repository.ConfigRuleRepository;
import app.repository.NotificationRepository;
import app.router.RouterHelper;
import app.text.CallbackDefaults;
import app.text.LogUtils;
import app.text.ResourceStrings;
import app.text.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.ActivityNotReadListBinding;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.adapter.NotificationAdapter;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.window.NotReadView;

import app.floatball.ActionHandler;

import pagestate.PageState;

import app.floatwindow.FloatWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/app/activity/notReadList")
public class NotReadListActivity extends BaseActivity<ActivityNotReadListBinding> {

    int unReadNum;
    int ruleId;

    private NotificationAdapter notificationAdapter;
    private boolean           ascending = true;
    private List<NotificationData> notificationList = new ArrayList<>();

    private void loadData() {
        // load at most 100 unread notifications
        if (unReadNum > 100) unReadNum = 100;
        if(ruleId != 0){
            loadRule();
        }else{
            finishAct();
        }
    }
    private void loadRule(){
        ConfigRuleRepository.getRule(ruleId, new ResultCallback<ConfigRuleModel>() {
            @Override
            public void onSuccess(ConfigRuleModel data) {
                binding.tvRuleName.setText(String.format(ResourceStrings.getString(R.string.ctrl_fw_new_title),data.getRuleName()));
                binding.tvRuleName.setTextSize(16);
            }
            @Override
            public void onError(Throwable e) {
                CallbackDefaults.printError(this, e);
            }
        });
        loadNotifications();
    }

    private void initTitleBar() {
        showTitle(true);
        setTitleBar(getString(R.string.ctrl_fw_new_read_title));
        setTitleBarOpt(R.mipmap.ic_title_btn, new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("ruleId", ruleId);
                RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/ruleHitList", bundle);
            }
        });
        binding.tvSortTime.setVisibility(android.view.View.VISIBLE);
        binding.ivSortTime.setVisibility(android.view.View.VISIBLE);
        binding.tvRuleName.setVisibility(android.view.View.VISIBLE);
    }

    private void loadNotifications() {
        NotificationRepository.getNotificationsByPage(ruleId, 1, unReadNum, new ResultCallback<List<NotificationData>>() {
            @Override
            public void onSuccess(List<NotificationData> data) {
                notificationList.clear();
                notificationList.addAll(data);
                refreshList();
            }
            @Override
            public void onError(Throwable e) {
                CallbackDefaults.printError(this, e);
            }
        });
    }

    private void refreshList(){
        List<NotificationData> list = new ArrayList<>(notificationList);
        if (!ascending) Collections.reverse(list);
        notificationAdapter.addItems(list, true);
        binding.pageViewResult.setPageState(
            notificationAdapter.getItemCount() == 0 ? PageState.empty() : PageState.content()
        );
    }

    public static void openNotReadWindow(Context context, int ruleId, int unReadNum, boolean isFloat){
        LogUtils.logInfo("openNotReadWindow>>"+ruleId+" > "+unReadNum);
        if(isFloat){
            // show the unread list in a floating window instead of an activity
            String uuid = "RuleView_" + ruleId;
            NotReadView notReadView = new NotReadView(context);
            FloatWindow  window = new FloatWindow(context);
            window.setView(notReadView);
            notReadView.setup(ruleId, unReadNum, new NotReadView.Callback(){
                @Override
                public void onAction(String ntId, boolean isGo) {
                    ActionHandler.getInstance().setUnreadCount(uuid, -1);
                }
                @Override
                public void onClose() {
                    window.dismiss();
                    ActionHandler.getInstance().removeWindow(uuid);
                }
            });
            window.show();
            notReadView.show();
        }else{
            Intent intent = new Intent(context, NotReadListActivity.class);
            intent.putExtra("ruleId", ruleId);
            intent.putExtra("unReadNum", unReadNum);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        loadData();
        LogUtils.logInfo("initData>>>"+ruleId);
    }

    @Override
    protected void initView() {
        this.ruleId    = getIntent().getIntExtra("ruleId", 0);
        this.unReadNum = getIntent().getIntExtra("unReadNum", 0);
        initTitleBar();
        binding.tvRuleName.getPaint().setFakeBoldText(true);
        binding.tvRuleName.setTextSize(16);
        binding.rvNoticeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        notificationAdapter = new NotificationAdapter(this);
        notificationAdapter.setInlineMode(false);
        notificationAdapter.setShowRuleName(false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this.getCtx(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        binding.rvNoticeList.addItemDecoration(itemDecoration);
        binding.rvNoticeList.setAdapter(notificationAdapter);
        binding.tvSortTime.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                ascending = !ascending;
                binding.ivSortTime.setBackgroundResource(
                        ascending ? R.mipmap.ic_sort_time_a : R.mipmap.ic_sort_time_b);
                refreshList();
            }
        });
        LogUtils.logInfo("initView>>>"+ruleId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ruleId    = intent.getIntExtra("ruleId", 0);
        unReadNum = intent.getIntExtra("unReadNum", 0);
        loadData();
        LogUtils.logInfo("onNewIntent>>>"+ruleId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // close the list once it leaves the foreground
        if(!this.isFinishing()){
            finishAct();
        }
    }
}
