/*
 * Makes a WebView send its load progress to a bound SmoothProgressBar and its page title to a
 * PowerCallback, and answers HTML file inputs with a bottom dialog that offers camera or album.
 * The chrome client, the URL client and the settings are installed only from onFinishInflate. A
 * chooser request keeps the page's callback in mFilePathCallback. The dialog then starts a camera
 * or picker activity through the hosting Activity. onActivityResult, which that Activity must
 * forward, turns the returned data or the saved photo location into a Uri array and clears the
 * callback.
 */
package com.brisarex.magicnotice.ui.view.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import app.text.ResourceStrings;

import com.brisarex.common.dialog.BottomOptionDialog;
import com.brisarex.magicnotice.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * 自定义WebView，支持加载进度条、网页标题回调和文件选择（拍照/相册），需要在Activity的onActivityResult()里面调用本类的onActivityResult
 */
public class MWebVIew extends WebView {
    /**
     * Request code of the camera intent. onActivityResult tells it apart from REQUEST_CODE_ALBUM
     * (3) by this value, so the two must stay different.
     */
    public static final int INPUT_FILE_REQUEST_CODE = 1;  // 拍照的结果回调
    /**
     * Content Uri of the photo file, set in takeCamera on API levels above M. It is used as the
     * result when the camera returns no Uri of its own.
     */
    private Uri photoURI;
    /**
     * createImageFile sets this to the plain absolute path. Below API N, takeCamera rewrites it
     * with a file: prefix so that Uri.parse in onActivityResult yields a file Uri.
     */
    private String mCameraPhotoPath;    // 图片路径



    private ValueCallback<Uri> nFilePathCallback;   // 单个Uri的文件选择回调
    /**
     * Holds the page's pending chooser callback from onShowFileChooser until a result arrives.
     * Each cancel and failure path answers it with null before clearing it, so the page's file
     * input is never left waiting.
     */
    private ValueCallback<Uri[]> mFilePathCallback; // 文件选择回调

    /**
     * Request code of the album picker. It differs from INPUT_FILE_REQUEST_CODE so that
     * onActivityResult can tell the two results apart.
     */
    private static final int REQUEST_CODE_ALBUM = 3;

    private SmoothProgressBar smoothProgressBar;
    /**
     * Optional; while it is null, title updates are simply not passed on.
     */
    private PowerCallback powerCallback;    // 添加一个回调函数

    public void setPowerCallback(PowerCallback powerCallback) {
        this.powerCallback = powerCallback;
    }

