/*
 * Holds settings for a colored edge light effect shown when a notification arrives: view type
 * (border, cutout or slide), animation type (fill, fade, move or breath), speed, stroke width, a
 * joined color list, a shadow color and a repeat count. exec runs the base behavior and then
 * passes the notification with this model to LedManager. The name getters turn the stored type
 * numbers into localized labels.
 */
package com.brisarex.magicnotice.ui.model.behavior;

import app.text.LogUtils;
import app.text.ResourceStrings;
import app.text.SizeUtils;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.led.LedManager;
import com.brisarex.magicnotice.ui.model.BehaviorModel;

import app.freeform.ColorStrings;

// 围边炫彩
public class LightModel extends BehaviorModel {
    /**
     * The stroke width is converted from 2 dp to pixels when the default is built, so the stored
     * value is in pixels and depends on the screen density of the device that created it. The
     * rainbow colors are stored as one joined string, and colorShadow is left null.
     */
    public static LightModel getDefault() {
        LightModel model = new LightModel();
        model.setViewType(LightModel.TYPE_BORDER);
        model.setAnimType(LightModel.ANIM_FILL);
        model.setSpeed(0);
        model.setStrokeWidth(SizeUtils.dpToPx(2f));
        model.setColorArray(ColorStrings.joinColors(ColorStrings.getRainbowColors()));
        model.setRepeatCount(1);
        return model;
    }

    public LightModel() {
        super(2012);
    }

    // 类型常量
    public static final int TYPE_BORDER = 0;
    public static final int TYPE_CUTOUT = 1;
    public static final int TYPE_SLIDE = 2;

    // 效果 填充 渐变 流动 呼吸
    public static final int ANIM_FILL = 0;
    public static final int ANIM_FADE = 1;
    public static final int ANIM_MOVE = 2;
    public static final int ANIM_BREATH = 3;

    // view 类型
    private int viewType = 0;
    // 动画类型
    private int animType = 0;

    // 速度
    private int speed;
    // 宽度
    private int strokeWidth;
    // 颜色队列
    private String colorArray;
    // 颜色阴影
    private String colorShadow;
    // 重复次数
    private int repeatCount;

    /**
     * 执行
     */
    @Override
    public void exec(NotificationData nd) {
        super.exec(nd);
        LedManager.getInstance().show(nd, this);
        LogUtils.logInfo("LightModel exec ");
    }

    public int getViewType() {
        return viewType;
    }

    public String getViewTypeName() {
        String result = "";
        // Compares against the literals 0, 1 and 2 rather than the TYPE_ constants, so renumbering
        // the constants means changing this method too; any other value, such as 5, falls back to
        // the frame label.
        if (viewType == 0) {
            result = ResourceStrings.getString(R.string.frame);
        } else if (viewType == 1) {
            result = ResourceStrings.getString(R.string.cutout);
        } else if (viewType == 2) {
            result = ResourceStrings.getString(R.string.slide);
        } else {
            result = ResourceStrings.getString(R.string.frame);
        }
        return result;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getAnimType() {
        return animType;
    }

    public void setAnimType(int animType) {
        this.animType = animType;
    }

    public String getAnimTypeName() {
        String result = "";
        // Same pattern for animation: 0 to 3 map to their own labels, and any other value, such as
        // -1, falls back to the fill label.
        if (animType == 0) {
            result = ResourceStrings.getString(R.string.full);
        } else if (animType == 1) {
            result = ResourceStrings.getString(R.string.fade);
        } else if (animType == 2) {
            result = ResourceStrings.getString(R.string.move);
        } else if (animType == 3) {
            result = ResourceStrings.getString(R.string.breath);
        } else {
            result = ResourceStrings.getString(R.string.full);
        }
        return result;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String getColorArray() {
        return colorArray;
    }

    public void setColorArray(String arr) {
        this.colorArray = arr;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public String getColorShadow() {
        return colorShadow;
    }

    public void setColorShadow(String colorShadow) {
        this.colorShadow = colorShadow;
    }
}
