/*
 * Drives the periodic location refresh. Message 0 requests truck locations and posts another
 * message 0 for 600000 ms later, which is ten minutes. This repeats until the message is removed.
 */
package android.support.v7;

import android.os.Handler;
import android.os.Message;

class RefreshHandlerCallback implements Handler.Callback {
    final ShipmentMapFragment fragment;

    RefreshHandlerCallback(ShipmentMapFragment fragmentMap) {
        this.fragment = fragmentMap;
    }

    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.fragment.requestLocations();

                this.fragment.refreshHandler.sendMessageDelayed(Message.obtain(this.fragment.refreshHandler, 0), 600000);
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
