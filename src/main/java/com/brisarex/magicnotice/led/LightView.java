/*
 * Draws an animated light effect whose shape comes from the model's view type and whose progress,
 * from 0 to 1, comes from a ValueAnimator. Setup waits for the first onDraw with a non-zero size.
 * applyConfig then scales the stored cutout, sets the paint's colors, shadow and stroke, sets the
 * repeat count and mode, picks the LightEffect and its duration, and can start the animator. Each
 * animator update stores the progress and posts a redraw, and onDraw passes that progress to the
 * effect. When the animator ends, the dismiss listener fires. Detaching cancels the animator and
 * clears the cached size, so the setup runs again.
 */
package com.brisarex.magicnotice.led;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.brisarex.magicnotice.led.model.CutoutInfo;
import com.brisarex.magicnotice.ui.model.behavior.LightModel;

import app.freeform.ColorStrings;
import led.effect.CutoutTraceEffect;
import led.effect.LightEffect;
import led.effect.LineSweepEffect;
import led.effect.RoundRectTraceEffect;

public class LightView extends View {
  protected LightModel model;
  protected Paint paint;
  /**
   * Fraction passed to renderer.draw; set to 0 when the animator starts and to 1 when it ends.
   */
  protected float progress = 0;
  protected ValueAnimator animator;
  protected CutoutInfo cutoutInfo;
  /**
   * Zero means not yet configured; onDraw uses that as the trigger to run applyConfig.
   */
  protected int viewWidth, viewHeight;
  /**
   * mock makes the animator repeat forever, so it never ends and never fires dismissal.
   */
  private boolean mock = false, autoAnim = false;
  private LightEffect renderer;
  private OnDismissListener dismissListener;

  public LightView(Context context) {
    super(context);
    initAnimator();
  }

