/*
 * Listens for ValueAnimator frame updates and ignores every one of them.
 */
package com.brisarex.common.pick.widget;

import android.animation.ValueAnimator;

class AnimatorUpdateStub implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }
}
