/*
 * Installs Android's HttpResponseCache in a directory from DiskCacheUtils, sized by
 * DiskCacheUtils.calculateCacheSize, or returns the cache already installed for the process.
 */
package android.support.v7;

import android.content.Context;
import android.net.http.HttpResponseCache;

import java.io.File;
import java.io.IOException;

class HttpCacheInstaller
{

    // Returns the installed response cache, installing one first if none is present.
    static Object installResponseCache(Context context)
        throws IOException
    {
        File cacheDir = DiskCacheUtils.createCacheDir(context);
        HttpResponseCache cache = HttpResponseCache.getInstalled();
        // An existing cache keeps its own directory and size; an IOException from install reaches
        // the caller.
        if (cache == null)
            cache = HttpResponseCache.install(cacheDir, DiskCacheUtils.calculateCacheSize(cacheDir));
        return cache;
    }

    HttpCacheInstaller()
    {
    }
}
