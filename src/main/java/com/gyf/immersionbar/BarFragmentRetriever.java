package com.gyf.immersionbar;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Hands out one headless fragment per activity instance, found by tag, which carries that
 * activity's ImmersionBar.
 */
class BarFragmentRetriever implements Handler.Callback {

    // Fragment tag前缀
    private String tagPrefix = ImmersionBar.class.getName();
    /**
     * Holds fragments whose add is committed but not yet executed, so findFragmentByTag cannot see
     * them yet. Without this, a second call in the same frame would add a duplicate.
     */
    private final Map<FragmentManager, RequestBarManagerFragment> pendingFragments =
            new HashMap<>();
    private final Map<androidx.fragment.app.FragmentManager, SupportRequestBarManagerFragment> pendingSupportFragments =
            new HashMap<>();

    private Handler handler = new Handler(Looper.getMainLooper(), this);

    private static <T> void checkNotNull(@Nullable T arg, @NonNull String message) {
        Objects.requireNonNull(arg, message);
    }

    private RequestBarManagerFragment getFragment(FragmentManager fragmentManager, String tag) {
        return getFragment(fragmentManager, tag, false);
    }

    private RequestBarManagerFragment getFragment(FragmentManager fragmentManager, String tag, boolean isDestroy) {

        // This cast throws if another fragment type is registered under the same tag.
        RequestBarManagerFragment fragment = (RequestBarManagerFragment) fragmentManager.findFragmentByTag(tag);

        if (fragment == null) {

            fragment = pendingFragments.get(fragmentManager);

            if (fragment == null) {
                // On the destroy path, a fragment is never created just to remove it.
                if (isDestroy) {
                    return null;
                }
                fragment = new RequestBarManagerFragment();

                //存放在Map
                pendingFragments.put(fragmentManager, fragment);

                fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
                //发送Message
                handler.obtainMessage(1, fragmentManager).sendToTarget();
            }
        }

        // With isDestroy, the fragment found is removed and null is returned.
        if (isDestroy) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            return null;
        }

        return fragment;
    }

    static BarFragmentRetriever getInstance() {
        return Holder.INSTANCE;
    }

    private SupportRequestBarManagerFragment getSupportFragment(androidx.fragment.app.FragmentManager fragmentManager, String tag) {
        return getSupportFragment(fragmentManager, tag, false);
    }

    private SupportRequestBarManagerFragment getSupportFragment(androidx.fragment.app.FragmentManager fragmentManager, String tag, boolean isDestroy) {
        SupportRequestBarManagerFragment fragment = (SupportRequestBarManagerFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {

            fragment = pendingSupportFragments.get(fragmentManager);

            if (fragment == null) {
                if (isDestroy) {
                    return null;
                }

                fragment = new SupportRequestBarManagerFragment();
                pendingSupportFragments.put(fragmentManager, fragment);

                fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
                handler.obtainMessage(2, fragmentManager).sendToTarget();
            }
        }

        if (isDestroy) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            return null;
        }

        return fragment;
    }

    public ImmersionBar get(Activity activity) {
        checkNotNull(activity, "activity is null");
        //System.identityHashCode不考虑重写hashCode和equals方法
        String tag = tagPrefix + System.identityHashCode(activity);

        // A FragmentActivity uses the support manager and fragment type. Any other activity uses
        // the platform manager.
        if (activity instanceof FragmentActivity) {
            return getSupportFragment(((FragmentActivity) activity).getSupportFragmentManager(), tag).get(activity);
        } else {
            return getFragment(activity.getFragmentManager(), tag).get(activity);
        }
    }

    @Override
    public boolean handleMessage(Message message) {

        boolean handled = true;
        // 1 clears a platform-manager entry and 2 clears a support-manager entry. Other values
        // return false, so the Handler's own handleMessage still runs.
        switch (message.what) {
            case 1:
                FragmentManager fragmentManager = (FragmentManager) message.obj;
                pendingFragments.remove(fragmentManager);
                break;
            case 2:
                androidx.fragment.app.FragmentManager supportFragmentManager = (androidx.fragment.app.FragmentManager) message.obj;
                pendingSupportFragments.remove(supportFragmentManager);
                break;
            default:
                handled = false;
                break;
        }

        return handled;
    }

    private BarFragmentRetriever() {

    }

    private static class Holder {
        private static final BarFragmentRetriever INSTANCE = new BarFragmentRetriever();
    }
}
