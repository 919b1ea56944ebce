/*
 * Non-cancellable dialog that shows the privacy agreement links and reports whether the user
 * accepts. The link list depends on language: a Chinese locale gets the user privacy page followed
 * by the Chinese privacy page, any other locale only the English privacy page. Exit and accept
 * both close the dialog first and then report false or true through the callback.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.view.View;

import app.freeform.DefaultRules;

import com.brisarex.magicnotice.R;
import com.brisarex.common.dialog.BaseTipsDialog;
import com.brisarex.magicnotice.databinding.DialogPrivacyBinding;
import com.brisarex.magicnotice.ui.view.AgreementView;

import java.util.ArrayList;
import java.util.List;

public class PrivacyDialog extends BaseTipsDialog<DialogPrivacyBinding> {

    private PrivacyCallback onPrivacyCallback;

    @Override
    public void initView() {
        List<AgreementView.AgreementInfoModel> viewList = new ArrayList<>();
        // Only in the Chinese case is the user privacy entry added, and it is added first, so it
        // appears ahead of the privacy policy.
        if (DefaultRules.isChinese()) {
            AgreementView.AgreementInfoModel child = new AgreementView.AgreementInfoModel();
            child.setTitle(getString(R.string.text_user_privacy));
            child.setContentUrl("file:///android_asset/user_privacy.html");
            viewList.add(child);
        }
        AgreementView.AgreementInfoModel child1 = new AgreementView.AgreementInfoModel();
        child1.setTitle(getString(R.string.text_privacy));
        if (DefaultRules.isChinese()) {
            child1.setContentUrl("file:///android_asset/privacy.html");
        } else {
            child1.setContentUrl("file:///android_asset/privacy_en.html");
        }
        viewList.add(child1);
        // With the checkbox hidden, consent is given only by the accept button.
        binding.agreementView.showCheckBox(false);
        binding.agreementView.setAgreement(true, getString(R.string.text_privacy_content), viewList);
        binding.tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
                if (onPrivacyCallback != null) {
                    onPrivacyCallback.onPrivacyChoice(false);
                }
            }
        });
        binding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
                if (onPrivacyCallback != null) {
                    onPrivacyCallback.onPrivacyChoice(true);
                }
            }
        });
    }

    public void setOnPrivacyCallback(PrivacyCallback onPrivacyCallback) {
        this.onPrivacyCallback = onPrivacyCallback;
    }

    /**
     * Returns false to the base dialog's cancel check.
     */
    @Override
    protected boolean canCancel() {
        return false;
    }

    public interface PrivacyCallback {

        void onPrivacyChoice(boolean pass);
    }
}
