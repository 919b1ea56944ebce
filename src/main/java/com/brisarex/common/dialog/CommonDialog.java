package com.brisarex.common.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.brisarex.common.databinding.BaseDialogCommonBinding;

/**
 * Message dialog configured with chained setters before it is shown: a title, a content text and
 * up to two actions. Like CommonInputDialog, every value is read once, when the view is created.
 */
public class CommonDialog extends BaseDialog {
    private String title;
    private CharSequence content;
    private int contentGravity = Gravity.CENTER;
    private String leftAction;
    private OnActionListener leftActionListener;
    private String commonAction;
    private int commonActionColor = Color.WHITE;
    private OnActionListener commonActionListener;
    // 是否可以自动关闭
    private boolean autoClose = true;
    private BaseDialogCommonBinding binding;

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = BaseDialogCommonBinding.inflate(inflater, container, false);
        // An empty title hides the whole title row; the close icon and the "no tips" box have no
        // setter here and stay hidden.
        binding.titleContainer.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.tvTitle.setText(title);
        binding.ivClose.setVisibility(View.GONE);
        binding.cbNoTips.setVisibility(View.GONE);
        binding.tvContent.setText(content);
        binding.tvContent.setGravity(contentGravity);
        // 左边按钮，为空时连同分割线一起隐藏
        boolean hasLeft = !TextUtils.isEmpty(leftAction);
        binding.tvActionLeft.setVisibility(hasLeft ? View.VISIBLE : View.GONE);
        binding.viewActionLine.setVisibility(hasLeft ? View.VISIBLE : View.GONE);
        binding.tvActionLeft.setText(leftAction);
        binding.tvActionLeft.setOnClickListener(v -> onAction(leftActionListener));
        binding.tvActionCommon.setVisibility(TextUtils.isEmpty(commonAction) ? View.GONE : View.VISIBLE);
        binding.tvActionCommon.setText(commonAction);
        // Color.WHITE means "not set" and keeps the layout's colour, as in CommonInputDialog.
        if (commonActionColor != Color.WHITE) {
            binding.tvActionCommon.setTextColor(commonActionColor);
        }
        binding.tvActionCommon.setOnClickListener(v -> onAction(commonActionListener));
        binding.actionContainer.setVisibility(hasLeft || !TextUtils.isEmpty(commonAction) ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    /**
     * The listener runs before the auto close, so it can still use the open dialog. With
     * setAutoClose(false) the dialog stays open until close() is called.
     */
    private void onAction(OnActionListener listener) {
        if (listener != null) {
            listener.onAction(this);
        }
        if (autoClose) {
            close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public CommonDialog setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public CommonDialog setLeftAction(String leftAction) {
        this.leftAction = leftAction;
        return this;
    }

    public CommonDialog setLeftActionListener(OnActionListener leftActionListener) {
        this.leftActionListener = leftActionListener;
        return this;
    }

    public CommonDialog setCommonAction(String commonAction) {
        this.commonAction = commonAction;
        return this;
    }

    public CommonDialog setCommonActionColor(int commonActionColor) {
        this.commonActionColor = commonActionColor;
        return this;
    }

    public CommonDialog setCommonActionListener(OnActionListener commonActionListener) {
        this.commonActionListener = commonActionListener;
        return this;
    }

    public CommonDialog setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
        return this;
    }

    public interface OnActionListener {
        void onAction(CommonDialog dialog);
    }
}
