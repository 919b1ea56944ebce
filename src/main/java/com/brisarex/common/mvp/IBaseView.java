/*
 * Operations a presenter can ask of its view: toasts, page state, loading indicators, context
 * access and finishing.
 */
package com.brisarex.common.mvp;

import android.content.Context;

import pagestate.PageState;

public interface IBaseView {

    void showToast(String msg);

    Context getCtx();

    void showPageState(PageState state);

    void showLoading();

    void showLoading(boolean cancel);

    void showLoading(String message);

    void hideLoading();

    void finishAct();
}
