/*
 * Holds settings for showing a notification as a floating message ball: text and background
 * styling, background and show modes, show time and the click action. exec runs the base behavior
 * and then passes the notification with this model to ActionHandler, which can read the settings
 * through the getters. As in the barrage model, the text size getter rewrites some sizes in place.
 */
package com.brisarex.magicnotice.ui.model.behavior;

import app.text.LogUtils;

import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.BehaviorModel;

import app.floatball.ActionHandler;

// 消息球
public class FloatBallModel extends BehaviorModel {
    /**
     * Styling fields have no initializers, so a model from the bare constructor has zero size and
     * alpha and null colors until these setters run. The click type set here is TYPE_CLICK_DETAIL
     * (4), which differs from the field initializer TYPE_CLICK_DETAIL_SMALL (3).
     */
    public static FloatBallModel getDefault() {
        FloatBallModel model = new FloatBallModel();
        model.setTxtSizeSP(16);
        model.setTxtColorHex("#2E333B");
        model.setFontAlpha(1f); // 默认不透明
        model.setBgColorHex("#FFFFFF");
        model.setBgAlpha(1f);
        model.setBgType(TYPE_BG_EDGE);
        model.setShowType(TYPE_SHOW_NORMAL);

        model.setShowTime(0);
        model.setClickType(TYPE_CLICK_DETAIL);
        return model;
    }

    public FloatBallModel() {
        super(2007);
    }

    // 背景类型常量
    public static final int TYPE_BG_NORMAL = 1;      // 正常
    public static final int TYPE_BG_EDGE = 1<<1;     // 隐藏到边缘
    /**
     * TYPE_BG_LOGO is 3, the same value as NORMAL | EDGE, so background values are not independent
     * bits and have to be compared with == rather than tested with &.
     */
    public static final int TYPE_BG_LOGO = 3;

    // 显示类型常量
    public static final int TYPE_SHOW_NORMAL = 1;      // 正常
    public static final int TYPE_SHOW_DETAIL = 1<<1;     // 自动详情

    // 点击类型常量
    public static final int TYPE_CLICK_NONE = 0;      // 无操作

    public static final int TYPE_CLICK_MSG = 1;      // 进入消息
    /**
     * Click values are not distinct bits either: DETAIL_SMALL is 3 and DETAIL is 1<<2 = 4, so
     * treat them as plain numbers.
     */
    public static final int TYPE_CLICK_DETAIL_SMALL = 3;     // 小窗口

    public static final int TYPE_CLICK_DETAIL = 1<<2;     // 全屏详情

    // 字号
    private int txtSizeSP;

    // 字体透明度
    private float fontAlpha;

    // 背景透明度
    private float bgAlpha;
    // 文字颜色
    private String txtColorHex;
    // 背景颜色
    private String bgColorHex;
    // 背景
    private int bgType;

    // 显示类型
    private int showType;
    // 展示时长
    private int showTime;

    // 点击类型
    private int clickType = TYPE_CLICK_DETAIL_SMALL;

    /**
     * 执行
     */
    @Override
    public void exec(NotificationData nd) {
        super.exec(nd);
        ActionHandler.getInstance().show(nd, this);
        LogUtils.logInfo("FloatBallModel exec ");
    }

    /**
     * Same in-place remap as the barrage model: a stored 12 becomes 10 and 20 becomes 22, and the
     * changed value stays in the field.
     */
    public int getTxtSizeSP() {
        // 删除12 改为10  20 改为22
        if (txtSizeSP == 12) {
            txtSizeSP = 10;
        } else if (txtSizeSP == 20) {
            txtSizeSP = 22;
        }
        return txtSizeSP;
    }

    public void setTxtSizeSP(int txtSizeSP) {
        this.txtSizeSP = txtSizeSP;
    }

    public String getTxtColorHex() {
        return txtColorHex;
    }

    public void setTxtColorHex(String txtColorHex) {
        this.txtColorHex = txtColorHex;
    }

    public String getBgColorHex() {
        return bgColorHex;
    }

    public void setBgColorHex(String bgColorHex) {
        this.bgColorHex = bgColorHex;
    }

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public float getFontAlpha() {
        return fontAlpha;
    }

    public void setFontAlpha(float fontAlpha) {
        this.fontAlpha = fontAlpha;
    }

    public float getBgAlpha() {
        return bgAlpha;
    }

    public void setBgAlpha(float bgAlpha) {
        this.bgAlpha = bgAlpha;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }
}
