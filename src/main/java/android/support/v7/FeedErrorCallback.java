package android.support.v7;

import android.content.Context;
import android.widget.Toast;

class FeedErrorCallback implements ErrorListener {
    final FeedHelper feedHelper;
    final Context context;

    FeedErrorCallback(FeedHelper feedHelper, Context context) {
        this.feedHelper = feedHelper;
        this.context = context;
    }


    @Override
    public void onError(ApiError error) {
        // Only shows the message; the local session is left unchanged on failure.
        Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
