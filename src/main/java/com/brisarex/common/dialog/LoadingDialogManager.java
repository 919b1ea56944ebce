/*
 * Keeps a static list of LoadingDialogs shown through showTracked, so that showing a new one or
 * calling dismissAll dismisses them together.
 */
package com.brisarex.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;

public class LoadingDialogManager {

    private static final ArrayList<LoadingDialog> dialogs = new ArrayList<>();

    private static void dismissTracked() {
        try {
            if (dialogs != null) {
                for (AlertDialog dialog : dialogs) {
                    try {
                        // Dialogs without a window are not dismissed, but clear() still removes
                        // them from the list.
                        if (dialog.getWindow() != null) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                dialogs.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissAll() {
        dismissTracked();
    }

    public static void showTracked(Context context, String message, boolean cancelable) {
        try {
            // Only a usable Activity is accepted: other contexts, and finishing or windowless
            // activities, return without showing anything.
            if (!(context instanceof Activity)) {
                return;
            }
            if (((Activity)context).isFinishing() || ((Activity)context).getWindow() == null
                    || ((Activity)context).getWindowManager() == null) {
                return;
            }
            dismissTracked(); // 如果已经存在 则尝试移除
            LoadingDialog loadingDialog = LoadingDialog.showWithOptions(context, message, cancelable);
            // Added only after showWithOptions returns; if it throws, nothing is tracked.
            dialogs.add(loadingDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
