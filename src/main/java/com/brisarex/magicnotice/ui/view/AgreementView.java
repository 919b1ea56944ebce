/*
 * Consent row made of a check box and a text whose named parts become tappable links. setAgreement
 * sets the check state and links the first occurrence of each model title in the content. A tap on
 * a link opens the in-app web page with that model's url and title. Callers ask isAgree before
 * going on, and can call showAgreeTip to toast the text and shake the row when consent is missing.
 */
package com.brisarex.magicnotice.ui.view;

import app.router.RouterHelper;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.toast.ToastManager;

import com.brisarex.common.view.CheckView;
import com.brisarex.magicnotice.R;

import java.io.Serializable;
import java.util.List;

public class AgreementView extends FrameLayout {

    private CheckView checkView;
    private TextView textView;


    public AgreementView(@NonNull Context context) {
        super(context);
        init();
    }

    public AgreementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AgreementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AgreementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_agreenment, this);
        checkView = (CheckView) findViewById(R.id.cb_protocol_agree);
        textView = (TextView) findViewById(R.id.tv_protocol_text);
    }

    /**
     * 是否同意相关协议，如果未展示协议选择，则是直接同意
     */
    public boolean isAgree() {
        boolean isAgree;
        // Only this view's own visibility counts: INVISIBLE or GONE means agreed. Hiding just the
        // check box through showCheckBox still ties the result to the check state.
        if (getVisibility() == View.VISIBLE) {
            isAgree = this.checkView.isChecked();
        } else {
            isAgree = true;
        }
        return isAgree;
    }

    /**
     * 展示相关协议
     *
     * @param isCheckAgree 默认是否同意
     * @param content      协议文本
     * @param list         协议标题
     */
    public void setAgreement(boolean isCheckAgree, String content, List<AgreementInfoModel> list) {
        this.checkView.setChecked(isCheckAgree);
        final SpannableString ss = new SpannableString(content);
        // content and list must be non-null. Titles are found with plain indexOf, so only the
        // first occurrence is linked; for "Read Terms and Terms" and title "Terms", start is 5 and
        // end 10.
        for (int i = 0; i < list.size(); i++) {
            final AgreementInfoModel agreementInfoModel = list.get(i);
            String lableText = agreementInfoModel.getTitle();
            if (!TextUtils.isEmpty(lableText)) {
                int start = content.indexOf(lableText);
                // A title that is not in the text is skipped rather than linked.
                if (start < 0) continue;
                int end = start + lableText.length();
                ss.setSpan(new ClickableSpanBlue() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Replaces the base span's fixed blue with the model's own color, still
                        // without underline.
                        ds.setUnderlineText(false);
                        ds.setColor(agreementInfoModel.getTxtColor());
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", agreementInfoModel.getContentUrl());
                        bundle.putString("title", agreementInfoModel.getTitle());
                        // Opens the in-app web page route with the link's url and title in the
                        // bundle.
                        RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/h5", bundle);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Without LinkMovementMethod the spans would draw, but taps would never reach onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ss);
    }

    public void showAgreeTip() {
        // The toast repeats the whole agreement text, and the shake plays on the entire row.
        ToastManager.getInstance().showShort(textView.getText().toString());
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);//加载动画资源文件
        startAnimation(shake); //给组件播放动画效果
    }

    /**
     * 是否展示显示选择按钮
     *
     * @param isShow
     */
    public void showCheckBox(boolean isShow) {
        // Hides or shows only the check box; isAgree still reads its state while this view is
        // visible.
        checkView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Keep
    public static class AgreementInfoModel implements Serializable {
        private String title;
        private String contentUrl;
        private int txtColor = Color.parseColor("#2792C3");

        public String getContentUrl() {
            return contentUrl;
        }

        /**
         * 协议的标题
         */
        public String getTitle() {
            return title;
        }

        public int getTxtColor() {
            // A color of 0, which is fully transparent, falls back to the default blue, so links
            // can never be made transparent.
            return txtColor == 0 ? Color.parseColor("#2792C3") : txtColor;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTxtColor(int txtColor) {
            this.txtColor = txtColor;
        }
    }

}
