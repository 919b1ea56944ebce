/*
 * Shows selectable option cards and keeps at most one selected. Selected cards get bold text, a
 * 4dp elevation and a white stroke; the others lie flat with a light grey stroke. A click moves
 * the selection, refreshes only the changed rows, then reports the clicked position to the
 * OnSelectListener set through setListener.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import app.text.SizeUtils;

import com.google.android.material.card.MaterialCardView;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.TxtSelectedInfo;

public class TxtSelectBehaviorAdapter extends BaseRAdapter<TxtSelectedInfo> {
    public TxtSelectBehaviorAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_shock_behavior;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, TxtSelectedInfo info, int position) {
        MaterialCardView cardView = holder.getView(R.id.shock_card_view);
        TextView tvFrom = holder.getView(R.id.shock_tv_title);

        tvFrom.setText(info.getName());
        tvFrom.getPaint().setFakeBoldText(info.isSelected());

        // The stroke width is set on every bind for both states; only its colour and the elevation
        // tell selected from unselected.
        cardView.setCardElevation(info.isSelected() ? SizeUtils.dpToPx(4.0F) : 0.0F);
        cardView.setStrokeWidth(SizeUtils.dpToPx(1.0F));
        cardView.setStrokeColor(Color.parseColor(info.isSelected() ? "#FFFFFF" : "#F0F0F0"));

        // Every bind installs the same click handler again on this adapter, replacing the previous
        // one with an equal copy.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Single selection: clear the previously selected item unless it is the clicked one.
                boolean selected = false;
                // The scan stops at the first selected item, so it relies on at most one being
                // selected: with item 1 selected, clicking 3 clears 1 and selects 3, while
                // clicking 1 again leaves it selected.
                for (int i = 0; i < getItemCount(); i++) {
                    if (getItem(i).isSelected()) {
                        if (i == pos) {
                            selected = true;
                        } else {
                            getItem(i).setSelected(false);
                            notifyItemChanged(i);
                        }
                        break;
                    }
                }

                if (!selected) {
                    getItem(pos).setSelected(true);
                    notifyItemChanged(pos);
                }

                // The listener is called even when the clicked card was already selected, so it
                // can receive the same position twice.
                if (listener != null) {
                    listener.onSelected(pos);
                }
            }
        });
    }

    /**
     * Optional receiver of selection events; when null, clicks still update the cards.
     */
    private OnSelectListener listener;

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelected(int pos);
    }

    @Override
    protected int getItemViewTypeFor(TxtSelectedInfo info, int viewType) {
        return 0;
    }
}
