package com.brisarex.common.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Material's BottomSheetDialog with removeDefaultCallback opened up: once it is called, a sheet
 * that reaches STATE_HIDDEN no longer cancels the dialog itself, and the caller's own callback
 * finishes the dismissal (BaseBottomSheetDialog's animated dismiss).
 */
public class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {

    private boolean defaultCallbackRemoved;

    public BottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    void removeDefaultCallback() {
        defaultCallbackRemoved = true;
    }

    @Override
    public void cancel() {
        // The default callback cancels the dialog when the sheet is hidden; that path is skipped
        // once it has been removed.
        if (defaultCallbackRemoved && getBehavior().getState() == BottomSheetBehavior.STATE_HIDDEN) {
            return;
        }
        super.cancel();
    }
}
