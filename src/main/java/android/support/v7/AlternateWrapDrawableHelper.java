/*
 * Keeps the tint and hotspot calls inherited from TintingDrawableHelper, but wraps drawables
 * through DrawableWrapOps.
 */
package android.support.v7;

import android.graphics.drawable.Drawable;

class AlternateWrapDrawableHelper extends TintingDrawableHelper {

    @Override
    public Drawable wrapDrawable(Drawable drawable) {
        return DrawableWrapOps.wrap(drawable);
    }
}
