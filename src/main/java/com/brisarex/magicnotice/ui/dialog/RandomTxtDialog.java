/*
 * Bottom dialog for adding one text entry to the group set by setClassifyId, or for jumping to the
 * bulk import screen for that group. Saving needs content, and a blank title is replaced by the
 * app name. A successful save posts event 8001 and closes the dialog; on error the dialog stays
 * open.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.repository.RandomTxtRepository;
import app.router.RouterHelper;
import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.ResourceStrings;
import app.text.ResultCallback;
import app.toast.ToastManager;

import com.brisarex.magicnotice.R;
import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.common.dialog.CommonDialog;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.databinding.DialogRandomTxtBinding;
import com.brisarex.magicnotice.db.model.TxtData;

public class RandomTxtDialog extends BaseBottomDialog<DialogRandomTxtBinding> {

    /**
     * Stays 0 if setClassifyId is never called; it is read only when saving or importing, so it
     * can be set any time before those.
     */
    private int classifyId;

    private void openImportDialog() {
        // Opens a confirmation dialog first; only its action button navigates to the import
        // screen.
        new CommonDialog()
                .setTitle(ResourceStrings.getString(R.string.text_import_txt_title))
                .setContentGravity(Gravity.LEFT)
                .setContent(ResourceStrings.getString(R.string.text_import_txt_content))
                .setCommonAction(ResourceStrings.getString(R.string.text_go_setting))
                .setCommonActionListener(new CommonDialog.OnActionListener() {
                    @Override
                    public void onAction(CommonDialog dialog) {
                        Bundle bundle = new Bundle();
                        // The import screen gets the group id under the key "classifyId".
                        bundle.putInt("classifyId", classifyId);
                        RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/importTxt", bundle);
                        // Closes this bottom dialog after navigating; the confirmation dialog
                        // passed to onAction is not closed here.
                        close();
                    }
                }).show(getContext());
    }

    private void saveData() {
        String title = binding.etTitle.getText().toString();
        String content = binding.etContent.getText().toString();
        // Content is checked before the title, so with both empty only the content toast shows.
        if (TextUtils.isEmpty(content)) {
            ToastManager.getInstance().showShortRes(R.string.text_txt_empty);
            return;
        }
        if (TextUtils.isEmpty(title)) {
            // For example, a blank title with content "hello" is saved under the app name as its
            // title.
            title = ResourceStrings.getString(R.string.app_name);
        }
        TxtData txtData = new TxtData();
        txtData.setClassifyId(classifyId);
        txtData.setTitle(title);
        txtData.setContent(content);
        RandomTxtRepository.saveTxt(txtData, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // The event is posted before close so listeners hear of the new entry even as the
                // dialog goes away.
                EventBusUtils.postEvent(new EventMessage<>(8001));
                close();
            }

            @Override
            public void onError(Throwable e) {
                CallbackDefaults.printError(this, e);
            }
        });
    }

    //初始化
    @Override
    public void initView() {
        binding.tvTitleTip.getPaint().setFakeBoldText(true);
        binding.tvImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImportDialog();
            }
        });
        binding.mbNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });
    }

    public RandomTxtDialog setClassifyId(int classifyId) {
        this.classifyId = classifyId;
        return this;
    }
}
