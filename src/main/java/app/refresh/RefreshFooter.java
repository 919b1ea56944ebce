package app.refresh;

import androidx.annotation.RestrictTo;

/**
 * 上拉刷新高级组件
 * Footer of refresh
 */

public interface RefreshFooter extends RefreshComponent{

    /**
     * 设置没有更多数据
     * Set no more data
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
