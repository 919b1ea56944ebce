/*
 * Lets the user pick one of four fixed regular expressions for a CopyBehaviorModel from a
 * two-column grid. initView must run before initData, because initData fills the adapter that
 * initView creates. onInitData must also run before any selection, since the listener writes into
 * the model without a null check. Picking a grid item copies its label and pattern into the shared
 * model, and onResultData returns that same model.
 */
package com.brisarex.magicnotice.ui.view.configrule.behavior;

import androidx.recyclerview.widget.GridLayoutManager;

import app.text.ResourceStrings;

import com.brisarex.magicnotice.R;
import com.brisarex.common.base.BaseFragment;
import com.brisarex.magicnotice.databinding.FragmentCbCopyBinding;
import com.brisarex.magicnotice.ui.adapter.TxtSelectBehaviorAdapter;
import com.brisarex.magicnotice.ui.model.TxtSelectedInfo;
import com.brisarex.magicnotice.ui.model.behavior.CopyBehaviorModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import java.util.Arrays;
import java.util.List;

public class CopyCBFragment extends BaseFragment<FragmentCbCopyBinding> implements IConfigRule {
    /**
     * Edit target set by onInitData; a selection writes its name and pattern into it in place.
     */
    private CopyBehaviorModel copyBehaviorModel;

    private TxtSelectBehaviorAdapter adapter;

    @Override
    protected void initData() {
        // Each choice is built from its label, its own pattern and the model's current pattern.
        List<TxtSelectedInfo> list = Arrays.asList(
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.cfg_copy_regx_number), "([0-9]+)", copyBehaviorModel.getRegular()),
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.cfg_copy_regx_letter), "([A-z]+)", copyBehaviorModel.getRegular()),
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.cfg_copy_regx_all), "()", copyBehaviorModel.getRegular()),
                TxtSelectedInfo.create(ResourceStrings.getString(R.string.cfg_copy_regx_url_http), "([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}.|[wW][aA][pP].|[fF][tT][pP].|[fF][iI][lL][eE].)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]", copyBehaviorModel.getRegular())
        );
        // Clearing first keeps repeated initData calls from adding the choices twice.
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        binding.rvRules.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new TxtSelectBehaviorAdapter(getContext());
        binding.rvRules.setAdapter(adapter);
        adapter.setListener(new TxtSelectBehaviorAdapter.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                // Name and pattern are set together, so the saved label always matches the saved
                // pattern.
                TxtSelectedInfo info = adapter.getItem(position);
                copyBehaviorModel.setName(info.getName());
                copyBehaviorModel.setRegular(info.getValue());
            }
        });
    }

    @Override
    public void onInitData(Object data) {
        // Data of another type, or null, leaves any earlier model in place; a blank
        // CopyBehaviorModel is created only when none exists.
        if (data instanceof CopyBehaviorModel) {
            copyBehaviorModel = (CopyBehaviorModel) data;
        }
        if (copyBehaviorModel == null) {
            copyBehaviorModel = new CopyBehaviorModel();
        }
    }

    @Override
    public Object onResultData() {
        // Returns the same instance the selection listener edited; nothing is copied from the
        // views here.
        return copyBehaviorModel;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }
}
