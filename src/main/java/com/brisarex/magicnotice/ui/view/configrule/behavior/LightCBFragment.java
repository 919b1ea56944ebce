/*
 * Lets the user edit one light-effect model through a set of picker rows and shows the result in a
 * live preview. onInitData stores the incoming LightModel, or a default one, and initView reads
 * that model to fill each row and attach its picker, so onInitData has to run before initView.
 * Each picker writes the chosen value straight into the shared model, rewrites its row label and
 * calls showLight to redraw the preview. onResultData hands back that same model object, and
 * onResume redraws the preview from it.
 */
package com.brisarex.magicnotice.ui.view.configrule.behavior;

import app.router.RouterHelper;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import app.text.ResourceStrings;
import app.text.SizeUtils;

import com.brisarex.common.base.BaseFragment;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.FragmentCbLightBinding;
import com.brisarex.magicnotice.ui.dialog.SelectColorPopup;
import com.brisarex.magicnotice.ui.dialog.SelectGradualColorDialog;
import com.brisarex.magicnotice.ui.dialog.SelectOptionsPopup;
import com.brisarex.magicnotice.ui.dialog.SelectStepPopup;
import com.brisarex.magicnotice.ui.model.OptionModel;
import com.brisarex.magicnotice.ui.model.behavior.LightModel;
import com.brisarex.magicnotice.ui.view.ConfigRuleTipView;
import com.brisarex.magicnotice.ui.view.StepSeekBar;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import click.ThrottledClickListener;

import razerdp.basepopup.BasePopupWindow;

import app.freeform.ColorStrings;

public class LightCBFragment extends BaseFragment<FragmentCbLightBinding> implements IConfigRule {

    /**
     * The one model that every picker callback edits in place and that onResultData returns; it is
     * set in onInitData and is never null after that call.
     */
    private LightModel lightModel;


    /**
     * Maps a speed index to its label by position in a three-entry list, so speed must be 0, 1 or
     * 2; any other value makes List.get throw IndexOutOfBoundsException.
     */
    private String getSpeedTip(int speed) {
        List<String> speedTips = Arrays.asList(getString(R.string.cb_light_speed_slow), getString(R.string.cb_light_speed_standard),
                getString(R.string.cb_light_speed_fast));
        return speedTips.get(speed);
    }

    /**
     * Turns a stroke width in pixels into a label by finding it among 1, 2, 3, 4 and 8 dp
     * converted to pixels. For example, if 1 dp is 3 px, the list is 3, 6, 9, 12, 24, so a width
     * of 9 is found at index 2 and gets the third label.
     */
    private String getStrokeWidthTip(int strokeWidth) {
        int unit = SizeUtils.dpToPx(1.0F);
        // This list has to stay identical to the one offered by the stroke picker in initView, or
        // a chosen width will no longer find its label.
        List<Integer> strokeWidthList = Arrays.asList(unit, unit * 2, unit * 3, unit * 4, unit * 8);
        List<String> strokeWidthTipList = Arrays.asList(getString(R.string.cb_light_stroke_1), getString(R.string.cb_light_stroke_2),
                getString(R.string.cb_light_stroke_3), getString(R.string.cb_light_stroke_4), getString(R.string.cb_light_stroke_5));
        int strokeWidthIndex = strokeWidthList.indexOf(strokeWidth);
        if (strokeWidthIndex != -1) {
            return strokeWidthTipList.get(strokeWidthIndex);
        }
        // Any width that is not in the list, such as 5 px in the example above, falls back to the
        // third label instead of failing.
        return getString(R.string.cb_light_stroke_3);
    }

    @Override
    protected void initData() {

    }

    /**
     * Called after every picker change and on resume, so the preview is always rebuilt from the
     * model's current values and not from a copy.
     */
    private void showLight() {
        binding.lightView.setMock(true);
        binding.lightView.setAutoAnim(true);
        binding.lightView.setData(lightModel);
    }

