/*
 * Shows each string as a tag, either converted through TxtConditionsModel.getJudgeTip or as the
 * raw text, chosen by judgeEnabled.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.conditions.TxtConditionsModel;

public class TagAdapter extends BaseRAdapter<String> {
    /**
     * Starts true and no shown code changes it, so tags are converted through getJudgeTip.
     */
    private boolean judgeEnabled = true;

    public TagAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_tag;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, String s, int position) {
        TextView textView = holder.getView(R.id.item_tag_tv);
        if (judgeEnabled) {
            textView.setText(TxtConditionsModel.getJudgeTip(s));
        } else {
            textView.setText(s);
        }
    }

    @Override
    protected int getItemViewTypeFor(String s, int viewType) {
        return 0;
    }
}
