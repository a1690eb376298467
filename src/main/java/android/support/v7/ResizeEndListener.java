/*
 * Finishes a swipe dismissal when the collapse animation ends. It reports the dismissal through
 * the swipe listener's callback, then restores the view's alpha, horizontal offset and original
 * height.
 */
package android.support.v7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

class ResizeEndListener extends AnimatorListenerAdapter {
    final SwipeDismissTouchListener swipeListener;
    final ViewGroup.LayoutParams layoutParams;
    final int originalHeight;

    ResizeEndListener(SwipeDismissTouchListener swipeListener, ViewGroup.LayoutParams layoutParams, int originalHeight) {
        this.swipeListener = swipeListener;
        this.layoutParams = layoutParams;
        this.originalHeight = originalHeight;
    }

    public void onAnimationEnd(Animator animation) {
        // bind runs before the reset, so the callback sees the view still faded, shifted and at
        // its animated height.
        this.swipeListener.dismissCallback.bind(this.swipeListener.view, this.swipeListener.token);
        this.swipeListener.view.setAlpha(1.0f);
        this.swipeListener.view.setTranslationX(0.0f);
        this.layoutParams.height = this.originalHeight;
        this.swipeListener.view.setLayoutParams(this.layoutParams);
    }
}
