/*
 * Animation listener that calls collapse on the owning SwipeDismissTouchListener when the
 * slide-off animation ends, so the dismissed view's height then shrinks.
 */
package android.support.v7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DismissAnimatorListener extends AnimatorListenerAdapter {
    final SwipeDismissTouchListener owner;

    DismissAnimatorListener(SwipeDismissTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.collapse();
    }
}
