/*
 * Turns the entered nickname into an avatar image URL, saves the nickname and the URL under the
 * keys skey_nick_name and skey_avatar, and notifies the callback; the dialog does not close
 * itself.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.view.View;

import com.blankj.utilcode.util.EncodeUtils;
import app.text.MmkvHelper;

import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.magicnotice.databinding.DialogRandomAvatarBinding;

public class RandomAvatarDialog extends BaseBottomDialog<DialogRandomAvatarBinding> {

    private AvatarCallback onCallback;

    /**
     * The [NICKNAME] placeholder is replaced with the URL-encoded nickname in convertTo.
     */
    private String RANDOM_AVATAR_URL = "https://ui-avatars.com/api/?bold=true&background=random&name=[NICKNAME]";

    private void convertTo(String nickName) {
        // Encoding keeps spaces and non-ASCII characters from breaking the query string. An empty
        // nickname is not rejected and is saved as is.
        String name = EncodeUtils.urlEncode(nickName);
        String avatar = RANDOM_AVATAR_URL.replace("[NICKNAME]", name);
        // The raw nickname is stored, while the avatar URL holds the encoded form.
        MmkvHelper.getInstance().putString2("skey_nick_name", nickName);
        MmkvHelper.getInstance().putString2("skey_avatar", avatar);
        if (onCallback != null) {
            onCallback.onAvatarChanged();
        }
    }
    //初始化
    @Override
    public void initView() {
        binding.tvTitleTip.getPaint().setFakeBoldText(true);
        binding.mbNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                convertTo(binding.etTitle.getText().toString());
            }
        });
    }

    public void setOnCallback(AvatarCallback onCallback) {
        this.onCallback = onCallback;
    }

    public interface AvatarCallback {

        void onAvatarChanged();
    }
}
