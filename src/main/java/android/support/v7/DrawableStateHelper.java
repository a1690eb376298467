package android.support.v7;

import android.graphics.drawable.Drawable;

/**
 * Base of q and r, which override these drawable calls with the framework ones; here each leaves
 * the drawable as it is.
 */
abstract class o {

    /**
     * Jumps the drawable to its current state, skipping any state animation.
     */
    public void a(Drawable drawable) {
    }

    /**
     * Sets whether the drawable mirrors itself in right-to-left layouts.
     */
    public void a(Drawable drawable, boolean mirrored) {
    }

    /**
     * Whether the drawable mirrors itself in right-to-left layouts.
     */
    public boolean b(Drawable drawable) {
        return false;
    }

    /**
     * Returns the drawable to tint; here the drawable itself.
     */
    public Drawable c(Drawable drawable) {
        return drawable;
    }
}
