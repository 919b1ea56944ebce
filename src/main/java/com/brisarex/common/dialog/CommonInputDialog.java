/*
 * Builds a configurable text-input dialog: chained setters store title, input, counter and button
 * options in fields, then onCreateView inflates the layout, finds its views and runs
 * initDialogData once to apply those fields. A TextWatcher keeps an "x/y" counter current, or
 * hands each change to an InputListener instead. Each of the two buttons passes the current text
 * to its ActionListener, then closes the dialog unless autoClose is off. close hides the soft
 * keyboard before delegating to BaseDialog, onResume resizes the window, and show checks filter()
 * before delegating.
 */
package com.brisarex.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brisarex.common.R;

public class CommonInputDialog extends BaseDialog {
    /**
     * Applied through setCanceledOnTouchOutside at the end of initDialogData; outside touches do
     * not dismiss by default.
     */
    private boolean canDismissOutSide = false;
    private boolean canCancel = true;
    private CharSequence title;
    private int titleSize;
    /**
     * Color.WHITE doubles as "not set": initDialogData only recolours the title when the value
     * differs, so passing white keeps the layout's colour. Every other colour field follows the
     * same rule.
     */
    private int titleColor = Color.WHITE;
    private boolean titleBold = true;
    private boolean showClose; // 是否展示关闭按钮
    private int closeResId; // 关闭按钮图标

