/*
 * Shows one barrage banner: a rounded background holding an optional app logo and one line of
 * notification text, styled from a behavior model. setBarrageInfo fills in the style, logo and
 * text. playBarrage then runs a queue of animation tasks in order: a horizontal scroll when the
 * text is wider than its content area, then a delayed exit animation on the whole container. Each
 * task's end listener starts the next one, and when the queue is empty the OnAnimCallback receives
 * this view.
 */
package com.brisarex.magicnotice.barrage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.text.LogUtils;
import app.text.ResourceStrings;
import app.text.SizeUtils;

import com.bumptech.glide.Glide;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.behavior.BarrageBehaviorModel;
import com.brisarex.magicnotice.ui.view.AnimationListenerImpl;

import anim.AnimTask;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BarrageView extends FrameLayout {

    /**
     * Called with the finished view once playNextAnim finds the queue empty.
     */
    public interface OnAnimCallback {
        void onAnimEnd(BarrageView barrageView);
    }

    private ConstraintLayout bgLayout;
    private ConstraintLayout containerLayout;
    private ConstraintLayout contentLayout;
    private ImageView logoView;
    private BarrageTextView textView;
    private OnAnimCallback animCallback;
    /**
     * Every constructor overwrites this initializer: the tagged constructor stores the caller's
     * tag, and the XML constructors store an empty string.
     */
    private String viewTag = "barrage";
    /**
     * Set by setBarrageInfo. The exit task reads its stay time and exit type from here, so
     * playBarrage must come after setBarrageInfo.
     */
    private BarrageInfo barrageInfo;
    /**
     * The last model passed to setBarrageModel. setContentTypeTip reads its click types from here,
     * so a model must be set first.
     */
    private BarrageBehaviorModel behaviorModel;
    /**
     * Pending steps, taken from the front by playNextAnim and rebuilt by initAnimations on each
     * play.
     */
    private List<AnimTask> animQueue = new ArrayList<>();

    public BarrageView(Context context, String viewTag) {
        super(context);
        this.viewTag = viewTag;
        initView();
    }

    public BarrageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewTag = "";
        initView();
    }

    public BarrageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewTag = "";
        initView();
    }

    /**
     * Listeners are detached before the running animations are cleared, so a cleared animation
     * cannot reach playNextAnim through its old listener and advance the new queue.
     */
    private void initAnimations() {
        LogUtils.logInfo("checkBarrageView >> checkInitAnim");
        animQueue.clear();
        if (textView.getAnimation() != null) {
            textView.getAnimation().setAnimationListener(null);
        }
        if (containerLayout.getAnimation() != null) {
            containerLayout.getAnimation().setAnimationListener(null);
        }
        textView.clearAnimation();
        containerLayout.clearAnimation();
        textView.removeCallbacks(null);
        animQueue.add(new AnimTask() {
            @Override
            public boolean shouldRun() {
                // Scroll only when the text, measured unbounded by BarrageTextView, is wider than
                // the visible content area.
                int maxLenWidth = contentLayout.getMeasuredWidth();
                int contentWidth = textView.getMeasuredWidth();
                return contentWidth > maxLenWidth;
            }

            @Override
            public void start() {
                int maxLenWidth = contentLayout.getMeasuredWidth();
                int contentWidth = textView.getMeasuredWidth();
                int offset;
                // Extra travel past the overflow: 30dp when the logo is shown, 10dp otherwise.
                int margin = AutoSizeUtils.dp2px(getContext(), logoView.getVisibility() == View.VISIBLE ? 30F : 10F);
                offset = contentWidth - maxLenWidth + margin;
                // Scrolls at a constant 2.5 ms per pixel. For example, text 900px wide in a 600px
                // area with a 90px margin gives an offset of 390 and a duration of 975 ms.
                int duration = (int) (offset * getSpeed());
                // Moves the text left by offset pixels from its own position, with no vertical
                // movement.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -offset, 0, 0, 0, 0);
                // The text holds still for 800 ms before scrolling. fillAfter keeps it at the
                // scrolled position until the exit step runs.
                translateAnimation.setStartOffset(800);
                translateAnimation.setDuration(duration);
                translateAnimation.setFillAfter(true);
                translateAnimation.setInterpolator(new LinearInterpolator());
                translateAnimation.setAnimationListener(new AnimationListenerImpl() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        playNextAnim();
                    }
                });
                textView.startAnimation(translateAnimation);
            }
        });
        animQueue.add(new AnimTask() {
            @Override
            public void start() {
                // The stay time becomes the exit animation's start offset, so the banner stays
                // that many milliseconds before leaving.
                int delay = barrageInfo.getBehaviorModel().getStayEffectTime();
                int exitEffectType = barrageInfo.getBehaviorModel().getExitEffectType();
                // Exit animation resource for each exit effect type
                int anim = R.anim.barrage_exit_alpha;
                // Type 3 and any unlisted type use the alpha exit.
                if (exitEffectType == 1) {
                    anim = R.anim.barrage_exit_move;
                } else if (exitEffectType == 2) {
                    anim = R.anim.barrage_exit_slide;
                } else if (exitEffectType == 3) {
                    anim = R.anim.barrage_exit_alpha;
                } else if (exitEffectType == 4) {
                    anim = R.anim.barrage_exit_scale;
                }
                Animation animation = AnimationUtils.loadAnimation(getContext(), anim);
                animation.setStartOffset(delay);
                animation.setAnimationListener(new AnimationListenerImpl() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        playNextAnim();
                    }
                });
                containerLayout.startAnimation(animation);
            }
        });
    }

    /**
     * Inflates the layout into this frame and keeps the views the setters use. Measure type 1 lets
     * the text measure past the content width, which the scroll step depends on.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_barrage, this);
        containerLayout = findViewById(R.id.barrage_root);
        ImageView ivArrow = findViewById(R.id.barrage_iv_tag);
        bgLayout = findViewById(R.id.barrage_cl_view);
        logoView = findViewById(R.id.barrage_iv_logo);
        textView = findViewById(R.id.barrage_tv_name);
        contentLayout = findViewById(R.id.barrage_cl_txt);
        textView.setMeasureType(1);
        TextView tipView = findViewById(R.id.barrage_tv_time);
    }

    /**
     * Removes the front task. A task whose shouldRun is false is skipped by recursing straight to
     * the next one, so short text goes directly to the exit animation. An empty queue reports
     * completion to the callback.
     */
    private void playNextAnim() {
        if (animQueue.isEmpty()) {
            if (animCallback != null) {
                animCallback.onAnimEnd(this);
            }
            return;
        }
        AnimTask nextTask = animQueue.remove(0);
        if (nextTask.shouldRun()) {
            nextTask.start();
        } else {
            playNextAnim();
        }
    }

    public BarrageInfo getBarrageInfo() {
        return barrageInfo;
    }

    public String getViewTag() {
        return viewTag;
    }

    /**
     * bgColor must be a string that Color.parseColor accepts, such as "#RRGGBB", or it throws
     * IllegalArgumentException. alpha from 0 to 1 maps to 0 to 255 with truncation, so 0.5 gives
     * 127.
     */
    public void setBarrageBackground(String bgColor, int radiusDp, float alpha) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(bgColor));
        gradientDrawable.setCornerRadius(SizeUtils.dpToPx(radiusDp));
        int alphaInt = (int) (255F * alpha);
        gradientDrawable.setAlpha(alphaInt);
        bgLayout.setBackground(gradientDrawable);
    }

    /**
     * Call after setBarrageInfo. Each call discards any queued steps and starts again from the
     * scroll check.
     */
    public void playBarrage() {
        initAnimations();
        playNextAnim();
    }

    /**
     * Clears running animations, applies the behavior styling, sets the logo, then builds the text
     * from content-type bits.
     */
    public void setBarrageInfo(BarrageInfo barrageInfo) {
        this.barrageInfo = barrageInfo;
        if (containerLayout != null) {
            containerLayout.clearAnimation();
        }
        if (textView != null) {
            textView.clearAnimation();
        }
        BarrageBehaviorModel behaviorModel = barrageInfo.getBehaviorModel();
        setBarrageModel(behaviorModel);
        NotificationData notificationData = barrageInfo.getNotificationData();
        // Id -8888 uses the launcher icon resource instead of loading the notification's icon
        // path.
        if (notificationData.getId() == -8888) {
            setBarrageLogo(R.mipmap.ic_launcher);
        } else {
            setBarrageLogo(notificationData.getIconPath());
        }
        // Content type bits: 1 logo, 2 title, 4 text
        StringBuilder contentBuilder = new StringBuilder();
        // An empty title falls back to the app name, and the result is wrapped in 【】 brackets.
        if (hasFlag(behaviorModel.getContentType(), 2)) {
            String title = notificationData.getTitle();
            if (TextUtils.isEmpty(title)) {
                title = notificationData.getAppName();
            }
            contentBuilder.append("【").append(title).append("】");
        }
        // The text part also appends a picture notice when the notification has a picture path,
        // even if its text is empty.
        if (hasFlag(behaviorModel.getContentType(), 4)) {
            String content = notificationData.getContent();
            if (!TextUtils.isEmpty(content)) {
                contentBuilder.append(content);
            }
            if (!TextUtils.isEmpty(notificationData.getPicturePath())) {
                contentBuilder.append(ResourceStrings.getString(R.string.tip_picture_result));
            }
        }
        String content = contentBuilder.toString();
        // When no selected part adds anything, for example with content type 1 (logo only), the
        // no-content tip is formatted with the app name.
        if (TextUtils.isEmpty(content)) {
            content = String.format(ResourceStrings.getString(R.string.tip_no_content), notificationData.getAppName());
        }
        setBarrageText(content);
    }

    /**
     * An empty path hides the logo. A path is loaded with Glide only while the logo is visible, so
     * setBarrageModel must set visibility first. Clearing the background removes a resource logo
     * left by the int overload.
     */
    public void setBarrageLogo(String logoPath) {
        if (TextUtils.isEmpty(logoPath)) {
            logoView.setVisibility(View.GONE);
        } else if (logoView.getVisibility() == View.VISIBLE) {
            logoView.setBackgroundResource(0);
            Glide.with(logoView)
                    .load(logoPath)
                    .into(logoView);
        }
    }

    /**
     * Cancels any Glide load and removes the image so neither draws over the resource shown as the
     * background.
     */
    public void setBarrageLogo(int resId) {
        Glide.with(logoView).clear(logoView);
        logoView.setImageDrawable(null);
        logoView.setBackgroundResource(resId);
    }

    /**
     * Bit 1 of the content type controls the logo; type 6 (title and text) hides it.
     */
    public void setBarrageModel(BarrageBehaviorModel barrageModel) {
        this.behaviorModel = barrageModel;
        boolean showLogo = hasFlag(barrageModel.getContentType(), 1);
        logoView.setVisibility(showLogo ? View.VISIBLE : View.GONE);
        setBarrageTextSize(barrageModel.getTxtSizeSP());
        setBarrageTextColor(barrageModel.getTxtColorHex());
        setBarrageTextAlpha(barrageModel.getFontAlpha());
        setBarrageBackground(barrageModel.getBgColorHex(), barrageModel.getBgRadius(), barrageModel.getBgAlpha());
    }

    public void setBarrageText(String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
        textView.removeCallbacks(null);
        // The translationX reset is posted, so it runs after this call returns, from the view's
        // message queue.
        textView.post(new Runnable() {
            @Override
            public void run() {
                textView.setTranslationX(0);
            }
        });
    }

    /**
     * Applies the same alpha to text and logo, so the font alpha fades both.
     */
    public void setBarrageTextAlpha(float alpha) {
        if (textView != null) {
            textView.setAlpha(alpha);
        }
        if (logoView != null) {
            logoView.setAlpha(alpha);
        }
    }

    public void setBarrageTextColor(String barrageTextColor) {
        if (textView == null) {
            return;
        }
        textView.setTextColor(Color.parseColor(barrageTextColor));
    }

    public void setBarrageTextSize(int textSizeSP) {
        if (textView == null) {
            return;
        }
        // setTextSize with a bare number uses sp units.
        textView.setTextSize(textSizeSP);
        ViewGroup.LayoutParams params = logoView.getLayoutParams();
        // The logo side is SizeUtils.dpToPx of the sp number times 1.2, truncated, so the logo
        // grows with the text.
        int logoSize = (int) (SizeUtils.dpToPx(textSizeSP) * 1.2);
        params.height = logoSize;
        params.width = logoSize;
        logoView.setLayoutParams(params);
    }

    /**
     * Shows sample text for a content type instead of a real notification: the app name as the
     * title and, with bit 4, the configured click and double-click actions; without bit 4 it shows
     * a settings tip. It reads behaviorModel, so setBarrageModel must run first.
     */
    public void setContentTypeTip(int contentType) {
        boolean showLogo = hasFlag(contentType, 1);
        logoView.setVisibility(showLogo ? View.VISIBLE : View.GONE);
        boolean showTitle = hasFlag(contentType, 2);
        boolean showText = hasFlag(contentType, 4);
        StringBuilder tipBuilder = new StringBuilder();
        if (showTitle) {
            tipBuilder.append("【" + ResourceStrings.getString(R.string.app_name) + "】");
        }
        if (showText) {
            String contentTip = ResourceStrings.getString(R.string.tip_click_open_barrage)
                    + BarrageBehaviorModel.getClickTip(behaviorModel.getClickType())
                    + ResourceStrings.getString(R.string.tip_double_click_open_barrage)
                    + BarrageBehaviorModel.getClickTip(behaviorModel.getDoubleClickType());
            tipBuilder.append(contentTip);
        } else {
            tipBuilder.append(ResourceStrings.getString(R.string.tip_settings_content));
        }
        textView.setText(tipBuilder);
    }

    public void setMaxWidth(int maxWidth) {
        bgLayout.setMaxWidth(maxWidth);
    }

    /**
     * Shifts the whole banner through translationX, separately from the text scroll.
     */
    public void setMoveX(int moveX) {
        setTranslationX(moveX);
    }

    public void setOnAnimCallback(OnAnimCallback callback) {
        this.animCallback = callback;
    }

    /**
     * Milliseconds of scroll per pixel of offset, fixed at 2.5.
     */
    public float getSpeed() {
        float speed = 2.5F;
        return speed;
    }

    /**
     * True only when every bit of flag is set: hasFlag(5, 1) is true, and hasFlag(5, 2) is false.
     */
    public boolean hasFlag(int totalFlag, int flag) {
        return (totalFlag & flag) == flag;
    }

    public void setSpeed(int speedType) {
    }
}
