/*
 * Loads font files from assets by path and keeps each loaded Typeface in a static table, so later
 * calls with the same name reuse it.
 */
package android.support.v7;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypefaceCache {
    private static final String TAG = TypefaceCache.class.getSimpleName();
    private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();

    public static Typeface getTypeface(String name, Context context) {
        Typeface typeface = typefaceCache.get(name);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), name);
                typefaceCache.put(name, typeface);
            } catch (Exception e) {
                // A failed load is not cached, so the next call with this name tries the asset
                // again; until then Typeface.DEFAULT is returned.
                typeface = Typeface.DEFAULT;
            }
        }
        return typeface;
    }
}
