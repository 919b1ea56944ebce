/*
 * Provides the shared base for the app's dialog fragments: style and context setup, a global show
 * throttle, a loading overlay, and showing through the host activity's fragment manager. show
 * finds a FragmentActivity behind any context, removes a fragment already added under this
 * instance's tag, adds itself and registers with EventBus. onDismiss unregisters and then forwards
 * to the optional dismiss listener. Subclasses receive EventBus messages by overriding
 * onReceiveEvent.
 */
package com.brisarex.common.dialog;

import app.router.RouterHelper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.text.LogUtils;

import com.brisarex.common.R;
import com.brisarex.common.model.EventMessage;

import app.init.AppStarter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.text.EventBusUtils;

public class BaseDialog extends DialogFragment {

    /**
     * This field is static, so one timestamp is shared by every dialog instance and subclass.
     */
    protected static long lastClickTime = 0;
    protected static final long INTERVAL = 600;
    public static final String TAG = "DADialog";
    protected Context mContext;
    protected DialogInterface.OnDismissListener onDismissListener;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("CurrentPage", "current is " + this.getClass().getSimpleName());
        setStyle(DialogFragment.STYLE_NORMAL, R.style.base_CommonDialogStyle);
        // Falls back to the application context from AppStarter when getContext() returns null.
        mContext = getContext() == null ? AppStarter.instance().getApplication() : getContext();
        RouterHelper.getInstance().inject(this);
    }

    protected boolean filter() {
        long time = System.currentTimeMillis();
        // Example with INTERVAL 600: a show accepted at 1000 ms sets lastClickTime to 1000. A call
        // at 1400 returns true and leaves the timestamp unchanged. A call at 1600 passes, since
        // 600 is not below 600.
        if (time - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    protected boolean isFragmentEnable() {
        // True only while the fragment is added to an activity that is neither destroyed nor
        // finishing.
        return getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing() && isAdded();
    }

    public void close() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    public boolean isShowing() {
        return getDialog() != null && (getDialog().isShowing());
    }

    public void showLoading() {
        try {
            // Only one loading dialog is held at a time; calls made while one is held do nothing.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.showDefault(getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("DADialog;showLoading:" + e);
        }
    }


    public void hideLoading() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError("DADialog;hideLoading:" + e);
            }
            // The reference is cleared even if dismiss threw, so the next showLoading creates a
            // new loading dialog.
            loadingDialog = null;
        }
    }

    private FragmentActivity getActivityContext(Context context) {
        try {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            // Unwraps nested ContextWrapper layers until a FragmentActivity is found. It returns
            // null once it reaches a base context that is not a wrapper.
            while (context instanceof ContextWrapper) {
                if (context instanceof FragmentActivity) {
                    return (FragmentActivity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show(@NonNull Context context) {
        try {
            FragmentActivity activity = getActivityContext(context);
            if (activity != null) {
                //兼容处理 解决重复弹框冲突
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager.isDestroyed()) {
                    return;
                }
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // The tag combines TAG with this instance's hashCode. A fragment already under
                // that tag is removed in its own transaction, committed immediately, before ft
                // adds the dialog.
                Fragment prev = fragmentManager.findFragmentByTag(TAG + "#" + this.hashCode());
                if (prev != null) {
                    fragmentManager.beginTransaction().remove(prev).commitNowAllowingStateLoss();
                }
                // The state-loss commit lets the dialog be added even after the activity has saved
                // its state.
                ft.add(this, TAG + "#" + this.hashCode()).commitAllowingStateLoss();
            } else {
                Log.e(TAG, "context非FragmentActivity，无法弹出对话框！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registration runs after the try block whatever the add did; onDismiss is where it is
        // undone.
        EventBusUtils.registerEvent(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBusUtils.unregisterEvent(this);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // 子类重写用户处理自己需要的event
    }
}
