/*
 * Lets code that holds a DrawableStateHelper use the static DrawableJumpOps methods. Instances
 * hold no state of their own.
 */
package android.support.v7;

import android.graphics.drawable.Drawable;

/**
 * Passes both drawable calls straight through to DrawableJumpOps.
 */
class JumpDrawableStateHelper extends DrawableStateHelper {
    JumpDrawableStateHelper() {
    }

    @Override
    public void jumpToCurrentState(Drawable drawable) {
        DrawableJumpOps.jumpToCurrentState(drawable);
    }

    @Override
    public Drawable wrapDrawable(Drawable drawable) {
        return DrawableJumpOps.wrap(drawable);
    }
}
