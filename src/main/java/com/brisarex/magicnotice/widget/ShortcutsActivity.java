/*
 * Activity with no layout, started by the launcher shortcuts. It loads the rules whose ids
 * ShortcutsUtil stores and opens each one when the toggle extra equals open, closing it for any
 * other value. It then saves them, posts event 4001 and finishes. Every path, whether success, an
 * empty result, an error or an exception, ends in finish().
 */
package com.brisarex.magicnotice.widget;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.repository.ConfigRuleRepository;
import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.ResultCallback;

import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.db.model.ConfigRuleData;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;

import java.util.List;

public class ShortcutsActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String toggle = getIntent().getStringExtra("toggle");
        // Without a toggle value there is nothing to apply, so the activity closes at once.
        if (TextUtils.isEmpty(toggle)) {
            finish();
            return;
        }

        // The catch covers only exceptions thrown while the call is being made; failures reported
        // later arrive through onError.
        try {
            ConfigRuleRepository.getRuleDataByIds(ShortcutsUtil.get().getConfigidList(), new ResultCallback<List<ConfigRuleData>>() {
                @Override
                public void onSuccess(List<ConfigRuleData> configRuleData) {
                    // With no rules found, no save happens and the activity finishes at once.
                    if (configRuleData != null && configRuleData.size() != 0) {

                        ConfigRuleModel[] models = new ConfigRuleModel[configRuleData.size()];
                        for (int i = 0; i < configRuleData.size(); i++) {
                            ConfigRuleData data = configRuleData.get(i);
                            // Any value other than open, including close, turns the rule off.
                            data.setOpen("open".equals(toggle));
                            models[i] = new ConfigRuleModel(data);
                        }
                        ConfigRuleRepository.saveRules(models, new ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                // The same event code the widget posts after it saves a rule.
                                EventBusUtils.postEvent(new EventMessage<>(4001));
                                ShortcutsActivity.this.finish();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                CallbackDefaults.printError(this, throwable);
                                ShortcutsActivity.this.finish();
                            }
                        });
                    } else {
                        finish();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    CallbackDefaults.printError(this, throwable);
                    finish();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            finish();
            return;
        }
    }
}
