/*
 * Tracks visibility with its own flag, so repeated show or dismiss calls do nothing. create builds
 * the window and the view from a LightModel. When the view's animation ends, it only forwards that
 * event to the owner's listener; it is the owner, LedManager, that calls dismiss to close the
 * window.
 */
package com.brisarex.magicnotice.led;

import android.view.Gravity;

import com.blankj.utilcode.util.ScreenUtils;
import com.brisarex.magicnotice.ui.model.behavior.LightModel;

import app.init.AppStarter;
import app.floatwindow.FloatWindow;
import app.floatwindow.base.AnimatedView;

/**
 * Hosts a LightView in a floating window sized ScreenUtils width by height, anchored at the top-left
 * corner.
 */
public class LedPopupController extends AnimatedView {
  private LightView lightView;
  private FloatWindow windowHelper;
  private LightView.OnDismissListener dismissListener;
  /**
   * Only show and dismiss change this flag; the window itself is never queried.
   */
  private boolean visible = false;

  public static LedPopupController create(LightModel model) {

    LedPopupController popup = new LedPopupController();

    popup.windowHelper = new FloatWindow(AppStarter.instance().getApplication());
    popup.windowHelper.setTouchable(1);
    popup.windowHelper.setSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
    popup.windowHelper.setGravityAndPosition(Gravity.START | Gravity.TOP, 0, 0);

    popup.lightView = new LightView(AppStarter.instance().getApplication());
    // With auto-animation on, the view starts its animator from applyConfig on its first draw with
    // a non-zero size.
    popup.lightView.setAutoAnim(true);
    popup.lightView.setData(model);
    popup.lightView.setOnDismissListener(new LightView.OnDismissListener() {
      @Override
      public void onDismiss() {
        if (popup.dismissListener != null) {
          // The listener is read when dismissal fires, so it may be set after create, as
          // LedManager does.
          popup.dismissListener.onDismiss();
        }
      }
    });
    popup.windowHelper.setView(popup.lightView);

    return popup;
  }

  @Override
  public void dismiss() {
    if (!visible) {
      return;
    }

    windowHelper.dismiss();
    visible = false;
  }

  @Override
  public boolean isShowing() {
    return visible;
  }

  @Override
  public void show() {
    if (visible) {
      return;
    }

    windowHelper.show();
    visible = true;
  }

  public void setOnDismissListener(LightView.OnDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }
}
