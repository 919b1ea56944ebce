/*
 * Lets the user choose a flash pattern and a repeat count for a FlashLightBehaviorModel. Seven
 * fixed patterns, each a semicolon-separated list of numbers, fill a three-column grid. Picking
 * one stores its label and pattern and runs the model's exec at once. A step seek bar maps
 * progress 0 to 5 onto counts 1 to 6 and updates the count label. onInitData must run before
 * initView, which reads the count, and initView must run before initData, which fills the adapter
 * that initView creates.
 */
package com.brisarex.magicnotice.ui.view.configrule.behavior;

import androidx.recyclerview.widget.GridLayoutManager;

import app.text.ResourceStrings;

import com.brisarex.magicnotice.R;
import com.brisarex.common.base.BaseFragment;
import com.brisarex.magicnotice.databinding.FragmentCbFlashBinding;
import com.brisarex.magicnotice.ui.adapter.TxtSelectBehaviorAdapter;
import com.brisarex.magicnotice.ui.model.TxtSelectedInfo;
import com.brisarex.magicnotice.ui.model.behavior.FlashLightBehaviorModel;
import com.brisarex.magicnotice.ui.view.StepSeekBar;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import java.util.Arrays;
import java.util.List;

public class FlashCBFragment extends BaseFragment<FragmentCbFlashBinding> implements IConfigRule {
    /**
     * Edit target shared by the grid, the seek bar and onResultData.
     */
    private FlashLightBehaviorModel flashLightBehaviorModel;

    private TxtSelectBehaviorAdapter adapter;

    @Override
    protected void initData() {
        List<TxtSelectedInfo> list = Arrays.asList(
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.flash_name_frequency), "200;200;200;200", flashLightBehaviorModel.getTimePattern()),
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.flash_name_slow), "1000;200", flashLightBehaviorModel.getTimePattern()),
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.flash_name_fast), "150;200", flashLightBehaviorModel.getTimePattern()),
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.flash_name_slow_fast), "300;200;100;100;50;200", flashLightBehaviorModel.getTimePattern()),
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.flash_name_fast_slow), "150;50;150;200", flashLightBehaviorModel.getTimePattern()),
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.flash_name_sos), "100;50;100;50;100;200", flashLightBehaviorModel.getTimePattern()),
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.flash_name_double_flash), "100;100;200;100;200;100;200;200", flashLightBehaviorModel.getTimePattern())
        );
        // Clearing first keeps repeated initData calls from stacking duplicate choices.
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        binding.rvFlash.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new TxtSelectBehaviorAdapter(getContext());
        binding.rvFlash.setAdapter(adapter);
        adapter.setListener(new TxtSelectBehaviorAdapter.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                TxtSelectedInfo info = adapter.getItem(position);
                flashLightBehaviorModel.setName(info.getName());
                flashLightBehaviorModel.setTimePattern(info.getValue());
                // Runs the model with the new pattern straight away, passing null.
                flashLightBehaviorModel.exec(null);
            }
        });
        binding.tvFlashCount.getPaint().setFakeBoldText(true);
        // The label format takes the count as its only argument; the progress callback rebuilds
        // the label the same way.
        binding.tvFlashCount.setText(String.format(ResourceStrings.getString(R.string.flash_light_next_flash_times), flashLightBehaviorModel.getCount()));
        // Progress is the count minus one, so count 3 shows progress 2. The max of 5 caps the
        // reachable count at 6.
        binding.stepSeekCount.setProgress(flashLightBehaviorModel.getCount() - 1);
        binding.stepSeekCount.setMaxProgress(5);
        // Forces a redraw after progress and max are changed directly.
        binding.stepSeekCount.invalidate();
        binding.stepSeekCount.setOnProgressCallback(new StepSeekBar.OnProgressCallback() {
            @Override
            public void onProgress(int maxValue, int progress) {
                // Reverses the mapping: progress 0 stores count 1 and progress 5 stores count 6.
                flashLightBehaviorModel.setCount(progress + 1);
                binding.tvFlashCount.setText(String.format(ResourceStrings.getString(R.string.flash_light_next_flash_times), flashLightBehaviorModel.getCount()));
            }
        });
    }

    @Override
    public void onInitData(Object data) {
        // Data of another type, or null, keeps an earlier model; a new FlashLightBehaviorModel is
        // made only when none exists.
        if (data instanceof FlashLightBehaviorModel) {
            flashLightBehaviorModel = (FlashLightBehaviorModel) data;
        }
        if (flashLightBehaviorModel == null) {
            flashLightBehaviorModel = new FlashLightBehaviorModel();
        }
    }

    @Override
    public Object onResultData() {
        // Returns the same instance the grid and seek bar edited; no fields are copied here.
        return flashLightBehaviorModel;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }
}
