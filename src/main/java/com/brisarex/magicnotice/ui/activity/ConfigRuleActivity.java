/*
 * Screen for creating, editing or copying a rule made of conditions, behaviours, three switches, a
 * tag colour and a clean time. initData picks a source from the launch fields (an existing rule, a
 * rule to copy, the static tmpConfigRuleMode, a named suggestion or nothing) and hands the model
 * to bindRule, which fills the views and the adapters that initView created. Condition and
 * behaviour items are edited through ConfigRuleDialog, whose onResult and onDelete callbacks
 * change the list entry at selectedIndex. The next button checks the title, warns about missing
 * entries, and then saveRule writes the views back into ruleModel and stores it through
 * ConfigRuleRepository.
 */
package com.brisarex.magicnotice.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.freeform.ColorStrings;
import app.repository.ConfigRuleRepository;
import app.router.RouterHelper;
import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.ResultCallback;
import app.toast.ToastManager;
import app.stack.ActivityStack;
import listener.AdapterActionListener;
import option.SelectOption;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.common.dialog.CommonDialog;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.ActivityConfigRuleBinding;
import com.brisarex.magicnotice.ui.adapter.BehaviorAdapter;
import com.brisarex.magicnotice.ui.adapter.ConditionsAdapter;
import com.brisarex.magicnotice.ui.dialog.ConfigRuleDialog;
import com.brisarex.magicnotice.ui.dialog.SelectColorDialog;
import com.brisarex.magicnotice.ui.dialog.SelectOptionsDialog;
import com.brisarex.magicnotice.ui.model.BehaviorModel;
import com.brisarex.magicnotice.ui.model.ConditionsModel;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.OptionModel;
import com.brisarex.magicnotice.ui.view.SuggestConfigView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/activity/configRule")
public class ConfigRuleActivity extends BaseActivity<ActivityConfigRuleBinding> implements ConfigRuleDialog.ConfigRuleCallback {
    //新建、编辑 规则ID
    @Autowired
    int configRuleId;
    //复制 规则ID
    @Autowired
    int copyRuleId;

    /**
     * Name passed to SuggestConfigView.makeSuggestConfig to build a prefilled rule when neither
     * rule id is set.
     */
    @Autowired
    String suggestRuleName;
    /**
     * Only tested for being non-empty; when set, the rule itself comes from tmpConfigRuleMode.
     */
    @Autowired
    String fastRuleName;

    /**
     * Each adapter's data list keeps one placeholder entry of type -1 at its end, added in
     * initView; real items are inserted before it, and saveRule drops it with subList.
     */
    private ConditionsAdapter conditionsAdapter;
    private BehaviorAdapter behaviorAdapter;

    /**
     * Kept so onResult and onDelete can dismiss the dialog that showRuleDialog opened last.
     */
    private ConfigRuleDialog ruleDialog;
    /**
     * Created on first use in showCleanTimePicker and reused afterwards.
     */
    private SelectOptionsDialog optionsDialog;

    /**
     * Position of the item being edited in whichever list the open dialog works on; -1 means the
     * dialog adds a new item. Both dialog callbacks reset it to -1.
     */
    private int selectedIndex = -1;
    /**
     * Model that saveRule fills and stores; set by bindRule, by the last branch of initData, or by
     * saveRule itself when still null.
     */
    private ConfigRuleModel ruleModel;

    /**
     * Handed over through a static field rather than the intent. It must be set before this screen
     * opens with fastRuleName, and it is cleared when the screen finishes, so a recreated screen
     * binds it again.
     */
    public static ConfigRuleModel tmpConfigRuleMode;
    /**
     * Colour picked in the tag colour dialog or read from the bound rule; saveRule copies it into
     * the model.
     */
    private String tagColor = "";

