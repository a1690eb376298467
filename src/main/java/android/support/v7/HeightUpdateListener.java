package android.support.v7;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Drives the row height from an animator that produces Integer values.
 */
class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SwipeDismissTouchListener layoutWidget;
    final ViewGroup.LayoutParams layoutParams;

    HeightUpdateListener(SwipeDismissTouchListener layoutWidget, ViewGroup.LayoutParams layoutParams) {
        this.layoutWidget = layoutWidget;
        this.layoutParams = layoutParams;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast only holds if the animator was built with int values, such as from
        // ValueAnimator.ofInt.
        this.layoutParams.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.layoutWidget.view.setLayoutParams(this.layoutParams);
    }
}
