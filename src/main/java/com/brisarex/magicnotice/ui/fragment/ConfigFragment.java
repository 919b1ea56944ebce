package com.brisarex.magicnotice.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.notice.filter.NotificationProcessor;
import app.repository.ConfigRuleRepository;
import app.router.RouterHelper;
import app.text.CallbackDefaults;
import app.text.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.common.base.BaseFragment;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.databinding.FragmentConfigBinding;
import com.brisarex.magicnotice.ui.adapter.ConfigRuleAdapter;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.view.NoHitRuleView;
import com.brisarex.magicnotice.ui.view.SuggestConfigView;

import java.util.List;

/**
 * 规则列表
 */
@Route(path = "/app/fragment/config")
public class ConfigFragment extends BaseFragment<FragmentConfigBinding> {
    private ConfigRuleAdapter adapter;
    private NoHitRuleView noHitRuleView;

    @Override
    protected void initView() {
        binding.tvTitle.getPaint().setFakeBoldText(true);
        adapter = new ConfigRuleAdapter(getCtx());
        noHitRuleView = new NoHitRuleView(getCtx());
        adapter.addFooterView(noHitRuleView, new SuggestConfigView(getCtx()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getCtx()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new ConfigRuleAdapter.OnRuleActionListener() {
            @Override
            public void onCheckedChange(int position, boolean isChecked) {
                ConfigRuleModel model = adapter.getItem(position);
                model.setOpen(isChecked);
                ConfigRuleRepository.saveRule(model, new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        // 规则开关改变后，通知处理使用新的规则
                        NotificationProcessor.getInstance().getRegistry().loadRules();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        CallbackDefaults.printError(this, throwable);
                    }
                });
            }

            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("configRuleId", adapter.getItem(position).getId());
                RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/configRule", bundle);
            }
        });
        binding.fabNew.setOnClickListener(v -> RouterHelper.getInstance().navigateToPath("/app/activity/configRule"));
    }

    @Override
    protected void initData() {
        loadRules();
    }

    private void loadRules() {
        ConfigRuleRepository.getRulesWithOpenFirst(new ResultCallback<List<ConfigRuleModel>>() {
            @Override
            public void onSuccess(List<ConfigRuleModel> models) {
                if (isFragmentEnable()) {
                    adapter.addItems(models, true);
                    noHitRuleView.refreshCount();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                CallbackDefaults.printError(this, throwable);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        if (eventMessage.getCode() == 4001) {
            // 规则新增、修改、删除后刷新列表和通知处理使用的规则
            loadRules();
            NotificationProcessor.getInstance().getRegistry().loadRules();
        }
    }
}
