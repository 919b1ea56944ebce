/*
 * Holds text-to-speech settings for reading a notification aloud: language, speed, pitch, volume,
 * which parts to read (a bitmask of app name, title and text), optional prefix and suffix, and
 * whether to play automatically. exec runs the base behavior and then queues the notification with
 * this model in TtsManager, which can read the settings back through the getters.
 */
package com.brisarex.magicnotice.ui.model.behavior;

import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.tts.TtsManager;
import com.brisarex.magicnotice.ui.model.BehaviorModel;

// 播音
public class BroadcastBehaviorModel extends BehaviorModel {
    // 消息内容类型常量
    public static final int CONTENT_TYPE_APP = 1;       // 应用名
    /**
     * Bits combine with |: the field default reads all three parts (1 | 2 | 4 = 7), while
     * getDefault narrows it to title and text (6).
     */
    public static final int CONTENT_TYPE_TITLE = 1<<1;     // title
    public static final int CONTENT_TYPE_TXT = 1<<2;        // content

    public static BroadcastBehaviorModel getDefault() {
        BroadcastBehaviorModel model = new BroadcastBehaviorModel();
        model.setNotice(true);
        model.setSpeed(1f);
        model.setVoice(100f);
        model.setVolume(100);
        model.setContentType(BroadcastBehaviorModel.CONTENT_TYPE_TITLE | BroadcastBehaviorModel.CONTENT_TYPE_TXT);
        model.setPrefix(null);
        model.setSuffix(null);
        model.setAutoPlay(true);
        return model;
    }

    public BroadcastBehaviorModel() {
        super(2003);
    }

    // 播报语言
    private String languageName = "";
    // 播报语速
    private float speed = 1;
    // 播报音调
    private float voice = 100;
    // 播报音量
    private int volume = 100;
    private boolean notice;
    // 播报消息类型
    private int contentType = CONTENT_TYPE_APP | CONTENT_TYPE_TITLE | CONTENT_TYPE_TXT;
    // 播报前缀
    private String prefix;
    // 播报后缀
    private String suffix;
    // 是否自动播放
    private boolean autoPlay = true;

    /**
     * 播报文本消息
     */
    @Override
    public void exec(NotificationData nd) {
        // The base behavior runs before the speech is queued.
        super.exec(nd);
        TtsManager.getInstance().addSpeech(nd, this);
    }

    /**
     * 是否含有类型
     */
    public boolean hasContentType(int _contentType) {
        // True only if every bit of the argument is set: with contentType 6, hasContentType(2) is
        // true but hasContentType(3) is false, since 6 & 3 = 2.
        return (contentType&_contentType) == _contentType;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setVoice(float voice) {
        this.voice = voice;
    }

    /**
     * 音调 取值 0-100
     */
    public int getVoice() {
        // Pitch is stored as a float but read back as a whole number clamped to 0..100: 42.6 gives
        // 43, 150 gives 100 and -3 gives 0.
        return Math.min(Math.max(0, Math.round(voice)), 100);
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
