package android.support.v7;

import java.util.ArrayList;

/**
 * Holds the notification settings set by ResponseDeserializer from a list reply.
 */
public class NotificationSettingList extends ApiData {

    /**
     * Null until setSettings runs; an empty data array gives an empty list.
     */
    private ArrayList<NotificationSetting> settings;

    public ArrayList<NotificationSetting> getSettings() {
        return settings;
    }

    public void setSettings(ArrayList<NotificationSetting> settings) {
        this.settings = settings;
    }
}
