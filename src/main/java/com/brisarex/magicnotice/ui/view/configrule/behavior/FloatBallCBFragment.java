/*
 * Lets the user edit how a floating ball looks and what a single tap on it does, with a live
 * preview. The host passes a FloatBallModel to onInitData, which falls back to
 * FloatBallModel.getDefault() when none is given. initView wires each setting row to a popup, and
 * initData draws the current values. Each popup selection writes straight into the shared
 * floatBallModel and calls showTipInfo, which refreshes every row label and the preview. initData
 * and the click handlers dereference floatBallModel, so onInitData has to run first; onResultData
 * returns the model only once overlay permission is granted.
 */
package com.brisarex.magicnotice.ui.view.configrule.behavior;

import android.view.Gravity;

import app.text.ResourceStrings;
import app.text.SizeUtils;

import com.brisarex.common.base.BaseFragment;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.FragmentCbFloatBallBinding;
import com.brisarex.magicnotice.ui.dialog.SelectColorPopup;
import com.brisarex.magicnotice.ui.dialog.SelectOptionsPopup;
import com.brisarex.magicnotice.ui.dialog.SelectStepPopup;
import com.brisarex.magicnotice.ui.model.OptionModel;
import com.brisarex.magicnotice.ui.model.behavior.FloatBallModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permission.FloatPermissionManager;

import razerdp.basepopup.BasePopupWindow;

/**
 * 悬浮球的配置
 */
public class FloatBallCBFragment extends BaseFragment<FragmentCbFloatBallBinding> implements IConfigRule {

    /**
     * The model being edited, shared by all popup callbacks and mutated in place, so onResultData
     * returns the same instance with every change applied.
     */
    private FloatBallModel floatBallModel;

    @Override
    protected void initView() {
        //样式
        binding.tvFont.getPaint().setFakeBoldText(true);
        //背景
        binding.tvBg.getPaint().setFakeBoldText(true);
        //操作
        binding.tvOpt.getPaint().setFakeBoldText(true);

        bindClickListener();
    }

