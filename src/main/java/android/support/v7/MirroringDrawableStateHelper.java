package android.support.v7;

import android.graphics.drawable.Drawable;

class r extends q {

    @Override
    public void a(Drawable drawable, boolean mirrored) {
        x.a(drawable, mirrored);
    }

    @Override
    public boolean b(Drawable drawable) {
        return x.a(drawable);
    }

    @Override
    public Drawable c(Drawable drawable) {
        return x.b(drawable);
    }

}
