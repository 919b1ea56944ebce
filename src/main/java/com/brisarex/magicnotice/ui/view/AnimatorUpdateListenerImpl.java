/*
 * Animator update listener whose callback does nothing, so every frame passes without effect.
 */
package com.brisarex.magicnotice.ui.view;

import android.animation.ValueAnimator;

public class AnimatorUpdateListenerImpl implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
