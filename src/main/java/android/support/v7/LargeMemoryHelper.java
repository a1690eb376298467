/*
 * Returns ActivityManager.getLargeMemoryClass, the heap limit in megabytes for apps that request a
 * large heap, in a class marked for API 11 and up.
 */
package android.support.v7;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class LargeMemoryHelper
{

    static int getLargeMemoryClass(ActivityManager activityManager)
    {
        return activityManager.getLargeMemoryClass();
    }

    LargeMemoryHelper()
    {
    }
}
