/*
 * Shows random text entries as title and content rows, each with a delete area whose tap is
 * reported through OnTxtClickListener. The listener is optional and is read when the tap happens,
 * so it may be set after rows are bound.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.RandomTxtInfo;

public class RandomTxtAdapter extends BaseRAdapter<RandomTxtInfo> {

    public interface OnTxtClickListener {
        void onTxtClick(int id);
    }

    /**
     * Null until setOnTxtClickListener is called; taps are ignored while it is null.
     */
    private OnTxtClickListener clickListener3;

    public RandomTxtAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemViewTypeFor(RandomTxtInfo randomTxtInfo, int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_random_txt;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, RandomTxtInfo data, int position) {
        TextView txtTitle = holder.getView(R.id.item_tv_title);
        TextView txtContent = holder.getView(R.id.item_tv_content);
        LinearLayout llContainer = holder.getView(R.id.item_ll_delete);
        txtTitle.setText(data.getTitle());
        txtContent.setText(data.getContent());

        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener3 != null) {
                    // The id passed is the item's hashCode(), not its position, so the receiver
                    // has to match it against the hashCode of its own entries.
                    clickListener3.onTxtClick(data.hashCode());
                }
            }
        });
    }

    public void setOnTxtClickListener(OnTxtClickListener listener) {
        clickListener3 = listener;
    }


}
