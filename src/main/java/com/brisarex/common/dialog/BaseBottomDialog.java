/*
 * Shows a view-bound dialog anchored to the bottom of the screen at full width. onCreateView
 * inflates the binding, applies the cancel, outside-touch and animation settings, then calls the
 * subclass initView, so subclasses can already use binding there. onResume then positions and
 * sizes the window each time the dialog resumes. Subclasses change behaviour by overriding the
 * small hook methods, and show drops calls that come too soon after the previous accepted show.
 */
package com.brisarex.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisarex.common.R;
import com.brisarex.common.mvp.BaseViewBinder;

public abstract class BaseBottomDialog<D extends ViewBinding> extends BaseDialog {
    protected D binding;

    public abstract void initView();

    protected boolean canCancel() {
        return true;
    }

    protected boolean canDismissOutSide() {
        return true;
    }

    private void initDefault() {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canDismissOutSide());
            setCancelable(canCancel());
            Window window = getDialog().getWindow();
            if (window != null) {
                // A non-positive value from getAnimationStyle skips setting window animations, so
                // a subclass returning 0 leaves the window animations untouched.
                if (getAnimationStyle() > 0) {
                    window.setWindowAnimations(getAnimationStyle());
                }
            }
        }
    }

    protected int getAnimationStyle() {
        return R.style.base_DialogBottomUpAnim;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView runs, since subclasses reach their views through
        // it; its root is the view this fragment returns.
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
                window.setGravity(Gravity.BOTTOM);
                // Clearing the decor view padding lets the MATCH_PARENT width reach both screen
                // edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = getDialogHeight();
                if (!backgroundDimEnabled()) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                window.setAttributes(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected boolean backgroundDimEnabled() {
        return true;
    }

    @Override
    public void show(@NonNull Context context) {
        // filter() keeps one timestamp shared by every BaseDialog, so a show within 600 ms of the
        // last accepted show of any dialog returns without showing.
        if (filter()) {
            return;
        }
        super.show(context);
    }
}
