package android.support.v7;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Drawable operations whose implementation is chosen by the subclass.
 */
abstract class DrawableHelper {

    /**
     * Returns the drawable to tint, which may differ from the one passed in.
     */
    public abstract Drawable wrapDrawable(Drawable drawable);

    /**
     * The tint calls expect the drawable returned by wrapDrawable, not the original one.
     */
    public abstract void setTint(Drawable drawable, int tint);

    public abstract void setTintList(Drawable drawable, ColorStateList tint);

    public abstract void setTintMode(Drawable drawable, PorterDuff.Mode tintMode);

    /**
     * The hotspot is the touch point that a ripple or other hotspot-aware drawable centres on.
     */
    public abstract void setHotspot(Drawable drawable, float x, float y);

    public abstract void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom);
}
