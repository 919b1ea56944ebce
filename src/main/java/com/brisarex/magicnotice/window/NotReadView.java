package com.brisarex.magicnotice.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.repository.ConfigRuleRepository;
import app.repository.NotificationRepository;
import app.text.CallbackDefaults;
import app.text.ResourceStrings;
import app.text.ResultCallback;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.ViewNotReadWindowBinding;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.activity.NotReadListActivity;
import com.brisarex.magicnotice.ui.adapter.NotificationAdapter;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;

import java.util.List;

/**
 * The float-window form of the unread list of one rule. A tapped row is opened through the
 * notice monitor (inline rows), reported as read through Callback.onAction and leaves the list.
 * "More" opens the full unread screen; close and "more" both end with Callback.onClose.
 */
public class NotReadView extends FrameLayout {

    public interface Callback {
        void onAction(String ntId, boolean isGo);

        void onClose();
    }

    private final ViewNotReadWindowBinding binding;
    private final NotificationAdapter adapter;
    private int ruleId;
    private int unReadNum;
    private Callback callback;

    public NotReadView(@NonNull Context context) {
        super(context);
        binding = ViewNotReadWindowBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvTitle.getPaint().setFakeBoldText(true);
        binding.rvNoticeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new NotificationAdapter(context);
        adapter.setInlineMode(true);
        adapter.setShowRuleName(false);
        adapter.setOnNotificationClickListener(new NotificationAdapter.NotificationClickListener() {
            @Override
            public void onNotificationClick(NotificationData data) {
                int index = adapter.indexOfId(data.getId());
                if (index > -1) {
                    adapter.removeItem(index);
                }
                if (callback != null) {
                    callback.onAction(String.valueOf(data.getId()), true);
                }
            }

            @Override
            public boolean consumeClick(NotificationData data) {
                return false;
            }
        });
        binding.rvNoticeList.setAdapter(adapter);
        OnClickListener close = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClose();
                }
            }
        };
        binding.ivClose.setOnClickListener(close);
        binding.clClose.setOnClickListener(close);
        binding.ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NotReadListActivity.openNotReadWindow(getContext(), ruleId, unReadNum, false);
                close.onClick(v);
            }
        });
    }

    public void setup(int ruleId, int unReadNum, Callback callback) {
        this.ruleId = ruleId;
        // Same cap as the unread screen.
        this.unReadNum = Math.min(unReadNum, 100);
        this.callback = callback;
    }

    /**
     * Loads the rule name and its latest unread notifications into the window.
     */
    public void show() {
        ConfigRuleRepository.getRule(ruleId, new ResultCallback<ConfigRuleModel>() {
            @Override
            public void onSuccess(ConfigRuleModel data) {
                if (data != null) {
                    binding.tvTitle.setText(String.format(ResourceStrings.getString(R.string.ctrl_fw_new_title), data.getRuleName()));
                }
            }

            @Override
            public void onError(Throwable e) {
                CallbackDefaults.printError(this, e);
            }
        });
        NotificationRepository.getNotificationsByPage(ruleId, 1, unReadNum, new ResultCallback<List<NotificationData>>() {
            @Override
            public void onSuccess(List<NotificationData> data) {
                adapter.addItems(data, true);
            }

            @Override
            public void onError(Throwable e) {
                CallbackDefaults.printError(this, e);
            }
        });
    }
}
