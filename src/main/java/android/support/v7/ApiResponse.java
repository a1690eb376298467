package android.support.v7;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's reply, built by ResponseDeserializer. data holds the model the request asked for
 * (callers cast it), or null for a refusal or a call that returns nothing.
 */
public class ApiResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ApiData data;

    /**
     * 0 when the reply has no log_id, the default ResponseDeserializer gives it.
     */
    @SerializedName("log_id")
    private int logId;

    @SerializedName("interrupt")
    private Interrupt interrupt;

    /**
     * Package-private: replies are built in this package by ResponseDeserializer, which passes
     * data already converted to the requested model.
     */
    ApiResponse(int status, String message, ApiData data, int logId, Interrupt interrupt) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.logId = logId;
        this.interrupt = interrupt;
    }

    /**
     * 0 means the server refused the call.
     */
    public int getStatus() {
        return status;
    }

    /**
     * The server's text; empty, never null, when it sent none.
     */
    public String getMessage() {
        return message;
    }

    public ApiData getData() {
        return data;
    }

    public int getLogId() {
        return logId;
    }

    /**
     * Null unless the server asks the app to stop for something first (a rating).
     */
    public Interrupt getInterrupt() {
        return interrupt;
    }

    /**
     * The server's request to interrupt the user; its payload is the interrupt id the rating
     * screen sends back.
     */
    public static class Interrupt {

        /**
         * 0 when the interrupt object has no payload key, the default Gson leaves in an int.
         */
        @SerializedName("payload")
        private int payload;

        public int getPayload() {
            return payload;
        }
    }
}
