package com.brisarex.common.view.wheel;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 视图提供者
 */
public interface IViewProvider<T> {

    /**
     * 提供 item 视图的 layout 资源
     *
     * @return （layout 资源）
     */
    @LayoutRes
    int resLayout();

    /**
     * 更新视图 即根据是否被选中改变视图的显示效果
     *
     * @param view           视图
     * @param isSelectedItem 是否被选中
     */
    void updateView(@NonNull View view, boolean isSelectedItem);

    /**
     * 给视图绑定数据
     *
     * @param view 视图
     * @param data 数据
     */
    void onBindView(@NonNull View view, @Nullable T data);

}
