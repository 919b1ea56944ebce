/*
 * Keeps one LedPopupController per LightModel view type. The controller is created on the first
 * show for that type and removed from the map when its light view reports dismissal, so the next
 * show builds a fresh popup from the model it is given. It also caches the CutoutInfo that
 * LightView scales for drawing: the value is read lazily from MMKV as JSON and written back by
 * saveCutoutInfo. The single instance comes from a lazily loaded holder class.
 */
package com.brisarex.magicnotice.led;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.text.GsonUtils;
import app.text.MmkvHelper;

import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.led.model.CutoutInfo;
import com.brisarex.magicnotice.ui.model.behavior.LightModel;

import java.util.HashMap;
import java.util.Map;

public class LedManager {
  public CutoutInfo cutoutInfo;
  /**
   * Keyed by model.getViewType(), so a later show with another model of the same type reuses the
   * existing controller until it is dismissed.
   */
  private Map<Integer, LedPopupController> controllers = new HashMap<>();

  private LedManager() {
  }

  public static LedManager getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public void show(NotificationData data, LightModel model) {
    LedPopupController controller = controllers.get(model.getViewType());
    if (controller == null) {
      controller = LedPopupController.create(model);
      controllers.put(model.getViewType(), controller);
      controller.setOnDismissListener(new LightView.OnDismissListener() {
        @Override
        public void onDismiss() {

          // Removing it before dismissing means the next show for this type creates a new
          // controller.
          final LedPopupController removed = controllers.remove(model.getViewType());
          if (removed != null) {
            removed.dismiss();
          }
        }
      });
    }

    // 已在显示时不再重复显示
    if (controller.isShowing()) {
      return;
    }

    controller.show();
  }

  @Nullable
  public CutoutInfo loadCutoutInfo() {
    // An empty stored string leaves the field null, so the next call reads storage again.
    if (cutoutInfo == null) {
      String cutoutJson = MmkvHelper.getInstance().getString2("led_cutoutinfo", "");
      if (!TextUtils.isEmpty(cutoutJson)) {
        cutoutInfo = GsonUtils.fromJsonSafe(cutoutJson, CutoutInfo.class);
      }
    }

    return cutoutInfo;
  }

  public void saveCutoutInfo(CutoutInfo info) {
    cutoutInfo = info;
    // Null is stored as an empty string, which loadCutoutInfo treats as nothing saved.
    if (info == null) {
      MmkvHelper.getInstance().putString2("led_cutoutinfo", "");
    } else {
      MmkvHelper.getInstance().putString2("led_cutoutinfo", GsonUtils.toJson(info));
    }
  }


  private static final class SingletonHolder {
    private static final LedManager INSTANCE = new LedManager();
  }
}
