/*
 * Renders icons and drawables to bitmaps and writes them as files under the Icon folder of the
 * external cache, returning the absolute path or an empty string. saveIcon and saveAppIcon choose
 * a source, saveDrawableWithTint draws it with an optional tint, and saveBitmap names, writes and
 * recycles the bitmap. An existing file with the computed name is reused, so the name acts as the
 * cache key.
 */
package app.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.init.AppStarter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCacheUtils {
    private static String computeBitmapHash(Bitmap bitmap) {
        // The timestamp is returned if sampling or hashing throws, giving a time-based name
        // instead of a content hash.
        String hash = "" + System.currentTimeMillis();
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Samples the centre of each cell in a 21 by 21 grid (441 pixels) and hashes the
            // joined values. For a 210 by 105 bitmap, stepX is 10 and stepY is 5, so x runs 5, 15,
            // ... 205 and y runs 2, 7, ... 102. A bitmap narrower than 21 pixels gets stepX 0, so
            // every sample reads column 0.
            int gridSize = 21;
            int stepX = width / gridSize;
            int stepY = height / gridSize;

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < gridSize; i++) {
                for (int j = 0; j < gridSize; j++) {
                    int x = i * stepX + stepX / 2;
                    int y = j * stepY + stepY / 2;
                    sb.append(bitmap.getPixel(Math.min(x, width), Math.min(y, height)));
                }
            }
            hash = Md5Utils.md5(sb.toString());
        } catch (Exception ignored) {}
        return hash;
    }

    public static File getDownloadDir() {
        File file = new File(PathUtils.getExternalStoragePath(), "Download");
        if (!file.exists())
            file.mkdirs();
        return file.getAbsoluteFile();
    }

    public static File getIconCacheDir() {
        File dir = new File(AppStarter.instance().getApplication().getExternalCacheDir(), "/Icon/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String saveBitmap(@Nullable Bitmap bitmap, String fileName, String packageName) {
        if (bitmap == null) {
            return "";
        } else {
            String path = "";
            // The prefix is the 32-character MD5 hex of packageName, which keeps icons from
            // different packages under different names.
            if (!TextUtils.isEmpty(packageName)) {
                path = Md5Utils.md5(packageName);
            }
            // Without a file name, the pixel-sample hash names the file, so bitmaps with the same
            // sampled pixels map to one file and hit the cache.
            if (TextUtils.isEmpty(fileName)) {
                String bitmapMd5 = computeBitmapHash(bitmap);
                path = path + bitmapMd5 + ".png";
            } else {
                path = path + fileName;
            }

            File file = new File(getIconCacheDir(), path);
            try {
                if (file.exists()) {
                    return file.getAbsolutePath();
                }

                file.createNewFile();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // A false return from compress becomes an exception, so the catch below
                    // deletes the partial file.
                    if (!bitmap.compress(Bitmap.CompressFormat.WEBP, 100, out)) {
                        throw new IOException("compress failed");
                    }
                    out.flush();
                }
                // The bitmap is recycled only after a successful write, so callers must not use it
                // once a fresh file has been written.
                bitmap.recycle();
            } catch (Exception ex) {
                ex.printStackTrace();
                file.delete();
            }
            return file.getAbsolutePath();
        }
    }

    public static String saveDrawableWithTint(@Nullable Drawable drawable, int tintColor, String fileName, String packageName) {
        if (drawable == null) {
            return "";
        } else {
            final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);

            PorterDuffColorFilter mColorFilter = null;
            // A transparent tint means no tint. Otherwise SRC_ATOP paints the tint colour over the
            // drawn pixels while keeping their alpha, so the shape stays and only its colour
            // changes.
            if (tintColor != Color.TRANSPARENT)
                mColorFilter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
            // A BitmapDrawable is drawn at the origin with the filter on the Paint. Other
            // drawables are stretched to the canvas and keep the filter set on themselves
            // afterwards.
            if (drawable instanceof BitmapDrawable) {
                Paint paint = new Paint();
                if (mColorFilter != null) {
                    paint.setColorFilter(mColorFilter);
                }
                canvas.drawBitmap(((BitmapDrawable) drawable).getBitmap(), 0, 0, paint);
            } else {
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                if (mColorFilter != null) {
                    drawable.setColorFilter(mColorFilter);
                }
                drawable.draw(canvas);
            }
            return saveBitmap(bitmap, fileName, packageName);
        }
    }

    public static String saveDrawable(@Nullable Drawable drawable, String packageName) {
        // The second argument is passed as the file name with an empty prefix, so the file lands
        // in the cache directory under that exact name.
        return saveDrawableWithTint(drawable, Color.TRANSPARENT, packageName, "");
    }

    public static String saveIcon(@Nullable Icon icon, int color, String packageName, String uid) {
        Drawable drawable = null;
        String saveData = "";
        try {
            if (icon != null) {
                drawable = icon.loadDrawable(AppStarter.instance().getApplication());
            }
            if (drawable != null) {
                // An empty file name makes saveBitmap name the file by pixel hash, prefixed by the
                // MD5 of uid.
                saveData = saveDrawableWithTint(drawable, color, "", uid);
            } else {
                // Falls back to the installed app's icon when the Icon is null or loads nothing;
                // any exception leaves the empty string.
                saveData = saveAppIcon(packageName);
            }
        } catch (Exception ex) {

        }
        return saveData;
    }

    public static String saveAppIcon(String packageName) {
        if (TextUtils.isEmpty(packageName))
            return "";
        // Putting the version code in the name makes a new app version write a fresh file instead
        // of reusing the old icon.
        String fileName = packageName + AppUtils.getAppVersionCode(packageName) + ".png";
        File file = new File(getIconCacheDir(), fileName);
        if (file.exists()) {
            return file.getAbsolutePath();
        } else {
            Drawable drawable = AppUtils.getAppIcon(packageName);
            if (drawable != null) {
                return saveDrawable(drawable, fileName);
            } else {
                return "";
            }
        }
    }
}
