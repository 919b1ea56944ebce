/*
 * Builds a popup menu of actions for one config rule: add a home widget, toggle a shortcut, copy,
 * run the rule's behavior, open a test screen, or delete. The constructor inflates the layout and
 * hides the widget and shortcut rows when their utilities report them unavailable. It also
 * attaches every click handler once. showForRule must then be called to set the shared ruleModel
 * and show the popup at an anchor view. Each handler reads ruleModel when clicked, so one popup
 * instance can serve different rules. Copy and test pass the rule id to other screens in a Bundle
 * through router paths, and a successful delete posts event 4001 on the event bus.
 */
package com.brisarex.magicnotice.ui.dialog;

import app.router.RouterHelper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.ResourceStrings;
import app.text.ResultCallback;

import app.repository.ConfigRuleRepository;

import app.behavior.BehaviorExecutor;

import click.ThrottledClickListener;

import com.brisarex.common.dialog.CommonDialog;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.widget.ShortcutsUtil;
import com.brisarex.magicnotice.widget.WidgetUtil;
import com.brisarex.magicnotice.widget.model.WidgetInfo;

import razerdp.basepopup.BasePopupWindow;

/**
 * 配置规则的更多
 *
 */

public class ConfigMorePopup extends BasePopupWindow {

    private TextView widgetButton; //加入小部件
    private View widgetDivider;   //加入小部件分割线

    private TextView shortcutButton;   //创建快捷方式
    private View shortcutDivider;    //创建快捷方式分割线

    private TextView copyButton;   //复制
    private TextView shareButton; //分享
    private TextView testButton; //测试
    private TextView deleteButton;  //删除

    /**
     * Rule the menu acts on. It is null until showForRule runs, and most handlers return without
     * doing anything while it is null.
     */
    private ConfigRuleModel ruleModel;

