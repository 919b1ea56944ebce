/*
 * Edits one barrage-style notification behavior rule and previews it live. onInitData takes a
 * BarrageBehaviorModel from the host, or a default. initData wraps it in a BarrageInfo and syncs
 * the checkboxes, and initView wires every row to a checkbox handler or a popup. Each handler
 * writes one field of the shared model and calls showTipInfo, which rewrites the row labels and
 * pushes the model into the preview view; animation choices also replay that animation. Global
 * barrage settings are loaded separately through GlobalConfigRepository and reloaded on event
 * 7002, and onResultData hands the model back once overlay permission is granted.
 */
package com.brisarex.magicnotice.ui.view.configrule.behavior;

import app.freeform.FreeformUtils;
import app.repository.GlobalConfigRepository;
import app.router.RouterHelper;
import app.text.GsonUtils;
import app.text.ResourceStrings;
import app.text.ResultCallback;
import app.text.SizeUtils;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import com.brisarex.common.base.BaseFragment;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.barrage.BarrageInfo;
import com.brisarex.magicnotice.databinding.FragmentCbBarrageBinding;
import com.brisarex.magicnotice.db.model.GlobalConfigData;
import com.brisarex.magicnotice.ui.dialog.SelectColorPopup;
import com.brisarex.magicnotice.ui.dialog.SelectOptionsPopup;
import com.brisarex.magicnotice.ui.dialog.SelectStepPopup;
import com.brisarex.magicnotice.ui.model.BarrageGlobalConfig;
import com.brisarex.magicnotice.ui.model.OptionModel;
import com.brisarex.magicnotice.ui.model.behavior.BarrageBehaviorModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permission.FloatPermissionManager;

import click.ThrottledClickListener;

import razerdp.basepopup.BasePopupWindow;

import app.behavior.BehaviorExecutor;

/**
 * 【行为规则配置】页面 - 弹幕类型
 */
public class BarrageCBFragment extends BaseFragment<FragmentCbBarrageBinding> implements IConfigRule {

    /**
     * Rule being edited. Every handler mutates this same instance and onResultData returns it; it
     * stays null until onInitData or initData supplies one.
     */
    private BarrageBehaviorModel barrageBehaviorModel;
    /**
     * Preview data shown by barrageView. It is built in initData and updated by showTipInfo, which
     * dereferences it, so it must exist before any handler runs.
     */
    private BarrageInfo barrageInfo;
    /**
     * Global barrage settings filled in by getGlobalConfig, falling back to
     * BarrageGlobalConfig.getDefault() when nothing usable is loaded.
     */
    private BarrageGlobalConfig barrageGlobalConfig;

