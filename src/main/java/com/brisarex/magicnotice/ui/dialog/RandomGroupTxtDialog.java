/*
 * Bottom dialog for creating, renaming or deleting a text group. If setTxtClassifyInfo passed an
 * existing group before the view was built, the dialog prefills its title, shows delete and labels
 * the button save; otherwise it is in create mode with delete hidden and the button labelled next.
 * Save and delete go through the repository with callbacks; on success the listener is told first
 * and then the dialog closes, and on error the failure goes to the default printer and the dialog
 * stays open.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import app.repository.RandomTxtRepository;
import app.text.CallbackDefaults;
import app.text.ResultCallback;
import app.toast.ToastManager;

import com.brisarex.magicnotice.R;
import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.magicnotice.databinding.DialogRandomGroupTxtBinding;
import com.brisarex.magicnotice.db.model.TxtClassifyData;
import com.brisarex.magicnotice.ui.model.TxtClassifyInfo;

public class RandomGroupTxtDialog extends BaseBottomDialog<DialogRandomGroupTxtBinding> {

    private GroupTxtCallback onCallback;

    /**
     * Null means create mode; initView reads it once to pick the mode, so it must be set before
     * the view is built.
     */
    private TxtClassifyInfo txtClassifyInfo;

    private void saveData() {
        String title = binding.etTitle.getText().toString();
        // TextUtils.isEmpty checks only for null or zero length, so a title of spaces is still
        // saved.
        if (TextUtils.isEmpty(title)) {
            ToastManager.getInstance().showShortRes(R.string.text_group_name_empty);
            return;
        }
        TxtClassifyData txtClassifyData = new TxtClassifyData();
        txtClassifyData.setTitle(title);
        // Copying the id ties the save to the existing group; in create mode the new object keeps
        // its default id.
        if (txtClassifyInfo != null) {
            txtClassifyData.setId(txtClassifyInfo.getId());
        }
        RandomTxtRepository.saveClassify(txtClassifyData, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (onCallback != null) {
                    onCallback.onSaved();
                }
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
        if (txtClassifyInfo != null) {
            binding.etTitle.setText(txtClassifyInfo.getTitle());
            binding.tvDelete.setVisibility(View.VISIBLE);
            binding.mbNext.setText(R.string.text_save);
        } else {
            binding.tvDelete.setVisibility(View.GONE);
            binding.mbNext.setText(R.string.text_next);
        }
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards the delete even though the button is hidden in create mode.
                if (txtClassifyInfo != null) {
                    RandomTxtRepository.deleteClassify(txtClassifyInfo.getId(), new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                            if (onCallback != null) {
                                onCallback.onDeleted();
                            }
                            close();
                        }

                        @Override
                        public void onError(Throwable e) {
                            CallbackDefaults.printError(this, e);
                        }
                    });
                }
            }
        });
        binding.mbNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });
    }

    /**
     * Both setters return this, so a caller can chain them before showing the dialog.
     */
    public RandomGroupTxtDialog setOnCallback(GroupTxtCallback onCallback) {
        this.onCallback = onCallback;
        return this;
    }

    public RandomGroupTxtDialog setTxtClassifyInfo(TxtClassifyInfo txtClassifyInfo) {
        this.txtClassifyInfo = txtClassifyInfo;
        return this;
    }

    public interface GroupTxtCallback {
        void onDeleted();

        void onSaved();
    }
}
