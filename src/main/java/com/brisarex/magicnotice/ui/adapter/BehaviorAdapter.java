/*
 * Renders a list of behaviors headed by an add row. Each BehaviorModel's getType() serves as its
 * view type, which getLayoutId maps to a layout: most types share a common title-and-subtitle row,
 * while the barrage, float ball and light types get layouts that hold a preview widget. bindItem
 * either wires the header to onHeadClick or fills the title from BehaviorModel.getBehaviorName. It
 * then branches on the model's class to fill the subtitle or preview, and every non-header row
 * forwards its position to onItemClick.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ball.FloatBallView;
import com.brisarex.magicnotice.barrage.BarrageView;
import com.brisarex.magicnotice.led.LightView;
import com.brisarex.magicnotice.ui.model.BehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.BarrageBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.BroadcastBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.CopyBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.FlashLightBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.FloatBallModel;
import com.brisarex.magicnotice.ui.model.behavior.FullScreenBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.LightModel;
import com.brisarex.magicnotice.ui.model.behavior.NotificationBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.OpenBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.ShockBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.SoundBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.WidgetBehaviorModel;

import listener.AdapterActionListener;

public class BehaviorAdapter extends BaseRAdapter<BehaviorModel> {

    /**
     * Optional receiver of header and row taps; it may stay null. Each click handler reads it at
     * click time, so setting it after binding still takes effect.
     */
    private AdapterActionListener listener;

    public void setListener(AdapterActionListener listener) {
        this.listener = listener;
    }

    public BehaviorAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Any type that is not in the listed cases and is not -1 falls to the empty line layout,
        // so an unknown type shows as a blank row instead of failing. For example, type 2004 picks
        // the barrage layout and type 2010 the common one.
        switch (viewType) {
            case 2001:
            case 2002:
            case 2003:
            case 2005:
            case 2006:
            case 2008:
            case 2009:
            case 2010:
            case 2011:
                return R.layout.item_behavior_common;
            case 2004:
                return R.layout.item_behavior_barrage;
            case 2007:
                return R.layout.item_behavior_float_ball;
            case 2012:
                return R.layout.item_behavior_light;
            default:
                // -1 is the header item
                if (viewType == -1) return R.layout.item_behavior_add;
                else {
                    return R.layout.item_line_empty;
                }
        }
    }

    @Override
    protected int getItemViewTypeFor(BehaviorModel model, int position) {
        // The model's own type doubles as the view type, so the header model must report -1 for
        // the header layout and the header binding to apply.
        return model.getType();
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, BehaviorModel model, int position) {
        // The header row only gets a bold add label and a click routed to onHeadClick. Returning
        // early keeps the title and content lookups below off the header layout.
        if (holder.getItemViewType() == -1) {
            TextView tvTitle = holder.getView(R.id.item_tv_add);
            tvTitle.getPaint().setFakeBoldText(true);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onHeadClick();
                }
            });
            return;
        }

        TextView tvTitle = holder.getView(R.id.item_tv_title);
        tvTitle.setText(BehaviorModel.getBehaviorName(model.getType()));
        tvTitle.getPaint().setFakeBoldText(true);
        // The branch is chosen by the model's class, not by its view type, so the two must agree.
        // The barrage, float ball and light branches look up views by ids from their own layouts,
        // and the others use item_tv_content from the common layout.
        if (model instanceof ShockBehaviorModel) {
            TextView tvDes = holder.getView(R.id.item_tv_content);
            tvDes.setText(((ShockBehaviorModel) model).getName());
            tvDes.setVisibility(View.VISIBLE);
        } else if (model instanceof FlashLightBehaviorModel) {
            TextView tvDes = holder.getView(R.id.item_tv_content);
            tvDes.setText(((FlashLightBehaviorModel) model).getName());
            tvDes.setVisibility(View.VISIBLE);
        } else if (model instanceof SoundBehaviorModel) {
            TextView tvDes = holder.getView(R.id.item_tv_content);
            tvDes.setText(((SoundBehaviorModel) model).getRingtoneTitle());
            tvDes.setVisibility(View.VISIBLE);
        } else if (model instanceof BroadcastBehaviorModel) {
            TextView tvDes = holder.getView(R.id.item_tv_content);
            tvDes.setText(((BroadcastBehaviorModel) model).getLanguageName());
            tvDes.setVisibility(View.VISIBLE);
        } else if (model instanceof OpenBehaviorModel) {
            // Kinds without a subtitle still set GONE explicitly, since a recycled row may still
            // be showing another behavior's text.
            TextView tvDes = holder.getView(R.id.item_tv_content);
            tvDes.setVisibility(View.GONE);
        } else if (model instanceof CopyBehaviorModel) {
            TextView tvDes = holder.getView(R.id.item_tv_content);
            tvDes.setText(((CopyBehaviorModel) model).getName());
            tvDes.setVisibility(View.VISIBLE);
        } else if (model instanceof BarrageBehaviorModel) {
            BarrageView barrageView = holder.getView(R.id.item_barrage_view);
            BarrageBehaviorModel barrageModel = (BarrageBehaviorModel) model;
            barrageView.setBarrageLogo(R.mipmap.ic_launcher);
            barrageView.setBarrageModel(barrageModel);
            barrageView.setContentTypeTip(((BarrageBehaviorModel) model).getContentType());
        } else if (model instanceof FloatBallModel) {
            FloatBallView floatBall = holder.getView(R.id.float_ball_view);
            // The ball is made non-clickable so the preview does not react to taps itself. It is
            // then given the model and fixed ball info that carries this app's package name.
            floatBall.setClickable(false);
            floatBall.setFloatBallModel((FloatBallModel) model);
            floatBall.setBallInfo(99, getContext().getPackageName(), null);
        } else if (model instanceof FullScreenBehaviorModel) {
            TextView tvDes = holder.getView(R.id.item_tv_content);
            tvDes.setVisibility(View.GONE);
        } else if (model instanceof NotificationBehaviorModel) {
            TextView tvDes = holder.getView(R.id.item_tv_content);
            tvDes.setVisibility(View.GONE);
        } else if (model instanceof WidgetBehaviorModel) {
            TextView tvDes = holder.getView(R.id.item_tv_content);
            tvDes.setVisibility(View.GONE);
        } else if (model instanceof LightModel) {
            LightView lightView = holder.getView(R.id.light_view);
            LightModel lightModel = (LightModel) model;
            // The light preview is switched to mock mode at full progress with automatic
            // animation, and only then receives the model's data.
            lightView.setMock(true);
            lightView.setProgress(1f);
            lightView.setAutoAnim(true);
            lightView.setData(lightModel);

        }

        // The click passes the position given to this bind, and the listener receives it as it is.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
    }


}
