/*
 * Lets the user pick one preset pattern and a repeat count for a shock behavior model. onInitData
 * stores the incoming model or a new one; initView builds a three-column grid and the count seek
 * bar from that model, and initData fills the grid with the presets. initData uses the adapter
 * created in initView, so initView has to run first. Choosing a preset copies its name and pattern
 * into the model and runs it at once through exec(null).
 */
package com.brisarex.magicnotice.ui.view.configrule.behavior;

import androidx.recyclerview.widget.GridLayoutManager;

import app.text.LogUtils;
import app.text.ResourceStrings;

import com.brisarex.common.base.BaseFragment;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.FragmentCbShockBinding;
import com.brisarex.magicnotice.ui.adapter.TxtSelectBehaviorAdapter;
import com.brisarex.magicnotice.ui.model.TxtSelectedInfo;
import com.brisarex.magicnotice.ui.model.behavior.ShockBehaviorModel;
import com.brisarex.magicnotice.ui.view.StepSeekBar;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import java.util.Arrays;
import java.util.List;

public class ShockCBFragment extends BaseFragment<FragmentCbShockBinding> implements IConfigRule {

    private ShockBehaviorModel shockBehaviorModel;
    private TxtSelectBehaviorAdapter adapter;

    @Override
    protected void initView() {
        // The grid has three columns, so the seven presets below take three rows.
        binding.rvShock.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new TxtSelectBehaviorAdapter(getContext());
        binding.rvShock.setAdapter(adapter);
        adapter.setListener(new TxtSelectBehaviorAdapter.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                // The model takes both the label and the pattern string of the tapped entry, so it
                // stores the preset's display name along with its values.
                TxtSelectedInfo selectedInfo = adapter.getItem(position);
                shockBehaviorModel.setName(selectedInfo.getName());
                shockBehaviorModel.setTimePattern(selectedInfo.getValue());
                // The edited model is executed right after each pick, so the user feels the newly
                // chosen pattern straight away.
                shockBehaviorModel.exec(null);
            }
        });

        binding.tvShockCount.getPaint().setFakeBoldText(true);
        binding.tvShockCount.setText(String.format(ResourceStrings.getString(R.string.style_mod_count_format), shockBehaviorModel.getCount()));
        // Same zero-based mapping as the light repeat count: a count of 1 puts the bar at progress
        // 0, and the maximum progress is 5.
        binding.stepSeekCount.setProgress(shockBehaviorModel.getCount() - 1);
        binding.stepSeekCount.setMaxProgress(5);
        binding.stepSeekCount.invalidate();
        binding.stepSeekCount.setOnProgressCallback(new StepSeekBar.OnProgressCallback() {
            @Override
            public void onProgress(int step, int value) {
                // A reported value of 4 stores a count of 5; the label is rebuilt from the model
                // rather than from the value.
                shockBehaviorModel.setCount(value + 1);
                binding.tvShockCount.setText(String.format(ResourceStrings.getString(R.string.style_mod_count_format), shockBehaviorModel.getCount()));
                LogUtils.logInfo("onProgress >> " + step + " >> " + value);
            }
        });
    }

    @Override
    protected void initData() {
        // Each preset pairs a localized label with a semicolon-separated pattern string, and each
        // entry also receives the model's current pattern when it is created.
        List<TxtSelectedInfo> timePatternModels = Arrays.asList(
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.cb_time_pattern_new),
                        "0;300;100;300", shockBehaviorModel.getTimePattern()),
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.cb_time_pattern_classic),
                        "0;2000", shockBehaviorModel.getTimePattern()),
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.cb_time_pattern_quick),
                        "0;100", shockBehaviorModel.getTimePattern()),
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.cb_time_pattern_short),
                        "0;300;200;100;50;50", shockBehaviorModel.getTimePattern()),
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.cb_time_pattern_short2),
                        "0;150;50;150", shockBehaviorModel.getTimePattern()),
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.cb_time_pattern_memory),
                        "0;100;50;100;50;100;50;100", shockBehaviorModel.getTimePattern()),
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.cb_time_pattern_memory2),
                        "0;100;100;100;200;200;100;200", shockBehaviorModel.getTimePattern())
        );
        // The adapter's list is cleared before the presets are added, so running initData again
        // does not duplicate entries.
        adapter.getData().clear();
        adapter.getData().addAll(timePatternModels);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInitData(Object data) {
        // Only a ShockBehaviorModel is taken; otherwise an existing model is kept, or a new one is
        // created if there is none.
        if (data instanceof ShockBehaviorModel) {
            shockBehaviorModel = (ShockBehaviorModel) data;
        }
        if (shockBehaviorModel == null) {
            shockBehaviorModel = new ShockBehaviorModel();
        }
    }

    @Override
    public Object onResultData() {
        return shockBehaviorModel;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }
}
