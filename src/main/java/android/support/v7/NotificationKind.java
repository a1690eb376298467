/*
 * Notification category read from JSON as an id and a title, both read-only. id is 0 when absent.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

public class NotificationKind extends ApiData {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