    private void bindClickListener() {
        //字体大小
        binding.crFontSize.setOnClickListener(v -> {
            // The row stays highlighted while its popup is open; the dismiss listener below clears
            // the highlight however the popup closes.
            binding.crFontSize.setSelect(true);
            // These sizes must match the values list in getFontSizeTip, or a chosen size would
            // fall back to the default label; the current size is passed so the popup can mark it.
            SelectStepPopup selectStepPopup = new SelectStepPopup(getFragment(),
                    Arrays.asList(10, 14, 16, 18, 22),
                    floatBallModel.getTxtSizeSP());
            selectStepPopup.setOnSelectCallback(new SelectStepPopup.SelectStepPopupCallback() {

                @Override
                public String onSelect(int step) {
                    // The chosen step is the sp value itself, e.g. 18, and is stored unchanged.
                    floatBallModel.setTxtSizeSP(step);
                    showTipInfo(floatBallModel);
                    return null;
                }
            }, new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.crFontSize.setSelect(false);
                }
            });
            selectStepPopup.setOutSideDismiss(true)
                    .setPopupGravity(Gravity.BOTTOM)
                    .showPopupWindow(v);
        });
        //字体颜色
        binding.crFontColor.setOnClickListener(v -> {
            binding.crFontColor.setSelect(true);
            SelectColorPopup selectColorPopup = new SelectColorPopup(getFragment(),
                    floatBallModel.getTxtColorHex());
            selectColorPopup.setOnSelectCallback(new SelectColorPopup.PopupColorSelectCallback() {
                @Override
                public void onSelect(String hex16) {
                    floatBallModel.setTxtColorHex(hex16);
                    showTipInfo(floatBallModel);
                }
            }, new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.crFontColor.setSelect(false);
                }
            });
            selectColorPopup.setOutSideDismiss(true)
                    .setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                    .showPopupWindow(v);
        });
        //字体透明度
        binding.crFontAlpha.setOnClickListener(v -> {
            binding.crFontAlpha.setSelect(true);
            // Alpha is stored as a fraction but the popup works in tenths; the cast truncates, so
            // a stored 0.75 becomes step 7. Steps start at 2, so text opacity can't go below 20%.
            SelectStepPopup selectStepPopup = new SelectStepPopup(getFragment(),
                    Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9, 10),
                    (int) (floatBallModel.getFontAlpha() * 10));
            selectStepPopup.setOnSelectCallback(new SelectStepPopup.SelectStepPopupCallback() {

                @Override
                public String onSelect(int step) {
                    // The 10f divisor forces float division; with an int divisor, steps 2 to 9
                    // would all become 0.
                    floatBallModel.setFontAlpha((step / 10f));
                    showTipInfo(floatBallModel);
                    return null;
                }
            }, new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.crFontAlpha.setSelect(false);
                }
            });
            selectStepPopup.setOutSideDismiss(true)
                    .setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                    .setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT)
                    .showPopupWindow(v);
        });

        //背景类型
        binding.crBgType.setOnClickListener(v -> {
            binding.crBgType.setSelect(true);
            // The option values "1", "2" and "3" are the ints getBgType switches on; the current
            // type is turned into a string so it can match one of them.
            SelectOptionsPopup popup = new SelectOptionsPopup(getFragment(),
                    Arrays.asList(
                            new OptionModel(getString(R.string.magic_notice_floating_bg_type_box), String.valueOf(1)),
                            new OptionModel(getString(R.string.magic_notice_floating_bg_type_circle), String.valueOf(2)),
                            new OptionModel(getString(R.string.magic_notice_floating_bg_type_direction), String.valueOf(3))),
                    String.valueOf(floatBallModel.getBgType()));
            popup.setOnSelectListener(new SelectOptionsPopup.OptionSelectListener() {
                @Override
                public void onSelect(OptionModel item) {
                    // Turns the option's string value back into the int the model stores, e.g. "2"
                    // becomes 2.
                    floatBallModel.setBgType(ResourceStrings.parseInt(item.getValue()));
                    showTipInfo(floatBallModel);
                }
            }, new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.crBgType.setSelect(false);
                }
            });
            popup.setOutSideDismiss(true)
                    .setOffsetX(-SizeUtils.dpToPx(10f))
                    .setPopupGravity(Gravity.TOP)
                    .showPopupWindow(v);
        });

        //背景颜色
        binding.crBgColor.setOnClickListener(v -> {
            binding.crBgColor.setSelect(true);
            SelectColorPopup selectColorPopup = new SelectColorPopup(getFragment(),
                    floatBallModel.getBgColorHex());
            selectColorPopup.setOnSelectCallback(new SelectColorPopup.PopupColorSelectCallback() {
                @Override
                public void onSelect(String hex16) {
                    floatBallModel.setBgColorHex(hex16);
                    showTipInfo(floatBallModel);
                }
            }, new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.crBgColor.setSelect(false);
                }
            });
            selectColorPopup.setOutSideDismiss(true)
                    .setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                    .showPopupWindow(v);
        });
        //背景透明度
        binding.crBgAlpha.setOnClickListener(v -> {
            binding.crBgAlpha.setSelect(true);
            // Unlike the text setting, background opacity may go down to 0, a fully transparent
            // background.
            SelectStepPopup selectStepPopup = new SelectStepPopup(getFragment(),
                    Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10),
                    (int) (floatBallModel.getBgAlpha() * 10));
            selectStepPopup.setOnSelectCallback(new SelectStepPopup.SelectStepPopupCallback() {

                @Override
                public String onSelect(int step) {
                    floatBallModel.setBgAlpha((step / 10f));
                    showTipInfo(floatBallModel);
                    return null;
                }
            }, new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.crBgAlpha.setSelect(false);
                }
            });
            selectStepPopup.setOutSideDismiss(true)
                    .setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                    .setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT)
                    .showPopupWindow(v);
        });


        //单击操作
        binding.crOptSingle.setOnClickListener(v -> {
            binding.crOptSingle.setSelect(true);
            // Only click types 0, 3 and 4 are offered here; getClickType also has a label for 1,
            // so a model holding 1 is still shown correctly.
            List<OptionModel> optionModels = new ArrayList<>();
            OptionModel model1 = new OptionModel(getString(R.string.magic_notice_floating_click_nothing), String.valueOf(0));
            optionModels.add(model1);
            OptionModel model2 = new OptionModel(getString(R.string.magic_notice_floating_click_close), String.valueOf(3));
            optionModels.add(model2);
            OptionModel model3 = new OptionModel(getString(R.string.magic_notice_floating_click_longTap), String.valueOf(4));
            optionModels.add(model3);
            SelectOptionsPopup popup = new SelectOptionsPopup(getFragment(),
                    optionModels,
                    String.valueOf(floatBallModel.getClickType()));
            popup.setOnSelectListener(new SelectOptionsPopup.OptionSelectListener() {
                @Override
                public void onSelect(OptionModel item) {
                    floatBallModel.setClickType(ResourceStrings.parseInt(item.getValue()));
                    showTipInfo(floatBallModel);
                }
            }, new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.crOptSingle.setSelect(false);
                }
            });
            popup.setOutSideDismiss(true)
                    .setOffsetX(-SizeUtils.dpToPx(10f))
                    .setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                    .showPopupWindow(v);
        });
    }

    @Override
    protected void initData() {
        // Fills the rows and preview from the model set in onInitData before the user changes
        // anything.
        showTipInfo(floatBallModel);
    }

    /**
     * Recomputes every row's label from the whole model, not only the field that changed, so all
     * rows always match the model and the preview.
     */
    private void showTipInfo(FloatBallModel ballModel) {
        // Sizes outside the preset list still show a label, through getFontSizeTip's fallback.
        binding.crFontSize.setValue(getFontSizeTip(ballModel.getTxtSizeSP()));
        // Colors are shown as the raw hex string held in the model.
        binding.crFontColor.setValue(ballModel.getTxtColorHex());
        binding.crFontAlpha.setValue(getAlphaTip(ballModel.getFontAlpha()));
        binding.crBgType.setValue(getBgType(ballModel.getBgType()));
        binding.crBgColor.setValue(ballModel.getBgColorHex());
        binding.crBgAlpha.setValue(getAlphaTip(ballModel.getBgAlpha()));
        binding.crOptSingle.setValue(getClickType(ballModel.getClickType()));

        //预览
        binding.floatBallView.setFloatBallModel(ballModel);
        // The preview is given this app's own package name.
        binding.floatBallView.setBallInfo(99, getCtx().getPackageName(), null);
    }

    /**
     * Maps an sp size to its label through two lists kept in the same order: 18 is at index 3 in
     * values and returns the fourth title. Any size not in the list, e.g. 12, returns the
     * font_size_3 label, the one paired with 16.
     */
    private String getFontSizeTip(int fontSizeSP) {
        List<Integer> values = Arrays.asList(10, 14, 16, 18, 22);
        List<String> titles = Arrays.asList(
                getString(R.string.magic_notice_font_size_1),
                getString(R.string.magic_notice_font_size_2),
                getString(R.string.magic_notice_font_size_3),
                getString(R.string.magic_notice_font_size_4),
                getString(R.string.magic_notice_font_size_5)
        );
        int indexOf = values.indexOf(fontSizeSP);
        if (indexOf != -1) {
            return titles.get(indexOf);
        }
        return getString(R.string.magic_notice_font_size_3);
    }

    /**
     * Returns the label for background types 1 to 3; any other value leaves the builder empty and
     * yields an empty string.
     */
    private String getBgType(int bgType) {
        StringBuilder stringBuilder = new StringBuilder();
        switch (bgType) {
            case 1:
                stringBuilder.append(getString(R.string.magic_notice_floating_bg_type_box));
                break;
            case 2:
                stringBuilder.append(getString(R.string.magic_notice_floating_bg_type_circle));
                break;
            case 3:
                stringBuilder.append(getString(R.string.magic_notice_floating_bg_type_direction));
                break;
        }
        return stringBuilder.toString();
    }
    /**
     * Returns the label for click types 0, 1, 3 and 4; other values, such as 2, yield an empty
     * string.
     */
    private String getClickType(int clickType) {
        StringBuilder stringBuilder = new StringBuilder();
        switch (clickType) {
            case 0:
                stringBuilder.append(getString(R.string.magic_notice_floating_click_nothing));
                break;
            case 1:
                stringBuilder.append(getString(R.string.magic_notice_floating_click_flip));
                break;
            case 3:
                stringBuilder.append(getString(R.string.magic_notice_floating_click_close));
                break;
            case 4:
                stringBuilder.append(getString(R.string.magic_notice_floating_click_longTap));
                break;
        }
        return stringBuilder.toString();
    }

    /**
     * Converts a 0–1 fraction to a whole percentage by truncation, e.g. 0.35 gives "35 %"; 1.0
     * gives "100 %".
     */
    private String getAlphaTip(float alpha) {
        int alphaTip = (int) (alpha * 100);
        return alphaTip + " %";
    }

    /**
     * Data of any other type is ignored; the model then stays as it was, or becomes the default if
     * none was set yet, so later calls always find a model.
     */
    @Override
    public void onInitData(Object data) {
        if (data instanceof FloatBallModel) {
            this.floatBallModel = (FloatBallModel) data;
        }
        if (floatBallModel == null) {
            floatBallModel = FloatBallModel.getDefault();
        }
    }

    /**
     * Without overlay permission, returns null and starts the permission request, so the caller
     * gets no result until the user grants it and tries again.
     */
    @Override
    public Object onResultData() {
        //判断是否有悬浮窗权限
        if (!FloatPermissionManager.getInstance().hasOverlayPermission(getContext())) {
            FloatPermissionManager.getInstance().checkAndRequest(getContext(), true);
            return null;
        }

        return this.floatBallModel;
    }

    /**
     * Returns this fragment, which the popups above use as their owner.
     */
    @Override
    public BaseFragment getFragment() {
        return this;
    }
}
