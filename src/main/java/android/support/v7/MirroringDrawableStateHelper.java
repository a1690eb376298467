/*
 * A JumpDrawableStateHelper whose auto-mirroring getter and setter and whose drawable wrapping go
 * straight to DrawableMirrorOps; the rest comes from the parent class.
 */
package android.support.v7;

import android.graphics.drawable.Drawable;

class MirroringDrawableStateHelper extends JumpDrawableStateHelper {

    @Override
    public void setAutoMirrored(Drawable drawable, boolean mirrored) {
        DrawableMirrorOps.setAutoMirrored(drawable, mirrored);
    }

    @Override
    public boolean isAutoMirrored(Drawable drawable) {
        return DrawableMirrorOps.isAutoMirrored(drawable);
    }

    @Override
    public Drawable wrapDrawable(Drawable drawable) {
        return DrawableMirrorOps.wrap(drawable);
    }

}
