package android.support.v7;

import android.graphics.drawable.Drawable;

/**
 * Passes both drawable calls straight through to w.
 */
class q extends o {
    q() {
    }

    @Override
    public void a(Drawable drawable) {
        w.a(drawable);
    }

    @Override
    public Drawable c(Drawable drawable) {
        return w.b(drawable);
    }
}
