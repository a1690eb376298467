package android.support.v7;

import android.graphics.drawable.Drawable;

/**
 * Base of JumpDrawableStateHelper and MirroringDrawableStateHelper, which override these drawable
 * calls with the framework ones; here each leaves the drawable as it is.
 */
abstract class DrawableStateHelper {

    /**
     * Jumps the drawable to its current state, skipping any state animation.
     */
    public void jumpToCurrentState(Drawable drawable) {
    }

    /**
     * Sets whether the drawable mirrors itself in right-to-left layouts.
     */
    public void setAutoMirrored(Drawable drawable, boolean mirrored) {
    }

    /**
     * Whether the drawable mirrors itself in right-to-left layouts.
     */
    public boolean isAutoMirrored(Drawable drawable) {
        // False to match the no-op setAutoMirrored, so a subclass that mirrors must override both
        // methods.
        return false;
    }

    /**
     * Returns the drawable to tint; here the drawable itself.
     */
    public Drawable wrapDrawable(Drawable drawable) {
        // With no mutate here, a tint can reach every drawable that shares this one's state.
        return drawable;
    }
}
