/*
 * Shows a preview card of one notification (app logo and name, post time, picture, title, content)
 * and saves that card as a PNG in the album. The notification must be set through
 * setNotificationData before the dialog is shown, as showDialog does, because initView reads it
 * right away. A switch repaints the card in a dark or light style. The save button checks for
 * write-storage permission and requests it if needed, then draws the card into a bitmap with a
 * grey margin and hands that work to RxUtils. The callback hides the loading indicator, closes the
 * dialog and shows a success or failure toast based on the returned path.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import app.freeform.TimeUtils;
import app.text.CallbackDefaults;
import app.text.ResourceStrings;
import app.text.ResultCallback;
import app.text.RxUtils;
import app.text.SizeUtils;
import app.toast.ToastManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.brisarex.magicnotice.R;
import com.brisarex.common.dialog.BaseTipsDialog;
import com.brisarex.magicnotice.databinding.DialogSavePictureBinding;
import com.brisarex.magicnotice.db.model.NotificationData;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 保存图片弹出框
 */
public class SavePictureDialog extends BaseTipsDialog<DialogSavePictureBinding> {

    /**
     * Source of every field shown on the card; initView dereferences it, so it must be non-null
     * before the dialog is shown.
     */
    private NotificationData notificationData;

    public static void showDialog(Context context, NotificationData notificationData) {
        SavePictureDialog dialog = new SavePictureDialog();
        dialog.setNotificationData(notificationData);
        dialog.show(context);
    }

    @Override
    public void initView() {

        binding.tvShowTitle.getPaint().setFakeBoldText(true);

        // The notification's own icon is preferred for the large picture; when its path is null or
        // empty the app logo path is used instead, so both image views may show the same logo.
        String idString = notificationData.getIconPath();
        String picString = TextUtils.isEmpty(idString) ? notificationData.getLogoPath() : idString;
        //APP图标
        Glide.with(getContext()).
                load(notificationData.getLogoPath()).
                into(binding.itemIvAppLogo);
        //APP名称
        binding.itemTvAppName.setText(notificationData.getAppName());
        //消息发送时间
        binding.itemTvTime.setText(TimeUtils.formatDateTimeSeconds(notificationData.getPostTime()));
        // The corner radius is converted from 4 dp to pixels, so it scales with screen density.
        Glide.with(getContext())
                .load(picString)
                .transform(new RoundedCorners(SizeUtils.dpToPx(4.0f)))
                .into(binding.ivLogo);
        binding.tvTitle.setText(notificationData.getTitle());
        binding.tvContent.setText(notificationData.getContent());

        // Checked means the dark style; the card keeps whatever style the layout gives it until
        // the switch first changes.
        binding.switchMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeMode(isChecked);
            }
        });

        binding.mbSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // When permission is already granted the card is saved at once; otherwise the
                // request runs and the save happens only if the callback reports the permission
                // granted, so a denial leaves the dialog open with nothing saved.
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    saveImage(binding.clNotice);
                } else {
                    PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .callback(new PermissionUtils.SingleCallback() {
                                @Override
                                public void callback(boolean b, @NonNull List<String> list, @NonNull List<String> list1, @NonNull List<String> list2) {
                                    if (b) {
                                        saveImage(binding.clNotice);
                                    }
                                }
                            }).request();
                }

            }
        });
    }

    /**
     * Swaps the card background and the title, content, app name and time colours together, so the
     * saved image matches the chosen mode.
     */
    private void changeMode(boolean isBlack) {
        binding.clNotice.setBackgroundResource(isBlack ? R.drawable.bg_save_picture_dark : R.drawable.bg_save_picture_light);
        binding.tvTitle.setTextColor(isBlack ? Color.WHITE : Color.parseColor("#2E333B"));
        binding.tvContent.setTextColor(Color.parseColor(isBlack ? "#AAFFFFFF" : "#60646B"));
        binding.itemTvAppName.setTextColor(isBlack ? Color.parseColor("#9FFFFFFF") : Color.parseColor("#919499"));
        binding.itemTvTime.setTextColor(isBlack ? Color.parseColor("#9FFFFFFF") : Color.parseColor("#919499"));
    }


    public void setNotificationData(NotificationData notificationData) {
        this.notificationData = notificationData;
    }


    /**
     * Draws the given view at its current size, so it must already be laid out; the result is a
     * new ARGB bitmap padded by 20 dp on every side, saved as PNG into an album named by the app
     * name string.
     */
    private void saveImage(View view) {

        showLoading();
        RxUtils.subscribe(new Callable<String>() {
            @Override
            public String call() throws Exception {

                int padding = SizeUtils.dpToPx(20.0f);
                // Width and height include the padding twice, once for each side: with 60 px of
                // padding, a 900 x 300 view gives a 1020 x 420 bitmap.
                int x = view.getWidth() + padding * 2;
                int h = view.getHeight() + padding * 2;
                Bitmap bitmap = Bitmap.createBitmap(x, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                backPaint.setColor(Color.parseColor("#EAEBED"));
                // The whole bitmap is filled first, so the margin around the card is grey rather
                // than transparent.
                canvas.drawRect(0, 0, x, h, backPaint);

                // Translating by the padding places the card inside the margin; save and restore
                // limit that shift to this one draw.
                canvas.save();
                canvas.translate(padding, padding);
                view.draw(canvas);
                canvas.restore();

                File file = ImageUtils.save2Album(
                        bitmap,
                        ResourceStrings.getString(R.string.app_name),
                        Bitmap.CompressFormat.PNG);
                // The bitmap is recycled once it has been saved; a failure here is only printed,
                // so it cannot turn a finished save into an error.
                try {
                    bitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty string means save2Album returned no file, and onSuccess treats that as
                // a failure.
                return file != null ? file.getAbsolutePath() : "";
            }
        }, new ResultCallback<String>() {
            @Override
            public void onSuccess(String path) {
                hideLoading();
                dismiss();
                if (TextUtils.isEmpty(path)) {
                    ToastManager
                            .getInstance()
                            .showShort(ResourceStrings.getString(R.string.save_fail));
                } else {
                    ToastManager
                            .getInstance()
                            .showShort(ResourceStrings.getString(R.string.save_success));

                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Any exception thrown while drawing or saving ends up here, which also closes the
                // dialog and shows the failure toast.
                CallbackDefaults.printError(this, throwable);
                hideLoading();
                dismiss();
                ToastManager
                        .getInstance()
                        .showShort(ResourceStrings.getString(R.string.save_fail));
            }
        });

    }

}
