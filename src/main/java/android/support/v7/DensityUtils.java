/*
 * Converts a size in density-independent units to pixels by multiplying it by the screen density
 * from the context's display metrics. For example, 10 at density 2.0 gives 20.0. The input and the
 * result are both logged under the tag UIToolbox.
 */
package android.support.v7;

import android.content.Context;
import android.util.Log;

public class DensityUtils {

    public static float scaleForDensity(Context context, int desiredSize) {
        // The display density is the screen's scale factor, for example 1.0 on a baseline screen
        // and 3.0 on one with three times the pixel density.
        float density = context.getResources().getDisplayMetrics().density;

        Log.d("UIToolbox", "density = " + String.valueOf(density));

        float sizeToReturn = (float) desiredSize;

        // Every density scales the size; for example 10 at density 1.5 gives 15.0.
        if (density == 0.75) {
            sizeToReturn = sizeToReturn * density;
        } else if (density == 1.0) {
            sizeToReturn = sizeToReturn * density;
        }
        else if (density == 1.5) {
            sizeToReturn = sizeToReturn * density;
        }
        else if (density == 2.0) {
            sizeToReturn = sizeToReturn * density;
        }
        else if (density == 3.0) {
            sizeToReturn = sizeToReturn * density;
        }
        else if (density == 4.0) {
            sizeToReturn = sizeToReturn * density;
        }
        else {
            sizeToReturn = sizeToReturn * density;
        }

        // A size of 10 at density 3.0 logs 10 and 30.0 here.
        Log.d("UIToolbox", "desiredSize = " + desiredSize + " : sizeToReturn = " + sizeToReturn);

        return sizeToReturn;
    }
}
