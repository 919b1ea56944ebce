/*
 * Wraps a BasePopupWindow whose content is a view binding inflated from the owning dialog's or
 * fragment's context. Each constructor calls the superclass first and then initBinding, which
 * inflates the binding and sets its root as the popup content.
 */
package com.brisarex.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.brisarex.common.mvp.BaseViewBinder;

import razerdp.basepopup.BasePopupWindow;

public class BasePopupDialog<D extends ViewBinding> extends BasePopupWindow {

    protected D binding;

    public BasePopupDialog(Dialog dialog) {
        super(dialog);
        initBinding(dialog.getContext());
    }

    private void initBinding(Context context) {
        binding = (D) BaseViewBinder.createViewBindingObject(this, LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    public BasePopupDialog(Fragment fragment) {
        super(fragment);
        initBinding(fragment.getContext());
    }


}