    @Override
    protected void initView() {
        // The config-set link only opens another screen by its router path; it does not change the
        // model.
        binding.tvConfigSet.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View view) {
                RouterHelper.getInstance().navigateToPath("/app/activity/cutoutLight");
            }
        });
        binding.tvStyle.getPaint().setFakeBoldText(true);
        // Each row is filled from the model before its listener is attached, so the first visible
        // label matches the incoming data.
        binding.crStyleType.setValue(lightModel.getViewTypeName());
        binding.crStyleType.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View anchor) {
                // The row is marked selected while its popup is open, and the dismiss listener
                // below clears the mark whether or not a choice was made.
                binding.crStyleType.setSelect(true);
                List<OptionModel> options = new LinkedList<>();
                // Option values are the view-type numbers as strings; passing
                // String.valueOf(getViewType()) as the current value lets the popup match an
                // entry, and onSelect parses the value back with ResourceStrings.toInt.
                options.add(new OptionModel(getString(R.string.light_style_ring), String.valueOf(0)));
                options.add(new OptionModel(getString(R.string.light_style_full), String.valueOf(1)));
                options.add(new OptionModel(getString(R.string.light_style_bottom), String.valueOf(2)));
                new SelectOptionsPopup(getFragment(), options, String.valueOf(lightModel.getViewType())).setOnSelectListener(new SelectOptionsPopup.OptionSelectListener() {
                    @Override
                    public void onSelect(OptionModel option) {
                        lightModel.setViewType(ResourceStrings.toInt(option.getValue()));
                        binding.crStyleType.setValue(lightModel.getViewTypeName());
                        showLight();
                    }
                }, new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        binding.crStyleType.setSelect(false);
                    }
                }).setOutSideDismiss(true).setOffsetX(-SizeUtils.dpToPx(10.0F)).setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).showPopupWindow(anchor);
            }
        });
        binding.crStyleAnim.setValue(lightModel.getAnimTypeName());
        binding.crStyleAnim.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View anchor) {
                binding.crStyleAnim.setSelect(true);
                // The animation options use the same string-number scheme as the style options,
                // with values 0 to 3.
                List<OptionModel> options = new LinkedList<>();
                options.add(new OptionModel(getString(R.string.light_anim_board), String.valueOf(0)));
                options.add(new OptionModel(getString(R.string.light_anim_scroll), String.valueOf(1)));
                options.add(new OptionModel(getString(R.string.light_anim_scan), String.valueOf(2)));
                options.add(new OptionModel(getString(R.string.light_anim_breathe), String.valueOf(3)));
                new SelectOptionsPopup(getFragment(), options, String.valueOf(lightModel.getAnimType())).setOnSelectListener(new SelectOptionsPopup.OptionSelectListener() {
                    @Override
                    public void onSelect(OptionModel option) {
                        lightModel.setAnimType(ResourceStrings.toInt(option.getValue()));
                        binding.crStyleAnim.setValue(lightModel.getAnimTypeName());
                        showLight();
                    }
                }, new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        binding.crStyleAnim.setSelect(false);
                    }
                }).setOutSideDismiss(true).setOffsetX(-SizeUtils.dpToPx(10.0F)).setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).showPopupWindow(anchor);
            }
        });
        binding.crStyleColor.setValue(lightModel.getColorArray());
        binding.crStyleColor.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View anchor) {
                binding.crStyleColor.setSelect(true);
                List<String> colorList = ColorStrings.getGradientPresets();
                colorList.add("");
                // The dialog is seeded with the model's current color array, and a pick replaces
                // that whole string in the model and on the row.
                SelectGradualColorDialog selectColorDialog = SelectGradualColorDialog.create().setColorList(colorList).setSelectColor(lightModel.getColorArray());
                selectColorDialog.setOnSelectCallback(new SelectGradualColorDialog.ColorSelectCallback() {
                    @Override
                    public void onSelect(String colors) {
                        lightModel.setColorArray(colors);
                        binding.crStyleColor.setValue(colors);
                        showLight();
                    }
                });
                selectColorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        binding.crStyleColor.setSelect(false);
                    }
                });
                selectColorDialog.show(getCtx());
            }
        });
        binding.crEffectSpeed.setValue(getSpeedTip(lightModel.getSpeed()));
        binding.crEffectSpeed.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View anchor) {
                binding.crEffectSpeed.setSelect(true);
                // Steps 0, 1 and 2 are exactly the indices getSpeedTip accepts, so any step picked
                // here always has a label.
                List<Integer> speedList = Arrays.asList(0, 1, 2);
                new SelectStepPopup(getFragment(), speedList, lightModel.getSpeed()).setOnSelectCallback(new SelectStepPopup.SelectStepPopupCallback() {
                    @Override
                    public String onSelect(int value) {
                        lightModel.setSpeed(value);
                        binding.crEffectSpeed.setValue(getSpeedTip(lightModel.getSpeed()));
                        showLight();
                        return null;
                    }
                }, new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        binding.crEffectSpeed.setSelect(false);
                    }
                }).setOutSideDismiss(true).setOffsetY(SizeUtils.dpToPx(10.0F)).setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL).showPopupWindow(anchor);
            }
        });
        binding.crEffectStroke.setValue(getStrokeWidthTip(lightModel.getStrokeWidth()));
        binding.crEffectStroke.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View anchor) {
                binding.crEffectStroke.setSelect(true);
                int unit = SizeUtils.dpToPx(1.0F);
                // The steps are pixel widths, and the popup is given the model's current width to
                // start from; a stored width outside this list is still shown with the fallback
                // label.
                List<Integer> strokesList = Arrays.asList(unit, unit * 2, unit * 3, unit * 4, unit * 8);
                new SelectStepPopup(getFragment(), strokesList, lightModel.getStrokeWidth()).setOnSelectCallback(new SelectStepPopup.SelectStepPopupCallback() {
                    @Override
                    public String onSelect(int strokeWidth) {
                        lightModel.setStrokeWidth(strokeWidth);
                        binding.crEffectStroke.setValue(getStrokeWidthTip(lightModel.getStrokeWidth()));
                        showLight();
                        return null;
                    }
                }, new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        binding.crEffectStroke.setSelect(false);
                    }
                }).setOutSideDismiss(true).setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR).setPopupGravity(Gravity.TOP | Gravity.RIGHT).showPopupWindow(anchor);
            }
        });
        binding.crEffectColor.setValue(lightModel.getColorShadow());
        binding.crEffectColor.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View anchor) {
                binding.crEffectColor.setSelect(true);
                // The shadow picker is built with setColorListWithEmpty(true), and whatever value
                // it returns is stored as the shadow color and shown on the row as is.
                new SelectColorPopup(getFragment(), lightModel.getColorShadow()).setColorListWithEmpty(true).setOnSelectCallback(new SelectColorPopup.PopupColorSelectCallback() {
                    @Override
                    public void onSelect(String value) {
                        lightModel.setColorShadow(value);
                        binding.crEffectColor.setValue(lightModel.getColorShadow());
                        showLight();
                    }
                }, new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        binding.crEffectColor.setSelect(false);
                    }
                }).setOutSideDismiss(true).setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).showPopupWindow(anchor);
            }
        });

        binding.tvLightCount.getPaint().setFakeBoldText(true);
        binding.tvLightCount.setText(String.format(ResourceStrings.getString(R.string.style_mod_count_format), lightModel.getRepeatCount()));
        // The seek bar is zero-based while the repeat count starts at 1, so a count of 3 sets
        // progress 2; the maximum progress is 5.
        binding.stepSeekCount.setProgress(lightModel.getRepeatCount() - 1);
        binding.stepSeekCount.setMaxProgress(5);
        binding.stepSeekCount.invalidate();
        binding.stepSeekCount.setOnProgressCallback(new StepSeekBar.OnProgressCallback() {
            @Override
            public void onProgress(int step, int value) {
                // The reverse mapping: a reported value of 2 stores a repeat count of 3. Only the
                // model and the label change here; the preview is not redrawn.
                lightModel.setRepeatCount(value + 1);
                binding.tvLightCount.setText(String.format(ResourceStrings.getString(R.string.style_mod_count_format), lightModel.getRepeatCount()));
            }
        });
    }

    @Override
    public void onInitData(Object data) {
        // Only a LightModel is taken; null or any other type leaves the field as it was, and if it
        // is still null a default model is used instead.
        if (data instanceof LightModel) {
            lightModel = (LightModel) data;
        }
        if (lightModel == null) {
            lightModel = LightModel.getDefault();
        }
    }

    @Override
    public Object onResultData() {
        // Returns the same object that was passed in, so the caller sees every edit already
        // applied to its own instance.
        return lightModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the preview each time the fragment becomes visible again.
        showLight();
    }

    @Override
    public BaseFragment getFragment() {
        // Popups in this fragment use this method to get their host fragment.
        return this;
    }
}
