/*
 * Hosts a view-bound bottom sheet in a BottomSheetDialog and slides the sheet away before the
 * fragment is removed. dismiss and dismissAllowingStateLoss first call tryDismissWithAnimation.
 * For a hideable sheet with animated dismissal, that drives the behavior to STATE_HIDDEN and lets
 * HiddenDismissCallback finish through dismissAfterAnimation; otherwise they dismiss at once. With
 * isSkipCollapsed true, the sheet has zero peek height, is expanded in onStart, and any settle in
 * the collapsed state dismisses it.
 */
package com.brisarex.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brisarex.common.R;
import com.brisarex.common.mvp.BaseViewBinder;

public abstract class BaseBottomSheetDialog<D extends ViewBinding> extends BaseDialog {
    protected D binding;
    /**
     * Behavior of the sheet built in onCreateDialog; it is null until then, which onStart checks.
     */
    private BottomSheetBehavior<FrameLayout> mBottomSheetBehavior;
    /**
     * Records which dismiss variant started the hide, so the same variant is used once the sheet
     * is hidden.
     */
    private boolean waitingForDismissAllowingStateLoss;

    public abstract void initView();

    private void dismissAfterAnimation() {
        if (waitingForDismissAllowingStateLoss) {
            // These calls reach BaseDialog's dismiss methods, not this class's overrides, so
            // finishing the dismissal cannot start another hide.
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    private void dismissWithAnimation(@NonNull BottomSheetBehavior<?> behavior, boolean allowingStateLoss) {
        waitingForDismissAllowingStateLoss = allowingStateLoss;
        // If the sheet is already hidden there is nothing to animate, and dismissal finishes right
        // away.
        if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            dismissAfterAnimation();
        } else {
            // removeDefaultCallback is called on the dialog before the hide starts;
            // HiddenDismissCallback is the callback added here to complete the dismissal when the
            // sheet reaches STATE_HIDDEN.
            if (getDialog() instanceof BottomSheetDialog) {
                ((BottomSheetDialog) getDialog()).removeDefaultCallback();
            }

            behavior.addBottomSheetCallback(new HiddenDismissCallback());
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    private boolean tryDismissWithAnimation(boolean allowingStateLoss) {
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            // Animated dismissal needs both a hideable behavior and the dialog's
            // dismiss-with-animation flag. If either is off, this returns false and the caller
            // dismisses directly.
            if (behavior.isHideable() && bottomSheetDialog.getDismissWithAnimation()) {
                dismissWithAnimation(behavior, allowingStateLoss);
                return true;
            }
        }

        return false;
    }

    @Override
    public void dismiss() {
        try {
            if (!tryDismissWithAnimation(false)) {
                super.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            if (!tryDismissWithAnimation(true)) {
                super.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here, after onCreateDialog has already created binding.
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so this style replaces the one BaseDialog sets;
        // onCreateDialog later reads it through getTheme().
        setStyle(DialogFragment.STYLE_NORMAL, R.style.base_DialogBottomSheetAnim);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), getTheme());
        // The binding is inflated with the dialog's inflater and no parent, then set as the dialog
        // content, so its root becomes the sheet's content view.
        binding = (D) BaseViewBinder.createViewBindingObject(this, dialog.getLayoutInflater(), null);
        dialog.setContentView(binding.getRoot());
        mBottomSheetBehavior = dialog.getBehavior();
        // Zero peek height with skipped collapse leaves the sheet either expanded or hidden.
        // CollapsedDismissCallback dismisses it if it still settles in STATE_COLLAPSED.
        if (isSkipCollapsed()) {
            mBottomSheetBehavior.setHideable(true);
            mBottomSheetBehavior.setSkipCollapsed(true);
            mBottomSheetBehavior.setPeekHeight(0);
            mBottomSheetBehavior.addBottomSheetCallback(new CollapsedDismissCallback());
        }
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private class HiddenDismissCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onSlide(@NonNull View view, float v) {
        }

        @Override
        public void onStateChanged(@NonNull View view, int state) {
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAfterAnimation();
            }

        }
    }

    public boolean isSkipCollapsed() {
        return true;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    private class CollapsedDismissCallback extends BottomSheetBehavior.BottomSheetCallback {
        CollapsedDismissCallback() {
        }

        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                // This goes through this class's dismissAllowingStateLoss, so a hideable sheet
                // animates to hidden before the fragment is removed.
                dismissAllowingStateLoss();
            }
        }

        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (isSkipCollapsed() && mBottomSheetBehavior != null) {
                // With a peek height of 0, the sheet is shown by expanding it once the dialog
                // starts.
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(@NonNull Context context) {
        if (filter()) {
            return;
        }
        super.show(context);
    }
}