    private String leftAction;
    private int leftActionSize;
    private int leftActionColor = Color.WHITE;
    private boolean leftActionBold;
    private ActionListener leftActionListener;
    private String commonAction;
    private int commonActionSize;
    private int commonActionColor = Color.WHITE;
    private boolean commonActionBold;
    private ActionListener commonActionListener;
    // 是否可以自动关闭
    private boolean autoClose = true;
    private ViewGroup titleContainer;
    private TextView tvTitle;
    private ImageView ivClose;
    private EditText etInput;
    private TextView tvTextNum;
    private ViewGroup actionContainer;
    private TextView tvActionLeft;
    private View viewActionLine;
    private TextView tvActionCommon;
    /**
     * Passed straight to setMaxLines; the default Integer.MAX_VALUE places no line limit.
     */
    private int maxLine = Integer.MAX_VALUE;
    /**
     * Created on the main looper in onCreateView and set to null in close; its only use is
     * delaying the keyboard request.
     */
    private Handler mainHandler;
    private int editHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    // 是否展示已输入字符的个数, 格式: x/y, x已输入的字符个数, y:最大字符个数
    private boolean showCount;
    /**
     * When positive it caps input length through a LengthFilter. It is always the y of the
     * counter, so 0 skips the filter but still shows, e.g. "5/0".
     */
    private int maxNum = 100;
    private String content;
    private int contentSize;
    private int contentColor = Color.WHITE;
    private String hint;
    private int hintColor = Color.WHITE;
    private TransformationMethod transformationMethod;
    /**
     * Kept as one final instance so the same watcher is attached to etInput and handed to
     * InputListener together with the EditText.
     */
    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 不需要
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // With an InputListener set the dialog leaves tvTextNum alone and the listener owns
            // the counter. Otherwise the counter shows length/maxNum, e.g. "abc" with maxNum 100
            // gives "3/100".
            if (inputListener != null) {
                inputListener.onInputChanged(textWatcher, etInput, etInput.getText().toString(), maxNum);
            } else {
                tvTextNum.setText(etInput.getText().toString().length() + "/" + maxNum);
            }
        }
    };
    private InputListener inputListener;

    /**
     * Copies the stored options onto the views. It runs only from onCreateView, after every view
     * is found and mainHandler exists, so setters called later take effect only when the view is
     * created again. Zero sizes, empty strings and null values leave the layout's defaults in
     * place.
     */
    private void initDialogData() {
        // 标题初始化
        if (TextUtils.isEmpty(title)) {
            // An empty title hides the whole title row, close button included, so showClose only
            // matters when a title is set.
            titleContainer.setVisibility(View.GONE);
        } else {
            titleContainer.setVisibility(View.VISIBLE);
            // 标题相关
            tvTitle.setText(title);
            if (titleSize > 0) {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
            }
            if (titleColor != Color.WHITE) {
                tvTitle.setTextColor(titleColor);
            }
            // Bold is taken as the layout's default, so only the false case changes the typeface.
            if (!titleBold) {
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            if (!showClose) {
                ivClose.setVisibility(View.GONE);
            } else {
                ivClose.setVisibility(View.VISIBLE);
                // Zero keeps the layout's icon. The icon always calls close(), whatever autoClose
                // says.
                if (closeResId > 0) {
                    ivClose.setImageResource(closeResId);
                }
                ivClose.setOnClickListener(v -> close());
            }
        }
        // 输入框相关
        if (!TextUtils.isEmpty(content)) {
            // Preset text goes in before the watcher is added, and the cursor is moved to its end.
            etInput.setText(content);
            etInput.setSelection(content.length());
        }
        if (contentSize > 0) {
            etInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentSize);
        }
        if (contentColor != Color.WHITE) {
            etInput.setTextColor(contentColor);
        }

        if (!TextUtils.isEmpty(hint)) {
            etInput.setHint(hint);
        }
        etInput.setMaxLines(maxLine);
        if (transformationMethod != null) {
            etInput.setTransformationMethod(transformationMethod);
        }
        if (hintColor != Color.WHITE) {
            etInput.setHintTextColor(hintColor);
        }
        if (maxNum > 0) {
            // setFilters replaces any filters the layout defined with this single length limit.
            etInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxNum) });
        }
        tvTextNum.setVisibility(showCount ? View.VISIBLE : View.GONE);
        // The counter is updated once by hand because the watcher is only attached further down,
        // so the setText above never reached it.
        if (inputListener != null) {
            inputListener.onInputChanged(textWatcher, etInput, etInput.getText().toString(), maxNum);
        } else {
            tvTextNum.setText(etInput.getText().toString().length() + "/" + maxNum);
        }

        // The default WRAP_CONTENT is negative, so the height is only overridden for a positive
        // value, converted through SizeUtils.dp2px. Width is forced to MATCH_PARENT at the same time.
        if (editHeight > 0) {
            ViewGroup.LayoutParams layoutParams = etInput.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = SizeUtils.dp2px(editHeight);
            etInput.setLayoutParams(layoutParams);
        }
        // 追加输入监听
        etInput.addTextChangedListener(textWatcher);
        // 自动获取输入
        try {
            // The keyboard is requested 100 ms later on the main thread, and only if
            // isFragmentEnable() still holds and etInput is non-null at that moment.
            mainHandler.postDelayed(() -> {
                if (isFragmentEnable()) {
                    if (etInput != null) {
                        KeyboardUtils.showSoftInput(etInput);
                    }
                }
            }, 100);
        } catch (Exception ignore) {
        }

        // 左边栏
        if (TextUtils.isEmpty(leftAction)) {
            // Without left text, both the left button and its divider are hidden.
            tvActionLeft.setVisibility(View.GONE);
            viewActionLine.setVisibility(View.GONE);
        } else {
            tvActionLeft.setVisibility(View.VISIBLE);
            viewActionLine.setVisibility(View.VISIBLE);
            tvActionLeft.setText(leftAction);

            if (leftActionSize > 0) {
                tvActionLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, leftActionSize);
            }
            if (leftActionColor != Color.WHITE) {
                tvActionLeft.setTextColor(leftActionColor);
            }
            if (leftActionBold) {
                tvActionLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            tvActionLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (leftActionListener != null) {
                        // The listener receives the text at click time. autoClose then decides
                        // whether close() follows, so with setAutoClose(false) the listener
                        // decides when to close.
                        leftActionListener.onActionClick(CommonInputDialog.this, etInput.getText().toString());
                    }
                    if (autoClose) {
                        close();
                    }
                }
            });
        }
        if (TextUtils.isEmpty(commonAction)) {
            tvActionCommon.setVisibility(View.GONE);
        } else {
            tvActionCommon.setVisibility(View.VISIBLE);
            tvActionCommon.setText(commonAction);

            if (commonActionSize > 0) {
                tvActionCommon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, commonActionSize);
            }
            if (commonActionColor != Color.WHITE) {
                tvActionCommon.setTextColor(commonActionColor);
            }
            if (commonActionBold) {
                tvActionCommon.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            tvActionCommon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonActionListener != null) {
                        commonActionListener.onActionClick(CommonInputDialog.this, etInput.getText().toString());
                    }
                    if (autoClose) {
                        close();
                    }
                }
            });
        }
        // 整体相关

        if (TextUtils.isEmpty(commonAction)) {
            // The whole action row follows commonAction alone: with commonAction empty it is
            // hidden even when leftAction has text.
            actionContainer.setVisibility(View.GONE);
        } else {
            actionContainer.setVisibility(View.VISIBLE);
        }

        // Cancel settings reach the dialog only here; if getDialog() is null at this point, both
        // flags are skipped.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canDismissOutSide);
            setCancelable(canCancel);
        }
    }

    /**
     * Returns a dialog with every default; callers chain setters on it before show.
     */
    public static CommonInputDialog newInstance() {
        return new CommonInputDialog();
    }

    @Override
    public void close() {
        // mainHandler is cleared and then the keyboard is hidden. Failures in either step are
        // swallowed, so super.close() still runs.
        try {
            mainHandler = null;
            if (etInput != null) {
                KeyboardUtils.hideSoftInput(etInput);
            }
        } catch (Exception e) {
        }
        super.close();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_dialog_common_input, container, false);
        titleContainer = view.findViewById(R.id.title_container);
        tvTitle = view.findViewById(R.id.tv_title);
        ivClose = view.findViewById(R.id.iv_close);
        etInput = view.findViewById(R.id.et_input);
        tvTextNum = view.findViewById(R.id.tv_text_num);
        actionContainer = view.findViewById(R.id.action_container);
        tvActionLeft = view.findViewById(R.id.tv_action_left);
        viewActionLine = view.findViewById(R.id.view_action_line);
        tvActionCommon = view.findViewById(R.id.tv_action_common);
        // Must exist before initDialogData, which posts the delayed keyboard request through it.
        mainHandler = new Handler(Looper.getMainLooper());
        initDialogData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Returns early when there is no dialog or window yet, leaving the size unchanged.
            if (getDialog() == null || getDialog().getWindow() == null) {
                return;
            }
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is 75% of ScreenUtils.getScreenWidth(), truncated by the cast; for 1080 it is 810. It is reapplied
            // on every resume.
            attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Governs both action buttons; the close icon closes regardless.
     */
    public CommonInputDialog setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
        return this;
    }

    public CommonInputDialog setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    public CommonInputDialog setCanDismissOutSide(boolean canDismissOutSide) {
        this.canDismissOutSide = canDismissOutSide;
        return this;
    }

    public CommonInputDialog setCloseResId(int closeResId) {
        this.closeResId = closeResId;
        return this;
    }

    public CommonInputDialog setCommonAction(String commonAction) {
        this.commonAction = commonAction;
        return this;
    }

    public CommonInputDialog setCommonActionBold(boolean commonActionBold) {
        this.commonActionBold = commonActionBold;
        return this;
    }

    public CommonInputDialog setCommonActionColor(int commonActionColor) {
        this.commonActionColor = commonActionColor;
        return this;
    }

    public CommonInputDialog setCommonActionListener(ActionListener commonActionListener) {
        this.commonActionListener = commonActionListener;
        return this;
    }

    public CommonInputDialog setCommonActionSize(int commonActionSize) {
        this.commonActionSize = commonActionSize;
        return this;
    }

    public CommonInputDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonInputDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    public CommonInputDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    /**
     * Height in dp. Only positive values are applied, and applying one also forces the input to
     * full width.
     */
    public CommonInputDialog setEditHeight(int editHeight) {
        this.editHeight = editHeight;
        return this;
    }

    public CommonInputDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public CommonInputDialog setHintColor(int hintColor) {
        this.hintColor = hintColor;
        return this;
    }

    public CommonInputDialog setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
        return this;
    }

    public CommonInputDialog setLeftAction(String leftAction) {
        this.leftAction = leftAction;
        return this;
    }

    public CommonInputDialog setLeftActionBold(boolean leftActionBold) {
        this.leftActionBold = leftActionBold;
        return this;
    }

    public CommonInputDialog setLeftActionColor(int leftActionColor) {
        this.leftActionColor = leftActionColor;
        return this;
    }

    public CommonInputDialog setLeftActionListener(ActionListener leftActionListener) {
        this.leftActionListener = leftActionListener;
        return this;
    }

    public CommonInputDialog setLeftActionSize(int leftActionSize) {
        this.leftActionSize = leftActionSize;
        return this;
    }

    public CommonInputDialog setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        return this;
    }

    /**
     * Used both for the length filter and the counter text.
     */
    public CommonInputDialog setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public CommonInputDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public CommonInputDialog setShowCount(boolean showCount) {
        this.showCount = showCount;
        return this;
    }

    public CommonInputDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonInputDialog setTitleBold(boolean titleBold) {
        this.titleBold = titleBold;
        return this;
    }

    public CommonInputDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public CommonInputDialog setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    /**
     * Null keeps the EditText's current method; PasswordTransformationMethod, for example, masks
     * the input.
     */
    public CommonInputDialog setTransformationMethod(TransformationMethod transformationMethod) {
        this.transformationMethod = transformationMethod;
        return this;
    }

    /**
     * Returns without showing when filter() reports true; otherwise BaseDialog shows it.
     */
    @Override
    public void show(Context context) {
        if (filter()) {
            return;
        }
        super.show(context);
    }

    // 按钮点击回调, 带回输入框内容
    public interface ActionListener {
        /**
         * input is the EditText content as a String at the moment of the click.
         */
        void onActionClick(CommonInputDialog dialog, String input);
    }

    // 输入变化回调, 设置后字数显示由调用方处理
    public interface InputListener {
        /**
         * Called once during setup and after every text change, with maxNum as the configured
         * limit.
         */
        void onInputChanged(TextWatcher textWatcher, EditText editText, String input, int maxNum);
    }
}
