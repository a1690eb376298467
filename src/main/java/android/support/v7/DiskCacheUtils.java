package android.support.v7;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

/**
 * Folder and size of the HTTP response cache.
 */
class DiskCacheUtils {

    private static final String CACHE_DIR = "http-cache";
    private static final long MIN_CACHE_SIZE = 5 * 1024 * 1024;
    private static final long MAX_CACHE_SIZE = 50 * 1024 * 1024;

    /**
     * The cache folder inside the app's cache directory, created when missing.
     */
    static File createCacheDir(Context context) {
        // The application context gives the same folder whichever activity or service calls.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), CACHE_DIR);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * 2 % of the space of the disk holding dir, kept between 5 MB and 50 MB.
     */
    static long calculateCacheSize(File dir) {
        long size = MIN_CACHE_SIZE;
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            // Total size over 50 is 2 %. A 16 GB disk gives about 327 MB, cut to 50 MB; a 128 MB
            // disk gives about 2.6 MB, raised to 5 MB.
            size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50;
        } catch (IllegalArgumentException ignored) {
            // The disk could not be read: keep the minimum.
        }
        return Math.max(Math.min(size, MAX_CACHE_SIZE), MIN_CACHE_SIZE);
    }
}
