/*
 * Editable title and content form with an app logo. setDefault prefills the two fields, and the
 * getters read back whatever is in them at call time.
 */
package com.brisarex.magicnotice.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisarex.magicnotice.R;

public class CustomTxtView extends FrameLayout {

    private ImageView ivLogo;
    private EditText etTitle;
    private EditText etContent;

    public CustomTxtView(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomTxtView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTxtView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomTxtView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_txt, this);
        ivLogo = (ImageView) findViewById(R.id.iv_logo);
        etTitle = (EditText) findViewById(R.id.et_title);
        etContent = (EditText) findViewById(R.id.et_content);
    }

    /**
     * Reads the live field text, so edits made after setDefault are included.
     */
    public String getInputContent() {
        return etContent.getText().toString();
    }

    public String getInputTitle() {
        return etTitle.getText().toString();
    }

    public void setDefault(String title, String content) {
        // Null or empty arguments leave the field as it is, so a blank default cannot wipe text
        // already typed.
        if (!TextUtils.isEmpty(title)) {
            etTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
        }
    }

    /**
     * The logo is set as the background, not the image source, so it is drawn to the view's full
     * bounds. Null falls back to the default app icon.
     */
    public void setLogo(Drawable drawable) {
        if (drawable == null) {
            ivLogo.setBackgroundResource(R.mipmap.imageinv_app_info_def_logo);
        } else {
            ivLogo.setBackground(drawable);
        }
    }
}
