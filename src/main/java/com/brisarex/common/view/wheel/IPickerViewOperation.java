package com.brisarex.common.view.wheel;

import android.view.View;

/**
 * 滚动选择器的操作
 */
public interface IPickerViewOperation {

    /**
     * 更新视图显示
     *
     * @param view           视图
     * @param isSelectedItem 是否被选中
     */
    void updateView(View view, boolean isSelectedItem);

    /**
     * 获取可见数量
     *
     * @return 可见 item 数量
     */
    int getVisibleItemNumber();

    /**
     * 获取被选中item的与选择器中间线位置
     *
     * @return 被选中 item 的偏移
     */
    int getSelectedItemOffset();

    /**
     * 获取选择器中间线的颜色
     *
     * @return 中间线颜色
     */
    int getLineColor();

}
