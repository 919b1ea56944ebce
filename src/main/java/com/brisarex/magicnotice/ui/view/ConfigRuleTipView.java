/*
 * Settings row that shows a title next to either a color swatch or a value text, chosen by type.
 * Type 0 means color, and any other type shows the text. Colors and sizes come from XML
 * attributes, with defaults of a black 14dp title and a gray 16dp value. setTitle sets the mode
 * and which child is visible. setValue stores the raw string and renders it for the current type.
 * setSelect swaps between two rounded white backgrounds.
 */
package com.brisarex.magicnotice.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.text.SizeUtils;

import com.brisarex.magicnotice.R;

public class ConfigRuleTipView extends FrameLayout {


    private TextView tvTitle;

    private TextView tvValue;

    private CircleColorView cvColor;

    private ConstraintLayout clRoot;
    /**
     * Last value given to setValue, returned unchanged by getValue.
     */
    private String objValue;
    private String title;
    private int type = 0;//0是颜色，1是输入
    private int titleColor;
    private int valueColor;
    private int titleSize;
    private int valueSize;


    public ConfigRuleTipView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ConfigRuleTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ConfigRuleTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ConfigRuleTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Without attributes the title stays null and type stays 0, so a view built in code starts in
     * color mode.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ConfigRuleTipView);
            title = typedArray.getString(R.styleable.ConfigRuleTipView_crvTitle);
            type = typedArray.getInt(R.styleable.ConfigRuleTipView_crvType, 0);
            titleColor = typedArray.getColor(R.styleable.ConfigRuleTipView_crvTitleColor, getContext().getColor(R.color.black));
            titleSize = typedArray.getDimensionPixelSize(R.styleable.ConfigRuleTipView_crvTitleSize, SizeUtils.dpToPx(14.0F));

            titleColor = typedArray.getColor(R.styleable.ConfigRuleTipView_crvTitleColor, getContext().getColor(R.color.black));
            valueColor = typedArray.getColor(R.styleable.ConfigRuleTipView_crvValueColor, getContext().getColor(R.color.black999999));
            valueSize = typedArray.getDimensionPixelSize(R.styleable.ConfigRuleTipView_crvValueSize, SizeUtils.dpToPx(16.0F));
            typedArray.recycle();
        } else {
            titleColor = getContext().getColor(R.color.black);
            titleSize = SizeUtils.dpToPx(14.0F);
            valueColor = getContext().getColor(R.color.black999999);
            valueSize = SizeUtils.dpToPx(16.0F);
        }

        LayoutInflater.from(getContext()).inflate(R.layout.view_config_rule_tip, this);
        clRoot = (ConstraintLayout) findViewById(R.id.cl_rule);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvValue = (TextView) findViewById(R.id.tv_value);
        cvColor = (CircleColorView) findViewById(R.id.cv_color);


        tvTitle.setTextColor(titleColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

        // Applies the type read from attributes, so the right child is visible before any value
        // arrives.
        setTitle(title, type);

        tvValue.setTextColor(valueColor);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);
    }

    public String getValue() {
        return objValue;
    }

    public void setSelect(boolean isSelect) {
        clRoot.setBackgroundResource(isSelect ? R.drawable.ic_shape_white_r8_none : R.drawable.ic_shape_white_r8);
    }

    /**
     * The one-argument form always switches to text mode, type 1.
     */
    public void setTitle(String title) {
        setTitle(title, 1);
    }

    public void setValue(String value) {
        objValue = value;
        // In color mode a null value becomes the string "null", which CircleColorView treats as no
        // color.
        if (type == 0) {
            cvColor.setColor(String.valueOf(objValue));
        } else if (type == 1) {
            // In text mode null or empty clears the text. A type other than 0 or 1 stores the
            // value but shows nothing.
            if (TextUtils.isEmpty(objValue)) {
                tvValue.setText("");
            } else {
                tvValue.setText(String.valueOf(objValue));
            }
        }
    }

    public void setValueTip(String tip) {
        // The hint appears only while the value text is empty.
        tvValue.setHint(tip);
    }

    public void setTitle(String title, int type) {
        tvTitle.setText(title);
        this.type = type;
        if (type == 0) {
            tvValue.setVisibility(View.GONE);
            cvColor.setVisibility(View.VISIBLE);
        } else {
            tvValue.setVisibility(View.VISIBLE);
            cvColor.setVisibility(View.GONE);
        }
    }


    /**
     * Callback for passing a chosen result back; nothing in this class calls it.
     */
    public interface OnCallback {
        void onResult(Object object);
    }
}
