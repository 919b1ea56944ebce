package com.brisarex.magicnotice.ui.view;

import android.view.animation.Animation;

/**
 * Empty Animation.AnimationListener, so callers override only the events they need.
 */
public class AnimationListenerImpl implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
