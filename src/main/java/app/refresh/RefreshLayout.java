/*
 * Minimal view of the refresh layout: toggling refresh returns the layout for chaining, the header
 * may be null, and getLayout exposes the ViewGroup.
 */
package app.refresh;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * 刷新布局接口
 * Refresh layout interface
 */

public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);
    @Nullable
    RefreshHeader getRefreshHeader();
    @NonNull
    ViewGroup getLayout();
}
