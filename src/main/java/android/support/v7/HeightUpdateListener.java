/*
 * Applies each frame of a height animation to the swiped view. It writes the animated value into
 * the layout params it shares with the caller and sets them back so the view lays out again.
 */
package android.support.v7;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SwipeDismissTouchListener swipeListener;
    final ViewGroup.LayoutParams layoutParams;

    HeightUpdateListener(SwipeDismissTouchListener swipeListener, ViewGroup.LayoutParams layoutParams) {
        this.swipeListener = swipeListener;
        this.layoutParams = layoutParams;
    }

    /**
     * The animator must produce Integer values, or this cast throws.
     */
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.layoutParams.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.swipeListener.view.setLayoutParams(this.layoutParams);
    }
}
