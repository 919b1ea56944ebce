/*
 * Base view for a config rule shown in a dialog. Subclasses must supply getResult, may override
 * the empty setResult, and reach their host dialog through getDialog.
 */
package com.brisarex.magicnotice.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BaseConfigRuleView extends FrameLayout {
    private Dialog dialog;//宿主弹框

    public BaseConfigRuleView(@NonNull Context context) {
        super(context);
    }

    public void setResult(Object value) {

    }


    public abstract Object getResult();

    public interface OnCallback {
        void onResult(Object object);
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared on detach so the view stops holding the dialog; getDialog returns null until
        // setDialog runs again.
        dialog = null;
        super.onDetachedFromWindow();
    }
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}
