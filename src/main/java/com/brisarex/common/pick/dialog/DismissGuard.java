package com.brisarex.common.pick.dialog;

/**
 * description dialog拦截器，可以阻止dialog正常关闭
 */

public interface DismissGuard {
    /**
     * 判断dialog是否可以关闭
     */
    boolean canDismiss();

    /**
     * 不关闭的时候回调
     */
    void onCancel();
}
