package android.support.v7;

import java.util.ArrayList;

/**
 * Holds the notifications set by ResponseDeserializer from a list reply.
 */
public class NotificationList extends ApiData {

    /**
     * Null until setNotifications runs; an empty data array gives an empty list.
     */
    private ArrayList<Notification> notifications;

    public ArrayList<Notification> getNotifications() {
        return notifications;
    }

    public void setNotifications(ArrayList<Notification> notifications) {
        this.notifications = notifications;
    }
}
