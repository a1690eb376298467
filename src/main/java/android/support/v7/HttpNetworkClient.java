package android.support.v7;

import android.content.Context;

import com.squareup.picasso.UrlConnectionDownloader;

/**
 * Downloads images over HttpURLConnection, through Picasso's UrlConnectionDownloader.
 */
class HttpNetworkClient extends UrlConnectionDownloader implements NetworkClient {

    HttpNetworkClient(Context context) {
        // The context goes to Picasso unchanged; this class adds no behaviour of its own.
        super(context);
    }
}
