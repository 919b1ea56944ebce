/*
 * Gives each screen built on it a shared shell: onCreate places the subclass's view binding inside
 * a page view, below a status-bar spacer and a title bar, then calls initView, and initData runs
 * once on the first onResume. The title-bar helpers act on views found in bindBaseView, so they
 * only work after onCreate reaches that step. The back key, the close area and the title all pass
 * through interceptBackEvent before the screen finishes. At most one loading dialog is held at a
 * time and hideLoading releases it, and the instance is registered on the event bus from onCreate
 * until onDestroy.
 */
package com.brisarex.common.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.router.RouterHelper;
import app.text.EventBusUtils;
import app.text.LogUtils;
import app.toast.ToastManager;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.brisarex.common.R;
import com.brisarex.common.dialog.LoadingDialog;
import com.brisarex.common.model.EventMessage;
import com.brisarex.common.mvp.BaseViewBinder;
import com.brisarex.common.mvp.IBaseView;
import com.brisarex.common.page.PageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pagestate.PageState;

/**
 * D is the concrete binding type; BaseViewBinder builds it from the subclass and the result is
 * cast unchecked, so D must match what that call returns for the subclass.
 */
public abstract class BaseActivity<D extends ViewBinding> extends FragmentActivity implements IBaseView {

    private static final String TAG = "PageName";


    /**
     * statusShow sets its height to the status bar height or to zero, which keeps the title bar
     * clear of the transparent status bar.
     */
    protected View vBar;//沉浸背景
    protected RelativeLayout rlTitle;
    protected TextView tvTitle;
    private ImageView ivClose;
    protected ImageView ivOpt;
    protected LinearLayout llClose, llOpt, llOptTxt;
    protected TextView tvOptTxt;

    /**
     * Stays null when the binding factory returns null; onCreate then stops early, so initView
     * never runs.
     */
    protected D binding;
    private PageView pageView;

    private ImmersionBar immersionBar;

    /**
     * onResume fires after every return to the foreground; this flag limits initData to the first
     * one.
     */
    private boolean hasInit = false;

    /**
     * Non-null while a dialog is shown; the show methods reuse it instead of stacking a second
     * one, and hideLoading sets it back to null so the next call builds a new dialog.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, getClass().getSimpleName());
        // The base layout must be set before binding so bindBaseView can find the shared views and
        // the page view that will hold the subclass content.
        setContentView(R.layout.base_activity);

        immersionBar = ImmersionBar.with(this);
        // fitsSystemWindows(false) with a transparent status bar lets content draw under the
        // status bar; vBar fills that space once statusShow(true) sizes it.
        immersionBar.fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        binding = (D) BaseViewBinder.createViewBinding(this, getLayoutInflater());
        if (binding == null) {
            ToastManager.getInstance().showLongRes(R.string.app_sys_error);
            // Returning here leaves only the base layout on screen; router injection, event
            // registration and initView are all skipped.
            return;
        }
        bindBaseView();
        View view = binding.getRoot();
        pageView.setLayoutView(view);
        // Injection runs after the views exist and before initView, so anything it sets on this
        // activity is in place when initView runs.
        RouterHelper.getInstance().inject(this);

        EventBusUtils.registerEvent(this);

        initView();
    }

    private void bindBaseView() {
        vBar = findViewById(R.id.v_bar);
        rlTitle = findViewById(R.id.rl_title);
        tvTitle = findViewById(R.id.tv_title);
        ivClose = findViewById(R.id.iv_close);
        llClose = findViewById(R.id.ll_close);
        llOpt = findViewById(R.id.ll_opt);
        ivOpt = findViewById(R.id.iv_opt);
        llOptTxt = findViewById(R.id.ll_opt_txt);
        tvOptTxt = findViewById(R.id.tv_opt_txt);
        pageView = findViewById(R.id.base_page_view);
        // The close area and the title text both lead to onCloseClick, so tapping the title also
        // acts as back.
        llClose.setOnClickListener(v -> {
            onCloseClick();
        });
        tvTitle.setOnClickListener(v -> {
            onCloseClick();
        });
    }

    /**
     * A subclass that returns true from interceptBackEvent keeps the screen open; otherwise it
     * finishes.
     */
    public void onCloseClick() {
        if (interceptBackEvent()) {
            return;
        }
        finish();
    }

    @Override
    public void finishAct() {
        finish();
    }

    @Override
    public Context getCtx() {
        return this;
    }

