/*
 * Overrides DrawableHelper's wrap, tint, tint-list, tint-mode and hotspot methods. Each forwards
 * its arguments unchanged to the matching static call on DrawableTintOps.
 * AlternateWrapDrawableHelper extends this class and replaces only the wrapping step.
 */
package android.support.v7;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

class TintingDrawableHelper extends DrawableHelper {

    @Override
    public Drawable wrapDrawable(Drawable drawable) {
        return DrawableTintOps.wrap(drawable);
    }

    @Override
    public void setTint(Drawable drawable, int tint) {
        DrawableTintOps.setTint(drawable, tint);
    }

    @Override
    public void setTintList(Drawable drawable, ColorStateList tint) {
        DrawableTintOps.setTintList(drawable, tint);
    }

    @Override
    public void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        DrawableTintOps.setTintMode(drawable, tintMode);
    }

    @Override
    public void setHotspot(Drawable drawable, float x, float y) {
        DrawableTintOps.setHotspot(drawable, x, y);
    }

    /**
     * Passes the hotspot bounds through in left, top, right, bottom order.
     */
    @Override
    public void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
        DrawableTintOps.setHotspotBounds(drawable, left, top, right, bottom);
    }
}
