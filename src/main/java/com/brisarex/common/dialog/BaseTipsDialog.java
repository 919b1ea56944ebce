/*
 * Shows a view-bound dialog sized to 85% of the screen width by default. onCreateView inflates the
 * binding, applies the cancel and outside-touch settings and then runs the subclass initView.
 * onResume applies getDialogAnimation, the width, the height and optional dim removal to the
 * window each time the dialog resumes. show is throttled by the shared filter in BaseDialog.
 */
package com.brisarex.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.brisarex.common.R;
import com.brisarex.common.mvp.BaseViewBinder;

public abstract class BaseTipsDialog<D extends ViewBinding> extends BaseDialog {
    protected D binding;

    public abstract void initView();

    protected boolean canCancel() {
        return true;
    }

    protected boolean canDismissOutSide() {
        return true;
    }

    protected int getDialogAnimation() {
        return R.style.base_dialogAnimStyle;
    }

    private void initDefault() {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canDismissOutSide());
            setCancelable(canCancel());
            Window window = getDialog().getWindow();
            if (window != null) {
                // getAnimationStyle returns -1 here, so this branch is skipped unless a subclass
                // returns a positive style; onResume still sets getDialogAnimation on every
                // resume.
                if (getAnimationStyle() > 0) {
                    window.setWindowAnimations(getAnimationStyle());
                }
            }
        }
    }

    protected int getAnimationStyle() {
        return -1;
    }


    protected int getDialogWidth() {
        // 85% of ScreenUtils.getScreenWidth(), truncated. Example: 1080 gives 918.
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created before initView so that subclasses can reach their views there.
        binding = (D) BaseViewBinder.createViewBindingObject(this, inflater, container);
        initDefault();
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            if (getDialog() != null) {
                if (getDialog().getWindow() == null) return;
                Window window = getDialog().getWindow();
                window.setWindowAnimations(getDialogAnimation());
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = getDialogWidth();
                layoutParams.height = getDialogHeight();
                // With dimming off, FLAG_DIM_BEHIND is cleared so the content behind stays
                // undimmed; setAttributes then applies the width and height.
                if (!backgroundDimEnabled()) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                window.setAttributes(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * WRAP_CONTENT lets the height follow the binding root; a subclass may return a pixel value
     * instead.
     */
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void show(@NonNull Context context) {
        if (filter()) {
            return;
        }
        super.show(context);
    }

    protected boolean backgroundDimEnabled() {
        return true;
    }
}
