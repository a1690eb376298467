package android.support.v7;

import android.graphics.drawable.Drawable;

/**
 * The framework drawable calls behind JumpDrawableStateHelper.
 */
class DrawableJumpOps {

    static void jumpToCurrentState(Drawable drawable) {
        // Ends any running state-change animation and shows the current state's frame at once.
        drawable.jumpToCurrentState();
    }

    /**
     * Mutates the drawable, so a tint on it stays off the state it shares with others.
     */
    static Drawable wrap(Drawable drawable) {
        return drawable.mutate();
    }
}
