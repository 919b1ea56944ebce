/*
 * Shows each rule as a row with an optional colored tag, its name, an enable switch, a
 * filter-count line and a more button, all in one layout. Switch changes and row taps go out
 * through OnRuleActionListener by position. The more button instead opens a ConfigMorePopup for
 * the item itself.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import app.text.ResourceStrings;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.dialog.ConfigMorePopup;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;

public class ConfigRuleAdapter extends BaseRAdapter<ConfigRuleModel> {

    private OnRuleActionListener listener;

    public void setListener(OnRuleActionListener listener) {
        this.listener = listener;
    }

    public ConfigRuleAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_view_config_rule;
    }

    @Override
    protected int getItemViewTypeFor(ConfigRuleModel model, int position) {
        return 0;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, ConfigRuleModel model, int position) {
        View colorView = holder.getView(R.id.v_tag_color);
        TextView tVruleName = holder.getView(R.id.item_config_tv_title);
        Switch sWitchEnable = holder.getView(R.id.item_config_switch);
        TextView tvFilterCount = holder.getView(R.id.item_tv_rule);
        final LinearLayout layoutMore = holder.getView(R.id.item_ll_more);
        final ImageView imgMore = holder.getView(R.id.item_iv_more);


        // An empty tag color hides the tag. An unparseable one makes Color.parseColor throw, and
        // the catch hides the tag too. For example, a model color of "#FF0000" becomes a
        // single-color tint list on the tag's background.
        if (TextUtils.isEmpty(model.getTagColor())) {
            colorView.setVisibility(View.GONE);
        } else {
            try {
                colorView.setVisibility(View.VISIBLE);
                ColorStateList xml1 = ColorStateList.valueOf(Color.parseColor(model.getTagColor()));
                // mutate() gives this view its own drawable state, so tinting one row's tag does
                // not recolor other views built from the same background resource.
                Drawable wrappedDrawable = DrawableCompat.wrap(colorView.getBackground().mutate());
                DrawableCompat.setTintList(wrappedDrawable, xml1);
                colorView.setBackground(wrappedDrawable);
            } catch (Exception e) {
                colorView.setVisibility(View.GONE);
            }
        }


        tVruleName.setText(model.getRuleName());
        // The old listener is cleared before setChecked because this holder may be reused. Without
        // this, setting the checked state for the new model would fire the previous binding's
        // listener and report a change the user never made.
        sWitchEnable.setOnCheckedChangeListener(null);
        sWitchEnable.setChecked(model.isOpen());

        sWitchEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onCheckedChange(position, isChecked);
                }
            }
        });

        // A positive count is formatted into the config_rule_filter_have string; zero or a
        // negative value shows config_rule_filter_no instead.
        if (model.getFilterCount() > 0) {
            tvFilterCount.setText(String.format(ResourceStrings.getString(R.string.config_rule_filter_have), model.getFilterCount()));
        } else {
            tvFilterCount.setText(R.string.config_rule_filter_no);
        }

        layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap with bottom-left gravity, anchored to the more
                // icon, and given the item read again by position at tap time.
                ConfigMorePopup configMorePopup = new ConfigMorePopup(getContext());
                configMorePopup.setPopupGravity(Gravity.BOTTOM | Gravity.LEFT);
                configMorePopup.showForRule(imgMore, getItem(position));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(position);
            }
        });


    }

    /**
     * Both callbacks carry adapter positions. onCheckedChange fires only for changes made after
     * binding, never for the checked state set during the bind itself.
     */
    public interface OnRuleActionListener {
        void onCheckedChange(int position, boolean isChecked);

        void onClick(int position);
    }
}