  public LightView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initAnimator();
  }

  public LightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAnimator();
  }

  private void initAnimator() {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);

    // The repeat count and mode set here are overwritten by applyRepeat on each configuration.
    animator = ValueAnimator.ofFloat(0, 1f);
    animator.setRepeatMode(ValueAnimator.RESTART);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        progress = (float) (animation.getAnimatedValue());
        postInvalidate();
      }
    });

    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Progress is pinned to 1 so the last frame draws the effect in its final state.
        progress = 1f;
        postInvalidate();
        if (dismissListener != null) {
          dismissListener.onDismiss();
        }
      }

      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        progress = 0f;
        postInvalidate();
      }
    });
  }

  public void setData(LightModel data) {
    this.model = data;
    // Clearing the size makes the next onDraw run applyConfig again with this model.
    viewWidth = 0;
    viewHeight = 0;
    postInvalidate();
  }

  public void applyConfig() {

    // Ratio of the view width to the screen width. The stored cutout is scaled by it.
    float canvasWidth = 1f * viewWidth / ScreenUtils.getScreenWidth();

    CutoutInfo info = LedManager.getInstance().loadCutoutInfo();
    if (info != null) {
      cutoutInfo = info.copy(canvasWidth);
    } else {
      // With nothing stored, a default CutoutInfo is used.
      cutoutInfo = new CutoutInfo();
    }

    // Cancelled first because startAnimator skips a running animator; this way the new repeat
    // count and duration apply when it starts again.
    cancelAnimator();
    setColorArray(ColorStrings.parseColorList(model.getColorArray()));
    applyShadow(paint, model.getStrokeWidth());
    setStrokeWidth(model.getStrokeWidth());
    applyRepeat(model.getRepeatCount(), model.getAnimType());
    setLightViewType(model.getViewType());

    if (autoAnim) {
      startAnimator();
    }
  }

  public void applyRepeat(int repeatCount, int animType) {

    // 动画类型 1、3 或视图类型 2 时以 REVERSE 模式往返播放
    if (animType == 1 || animType == 3 || model.getViewType() == 2) {
      // In REVERSE mode each leg counts as one play. For example, repeatCount 3 gives (3-1)*2 = 4
      // repeats, which is 5 legs: out, back, out, back, out.
      animator.setRepeatCount(mock ? ValueAnimator.INFINITE : (repeatCount - 1) * 2);
      animator.setRepeatMode(ValueAnimator.REVERSE);
    } else {
      // For example, repeatCount 3 gives 2 repeats, so 3 plays in all.
      animator.setRepeatCount(mock ? ValueAnimator.INFINITE : (repeatCount - 1));
      animator.setRepeatMode(ValueAnimator.RESTART);
    }
  }

  public void applyColors(Paint paint, int[] colors) {
    if (colors == null) return;
    paint.setAlpha(255);
    // A single color draws solid; more colors form an evenly spaced gradient from the top-left to
    // the bottom-right of the view's size.
    if (colors.length == 1) {
      paint.setColor(colors[0]);
      paint.setShader(null);
    } else {
      Shader shader = new LinearGradient(
        0,
        0,
        viewWidth,
        viewHeight,
        colors,
        null,
        Shader.TileMode.CLAMP
      );

      paint.setShader(shader);
    }
  }

  public void applyShadow(Paint paint, int strokeWidth) {
    // The shadow's blur radius equals the stroke width, with no offset.
    paint.setShadowLayer(strokeWidth, 0, 0, ColorStrings.parseColorOrWhite(model.getColorShadow()));
  }

  public CutoutInfo getCutoutInfo() {
    return cutoutInfo;
  }

  public LightModel getData() {
    return model;
  }

  public Paint getPaint() {
    return paint;
  }

  public ValueAnimator getValueAnimator() {
    return animator;
  }

  public void startAnimator() {
    // An animator that is already running is left alone, not restarted.
    if (animator != null && !animator.isRunning()) {
      animator.start();
    }
  }

  public void cancelAnimator() {
    if (animator == null) return;
    animator.cancel();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    cancelAnimator();
    if (renderer != null) {
      renderer.reset();
    }
    renderer = null;
    // Zeroing the cached size makes the next onDraw after reattach run applyConfig again.
    viewWidth = 0;
    viewHeight = 0;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Skipped until the view is laid out, because setup scales everything by the view width.
    if (getWidth() == 0 || getHeight() == 0) {
      return;
    }

    if (viewWidth == 0 || viewHeight == 0) {
      viewWidth = getWidth();
      viewHeight = getHeight();
      applyConfig();
    }

    if (renderer != null) {
      renderer.draw(canvas, progress);
    }
  }

  public void setAutoAnim(boolean autoAnim) {
    this.autoAnim = autoAnim;
  }

  public void setColorArray(int[] colorsHex) {
    applyColors(paint, colorsHex);
  }

  public void setLightViewType(int type) {
    if (renderer != null) {
      renderer.reset();
    }

    // Only 0, 1 and 2 pick an effect; any other value keeps the previous effect, which is reset
    // and then attached again.
    if (type == 0) {
      renderer = new CutoutTraceEffect();
    } else if (type == 1) {
      renderer = new RoundRectTraceEffect();
    } else if (type == 2) {
      renderer = new LineSweepEffect();
    }

    if (renderer != null) {
      renderer.attach(this);

      // The effect turns the model's speed into the length of one animator leg.
      long duration = renderer.getDuration(model.getSpeed());
      if (animator != null) {
        animator.setDuration(duration);
      }
    }
  }

  public void setMock(boolean mock) {
    this.mock = mock;
    // Sets infinite repeat at once; applyRepeat also reads mock later and keeps it infinite.
    animator.setRepeatCount(ValueAnimator.INFINITE);
  }

  public void setOnDismissListener(OnDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  public void setProgress(float progress) {
    this.progress = progress;
  }

  public void setStrokeWidth(int strokeWidth) {
    // Stroke is strokeWidth × (viewWidth / screen width) × 2. For example, width 4 at ratio 0.5 gives 4
    // px.
    float canvasWidth = 1f * viewWidth / ScreenUtils.getScreenWidth() * 2f;
    paint.setStrokeWidth(strokeWidth * canvasWidth);
  }

  public interface OnDismissListener {
    void onDismiss();
  }

}
