/*
 * Shows a themed AlertDialog with a single loading message. The static helpers create a new
 * instance, set its message and cancelability, and show it, falling back to the dialog_loading
 * string when no message is given. The message must be set before show(), because onCreate reads
 * it only once while building the content view.
 */
package com.brisarex.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.text.ResourceStrings;

import com.brisarex.common.R;

// 加载中对话框
public class LoadingDialog extends AlertDialog {

    /**
     * Defaults to the loading string, so a dialog shown without setMessage still has text.
     */
    private String message = ResourceStrings.getString(R.string.dialog_loading);

    public LoadingDialog(Context context) {
        super(context, R.style.base_CommonDialogStyle);
    }

    public static LoadingDialog showDefault(Context context) {
        return showWithMessage(context, ResourceStrings.getString(R.string.dialog_loading));
    }

    public static LoadingDialog showWithMessage(Context context, String message) {
        return showWithOptions(context, message, true);
    }

    public static LoadingDialog showWithOptions(Context context, String msg, boolean isCanHide) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(isCanHide);
        if (loadingDialog.isShowing()) {
            return loadingDialog;
        }
        loadingDialog.show();
        return loadingDialog;
    }

    public static LoadingDialog showCancelable(Context context, boolean cancelable) {
        return showWithOptions(context, ResourceStrings.getString(R.string.dialog_loading), cancelable);
    }

    public void setMessage(String message) {
        // Null or empty falls back to the loading string. Calls made after onCreate do not update
        // the TextView already shown.
        this.message = TextUtils.isEmpty(message) ? ResourceStrings.getString(R.string.dialog_loading) : message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_loading);
        ((TextView)findViewById(R.id.tv_loading)).setText(message);
    }
}
