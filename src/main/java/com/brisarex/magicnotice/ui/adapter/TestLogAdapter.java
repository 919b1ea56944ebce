/*
 * Binds one test-log entry: the rule name, a status that is either a progress count or a final
 * success or failure, and a nested vertical list of its condition results drawn by
 * TestLogItemAdapter.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ResourceStrings;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.TestLogInfo;
import com.brisarex.magicnotice.ui.model.TestLogItemInfo;

public class TestLogAdapter extends BaseRAdapter<TestLogInfo> {
    public TestLogAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_test_log;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, TestLogInfo info, int position) {
        TextView tvName = holder.getView(R.id.tv_rule_name);
        TextView tvResult = holder.getView(R.id.tv_rule_step);
        RecyclerView rvLog = holder.getView(R.id.rv_log_item);

        tvName.setText(info.getName());
        // A finished run (step equal to maxStep) shows the outcome in green or red; otherwise
        // progress is shown in grey, for example step 2 of 5 gives "(2/5)".
        if (info.getStep() == info.getMaxStep()) {
            tvResult.setText(ResourceStrings.getString(info.isResult() ? R.string.success : R.string.failure));
            tvResult.setTextColor(Color.parseColor(info.isResult() ? "#39B54A" : "#E54D42"));
        } else {
            tvResult.setText(String.format("(%d/%d)", info.getStep(), info.getMaxStep()));
            tvResult.setTextColor(Color.parseColor("#aeb1bf"));
        }

        // A new item adapter and layout manager per bind, so a recycled row never keeps the
        // previous entry's conditions.
        BaseRAdapter<TestLogItemInfo> adapter = new TestLogItemAdapter(getContext());
        adapter.getData().addAll(info.getLogItemInfoList());

        rvLog.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLog.setAdapter(adapter);
    }

    @Override
    protected int getItemViewTypeFor(TestLogInfo info, int viewType) {
        return 0;
    }
}
