package com.brisarex.magicnotice.ball;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.LogUtils;
import app.text.SizeUtils;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.activity.NotReadListActivity;
import com.brisarex.magicnotice.ui.model.behavior.FloatBallModel;

import app.floatball.ActionHandler;

/**
 * Floating ball that shows a notification count for one rule. setFloatBallModel must be called
 * before any click, because the click handlers dereference model.
 */
public class FloatBallView extends FrameLayout {

    private int count = 0;
    private String ruleId;
    private FloatBallModel model;
    private ImageView iconView;
    private TextView countView;
    private LinearLayout container;

    public FloatBallView(@NonNull Context context) {
        super(context);
        initView();
    }

    public FloatBallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FloatBallView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Replaces the inflated child on every call. countView always points into the new layout;
     * iconView is reassigned only for background type 3.
     */
    private void updateView() {
        container.removeAllViews();
        boolean isDoubleBg = false;
        ViewGroup barrageLayout;
        // Background type 3 shows an icon with a small count badge
        if (model.getBgType() == 3) {
            barrageLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_float_ball_logo, null);
            iconView = barrageLayout.findViewById(R.id.iv_logo);
            countView = barrageLayout.findViewById(R.id.tv_content);
            // Badge diameter is half the text size plus 5 dp, e.g. 14 sp gives 12 dp.
            int countSize = SizeUtils.dpToPx(model.getTxtSizeSP() / 2.0F + 5.0F);
            ViewGroup.LayoutParams countLayoutParams = countView.getLayoutParams();
            countLayoutParams.width = countSize;
            countLayoutParams.height = countSize;
            countView.setLayoutParams(countLayoutParams);
            LayerDrawable layerDrawable = createBgDrawable(false);
            countView.setTextColor(SizeUtils.getColorWithAlpha(model.getFontAlpha(), model.getTxtColorHex()));
            countView.setTextSize(model.getTxtSizeSP() / 2.0F);
            countView.setBackground(layerDrawable);

            ViewGroup.LayoutParams iconLayoutParams = iconView.getLayoutParams();
            // Icon edge is twice the text size, e.g. 14 sp gives 28 dp.
            int iconSize = SizeUtils.dpToPx(2 * model.getTxtSizeSP());
            iconLayoutParams.height = iconSize;
            iconLayoutParams.width = iconSize;
            iconView.setLayoutParams(iconLayoutParams);
        } else {
            barrageLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_float_ball_normal, null);
            countView = barrageLayout.findViewById(R.id.tv_content);
            // Circle diameter is 24 dp plus the text size, e.g. 14 sp gives 38 dp.
            int countSize = SizeUtils.dpToPx(24 + model.getTxtSizeSP());
            ViewGroup.LayoutParams countLayoutParams = countView.getLayoutParams();
            countLayoutParams.width = countSize;
            countLayoutParams.height = countSize;
            countView.setLayoutParams(countLayoutParams);
            countView.setTextColor(SizeUtils.getColorWithAlpha(model.getFontAlpha(), model.getTxtColorHex()));
            countView.setTextSize(model.getTxtSizeSP());
            // Type 2 adds a half-alpha outer ring around the fill.
            if (model.getBgType() == 2) {
                isDoubleBg = true;
            }
            LayerDrawable layerDrawable = createBgDrawable(isDoubleBg);
            countView.setBackground(layerDrawable);
        }
        container.addView(barrageLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The fill is an oval at bgAlpha. With a border, a half-alpha oval sits beneath it, and its
     * padding of a quarter of the text size insets the fill layer, e.g. 16 sp gives a 4 dp ring.
     */
    private LayerDrawable createBgDrawable(boolean withBorder) {
        ShapeDrawable fillDrawable = new ShapeDrawable();
        fillDrawable.getPaint().setColor(SizeUtils.getColorWithAlpha(model.getBgAlpha(), model.getBgColorHex()));
        fillDrawable.setShape(new OvalShape());
        if (withBorder) {
            ShapeDrawable borderDrawable = new ShapeDrawable();
            float alpha = model.getBgAlpha() * 0.5F;
            borderDrawable.getPaint().setColor(SizeUtils.getColorWithAlpha(alpha, model.getBgColorHex()));
            borderDrawable.setShape(new OvalShape());
            int padding = SizeUtils.dpToPx(model.getTxtSizeSP() / 4F);
            borderDrawable.setPadding(new Rect(padding, padding, padding, padding));
            Drawable[] drawables = {borderDrawable, fillDrawable};
            return new LayerDrawable(drawables);
        } else {
            Drawable[] drawables = {fillDrawable};
            return new LayerDrawable(drawables);
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.view_float_ball_root, this);
        container = findViewById(R.id.fl_ball);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBallClick();
            }
        });
    }

    /**
     * Click types 1 and 3 open the list and mark it read, type 4 opens the list and dismisses, and
     * any other type only dismisses.
     */
    public void onBallClick() {
        LogUtils.logInfo("onClick >> " + model.getClickType());
        if (model.getClickType() == 3) {
            openNotReadList(true);
        } else if (model.getClickType() == 4) {
            openNotReadList(false);
        } else if (model.getClickType() == 1) {
            openNotReadList(true);
        } else {
            ActionHandler.getInstance().dismiss(ruleId);
        }
    }

    /**
     * ruleId must be "RuleView_" followed by an integer, or parseInt throws NumberFormatException.
     * A null or empty ruleId does nothing.
     */
    private void openNotReadList(boolean isReadAll) {
        if (TextUtils.isEmpty(ruleId)) {
            return;
        }
        int position = Integer.parseInt(ruleId.replace("RuleView_", ""));
        NotReadListActivity.openNotReadWindow(getContext(), position, count, isReadAll);
        if (isReadAll) {
            ActionHandler.getInstance().markAsRead(ruleId);
        } else {
            ActionHandler.getInstance().dismiss(ruleId);
        }
    }

    /**
     * The icon is applied only once iconView exists. The local icon is used only when iconPath is
     * empty and localIconPath is not; otherwise Glide loads iconPath, even when it is empty.
     */
    public void setBallInfo(int count, String localIconPath, String iconPath) {
        setCount(count);
        if (iconView != null) {
            if (TextUtils.isEmpty(iconPath) && !TextUtils.isEmpty(localIconPath)) {
                iconView.setBackground(AppUtils.getAppIcon(localIconPath));
            } else {
                Glide.with(getContext())
                        .load(iconPath)
                        .transform(new RoundedCorners(SizeUtils.dpToPx(20F)))
                        .into(iconView);
            }
        }
    }

    /**
     * The count is stored even before countView exists. Counts above 99 display "..".
     */
    public void setCount(int count) {
        this.count = count;
        if (countView != null) {
            String countStr;
            if (count > 99) {
                countStr = "..";
            } else {
                countStr = String.valueOf(count);
            }
            countView.setText(countStr);
        }
    }

    public void setFloatBallModel(FloatBallModel model) {
        this.model = model;
        updateView();
    }

    /**
     * Must be set before a click, since openNotReadList parses the list position from it.
     */
    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }
}