    public ConfigMorePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_config_more);

        widgetButton = (TextView) findViewById(R.id.item_tv_widget);
        widgetDivider = (View) findViewById(R.id.item_v_widget);

        shortcutButton = (TextView) findViewById(R.id.item_tv_shortcuts);
        shortcutDivider = (View) findViewById(R.id.item_v_shortcuts);

        copyButton = (TextView) findViewById(R.id.item_tv_copy);
        shareButton = (TextView) findViewById(R.id.item_tv_preview);
        testButton = (TextView) findViewById(R.id.item_tv_test);
        deleteButton = (TextView) findViewById(R.id.item_tv_del);

        // Each row and its divider are shown or hidden together, so no divider is left without its
        // row.
        if (WidgetUtil.showWidget(getContext())) {
            widgetButton.setVisibility(View.VISIBLE);
            widgetDivider.setVisibility(View.VISIBLE);
        } else {
            widgetButton.setVisibility(View.GONE);
            widgetDivider.setVisibility(View.GONE);
        }

        if (ShortcutsUtil.isShortCuts()) {
            shortcutButton.setVisibility(View.VISIBLE);
            shortcutDivider.setVisibility(View.VISIBLE);
        } else {
            shortcutButton.setVisibility(View.GONE);
            shortcutDivider.setVisibility(View.GONE);
        }

        // Copies the rule's id, name and on/off state into a new WidgetInfo and asks WidgetUtil to
        // add a widget for it, then closes the menu.
        widgetButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View v) {
                if(ruleModel == null){
                    return;
                }
                WidgetInfo widgetInfo = new WidgetInfo();
                widgetInfo.setConfigId(ruleModel.getId());
                widgetInfo.setConfigName(ruleModel.getRuleName());
                widgetInfo.setConfigToggle(ruleModel.isOpen());
                WidgetUtil.get().addWidget(ConfigMorePopup.this.getContext(), widgetInfo);
                ConfigMorePopup.this.dismiss();
            }
        });

        if (ShortcutsUtil.isShortCuts()) {
            shortcutButton.setVisibility(View.VISIBLE);
        } else {
            shortcutButton.setVisibility(View.GONE);
        }

        // Toggles the shortcut by whether one already exists for the rule id. An existing one is
        // removed and the label switches to the add text. Otherwise one is added and the label
        // switches to the remove text. showForRule resets the label on every show.
        shortcutButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View v) {
                if(ShortcutsUtil.get().haveShortcuts(ruleModel.getId())){
                    ShortcutsUtil.get().removeShortcutsInfo(ruleModel.getId());
                    shortcutButton.setText(ResourceStrings.getString(R.string.shortcut_tip_add));
                }else {
                    ShortcutsUtil.get().addShortcutsInfo(ruleModel.getId());
                    shortcutButton.setText(ResourceStrings.getString(R.string.shortcut_tip_remove));
                }
                ConfigMorePopup.this.dismiss();
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ruleModel == null){
                    return;
                }
                // Dismisses before navigating and passes the id under the key copyRuleId.
                dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("copyRuleId", ruleModel.getId());
                RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/configRule", bundle);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ruleModel == null){
                    return;
                }
                dismiss();
                // Hands the whole rule model to BehaviorExecutor after the popup is dismissed.
                BehaviorExecutor.execute(ruleModel);
            }
        });

        testButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ruleModel == null){
                    return;
                }
                Bundle bundle = new Bundle();
                // Uses the key ruleId, unlike the copy action's copyRuleId. Here navigation
                // happens before dismiss.
                bundle.putInt("ruleId", ruleModel.getId());
                RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/configTest", bundle);
                dismiss();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ruleModel == null){
                    return;
                }
                // The confirmation text is the rule name placed into the dd_rule_content format
                // string.
                String content = "";
                if (TextUtils.isEmpty(content)) {
                    if (ruleModel != null) {
                        content = ruleModel.getRuleName();
                    }
                }
                String format = String.format(ResourceStrings.getString(R.string.dd_rule_content), content);
                SpannableString mSpannable = new SpannableString(format);
                // Only the first occurrence of the name in the formatted text is made bold.
                // Example: name "Mail" landing at index 5 gives a bold span from 5 to 9.
                int index = mSpannable.toString().indexOf(content);
                mSpannable.setSpan(new StyleSpan(Typeface.BOLD), index, index + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The dialog closes itself after an action. Only the common action deletes; the
                // left action just closes it.
                CommonDialog.newInstance()
                        .setContent(mSpannable)
                        .setLeftAction(ResourceStrings.getString(R.string.dd_rule_left_action))
                        .setCommonAction(ResourceStrings.getString(R.string.dd_rule_common_action))
                        .setAutoClose(true)
                        .setCommonActionColor(Color.parseColor("#E54D42"))
                        .setCommonActionListener(new CommonDialog.OnActionListener() {
                            @Override
                            public void onAction(CommonDialog dialog) {
                                // Deletes by rule id. Only on success is event 4001 posted and the
                                // popup dismissed; on error the failure is printed and the popup
                                // stays open.
                                ConfigRuleRepository.deleteRule(ruleModel.getId(), new ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean result) {
                                        EventBusUtils.postEvent(new EventMessage<>(4001));
                                        ConfigMorePopup.this.dismiss();
                                    }

                                    @Override
                                    public void onError(Throwable error) {
                                        CallbackDefaults.printError(this, error);
                                    }
                                });
                            }
                        })
                        .show(context);
            }
        });
    }

    /**
     * model must not be null, because its id is read here. The model is stored for the click
     * handlers, and the popup is shown at the anchor with a Y offset of -10. The shortcut label is
     * then set to match whether a shortcut exists for this rule, so the label names the action the
     * toggle will perform.
     */
    public void showForRule(View view, ConfigRuleModel model) {
        this.ruleModel = model;
        setOffsetY(-10);
        showPopupWindow(view);
        if(ShortcutsUtil.get().haveShortcuts(model.getId())){
            shortcutButton.setText(ResourceStrings.getString(R.string.shortcut_tip_remove));
        }else {
            shortcutButton.setText(ResourceStrings.getString(R.string.shortcut_tip_add));
        }
    }

}
