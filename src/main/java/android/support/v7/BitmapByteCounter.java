/*
 * Reports a bitmap's size in bytes through Bitmap.getByteCount, in a class marked for API level 12
 * and up.
 */
package android.support.v7;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
class BitmapByteCounter
{

    static int getBitmapByteCount(Bitmap bitmap)
    {
        return bitmap.getByteCount();
    }

    BitmapByteCounter()
    {
    }
}
