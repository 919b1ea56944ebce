/*
 * Dialog with two actions. One saves a bundled image to the photo album. The other copies the app
 * name to the clipboard and launches a fixed external app's launcher activity. The image and its
 * label both run the same save routine, and an optional extTip line is shown only when non-empty.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import app.text.CallbackDefaults;
import app.text.ResourceStrings;
import app.text.ResultCallback;
import app.text.RxUtils;
import app.toast.ToastManager;

import click.ThrottledClickListener;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.brisarex.magicnotice.R;
import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.magicnotice.databinding.DialogShowWxBinding;

import java.io.File;
import java.util.concurrent.Callable;

public class ShowWXDialog extends BaseBottomDialog<DialogShowWxBinding> {
    private String extTip;

    public ShowWXDialog setExtTip(String extTip) {
        this.extTip = extTip;
        return this;
    }

    private void copyAndOpen() {
        //获取剪贴板
        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        //将文本放到系统剪贴板里。
        manager.setText(ResourceStrings.getString(R.string.app_name));
        // The copy and its toast happen before the launch attempt, so the text is on the clipboard
        // even when the launch fails.
        ToastManager.getInstance().showShortRes(com.brisarex.magicnotice.R.string.show_wx_copy_tip);
        try {
            // An explicit ComponentName for a fixed package and launcher activity is started as a
            // new task. If that package isn't installed, startActivity throws
            // ActivityNotFoundException, which is caught below to show a not-installed toast.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastManager.getInstance().showShortRes(com.brisarex.magicnotice.R.string.not_install_wechat);
        }
    }

    private void onSaveImage() {
        // The loading indicator stays up until one of the two callbacks below hides it.
        showLoading();
        RxUtils.subscribe(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The drawable resource is drawn to a Bitmap and saved as PNG to an album named
                // after the app. A null File becomes an empty path, so that failure reaches
                // onSuccess rather than onError.
                Bitmap saveBitmap = ImageUtils.drawable2Bitmap(ResourceUtils.getDrawable(com.brisarex.magicnotice.R.drawable.wx_icon));
                File saveFile = ImageUtils.save2Album(saveBitmap, ResourceStrings.getString(R.string.app_name), Bitmap.CompressFormat.PNG);
                if (saveFile != null) {
                    return saveFile.getAbsolutePath();
                }
                return "";
            }
        }, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Two failure routes end in the same toast: an empty path here, or an exception
                // from the Callable in onError.
                hideLoading();
                if (TextUtils.isEmpty(data)) {
                    ToastManager.getInstance().showShort(ResourceStrings.getString(com.brisarex.magicnotice.R.string.save_img_fail));
                } else {
                    ToastManager.getInstance().showShort(ResourceStrings.getString(com.brisarex.magicnotice.R.string.save_img_success));
                }
            }

            @Override
            public void onError(Throwable error) {
                CallbackDefaults.printError(this, error);
                hideLoading();
                ToastManager.getInstance().showShort(ResourceStrings.getString(com.brisarex.magicnotice.R.string.save_img_fail));
            }
        });
    }

    @Override
    public void initView() {
        binding.ivSaveImg.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(android.view.View v) {
                onSaveImage();
            }
        });
        binding.tvSaveImg.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(android.view.View v) {
                onSaveImage();
            }
        });
        binding.mbOpen.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(android.view.View v) {
                copyAndOpen();
            }
        });

        // TextUtils.isEmpty is true for null as well as "", so an unset extTip hides the tip row.
        if (TextUtils.isEmpty(extTip)) {
            binding.tvTip.setVisibility(View.GONE);
        } else {
            binding.tvTip.setVisibility(View.VISIBLE);
            binding.tvTip.setText(extTip);
        }
    }
}
