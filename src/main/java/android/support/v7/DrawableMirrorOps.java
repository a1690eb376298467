package android.support.v7;

import android.graphics.drawable.Drawable;

/**
 * The framework drawable calls behind MirroringDrawableStateHelper.
 */
class DrawableMirrorOps {

    static void setAutoMirrored(Drawable drawable, boolean mirrored) {
        // When true, the drawable draws itself flipped horizontally under a right-to-left layout
        // direction.
        drawable.setAutoMirrored(mirrored);
    }

    static boolean isAutoMirrored(Drawable drawable) {
        return drawable.isAutoMirrored();
    }

    /**
     * Mutates the drawable, so a tint on it stays off the state it shares with others.
     */
    static Drawable wrap(Drawable drawable) {
        return drawable.mutate();
    }
}
