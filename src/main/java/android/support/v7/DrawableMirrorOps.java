package android.support.v7;

import android.graphics.drawable.Drawable;

/**
 * The framework drawable calls behind r.
 */
class x {

    static void a(Drawable drawable, boolean mirrored) {
        drawable.setAutoMirrored(mirrored);
    }

    static boolean a(Drawable drawable) {
        return drawable.isAutoMirrored();
    }

    /**
     * Mutates the drawable, so a tint on it stays off the state it shares with others.
     */
    static Drawable b(Drawable drawable) {
        return drawable.mutate();
    }
}