    /**
     * Attaches a handler to every editable row. Popup rows share one pattern: mark the row
     * selected, open a popup that highlights the current value, write the picked value into
     * barrageBehaviorModel, refresh through showTipInfo, then clear the selection when the popup
     * is dismissed.
     */
    private void bindClickListener() {
        binding.cbContentLogo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // contentType is a bit mask: 1 for logo, 2 for title, 4 for detail. Each checkbox
                // clears only its own bit and sets it again when checked, leaving the other bits
                // untouched. For example, mask 5 with logo checked gives 5 & ~1 = 4, then 4 | 1 =
                // 5.
                int config = barrageBehaviorModel.getContentType();
                config &= ~1;
                if (isChecked) {
                    config |= 1;
                }
                barrageBehaviorModel.setContentType(config);
                showTipInfo(barrageBehaviorModel);
            }
        });
        binding.cbContentTitle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int config = barrageBehaviorModel.getContentType();
                // Same mask update for the title bit 2; unchecking it from 7 gives 7 & ~2 = 5.
                config &= ~2;
                if (isChecked) {
                    config |= 2;
                }
                barrageBehaviorModel.setContentType(config);
                showTipInfo(barrageBehaviorModel);
            }
        });
        binding.cbContentDetail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int config = barrageBehaviorModel.getContentType();
                // Same mask update for the detail bit 4; checking it from 3 gives 3 & ~4 = 3, then
                // 3 | 4 = 7.
                config &= ~4;
                if (isChecked) {
                    config |= 4;
                }
                barrageBehaviorModel.setContentType(config);
                showTipInfo(barrageBehaviorModel);
            }
        });
        binding.crFontSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row stays highlighted while its popup is open. The dismiss listener clears
                // it whether or not a value was picked.
                binding.crFontSize.setSelect(true);
                // Steps are sp sizes, and the value the callback receives is stored as-is in
                // txtSizeSP. getFontSizeTip looks sizes up in an identical list, so the two lists
                // must change together.
                new SelectStepPopup(getFragment(), Arrays.asList(10, 14, 16, 18, 22),
                        barrageBehaviorModel.getTxtSizeSP()) //【高亮】当前字体大小
                        .setOnSelectCallback(new SelectStepPopup.SelectStepPopupCallback() {
                            @Override
                            public String onSelect(int position) {
                                barrageBehaviorModel.setTxtSizeSP(position);
                                showTipInfo(barrageBehaviorModel);
                                return null;
                            }
                        }, new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.crFontSize.setSelect(false);
                            }
                        })
                        .setOutSideDismiss(true)
                        .setPopupGravity(Gravity.BOTTOM)
                        .showPopupWindow(v);
            }
        });
        binding.crFontColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.crFontColor.setSelect(true);
                // The current hex string is passed so the popup can highlight it. The picked hex
                // is stored unchanged and also shown verbatim as the row value.
                new SelectColorPopup(getFragment(), barrageBehaviorModel.getTxtColorHex()) //【高亮】当前字体颜色选中
                        .setOnSelectCallback(new SelectColorPopup.PopupColorSelectCallback() {
                            @Override
                            public void onSelect(String colorHex) {
                                barrageBehaviorModel.setTxtColorHex(colorHex);
                                showTipInfo(barrageBehaviorModel);
                            }
                        }, new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.crFontColor.setSelect(false);
                            }
                        })
                        .setOutSideDismiss(true)
                        .setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                        .showPopupWindow(v);
            }
        });
        binding.crFontAlpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Font alpha is a float from 0 to 1, while the popup works in tenths. A stored 0.5
                // highlights step 5, and picking 8 stores 8 / 10 = 0.8. The lowest step is 2, so
                // text opacity cannot be set below 0.2 from this row.
                binding.crFontAlpha.setSelect(true);
                // 透明度：2, 3, 4, 5, 6, 7, 8, 9, 10
                new SelectStepPopup(getFragment(), Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9, 10),
                        (int) (barrageBehaviorModel.getFontAlpha() * 10.0F)) //【高亮】当前透明度
                        .setOnSelectCallback(new SelectStepPopup.SelectStepPopupCallback() {
                            @Override
                            public String onSelect(int position) {
                                // The float cast before dividing keeps the fraction; integer
                                // division would turn 8 / 10 into 0.
                                barrageBehaviorModel.setFontAlpha((float) position / 10);
                                showTipInfo(barrageBehaviorModel);
                                return null;
                            }
                        }, new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.crFontAlpha.setSelect(false);
                            }
                        })
                        .setOutSideDismiss(true)
                        .setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                        .setPopupGravity(Gravity.RIGHT | Gravity.BOTTOM)
                        .showPopupWindow(v);
            }
        });
        // 背景按钮
        binding.crBgSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.crBgSize.setSelect(true);
                // Steps are corner radius values. The row label is the radius times 5 as a
                // percent, so 0 to 20 displays as 0 % to 100 %.
                new SelectStepPopup(getFragment(), Arrays.asList(0, 4, 8, 12, 16, 20),
                        barrageBehaviorModel.getBgRadius()) //【高亮】当前背景圆角半径
                        .setOnSelectCallback(new SelectStepPopup.SelectStepPopupCallback() {
                            @Override
                            public String onSelect(int position) {
                                barrageBehaviorModel.setBgRadius(position);
                                showTipInfo(barrageBehaviorModel);
                                return null;
                            }
                        }, new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.crBgSize.setSelect(false);
                            }
                        })
                        .setOutSideDismiss(true)
                        .setPopupGravity(Gravity.BOTTOM)
                        .showPopupWindow(v);
            }
        });
        binding.crBgColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.crBgColor.setSelect(true);
                // Same flow as the font colour row, but it reads and writes bgColorHex.
                new SelectColorPopup(getFragment(), barrageBehaviorModel.getBgColorHex()) //【高亮】当前背景颜色选中
                        .setOnSelectCallback(new SelectColorPopup.PopupColorSelectCallback() {
                            @Override
                            public void onSelect(String colorHex) {
                                barrageBehaviorModel.setBgColorHex(colorHex);
                                showTipInfo(barrageBehaviorModel);
                            }
                        }, new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.crBgColor.setSelect(false);
                            }
                        })
                        .setOutSideDismiss(true)
                        .setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                        .showPopupWindow(v);
            }
        });
        binding.crBgAlpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Background alpha uses the same tenths mapping as font alpha but starts at 0, so
                // the background can be made fully transparent. A stored 0.3 highlights step 3.
                binding.crBgAlpha.setSelect(true);
                // 透明度：0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10
                new SelectStepPopup(getFragment(), Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10),
                        (int) (barrageBehaviorModel.getBgAlpha() * 10.0F)) //【高亮】当前透明度
                        .setOnSelectCallback(new SelectStepPopup.SelectStepPopupCallback() {
                            @Override
                            public String onSelect(int position) {
                                barrageBehaviorModel.setBgAlpha((float) position / 10);
                                showTipInfo(barrageBehaviorModel);
                                return null;
                            }
                        }, new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.crBgAlpha.setSelect(false);
                            }
                        })
                        .setOutSideDismiss(true)
                        .setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                        .setPopupGravity(Gravity.RIGHT | Gravity.BOTTOM)
                        .showPopupWindow(v);
            }
        });
        // 动画效果
        binding.crAnimEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.crAnimEnter.setSelect(true);
                // Option values 1 to 4 are the enterEffectType codes, carried as strings. The
                // current type is converted the same way so it matches the highlighted option, and
                // the choice is parsed back with ResourceStrings.toInt. getEnterAnimTip and
                // startEnterAnim use the same codes.
                new SelectOptionsPopup(getFragment(), Arrays.asList(
                        new OptionModel(getString(R.string.arrays_enter_anim_0), String.valueOf(1)),
                        new OptionModel(getString(R.string.arrays_enter_anim_1), String.valueOf(2)),
                        new OptionModel(getString(R.string.arrays_enter_anim_2), String.valueOf(3)),
                        new OptionModel(getString(R.string.arrays_enter_anim_3), String.valueOf(4))),
                        String.valueOf(barrageBehaviorModel.getEnterEffectType())) //【高亮】当前选中
                        .setOnSelectListener(new SelectOptionsPopup.OptionSelectListener() {
                            @Override
                            public void onSelect(OptionModel selectItem) {
                                // showTipInfo runs before startEnterAnim because it hands the
                                // updated model to barrageInfo, and startEnterAnim reads the type
                                // from there.
                                barrageBehaviorModel.setEnterEffectType(ResourceStrings.toInt(selectItem.getValue()));
                                showTipInfo(barrageBehaviorModel);
                                startEnterAnim(); // 进场动画
                            }
                        }, new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.crAnimEnter.setSelect(false);
                            }
                        })
                        .setOutSideDismiss(true)
                        .setOffsetX(-SizeUtils.dpToPx(10.0F))
                        .setPopupGravity(Gravity.TOP)
                        .showPopupWindow(v);
            }
        });
        binding.crAnimStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.crAnimStay.setSelect(true);
                // Steps are stay durations in milliseconds. Picking 2000 stores stayEffectTime
                // 2000, which getStayAnimTip labels in seconds.
                new SelectStepPopup(getFragment(), Arrays.asList(500, 1000, 2000, 3000, 4000, 5000),
                        barrageBehaviorModel.getStayEffectTime()) //【高亮】当前高亮选中
                        .setOnSelectCallback(new SelectStepPopup.SelectStepPopupCallback() {
                            @Override
                            public String onSelect(int position) {
                                barrageBehaviorModel.setStayEffectTime(position);
                                showTipInfo(barrageBehaviorModel);
                                return null;
                            }
                        }, new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.crAnimStay.setSelect(false);
                            }
                        })
                        .setOutSideDismiss(true)
                        .setOffsetY(SizeUtils.dpToPx(10.0F))
                        .setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                        .showPopupWindow(v);
            }
        });
        binding.crAnimExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.crAnimExit.setSelect(true);
                // Exit codes 1 to 4 mirror the enter codes and drive getExitAnimTip and
                // startExitAnim.
                new SelectOptionsPopup(getFragment(), Arrays.asList(
                        new OptionModel(getString(R.string.arrays_exit_anim_0), String.valueOf(1)),
                        new OptionModel(getString(R.string.arrays_exit_anim_1), String.valueOf(2)),
                        new OptionModel(getString(R.string.arrays_exit_anim_2), String.valueOf(3)),
                        new OptionModel(getString(R.string.arrays_exit_anim_3), String.valueOf(4))),
                        String.valueOf(barrageBehaviorModel.getExitEffectType())) //【高亮】当前高亮选中
                        .setOnSelectListener(new SelectOptionsPopup.OptionSelectListener() {
                            @Override
                            public void onSelect(OptionModel selectItem) {
                                // As with the enter row, showTipInfo updates barrageInfo first so
                                // startExitAnim plays the newly chosen exit type.
                                barrageBehaviorModel.setExitEffectType(ResourceStrings.toInt(selectItem.getValue()));
                                showTipInfo(barrageBehaviorModel);
                                startExitAnim(); // 退场动画
                            }
                        }, new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.crAnimExit.setSelect(false);
                            }
                        })
                        .setOutSideDismiss(true)
                        .setOffsetX(SizeUtils.dpToPx(10.0F))
                        .setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                        .setPopupGravity(Gravity.TOP | Gravity.RIGHT)
                        .showPopupWindow(v);
            }
        });
        // 全局配置
        binding.crGlobalNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Global settings are edited on a separate screen. This page only displays them
                // and reloads them on event 7002.
                RouterHelper.getInstance().navigateToPath("/app/activity/configBarrage");
            }
        });
        binding.crGlobalClick.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View v) {
                binding.crGlobalClick.setSelect(true);
                // Values are fixed codes, not list positions. When freeform is unsupported, the
                // split option is left out and the list holds 0, 1, 3, 4, so stored types keep
                // their meaning. getClickType labels the same codes.
                List<OptionModel> optionModels = new ArrayList<>();
                optionModels.add(new OptionModel(getString(R.string.arrays_behavior_click_action_0), String.valueOf(0)));
                optionModels.add(new OptionModel(getString(R.string.arrays_behavior_click_action_1), String.valueOf(1)));
                if (FreeformUtils.getSupportInfo(getContext()).isSupported()) {
                    optionModels.add(new OptionModel(getString(R.string.arrays_behavior_click_action_split), String.valueOf(2)));
                }
                optionModels.add(new OptionModel(getString(R.string.arrays_behavior_click_action_3), String.valueOf(3)));
                optionModels.add(new OptionModel(getString(R.string.arrays_behavior_click_action_4), String.valueOf(4)));
                new SelectOptionsPopup(getFragment(), optionModels,
                        String.valueOf(barrageBehaviorModel.getClickType())) //【高亮】当前高亮选中
                        .setOnSelectListener(new SelectOptionsPopup.OptionSelectListener() {
                            @Override
                            public void onSelect(OptionModel selectItem) {
                                // The chosen code is parsed back from its string value.
                                // showTipInfo then updates both the row label and the demo text in
                                // the preview.
                                barrageBehaviorModel.setClickType(ResourceStrings.toInt(selectItem.getValue()));
                                showTipInfo(barrageBehaviorModel);
                            }
                        }, new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.crGlobalClick.setSelect(false);
                            }
                        })
                        .setOutSideDismiss(true)
                        .setOffsetX(-SizeUtils.dpToPx(10.0F))
                        .setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                        .showPopupWindow(v);
            }
        });
        binding.crGlobalClickDouble.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View v) {
                binding.crGlobalClickDouble.setSelect(true);
                // Double-tap options use the same codes 0 to 4, with 2 present only when freeform
                // is supported.
                List<OptionModel> optionModels = new ArrayList<>();
                optionModels.add(new OptionModel(getString(R.string.arrays_behavior_click_action_000), String.valueOf(0)));
                optionModels.add(new OptionModel(getString(R.string.arrays_behavior_click_action_enter), String.valueOf(1)));
                if (FreeformUtils.getSupportInfo(getContext()).isSupported()) {
                    optionModels.add(new OptionModel(getString(R.string.arrays_behavior_click_action_open_freeform), String.valueOf(2)));
                }
                optionModels.add(new OptionModel(getString(R.string.arrays_behavior_click_action_doNothing), String.valueOf(3)));
                optionModels.add(new OptionModel(getString(R.string.arrays_behavior_click_action_stay), String.valueOf(4)));
                new SelectOptionsPopup(getFragment(), optionModels,
                        String.valueOf(barrageBehaviorModel.getDoubleClickType())) //【高亮】当前高亮选中
                        .setOnSelectListener(new SelectOptionsPopup.OptionSelectListener() {
                            @Override
                            public void onSelect(OptionModel selectItem) {
                                // Stores the double-tap code; the preview demo sentence is rebuilt
                                // with it by showTipInfo.
                                barrageBehaviorModel.setDoubleClickType(ResourceStrings.toInt(selectItem.getValue()));
                                showTipInfo(barrageBehaviorModel);
                            }
                        }, new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.crGlobalClickDouble.setSelect(false);
                            }
                        })
                        .setOutSideDismiss(true)
                        .setOffsetX(-SizeUtils.dpToPx(10.0F))
                        .setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                        .showPopupWindow(v);
            }
        });
    }

    /**
     * Converts a 0 to 1 alpha into a whole percent by truncation. For example, 0.8 gives "80 %".
     */
    private String getAlphaTip(float alpha) {
        return (int) (alpha * 100) + " %";
    }

    /**
     * Scales the radius by 5 into a percent label. For example, radius 8 gives "40 %".
     */
    private String getRadiusSizeTip(int sizeDp) {
        return (sizeDp * 5) + " %";
    }

    /**
     * Maps a click code to its label, and codes outside 0 to 4 give an empty string. showTipInfo
     * uses it for both the tap and the double-tap row.
     */
    private String getClickType(int type) {
        StringBuilder tip = new StringBuilder();
        switch (type) {
            case 0:
                tip.append(ResourceStrings.getString(R.string.arrays_behavior_click_action_0));
                break;
            case 1:
                tip.append(ResourceStrings.getString(R.string.arrays_behavior_click_action_1));
                break;
            case 2:
                tip.append(ResourceStrings.getString(R.string.arrays_behavior_click_action_split));
                break;
            case 3:
                tip.append(ResourceStrings.getString(R.string.arrays_behavior_click_action_3));
                break;
            case 4:
                tip.append(ResourceStrings.getString(R.string.arrays_behavior_click_action_4));
                break;
        }
        return tip.toString();
    }

    private String getGlobalPoint(int currentPoint, int maxNums) {
        return getString(R.string.notification_id_point_value) + (int) (currentPoint * 100.0F / maxNums) + "%";
    }

    /**
     * Fills the max-lines count into the localized template shown on the global row.
     */
    private String getGlobalNums(int nums) {
        return String.format(ResourceStrings.getString(R.string.notification_global_notice_maxNumsValue), nums);
    }

    /**
     * Label for enter code 1 to 4, matching the option labels in the enter popup. Any other code
     * gives an empty string.
     */
    private String getEnterAnimTip(int type) {
        StringBuilder tip = new StringBuilder();
        switch (type) {
            case 1:
                tip.append(getString(R.string.arrays_enter_anim_0));
                break;
            case 2:
                tip.append(getString(R.string.arrays_enter_anim_1));
                break;
            case 3:
                tip.append(getString(R.string.arrays_enter_anim_2));
                break;
            case 4:
                tip.append(getString(R.string.arrays_enter_anim_3));
                break;
        }
        return tip.toString();
    }

    /**
     * Converts milliseconds to seconds before formatting, so 500 gives 0.5 and 2000 gives 2.0.
     * Every ".0" in the formatted text is then removed, so whole seconds print without a decimal.
     */
    private String getStayAnimTip(int second) {
        return String.format(getString(R.string.arrays_stay_anim_), (float) second / 1000).replace(".0", "");
    }

    /**
     * Label for exit code 1 to 4, matching the exit popup labels. Any other code gives an empty
     * string.
     */
    private String getExitAnimTip(int type) {
        StringBuilder tip = new StringBuilder();
        switch (type) {
            case 1:
                tip.append(getString(R.string.arrays_exit_anim_0));
                break;
            case 2:
                tip.append(getString(R.string.arrays_exit_anim_1));
                break;
            case 3:
                tip.append(getString(R.string.arrays_exit_anim_2));
                break;
            case 4:
                tip.append(getString(R.string.arrays_exit_anim_3));
                break;
        }
        return tip.toString();
    }

    /**
     * 提示字体大小
     */
    private String getFontSizeTip(int size) {
        // The size list matches the font size popup steps, and the labels run from very small to
        // very big in the same order.
        List<Integer> sizeSps = Arrays.asList(10, 14, 16, 18, 22);
        List<String> sizeTips = Arrays.asList(
                getString(R.string.rule_barrage_font_size_very_small),
                getString(R.string.rule_barrage_font_size_small),
                getString(R.string.rule_barrage_font_size_middle),
                getString(R.string.rule_barrage_font_size_big),
                getString(R.string.rule_barrage_font_size_very_big)
        );
        // Looks the size up by value, not by index. For example, 18 sits at index 3 and yields the
        // big label; any size not in the list falls back to the middle label.
        int position = sizeSps.indexOf(size);
        if (position != -1) {
            return sizeTips.get(position);
        }
        return getString(R.string.rule_barrage_font_size_middle);
    }

    /**
     * Loads the JSON stored under key_barrage. A null result keeps any config already loaded, and
     * an error always switches to the default. The global section is redrawn on every outcome.
     */
    private void getGlobalConfig() {
        GlobalConfigRepository.getGlobalConfig("key_barrage", new ResultCallback<GlobalConfigData>() {
            @Override
            public void onSuccess(GlobalConfigData result) {
                if (result != null) {
                    String value = result.getValue();
                    barrageGlobalConfig = GsonUtils.fromJson(value, BarrageGlobalConfig.class);
                }
                // Reached with null when nothing was loaded before and the result was null, or
                // when the JSON did not parse to an object.
                if (barrageGlobalConfig == null) {
                    barrageGlobalConfig = BarrageGlobalConfig.getDefault();
                }
                showGlobalTipInfo(barrageGlobalConfig);
            }

            @Override
            public void onError(Throwable throwable) {
                barrageGlobalConfig = BarrageGlobalConfig.getDefault();
                showGlobalTipInfo(barrageGlobalConfig);
            }
        });
    }

    /**
     * Rebuilds every row label from the model and refreshes the preview. It runs after each edit,
     * so labels always reflect the current model. It needs barrageInfo, which initData creates.
     */
    private void showTipInfo(BarrageBehaviorModel barrageBehaviorModel) {
        binding.crFontSize.setValue(getFontSizeTip(barrageBehaviorModel.getTxtSizeSP()));
        binding.crFontColor.setValue(barrageBehaviorModel.getTxtColorHex());
        binding.crFontAlpha.setValue(getAlphaTip(barrageBehaviorModel.getFontAlpha()));
        // 背景
        binding.crBgSize.setValue(getRadiusSizeTip(barrageBehaviorModel.getBgRadius()));
        binding.crBgColor.setValue(barrageBehaviorModel.getBgColorHex());
        binding.crBgAlpha.setValue(getAlphaTip(barrageBehaviorModel.getBgAlpha()));
        // 动画
        binding.crAnimEnter.setValue(getEnterAnimTip(barrageBehaviorModel.getEnterEffectType()));
        binding.crAnimStay.setValue(getStayAnimTip(barrageBehaviorModel.getStayEffectTime()));
        binding.crAnimExit.setValue(getExitAnimTip(barrageBehaviorModel.getExitEffectType()));
        // 行为
        binding.crGlobalClick.setValue(getClickType(barrageBehaviorModel.getClickType()));
        binding.crGlobalClickDouble.setValue(getClickType(barrageBehaviorModel.getDoubleClickType()));
        // 演示文案
        String doubleClick = String.format(getString(R.string.rule_config_desc_demo_barrage), BarrageBehaviorModel.getClickTip(barrageBehaviorModel.getClickType()), BarrageBehaviorModel.getClickTip(barrageBehaviorModel.getDoubleClickType()));
        // The preview text is a demo sentence naming the tap and double-tap actions, so changing
        // either click type also changes the preview content.
        barrageInfo.getNotificationData().setContent(doubleClick);
        barrageInfo.setBehaviorModel(barrageBehaviorModel);
        // Passing barrageInfo again applies the updated model and text to the preview view.
        binding.barrageView.setBarrageInfo(barrageInfo);
    }

    private void showGlobalTipInfo(BarrageGlobalConfig barrageGlobalConfig) {
        // Hides the global header and rows when no config is given; otherwise shows them with the
        // max lines value.
        if (barrageGlobalConfig == null) {
            binding.tvGlobal.setVisibility(View.GONE);
            binding.llGlobal.setVisibility(View.GONE);
        } else {
            binding.tvGlobal.setVisibility(View.VISIBLE);
            binding.llGlobal.setVisibility(View.VISIBLE);
            binding.crGlobalNum.setValue(getGlobalNums(barrageGlobalConfig.getMaxLines()));
        }
    }

    private void startEnterAnim() {
        // Clears any animation still attached to the preview before the newly chosen one starts.
        binding.barrageView.clearAnimation();
        // Left slide is used for any code outside 1 to 4.
        int animId = R.anim.view_translate_from_left_curr;
        switch (barrageInfo.getBehaviorModel().getEnterEffectType()) {
            case 1:
                animId = R.anim.view_translate_from_left_curr;
                break;
            case 2:
                animId = R.anim.view_translate_from_right_curr;
                break;
            case 3:
                animId = R.anim.view_translate_from_top;
                break;
            case 4:
                animId = R.anim.view_translate_fade_in;
                break;
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), animId);
        binding.barrageView.startAnimation(animation);
    }

    private void startExitAnim() {
        binding.barrageView.clearAnimation();
        // Bottom is used for any code outside 1 to 4, and code 3 selects the same resource.
        int animId = R.anim.view_translate_from_bottom_curr;
        switch (barrageInfo.getBehaviorModel().getExitEffectType()) {
            case 1:
                animId = R.anim.view_translate_from_left;
                break;
            case 2:
                animId = R.anim.view_translate_from_right;
                break;
            case 3:
                animId = R.anim.view_translate_from_bottom_curr;
                break;
            case 4:
                animId = R.anim.view_translate_fade_out;
                break;
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), animId);
        binding.barrageView.startAnimation(animation);
    }

    @Override
    protected void initData() {
        // Covers the case where onInitData was not called or left the model null.
        if (barrageBehaviorModel == null) {
            barrageBehaviorModel = BarrageBehaviorModel.getDefault();
        }
        // barrageInfo is created before the checkboxes are set. If bindClickListener has already
        // attached the checked-change listeners, setChecked fires them, and they call showTipInfo,
        // which needs barrageInfo. Each listener writes back the bit it just read, so contentType
        // is unchanged.
        barrageInfo = new BarrageInfo(BehaviorExecutor.getExecutor(), barrageBehaviorModel);
        // Each box reflects only its own bit. For example, contentType 6 checks title and detail
        // but not logo.
        binding.cbContentLogo.setChecked((barrageBehaviorModel.getContentType() & 1) == 1);
        binding.cbContentTitle.setChecked((barrageBehaviorModel.getContentType() & 2) == 2);
        binding.cbContentDetail.setChecked((barrageBehaviorModel.getContentType() & 4) == 4);
        showTipInfo(barrageBehaviorModel);
    }

    @Override
    protected void initView() {
        binding.tvContent.getPaint().setFakeBoldText(true);
        binding.tvFont.getPaint().setFakeBoldText(true);
        binding.tvBg.getPaint().setFakeBoldText(true);
        binding.tvAnim.getPaint().setFakeBoldText(true);
        binding.tvGlobal.getPaint().setFakeBoldText(true);
        // Listeners are attached first, then the global config load starts; its callbacks fill in
        // the global section.
        bindClickListener();
        getGlobalConfig();
    }

    @Override
    public void onInitData(Object data) {
        // Accepts only a BarrageBehaviorModel. Any other data leaves the current model in place,
        // and a default is used if none exists yet.
        if (data instanceof BarrageBehaviorModel) {
            barrageBehaviorModel = (BarrageBehaviorModel) data;
        }
        if (barrageBehaviorModel == null) {
            barrageBehaviorModel = BarrageBehaviorModel.getDefault();
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Event 7002 triggers a reload of the global config so the global rows match the stored
        // value.
        if (event.getCode() == 7002) {
            getGlobalConfig();
        }
    }

    @Override
    public Object onResultData() {
        // 检查权限
        if (!FloatPermissionManager.getInstance().hasOverlayPermission(getContext())) {
            // Without overlay permission, the request is started and null is returned instead of
            // the model, so the caller gets no rule until permission is granted.
            FloatPermissionManager.getInstance().checkAndRequest(getContext(), true);
            return null;
        }
        // Returns the same instance the handlers have been editing.
        return barrageBehaviorModel;
    }

    @Override
    public BaseFragment getFragment() {
        // Passed as the host to every popup this page opens.
        return this;
    }
}
