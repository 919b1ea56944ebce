/*
 * Contact dialog with editable subject and body fields. One button copies the contact address from
 * resources to the clipboard. The other hands the address, subject and body to an email app. The
 * subject starts as the extTip set before showing.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.text.ResourceStrings;
import app.toast.ToastManager;

import click.ThrottledClickListener;

import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.DialogShowEmailBinding;

public class ShowEmailDialog extends BaseBottomDialog<DialogShowEmailBinding> {
    private String extTip;

    public ShowEmailDialog setExtTip(String extTip) {
        this.extTip = extTip;
        return this;
    }

    private void openEmail() {
        String[] email = {getString(R.string.contact_email)};
        String strSubject = binding.etTitle.getText().toString();
        String mailContent = binding.etContent.getText().toString();
        // ACTION_SENDTO with a bare mailto: URI limits resolution to email apps. The recipient
        // travels in EXTRA_EMAIL, which takes a String array.
        Intent msg = new Intent(Intent.ACTION_SENDTO);
        msg.setData(Uri.parse("mailto:"));
        msg.putExtra(Intent.EXTRA_EMAIL, email);
        msg.putExtra(Intent.EXTRA_SUBJECT, strSubject);
        msg.putExtra(Intent.EXTRA_TEXT, mailContent);
        // resolveActivity returns null when no app can handle the intent. In that case a toast is
        // shown instead of calling startActivity, so no ActivityNotFoundException is raised.
        ComponentName componentName = msg.resolveActivity(getActivity().getPackageManager());
        if (componentName != null) {
            startActivity(msg);
        } else {
            ToastManager.getInstance().showShort(getString(R.string.no_email_app));
        }
    }

    @Override
    public void initView() {
        // A null extTip leaves the subject field empty.
        binding.etTitle.setText(extTip);
        binding.tvCopyEmail.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(android.view.View v) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(ResourceStrings.getString(R.string.contact_email));
                ToastManager.getInstance().showShortRes(R.string.show_email_copy_tip);
            }
        });

        binding.mbOpen.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(android.view.View v) {
                openEmail();
            }
        });

    }
}
