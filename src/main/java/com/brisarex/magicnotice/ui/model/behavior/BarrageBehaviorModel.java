/*
 * Holds the settings for showing a notification as a floating barrage: which parts to show (a
 * bitmask of logo, title and text), text and background styling, enter and exit animation types,
 * stay time, and the actions for single and double clicks. exec passes the notification together
 * with this model to BarrageManager, which can read the settings from it. isEmpty treats a
 * configuration with neither title nor text as empty. Field initializers cover content, effects
 * and clicks, but size, alphas, colors and radius start at zero or null, so getDefault is the way
 * to get a complete model.
 */
package com.brisarex.magicnotice.ui.model.behavior;

import app.text.LogUtils;
import app.text.ResourceStrings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.barrage.BarrageManager;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.BehaviorModel;

// 弹幕
public class BarrageBehaviorModel extends BehaviorModel {
    // 消息内容类型常量
    public static final int CONTENT_TYPE_LOGO = 1;      // logo
    /**
     * Content values are single bits so they combine with |; the default LOGO | TXT is 1 | 4 = 5.
     */
    public static final int CONTENT_TYPE_TITLE = 1<<1;     // title
    public static final int CONTENT_TYPE_TXT = 1<<2;        // content

    // 进入效果
    public static final int ENTER_EFFECT_TYPE_MOVE = 1;    // 移动
    public static final int ENTER_EFFECT_TYPE_SLIDE = 2;     // 滑入
    public static final int ENTER_EFFECT_TYPE_ALPHA = 3;       // 透明度动画
    public static final int ENTER_EFFECT_TYPE_JUMP = 4;       // 跳跃
    
    // 退出效果
    public static final int EXIT_EFFECT_TYPE_MOVE = 1;    // 移动
    /**
     * Exit values reuse the numbers 1 to 4 of the enter values but are stored in exitEffectType,
     * so the same number means a different animation in each field.
     */
    public static final int EXIT_EFFECT_TYPE_SLIDE = 2;     // 滑出
    public static final int EXIT_EFFECT_TYPE_ALPHA = 3;       // 透明度动画
    public static final int EXIT_EFFECT_TYPE_SCALE = 4;       // 收缩

    // 点击类型
    // 关闭
    public static final int TYPE_CLICK_CANCEL = 0;
    // 打开消息
    public static final int TYPE_CLICK_MSG = 1;
    // 重放
    public static final int TYPE_CLICK_REPLAY_FREE = 2;
    // 收藏
    public static final int TYPE_CLICK_COLLECT = 3;
    // 消息球
    public static final int TYPE_CLICK_MSG_BALL = 4;

    /**
     * Tests each click constant in turn and appends the matching localized tip to an empty string;
     * any other value, for example 7, matches no branch and returns the empty string.
     */
    public static String getClickTip(int type) {
        String tip = "";
        if (type == TYPE_CLICK_CANCEL) {
            tip += ResourceStrings.getString(R.string.click_close);
        } else if (type == TYPE_CLICK_MSG) {
            tip += ResourceStrings.getString(R.string.click_msg);
        } else if (type == TYPE_CLICK_REPLAY_FREE) {
            tip += ResourceStrings.getString(R.string.click_replay_free);
        } else if (type == TYPE_CLICK_COLLECT) {
            tip += ResourceStrings.getString(R.string.click_collect);
        } else if (type == TYPE_CLICK_MSG_BALL) {
            tip += ResourceStrings.getString(R.string.click_msg_ball);
        }
        return tip;
    }

    /**
     * The styling values set here (size 16, full opacity, dark text on white, radius 8) have no
     * field initializers, so a model from the bare constructor would have 0 alpha and null colors.
     * The effect, stay time and click values repeat the initializers.
     */
    public static BarrageBehaviorModel getDefault() {
        BarrageBehaviorModel model = new BarrageBehaviorModel();
        model.setContentType(CONTENT_TYPE_LOGO | CONTENT_TYPE_TXT);
        model.setTxtSizeSP(16);
        model.setFontAlpha(1f); // 默认不透明
        model.setBgAlpha(1f);
        model.setTxtColorHex("#2E333B");
        model.setBgColorHex("#FFFFFF");
        model.setBgRadius(8);

        model.setEnterEffectType(ENTER_EFFECT_TYPE_MOVE);
        model.setStayEffectTime(1500);

        model.setExitEffectType(EXIT_EFFECT_TYPE_ALPHA);

        model.setClickType(TYPE_CLICK_CANCEL);
        model.setDoubleClickType(BarrageBehaviorModel.TYPE_CLICK_MSG);
        return model;
    }

    /**
     * Passes this model's fixed behavior type code to BehaviorModel.
     */
    public BarrageBehaviorModel() {
        super(2004);
    }

    // 显示内容类型
    private int contentType = CONTENT_TYPE_LOGO | CONTENT_TYPE_TXT;

    // 字号
    private int txtSizeSP;

    // 文字透明度
    private float fontAlpha;
    // 背景透明度
    private float bgAlpha;
    // 文字颜色
    private String txtColorHex;
    // 背景颜色
    private String bgColorHex;
    // 背景圆角
    private int bgRadius;

    // 进入效果
    private int enterEffectType = ENTER_EFFECT_TYPE_MOVE;
    // 停留效果动画时间
    private int stayEffectTime = 1500;
    // 退出效果
    private int exitEffectType = EXIT_EFFECT_TYPE_ALPHA;
    // 点击动作
    private int clickType = TYPE_CLICK_CANCEL;
    /**
     * Action for a double click, taken from the same TYPE_CLICK_ constants as clickType.
     */
    private int doubleClickType = TYPE_CLICK_MSG;

    /**
     * 执行
     */
    @Override
    public void exec(NotificationData nd) {
        // Passes this instance along with the notification, so the manager can read the display
        // settings from it.
        BarrageManager.getInstance().addBarrage(nd, this);
        LogUtils.logInfo("BarrageBehavior exec");
    }

    /**
     * 是否为空，全为错误
     */
    @Override
    public boolean isEmpty() {
        // Only the title and text bits count: a mask of LOGO alone (1) leaves both flags false, so
        // the model is empty, while 1 | 4 = 5 is not.
        boolean hasTitle = (contentType&CONTENT_TYPE_TITLE) == CONTENT_TYPE_TITLE;
        boolean hasTxt = (contentType&CONTENT_TYPE_TXT) == CONTENT_TYPE_TXT;
        return !hasTitle && !hasTxt;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * The remapped size is written back into the field, so reading has a side effect: a stored 12
     * reads as 10 and 20 as 22 from then on, and any other size passes through unchanged.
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

    public int getBgRadius() {
        return bgRadius;
    }

    public void setBgRadius(int bgRadius) {
        this.bgRadius = bgRadius;
    }

    public int getEnterEffectType() {
        return enterEffectType;
    }

    public void setEnterEffectType(int enterEffectType) {
        this.enterEffectType = enterEffectType;
    }

    public int getStayEffectTime() {
        return stayEffectTime;
    }

    public void setStayEffectTime(int stayEffectTime) {
        this.stayEffectTime = stayEffectTime;
    }

    public int getExitEffectType() {
        return exitEffectType;
    }

    public void setExitEffectType(int exitEffectType) {
        this.exitEffectType = exitEffectType;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public int getDoubleClickType() {
        return doubleClickType;
    }

    public void setDoubleClickType(int doubleClickType) {
        this.doubleClickType = doubleClickType;
    }


}
