/*
 * Shows a web page in the binding's WebView. The url, title and postData fields are marked
 * @Autowired, filled from launch-intent extras by ARouter injection, and default to empty strings.
 * initView sets the title bar and progress binding. initData loads url with GET, or POSTs postData
 * when it is set. Back presses step through the WebView history until the current page counts as
 * home.
 */
package com.brisarex.magicnotice.ui.h5;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.toast.ToastManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.ActivityH5Binding;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@Route(path = "/app/activity/h5")
public class H5Activity extends BaseActivity<ActivityH5Binding> {
    @Autowired
    String url = "";
    @Autowired
    String title = "";
    @Autowired
    String postData = "";
    @Override
    protected void initView() {
        if(!TextUtils.isEmpty(title)) {
            setTitleBar(title);
        }
        binding.webview.bindProgress(binding.progressBar);
        // An empty url only triggers a toast; nothing here stops initData from still passing it to
        // the webview.
        if (TextUtils.isEmpty(url)) {
            ToastManager.getInstance().showShort(getString(R.string.url_is_empty));
        }
    }

    @Override
    protected void initData() {
        // displayUrl returns its argument unchanged, so url keeps its value.
        url = displayUrl(url);
        if (TextUtils.isEmpty(postData)) {
            binding.webview.loadUrl(url);
        } else {
            // Example: postData "a=1&b=2" is sent as those seven UTF-8 bytes in the request body.
            binding.webview.postUrl(url, postData.getBytes(StandardCharsets.UTF_8));
        }
    }

    private String displayUrl(String url) {
        return url;
    }

    @Override
    protected boolean interceptBackEvent() {
        boolean isHomePage = false;
        try {
            // If the current URL fails to parse, the catch leaves isHomePage false, so history
            // navigation can still happen.
            URL nowUrl = new URL(binding.webview.getUrl());
            String path = nowUrl.getPath();
            // An empty path or the profile pages count as the home page, where back is not intercepted
            isHomePage = TextUtils.isEmpty(path)
                    || path.startsWith("/embed/phone/401275/profile") || "/embed/phone/401275".equals(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if (binding.webview.canGoBack() && !isHomePage) {
            binding.webview.goBack();
            return true;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        binding.webview.onActivityResult(requestCode, resultCode, data);
    }
}