    @Override
    protected void initData() {
        // The branches are tried in order, so an edit id wins over a copy id, and both win over
        // the fast and suggested names.
        if (configRuleId > 0) {
            // The rule is bound inside the callback, so the views stay in their initial state
            // until the repository answers.
            ConfigRuleRepository.getRule(configRuleId, new ResultCallback<ConfigRuleModel>() {
                @Override
                public void onSuccess(ConfigRuleModel model) {
                    bindRule(model);
                }

                @Override
                public void onError(Throwable e) {
                    CallbackDefaults.printError(this, e);
                }
            });
        } else if (copyRuleId > 0) {
            ConfigRuleRepository.getRule(copyRuleId, new ResultCallback<ConfigRuleModel>() {
                @Override
                public void onSuccess(ConfigRuleModel model) {
                    // The id is reset to 0 before binding, so the model saveRule later stores no
                    // longer carries the source rule's id; a rule named Alarm appears as Copy
                    // Alarm.
                    model.setId(0);
                    model.setRuleName("Copy " + model.getRuleName());
                    bindRule(model);
                }

                @Override
                public void onError(Throwable e) {
                    CallbackDefaults.printError(this, e);
                }
            });
        } else if (!TextUtils.isEmpty(fastRuleName)) {
            // The copy is bound, not the shared instance. The static reference is cleared in
            // onDestroy once the screen finishes, so a later open does not pick it up again.
            bindRule(tmpConfigRuleMode.copyModel());
        } else {
            // Set before bindRule so an empty or unknown suggestion still leaves a model for
            // saveRule and the clean time picker to write into.
            ruleModel = new ConfigRuleModel();
            // A suggestion that names no known entry opens an empty new rule.
            bindRule(TextUtils.isEmpty(suggestRuleName) ? null : SuggestConfigView.makeSuggestConfig(suggestRuleName));
        }
    }

