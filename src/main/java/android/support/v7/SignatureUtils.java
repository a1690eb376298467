/*
 * Helpers for signature image files: a private app directory named Signature, and png file names
 * built from the current date, the current time and a random number.
 */
package android.support.v7;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class SignatureUtils {

    private static String signatureDir = Environment.getExternalStorageDirectory() + "/Signature/";

    public static File getSignatureDir(Context context) {
        Log.d("IOUtil", "getSignatureDir called");

        return new ContextWrapper(context).getDir("Signature", Context.MODE_PRIVATE);
    }

    public static String createSignatureName() {
        Log.d("IOUtil", "getSignatureName called");

        // The name joins DateUtils' packed date, its packed time and Math.random with underscores,
        // for example "<yyyymmdd>_90503_<random>.png".
        String signatureName = DateUtils.getCurrentDate() +
                "_" + DateUtils.getCurrentTime() + "_" + Math.random();
        String pngFileName = signatureName + ".png";

        Log.d("IOUtil", "Signature name = " + pngFileName);

        return pngFileName;
    }
}
