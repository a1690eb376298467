package android.support.v7;

import com.google.gson.annotations.SerializedName;

/**
 * One notification for the user. For kinds 2, 11 and 12 the title is the shipment id.
 */
public class Notification extends ApiData {

    /**
     * 0 when the reply has no id.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Gson leaves kind null when the reply's value matches no NotificationKind constant.
     */
    @SerializedName("kind")
    private NotificationKind kind;

    @SerializedName("type")
    private NotificationType type;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /**
     * UTC time in the form "yyyy-MM-dd H:mm:ss".
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public NotificationKind getKind() {
        return kind;
    }

    /**
     * Null when the reply had no type or one this enum does not know.
     */
    public NotificationType getType() {
        return type;
    }

    /**
     * The setter lets a caller assign a type after parsing, including when the reply gave none.
     */
    public void setType(NotificationType type) {
        this.type = type;
    }
}