    /**
     * Builds both lists with their trailing placeholders and wires every button; the adapters made
     * here have to exist before bindRule runs.
     */
    @Override
    protected void initView() {
        //标题栏
        setTitleBar(getString(configRuleId == 0 ? R.string.title_new_config_rule : R.string.title_edit_config_rule));
        //规则命中列表
        if (configRuleId > 0) {
            // Copies, fast and suggested rules all keep configRuleId at 0, so they get the
            // new-rule title, no hit-list button and, further down, a hidden delete button.
            setTitleBarOpt(R.drawable.ic_baseline_bar_chart_24, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("ruleId", configRuleId);
                    RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/ruleHitList", bundle);
                }
            });
        }

        //标题
        binding.etTitle.getPaint().setFakeBoldText(true);

        //添加条件
        conditionsAdapter = new ConditionsAdapter(this);
        // The -1 entry added before setAdapter is the placeholder that stays last; every count
        // check elsewhere allows for it.
        binding.rvConditions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        conditionsAdapter.getData().add(new ConditionsModel(-1));
        binding.rvConditions.setAdapter(conditionsAdapter);
        // Tapping an item opens the dialog on that item and remembers its position; the head
        // action opens it empty with selectedIndex -1 so onResult appends.
        conditionsAdapter.setListener(new AdapterActionListener() {
            @Override
            public void onItemClick(int position) {
                if (position < conditionsAdapter.getItemCount()) {
                    selectedIndex = position;
                    showRuleDialog(true, conditionsAdapter.getItem(selectedIndex));
                }
            }

            @Override
            public void onHeadClick() {
                selectedIndex = -1;
                showRuleDialog(true, null);
            }
        });

        //添加行为
        behaviorAdapter = new BehaviorAdapter(this);
        binding.rvBehavior.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        behaviorAdapter.getData().add(new BehaviorModel(-1));
        binding.rvBehavior.setAdapter(behaviorAdapter);
        // Same wiring as the condition list, with false passed so the dialog and callbacks work on
        // behaviours.
        behaviorAdapter.setListener(new AdapterActionListener() {
            @Override
            public void onItemClick(int position) {
                if (position < behaviorAdapter.getItemCount()) {
                    selectedIndex = position;
                    showRuleDialog(false, behaviorAdapter.getItem(selectedIndex));
                }
            }

            @Override
            public void onHeadClick() {
                selectedIndex = -1;
                showRuleDialog(false, null);
            }
        });

        //删除
        binding.btnDelete.setVisibility(configRuleId == 0 ? View.GONE : View.VISIBLE);
        // Delete asks for confirmation first; the title shown falls back to the bound rule's name
        // when the text field is empty.
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = binding.etTitle.getText().toString();
                if (TextUtils.isEmpty(title) && ruleModel != null) {
                    title = ruleModel.getRuleName();
                }

                SpannableString spannableString = new SpannableString(String.format(getString(R.string.warning_config_rule_delete), title));
                // The first occurrence of the title inside the formatted warning is bolded; if the
                // text were Delete Alarm?, the span would cover indexes 7 to 12.
                int indexStart = spannableString.toString().indexOf(title);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexStart, indexStart + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                CommonDialog.newInstance()
                        .setContent(spannableString)
                        .setLeftAction(getString(R.string.action_cancel))
                        .setCommonAction(getString(R.string.action_delete))
                        .setAutoClose(true)
                        .setCommonActionColor(getColor(R.color.red))
                        .setCommonActionListener(new CommonDialog.OnActionListener() {
                            @Override
                            public void onAction(CommonDialog dialog) {
                                // Deletes by configRuleId, then posts event 4001, the same event
                                // saveRule posts, and closes the screen; on failure the error goes
                                // to CallbackDefaults.printError and the screen stays open.
                                ConfigRuleRepository.deleteRule(configRuleId, new ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        EventBusUtils.postEvent(new EventMessage<>(4001));
                                        finishAct();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        CallbackDefaults.printError(this, e);
                                    }
                                });
                            }
                        }).show(getCtx());
            }
        });

        //标签颜色
        binding.clTagColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An extra entry is put at index 0 ahead of the default colours, and the current
                // tagColor is preselected.
                List<String> list = ColorStrings.getDefaultColors();
                list.add(0, "");
                SelectColorDialog.create()
                        .setColorList(list)
                        .setSelectColor(tagColor)
                        .setOnSelectCallback(new SelectColorDialog.ColorSelectCallback() {
                            @Override
                            public void onSelect(String color) {
                                // The pick lives only in tagColor and the preview until saveRule
                                // copies it into the model.
                                tagColor = color;
                                binding.ccvTagColor.setColor(color);
                            }
                        }).show(getCtx());
            }
        });

        //留痕时间
        binding.clClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCleanTimePicker();
            }
        });

        //下一步
        binding.mbNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty title stops here with a toast and focus on the field; otherwise
                // warnings are gathered and shown together in one dialog.
                String title = binding.etTitle.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastManager.getInstance().showShort(getString(R.string.warning_rule_title));
                    binding.etTitle.requestFocus();
                    return;
                }

                int conditionCount = conditionsAdapter.getItemCount();
                int behaviorCount = behaviorAdapter.getItemCount();

                String warning = "";
                // A count of 1 is only the placeholder, so no condition was added.
                if (conditionCount <= 1) {
                    warning += getString(R.string.warning_rule_no_condition) + "\n";
                }

                //添加了行为但是未添加记录通知
                if (behaviorCount > 1 && !binding.switchRetain.isChecked()) {
                    // With at least one real behaviour and the retain switch off, the rule needs a
                    // behaviour of type 2003, 2004, 2006 or 2007, else a second warning is
                    // appended. The loop also visits the placeholder.
                    boolean hasRecord = false;
                    for (int i = 0; i < behaviorAdapter.getItemCount(); i++) {
                        BehaviorModel model = behaviorAdapter.getItem(i);
                        // A null item ends the click with nothing saved and no dialog shown.
                        if (model == null) {
                            return;
                        }
                        if (model.getType() == 2004 || model.getType() == 2003 || model.getType() == 2006 || model.getType() == 2007) {
                            hasRecord = true;
                        }
                    }
                    if (!hasRecord) {
                        warning += getString(R.string.warning_rule_no_record);
                    }
                }

                // With both warnings, for example no conditions plus behaviours lacking those
                // types while retain is off, the dialog lists both lines. Only its common action
                // is given a listener, and that listener saves.
                if (TextUtils.isEmpty(warning)) {
                    saveRule(title);
                } else {
                    CommonDialog.newInstance()
                            .setContent(warning)
                            .setAutoClose(true)
                            .setContentGravity(Gravity.LEFT)
                            .setLeftAction(getString(R.string.action_tmp_save))
                            .setCommonAction(getString(R.string.action_save))
                            .setCommonActionListener(new CommonDialog.OnActionListener() {
                                @Override
                                public void onAction(CommonDialog dialog) {
                                    saveRule(title);
                                }
                            })
                            .show(getCtx());
                }
            }
        });
    }

    /**
     * Writes every view's state into ruleModel, creating one if none was bound, and always marks
     * it open.
     */
    private void saveRule(String ruleName) {
        if (ruleModel == null) {
            ruleModel = new ConfigRuleModel();
        }
        ruleModel.setOpen(true);
        ruleModel.setTagColor(tagColor);
        ruleModel.setRetain(binding.switchRetain.isChecked());
        ruleModel.setPolicy(binding.switchPolicy.isChecked());
        ruleModel.setCollect(binding.switchCollect.isChecked());
        ruleModel.setRuleName(ruleName);
        // subList drops the trailing placeholder; the result is a view backed by the adapter's
        // list, not a copy.
        List<ConditionsModel> condSelect = conditionsAdapter.getData().subList(0, conditionsAdapter.getItemCount() - 1);
        ruleModel.setConditions(condSelect);
        List<BehaviorModel> ruleSelect = behaviorAdapter.getData().subList(0, behaviorAdapter.getItemCount() - 1);
        ruleModel.setBehaviorModel(ruleSelect);
        // On success posts event 4001 and finishes; on failure the screen stays open with its
        // edits.
        ConfigRuleRepository.saveRule(ruleModel, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                EventBusUtils.postEvent(new EventMessage<>(4001));
                finishAct();
            }

            @Override
            public void onError(Throwable e) {
                CallbackDefaults.printError(this, e);
            }
        });
    }

    /**
     * The dialog's callback writes the chosen value into ruleModel when one exists and always
     * updates the label; the current clean time is preselected each time the dialog opens.
     */
    private void showCleanTimePicker() {
        if (optionsDialog == null) {
            optionsDialog = new SelectOptionsDialog(OptionModel.getModelList());
            optionsDialog.setOnCallback(new SelectOptionsDialog.OptionSelectCallback() {
                @Override
                public void onResult(int position, SelectOption option) {
                    if (ruleModel != null) {
                        ruleModel.setCleanTime(option.getValue());
                    }
                    binding.tvCleanTime.setText(option.getCharSequence());
                }
            });
        }
        if (ruleModel != null) {
            optionsDialog.setSelectValue(ruleModel.getCleanTime());
        }
        optionsDialog.show(getCtx());
    }

    /**
     * option true works on conditions, false on behaviours. Every type already in that list,
     * including the placeholder's -1, is handed to the dialog along with the model being edited.
     */
    private void showRuleDialog(boolean option, Object model) {
        ruleDialog = new ConfigRuleDialog();
        ruleDialog.setOnCallback(this);
        List<Integer> alreadyAddedList = new ArrayList<>();
        int num = 0;
        if (option) {
            num = conditionsAdapter.getItemCount();
            for (int i = 0; i < num; i++) {
                alreadyAddedList.add(conditionsAdapter.getItem(i).getType());
            }
        } else {
            num = behaviorAdapter.getItemCount();
            for (int i = 0; i < num; i++) {
                alreadyAddedList.add(behaviorAdapter.getItem(i).getType());
            }
        }
        ruleDialog.setBaseInfo(option, model, alreadyAddedList);
        ruleDialog.show(this);
    }


    /**
     * Removes the item at selectedIndex only when it is a valid position; with -1, from a dialog
     * opened to add, nothing is removed.
     */
    @Override
    public void onDelete(boolean option) {
        ruleDialog.dismiss();
        if (option) {
            if (selectedIndex > -1 && selectedIndex < conditionsAdapter.getItemCount()) {
                conditionsAdapter.removeItem(selectedIndex);
            }
        } else {
            if (selectedIndex > -1 && selectedIndex < behaviorAdapter.getItemCount()) {
                behaviorAdapter.removeItem(selectedIndex);
            }
        }
        selectedIndex = -1;
    }

    /**
     * A model of the wrong class for the chosen list is ignored. Editing replaces in place; adding
     * inserts just before the placeholder, so [A, B, placeholder] with a count of 3 takes the new
     * item at index 2, giving [A, B, C, placeholder], and the scroll view jumps to the bottom.
     */
    @Override
    public void onResult(boolean option, Object model) {
        ruleDialog.dismiss();
        if (option) {
            if (model instanceof ConditionsModel) {
                ConditionsModel conditionsModel = (ConditionsModel) model;
                if (selectedIndex > -1) {
                    conditionsAdapter.getData().set(selectedIndex, conditionsModel);
                    conditionsAdapter.notifyItemChanged(selectedIndex);
                } else {
                    conditionsAdapter.getData().add(conditionsAdapter.getItemCount() - 1, conditionsModel);
                    conditionsAdapter.notifyDataSetChanged();
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        } else {
            if (model instanceof BehaviorModel) {
                BehaviorModel behaviorModel = (BehaviorModel) model;
                if (selectedIndex > -1) {
                    behaviorAdapter.getData().set(selectedIndex, behaviorModel);
                    behaviorAdapter.notifyItemChanged(selectedIndex);
                } else {
                    behaviorAdapter.getData().add(behaviorAdapter.getItemCount() - 1, behaviorModel);
                    behaviorAdapter.notifyDataSetChanged();
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        }
        selectedIndex = -1;
    }

    /**
     * Null leaves ruleModel and every view as they were. Items are inserted at index 0 so the
     * placeholder added in initView stays last.
     */
    private void bindRule(ConfigRuleModel model) {
        if (model == null) {
            return;
        }
        ruleModel = model;

        //标题
        binding.etTitle.setText(ruleModel.getRuleName());

        //添加条件
        List<ConditionsModel> conditions = ruleModel.getConditionList();
        conditionsAdapter.getData().addAll(0, conditions);
        conditionsAdapter.notifyDataSetChanged();

        //添加行为
        List<BehaviorModel> behaviors = ruleModel.getBehaviorList();
        behaviorAdapter.getData().addAll(0, behaviors);
        behaviorAdapter.notifyDataSetChanged();

        //开关
        binding.switchRetain.setChecked(ruleModel.isRetain());
        binding.switchPolicy.setChecked(ruleModel.isPolicy());
        binding.switchCollect.setChecked(ruleModel.isCollect());

        //标签颜色
        tagColor = ruleModel.getTagColor();
        binding.ccvTagColor.setColor(ruleModel.getTagColor());

        // The label shows the option name that matches the stored clean time value.
        binding.tvCleanTime.setText(OptionModel.getNameByValue(ruleModel.getCleanTime()));
    }

    /**
     * The shared ActivityStack.activities list is cleared on every destroy, including a
     * recreation, while tmpConfigRuleMode is dropped only when the screen is really finishing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.activities.clear();
        if (isFinishing()) {
            tmpConfigRuleMode = null;
        }
    }

    /**
     * A result for request code 6678 with RESULT_OK is passed on as event 6001 carrying the
     * returned Uri; any other result only reaches super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6678 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            EventBusUtils.postEvent(new EventMessage<>(6001, uri));
        }
    }
}