    /**
     * 生成保存拍照路径的方法
     */
    private File createImageFile() throws IOException {
        // A yyyyMMdd_HHmmss timestamp forms the prefix. createTempFile then adds its own unique
        // part before .jpg, so two calls in the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir can return null when external storage is unavailable. createTempFile
        // then falls back to the default temporary directory.
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);   // 创建文件
        // Set as a side effect, because takeCamera reads this path right after the call to put it
        // into the intent.
        mCameraPhotoPath = imageFile.getAbsolutePath();
        return imageFile;
    }


    public MWebVIew(Context context) {
        super(context);
    }

    public MWebVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MWebVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Installs both clients first and then applies the WebSettings. It is called only from
     * onFinishInflate.
     */
    private void init(){
        // WebChromeClient处理进度、标题和文件选择
        setWebChromeClient(new WebChromeClient() {
            // 设置网页加载的进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and the bar animates toward it instead of
                // jumping. Updates are dropped until bindProgress has been called.
                if (smoothProgressBar!=null){
                    smoothProgressBar.smoothScrollTo(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            //获取网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (powerCallback!=null) powerCallback.onReceivedTitle(title);
            }

            // A new request first answers any still-pending callback with null, so the earlier
            // file input is released before the new callback replaces it.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Callback 会在之后需要被调用，所以我们现在先存储它到开放域的一个变量里。
                if (mFilePathCallback != null) mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = filePathCallback;
                // 已经处理了请求并且在底部的回调方法 onActivityResult 中给回调变量 返回了回调结果
                openSelectImageFile(fileChooserParams);
                // Returning true tells WebView that this code owns the request and will invoke
                // filePathCallback later, which happens through the dialog and onActivityResult.
                return true;
            }
        });

        setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                // With no URL there is nothing to handle, so WebView's default loading takes over.
                if (url == null){
                    return false;
                }
                try {
                    if(url.startsWith("weixin://")) {//如果是weixin协议
                        Intent intent= new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }
                }
                catch (Exception e){
                    return false;
                }
                // Every other URL loads inside this same view, and returning true stops WebView's
                // default handling.
                view.loadUrl(url);
                return true;
            }
        });
        initWebViewConfig();    // 初始化WebSettings
    }

    /**
     * 初始化配置
     */
    private void initWebViewConfig() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置JavaScript可以使用
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        // NARROW_COLUMNS together with the wide viewport and zoom support lets wide pages be
        // zoomed, while the built-in zoom buttons stay hidden.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);// 隐藏设置中的"缩放"按钮
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        //数据缓存配置
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.getUserAgentString();
        //开启AppCache缓存
        webSettings.setAppCacheEnabled(true);
    }



    // 弹窗选择文件
    private void openSelectImageFile(WebChromeClient.FileChooserParams fileChooserParams) {
        // The options are listed camera first, then album. onClick receives the index in this
        // order, so reordering the list would swap the actions.
        BottomOptionDialog.create(getContext(),
                Arrays.asList(ResourceStrings.getString(R.string.text_camera), ResourceStrings.getString(R.string.text_album)),
                new BottomOptionDialog.OptionListener() {
                    @Override
                    public void onCancel() {
                        // Dismissing the dialog must still answer the page; otherwise its file
                        // input keeps waiting for a result.
                        if (mFilePathCallback != null) mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }

                    @Override
                    public void onClick(int which) {
                        if (which == 0) { // 拍照
                            takeCamera(fileChooserParams);
                        } else if (which == 1) { // 相册
                            selectAlbum();
                        }
                    }
                });

    }


    /**
     * 选择相册的方法
     */
    private void selectAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        ((Activity) getContext()).startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_CODE_ALBUM);
    }

    /**
     * 选择拍照的方法
     */
    private void takeCamera(WebChromeClient.FileChooserParams fileChooserParams) {
        String acceptTypes[] = fileChooserParams.getAcceptTypes();
        // 指定开启系统相机的Action
        if (acceptTypes.length > 0 && !acceptTypes[0].equals("image/*")) {
            if (mFilePathCallback != null) mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
            return;
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 0);

        // 创建一个保存照片的文件
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            // A null resolveActivity result means no camera app is installed. That case and a
            // failed file creation both set the intent to null, and the shared exit below then
            // answers the page with null.
            File photoFile = null;
            try {
                photoFile = createImageFile();  // 创建文件
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
                Log.e("TAG", "Unable to create Image File", ex);
            }

            // On API N and later, apps that target N or later get FileUriExposedException when
            // they pass a file Uri to another app. So a content Uri from the FileProvider
            // authority is used instead and kept in photoURI for onActivityResult.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {// android7以上通过FileProvider提供Uri
                if (photoFile != null) {
                    photoURI = FileProvider.getUriForFile(getContext(), "com.brisarex.common.fileprovider", photoFile);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  // 授予读取Uri的权限
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);      // 设置照片输出路径
                } else {
                    takePictureIntent = null;
                }
            } else if (photoFile != null) {
                // Below N the result is read back from this string. The file: prefix is what makes
                // Uri.parse produce a file Uri.
                mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();   // 保存Uri
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));   // 设置照片输出路径
                Log.d("nimei", "mCameraPhotoPath：" + mCameraPhotoPath);
            } else {
                takePictureIntent = null;
            }
        } else {
            takePictureIntent = null;
        }
        // The single exit for every failure path: the page gets null and the stored callback is
        // dropped.
        if (takePictureIntent == null) {
            if (mFilePathCallback != null) mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
            return;
        }
        ((Activity) getContext()).startActivityForResult(takePictureIntent, INPUT_FILE_REQUEST_CODE);
    }


    // 绑定进度条
    public void bindProgress(SmoothProgressBar smoothProgressBar){
        // Until this is called, progress updates from the page are ignored.
        this.smoothProgressBar=smoothProgressBar;
    }


    /**
     * 处理底部回调结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // results stays null for a cancelled or unrelated result, and the page treats that as no
        // file chosen.
        Uri[] results = null;
        // 如果是拍照的结果回调就进入 照相机回调码
        if (resultCode == Activity.RESULT_OK && requestCode == INPUT_FILE_REQUEST_CODE) {
            // A camera given EXTRA_OUTPUT may return no Intent. In that case the location saved in
            // takeCamera is used: photoURI above M, or the file: path below N.
            if (data == null) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) { // android7以上 相机
                    results = new Uri[]{photoURI};
                } else if (mCameraPhotoPath != null) { // android7以下 相机
                    Uri.parse(mCameraPhotoPath);
                    results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                }
            } else {
                // When the camera does return an Intent, its data Uri is used first, and the saved
                // location is the fallback.
                Uri uri = data.getData();
                if (uri != null) {
                    results = new Uri[]{uri};
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    results = new Uri[]{photoURI};
                } else if (mCameraPhotoPath != null) {
                    results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ALBUM) { // 原生相册
            Uri uri = null;
            if (data != null) {
                uri = data.getData();
            }
            // If the picker returns no Uri, the array holds one null element; results itself is
            // not null.
            results = new Uri[]{uri};
        }
        // A result that arrives when no chooser callback is stored is ignored.
        if (mFilePathCallback != null) mFilePathCallback.onReceiveValue(results);  // 将获取到的Uri返回

        // Any result forwarded here clears the callback. A result with some other request code
        // therefore answers a pending chooser with null.
        mFilePathCallback = null;   // 清空回调数据
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // init runs after XML inflation, so the clients and settings exist only on instances
        // inflated from a layout.
        init();
    }
}
