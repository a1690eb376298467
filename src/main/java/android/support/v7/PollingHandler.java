package android.support.v7;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class PollingHandler extends Handler
{

    // Keeps posting an empty message to itself once a second.
    public void handleMessage(Message message)
    {
        // Each handled message schedules another one second later; nothing in this class stops the
        // loop.
        message = obtainMessage();
        sendMessageDelayed(message, 1000L);
    }

    PollingHandler(Looper looper)
    {
        super(looper);
    }
}
