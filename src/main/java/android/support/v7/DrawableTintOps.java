package android.support.v7;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Tint and hotspot calls made straight on the framework Drawable, which tints itself.
 */
class DrawableTintOps {

    /**
     * Returns the drawable itself: it takes tints without a wrapper.
     */
    static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    static void setTint(Drawable drawable, int tint) {
        // setTint is a one-colour tint list, so a later setTintList call replaces it.
        drawable.setTint(tint);
    }

    static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        // The mode decides how the tint mixes with the drawable's pixels; the framework's default
        // is SRC_IN.
        drawable.setTintMode(tintMode);
    }

    static void setHotspot(Drawable drawable, float x, float y) {
        drawable.setHotspot(x, y);
    }

    static void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
        // The bounds limit where a hotspot effect such as a ripple is drawn.
        drawable.setHotspotBounds(left, top, right, bottom);
    }
}
