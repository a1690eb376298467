package android.support.v7;

import com.google.gson.annotations.SerializedName;

/**
 * Whether one notification kind is sent by email and by text message. The settings screen sends
 * the edited list back as JSON, under the same keys.
 */
public class NotificationSetting extends ApiData {

    @SerializedName("id")
    private int id;

    @SerializedName("kind")
    private NotificationKind kind;

    /**
     * Kept as the server's "1" or "0" text, so the list goes back under the same keys unchanged.
     */
    @SerializedName("send_email")
    private String email;

    @SerializedName("send_text")
    private String text;

    public int getId() {
        return id;
    }

    public NotificationKind getKind() {
        return kind;
    }

    /**
     * "1" to send this kind by email, "0" not to.
     */
    public String getEmail() {
        return email;
    }

    /**
     * Pass "1" or "0"; any other value is stored and sent back as it is.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * "1" to send this kind by text message, "0" not to.
     */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