    /**
     * 拦截返回事件
     *
     * @return true-拦截
     */
    protected boolean interceptBackEvent() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasInit) {
            hasInit = true;
            initData();
        }
    }

    /**
     * Called once from onCreate after the binding, the base views and the injection are ready.
     */
    protected abstract void initView();

    /**
     * Called from the first onResume only, after initView has already set up the views.
     */
    protected abstract void initData();

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered on every destroy: an activity recreated after a configuration change
        // registers its new instance in onCreate.
        EventBusUtils.unregisterEvent(this);
        // isFinishing is false for a destroy caused by a configuration change and true when the
        // screen is really closing, so the log tells the two apart.
        LogUtils.logDebug(TAG + getClass().getSimpleName() + ":onDestroy," + isFinishing());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is checked; other keys, and back presses that are not intercepted, go
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (interceptBackEvent()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected int getStatusHeight() {
        return ImmersionBar.getStatusBarHeight(this);
    }

    /**
     * 是否可用
     */
    public boolean isActivityEnable() {
        // Returns false once finish has been called or the activity is destroyed.
        if (isDestroyed() || isFinishing()) {
            return false;
        }
        return true;
    }

    @Override
    public void showLoading() {
        // The no-argument form shows a non-cancelable dialog, unlike BaseFragment, whose
        // no-argument form passes true.
        showLoading(false);
    }

    @Override
    public void showLoading(String message) {
        if (getCtx() == null) {
            return;
        }
        // The dialog is not shown once the activity is finishing, and any exception from creating
        // it is only printed.
        if (isFinishing()) {
            return;
        }
        try {
            // If a dialog already exists, the message is ignored and the current dialog stays.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.showWithOptions(this, message, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(boolean cancelable) {
        if (getCtx() == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        try {
            // Uses the same reuse rule as the message form: an existing dialog is kept and this
            // call's flag is not applied.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.showCancelable(this, cancelable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when dismiss throws, so the next showLoading creates a new dialog
            // instead of holding the old one.
            loadingDialog = null;
        }
    }

    @Override
    public void showToast(String toast) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(toast)) {
            return;
        }
        ToastManager.getInstance().showLong(toast);
    }

    /**
     * 设置title bar
     */
    protected void setTitleBar(String title) {
        // Shows the close button with the default back icon.
        setTitleBar(title, true);
    }

    /**
     * 设置背景颜色
     */
    protected void setTitleBarColor(@ColorInt int bgColor) {
        // Colours the status-bar spacer and the title bar together so they form one strip.
        vBar.setBackgroundColor(bgColor);
        rlTitle.setBackgroundColor(bgColor);
    }

    /**
     * 设置title bar
     */
    protected void setTitleBar(String title, boolean showClose) {
        setTitleBar(title, showClose, -1);
    }

    /**
     * 设置title bar
     *
     * @param iconRes   关闭按钮icon,-1表示默认
     */
    protected void setTitleBar(String title, boolean showClose, int iconRes) {
        // These views are null if onCreate stopped before bindBaseView, and in that case the call
        // does nothing.
        if (rlTitle != null && tvTitle != null) {
            tvTitle.setText(title);
            rlTitle.setVisibility(View.VISIBLE);
            if (iconRes != -1) {
                ivClose.setBackgroundResource(iconRes);
            } else {
                ivClose.setBackgroundResource(R.mipmap.base_back);
            }
            llClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
            // Showing a title also sizes the status spacer and switches the status bar to dark
            // text.
            statusShow(true);
        }
    }

    protected void setTitleBar(int resId) {
        setTitleBar(getString(resId));
    }

    /**
     * 设置右侧操作项
     */
    protected void setTitleBarOpt(@DrawableRes int resId, View.OnClickListener listener) {
        if (llOpt != null && ivOpt != null) {
            llOpt.setVisibility(View.VISIBLE);
            ivOpt.setBackgroundResource(resId);
            // 14dp is converted to pixels for the current screen density and applied as right
            // padding.
            llOpt.setPadding(0, 0, SizeUtils.dp2px(14.0F), 0);
            llOpt.setOnClickListener(listener);
        }
    }

    /**
     * 设置右侧操作项
     */
    protected void setRightTxt(String content, View.OnClickListener listener) {
        if (llOptTxt != null && tvOptTxt != null) {
            llOptTxt.setVisibility(View.VISIBLE);
            tvOptTxt.setText(content);
            llOptTxt.setOnClickListener(listener);
        }
    }

    /**
     * Removes everything in llOpt, ivOpt included, so a later setTitleBarOpt sets an icon on a
     * view that is no longer in the bar.
     */
    protected void setRightCusLayout(View view) {
        if (view != null) {
            llOpt.setVisibility(View.VISIBLE);
            llOpt.removeAllViews();
            llOpt.addView(view);
        }
    }

    protected void statusDark(boolean isDark) {
        // Calling init again applies the new font colour through ImmersionBar.
        immersionBar.statusBarDarkFont(isDark).init();
    }

    /**
     * 设置状态栏显隐
     */
    protected void statusShow(boolean isShow) {
        View topView = findViewById(R.id.v_bar);
        ViewGroup.LayoutParams layoutParams1 = topView.getLayoutParams();
        // The cast requires vBar's parent in base_activity to be a LinearLayout; any other parent
        // type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutParams1;
        if (isShow) {
            layoutParams.height = ImmersionBar.getStatusBarHeight(this);
            statusDark(true);
        } else {
            layoutParams.height = 0;
            statusDark(false);
        }
        topView.setLayoutParams(layoutParams);
    }

    /**
     * 是否显示头部
     */
    protected void showTitle(boolean isShowBar) {
        // A single flag controls both the spacer and the title bar.
        showTitle(isShowBar, isShowBar);
    }

    /**
     * 是否显示头部
     */
    protected void showTitle(boolean isShowBar, boolean isShowTitle) {
        // Hiding only sets vBar to GONE and leaves its height and font colour unchanged; showing
        // also resizes it through statusShow.
        if (isShowBar) {
            vBar.setVisibility(View.VISIBLE);
            statusShow(true);
        } else {
            vBar.setVisibility(View.GONE);
        }
        if (isShowTitle) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPageState(PageState state) {
        // pageView is null if onCreate returned early, and the state is then ignored.
        if (pageView != null) {
            pageView.setPageState(state);
        }
    }

    /**
     * 注册事件接收
     * 接收普通事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {

    }

    /**
     * 接收粘性事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(EventMessage eventMessage) {

    }

    /**
     * 跳转目标url
     */
    public String getJumpUrl() {
        return "";
    }

    public void setTitleMaxWidth(int maxWidth) {
        // Ignored if the title view was never bound.
        if (tvTitle != null) {
            tvTitle.setMaxWidth(maxWidth);
        }
    }
}
