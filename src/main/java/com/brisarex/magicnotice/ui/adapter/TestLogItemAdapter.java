/*
 * Binds one condition of a test run: its name, a pass or fail label coloured green or red from the
 * same flag, and its message.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import app.text.ResourceStrings;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.TestLogItemInfo;

public class TestLogItemAdapter extends BaseRAdapter<TestLogItemInfo> {
    public TestLogItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_test_log_item;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, TestLogItemInfo info, int position) {
        TextView tvName = holder.getView(R.id.tv_conditions_name);
        TextView tvResult = holder.getView(R.id.tv_conditions_result);
        TextView tvMsg = holder.getView(R.id.tv_conditions_hint);

        tvName.setText(info.getName());
        tvResult.setText(ResourceStrings.getString(info.isResult() ? R.string.pass : R.string.fail));
        tvResult.setTextColor(Color.parseColor(info.isResult() ? "#39B54A" : "#E54D42"));
        tvMsg.setText(info.getMsg());
    }

    @Override
    protected int getItemViewTypeFor(TestLogItemInfo info, int viewType) {
        return 0;
    }
}
