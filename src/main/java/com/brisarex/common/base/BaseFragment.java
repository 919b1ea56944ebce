/*
 * Gives each fragment built on it a shell like BaseActivity's: onCreateView wraps the subclass
 * binding in a page view, registers for events, restores saved state, then calls initView and
 * initData back to back. Loading dialogs are not held here; the calls are passed to the host
 * activity when it is a BaseActivity and skipped otherwise. Event registration lasts from
 * onCreateView to onDestroyView, so it follows the fragment's view rather than the fragment
 * itself.
 */
package com.brisarex.common.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.router.RouterHelper;
import app.text.EventBusUtils;
import app.toast.ToastManager;

import com.brisarex.common.R;
import com.brisarex.common.model.EventMessage;
import com.brisarex.common.mvp.BaseViewBinder;
import com.brisarex.common.mvp.IBaseView;
import com.brisarex.common.page.PageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pagestate.PageState;

public abstract class BaseFragment<D extends ViewBinding> extends Fragment implements IBaseView {

    private static final String TAG = "PageName";

    protected D binding;
    private View rootView;
    private PageView pageView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.e(TAG, this.toString());
        binding = (D) BaseViewBinder.createViewBinding(this, inflater, container);
        // The page view root is inflated without being attached; the fragment manager attaches the
        // returned rootView, which holds the binding root inside it.
        rootView = inflater.inflate(R.layout.base_page_view, container, false);
        pageView = rootView.findViewById(R.id.page_view);
        View view = binding.getRoot();
        pageView.setLayoutView(view);
        // An OnKeyListener only fires while its view has focus, so back presses reach
        // interceptBackEvent only when the page view is focused.
        pageView.setOnKeyListener(keyBackListener);
        RouterHelper.getInstance().inject(this);
        EventBusUtils.registerEvent(this);
        // Runs before initView so restored values are in place when the views are set up;
        // savedInstanceState is null on first creation.
        reSavedInstanceState(savedInstanceState);
        initView();
        // Runs right after initView each time the view is created, so a fragment whose view is
        // rebuilt from the back stack loads its data again, unlike BaseActivity, which loads once.
        initData();
        return rootView;
    }

    /**
     * 处理回退事件
     */
    private final View.OnKeyListener keyBackListener = (v, keyCode, event) -> {
        // 监听到返回按钮点击事件
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) { // 按下
            // Only ACTION_DOWN of the back key is checked, so the matching ACTION_UP is not
            // consumed; returning false leaves the event to normal handling.
            if (interceptBackEvent()) {
                return true;
            }
        }
        return false;
    };

    protected abstract void initView();

    protected abstract void initData();

    /**
     * An empty hook that receives the saved bundle before initView; subclasses override it to
     * restore fields.
     */
    protected void reSavedInstanceState(Bundle savedInstanceState) {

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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in onCreateView, so a back-stack fragment
        // without a view receives no events.
        EventBusUtils.unregisterEvent(this);
    }

    /**
     * 是否可用
     */
    public boolean isFragmentEnable() {
        // True only when all four checks pass: a host exists, it is neither destroyed nor
        // finishing, and the fragment is added.
        return getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void finishAct() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public Context getCtx() {
        return getContext();
    }

    @Override
    public void showLoading() {
        // The no-argument form asks for a cancelable dialog, the opposite of BaseActivity's
        // default.
        showLoading(true);
    }

    @Override
    public void showLoading(String message) {
        if (getCtx() == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // The dialog belongs to the host activity, so a fragment and its host share one dialog;
        // with any other host, nothing is shown.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(message);
        }
    }

    @Override
    public void showLoading(boolean cancelable) {
        if (getCtx() == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(cancelable);
        }
    }

    @Override
    public void hideLoading() {
        // Hides the activity's dialog even if another fragment or the activity itself opened it.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void showToast(String toast) {
        if (TextUtils.isEmpty(toast)) {
            return;
        }
        ToastManager.getInstance().showLong(toast);
    }

    /**
     * 注册事件接收
     * 接收普通事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {

    }

    @Override
    public void showPageState(PageState state) {
        // Null only before onCreateView has run.
        if (pageView != null) {
            pageView.setPageState(state);
        }
    }

    /**
     * 跳转目标url
     */
    public String getJumpUrl() {
        return "";
    }
}
