package android.support.v7;

import com.squareup.picasso.Downloader;

/**
 * The image downloader NetworkClientFactory hands out (Picasso's Downloader).
 */
interface NetworkClient extends Downloader {
}
