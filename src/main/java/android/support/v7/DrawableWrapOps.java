package android.support.v7;

import android.graphics.drawable.Drawable;

/**
 * The wrapping used by AlternateWrapDrawableHelper.
 */
class DrawableWrapOps {

    /**
     * Mutates the drawable, so a tint on it stays off the state it shares with others.
     */
    static Drawable wrap(Drawable drawable) {
        // mutate returns this same object, so the result and the argument are one drawable.
        return drawable.mutate();
    }
}
