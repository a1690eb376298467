package android.support.v7;

import android.graphics.drawable.Drawable;

/**
 * The framework drawable calls behind q.
 */
class w {

    static void a(Drawable drawable) {
        drawable.jumpToCurrentState();
    }

    /**
     * Mutates the drawable, so a tint on it stays off the state it shares with others.
     */
    static Drawable b(Drawable drawable) {
        return drawable.mutate();
    }
}
