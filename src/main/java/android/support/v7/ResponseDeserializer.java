package android.support.v7;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Builds an ApiResponse from the backend's {status, message, data, log_id, interrupt} reply. The
 * type set by the request says which model data becomes; a list reply (a JSON array) becomes its
 * holder with the list set. data is read only when status is not 0.
 */
public class ResponseDeserializer implements JsonDeserializer<ApiResponse> {

    /** data is a User. */
    static final int USER = 1;
    /** data is a User with a "token" key, which is left in ApiSession.token. */
    static final int LOGIN = 2;
    /** data is a Shipment. */
    static final int SHIPMENT = 3;
    /** data is a list of shipments, held by a ShipmentList. */
    static final int SHIPMENTS = 4;
    /** data is a list of status codes, held by a ShipmentStatus. */
    static final int STATUS_CODES = 5;
    /** data is a list of truck types, held by a TruckType. */
    static final int TRUCK_TYPES = 6;
    /** data is a list of inquiry types, held by a SupportType. */
    static final int INQUIRY_TYPES = 7;
    /** data is a list of truck locations, held by a ShipmentLocationList. */
    static final int LOCATIONS = 8;
    /** data is a list of notifications, held by a NotificationList. */
    static final int NOTIFICATIONS = 9;
    /** data is a list of notification settings, held by a NotificationSettingList. */
    static final int NOTIFICATION_SETTINGS = 10;
    /** data is an Estimate. */
    static final int ESTIMATE = 11;
    /** The reply has no data; getData() stays null. */
    static final int NO_DATA = 12;

    /**
     * This is instance state, so call setType before each parse and give parses of different types
     * separate instances. If setType is never called, the reply's data is dropped.
     */
    private int type = NO_DATA;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public ApiResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject reply = json.getAsJsonObject();

        // A missing or null status counts as 0, a refusal, so data is then never read.
        int status = has(reply, "status") ? reply.get("status").getAsInt() : 0;
        // The "" default keeps getMessage from returning null.
        String message = has(reply, "message") ? reply.get("message").getAsString() : "";
        int logId = has(reply, "log_id") ? reply.get("log_id").getAsInt() : 0;

        ApiResponse.Interrupt interrupt = null;
        if (has(reply, "interrupt")) {
            // Parsed even on a refusal, so a refused reply can still carry an interrupt.
            interrupt = context.deserialize(reply.get("interrupt"), ApiResponse.Interrupt.class);
        }

        ApiData data = null;
        // Refused replies skip parseData, so a refused login leaves ApiSession.token as it was.
        if (status != 0 && has(reply, "data")) {
            data = parseData(reply.get("data"), context);
        }

        return new ApiResponse(status, message, data, logId, interrupt);
    }

    private ApiData parseData(JsonElement data, JsonDeserializationContext context) {
        switch (type) {
            case USER:
                return context.deserialize(data, User.class);
            case LOGIN:
                // For LOGIN, data must be an object; an array makes getAsJsonObject throw.
                JsonObject login = data.getAsJsonObject();
                if (has(login, "token")) {
                    // This overwrites the token during parsing, before any listener sees the
                    // reply. A missing or null token key keeps the old one.
                    ApiSession.token = login.get("token").getAsString();
                }
                return context.deserialize(login, User.class);
            case SHIPMENT:
                return context.deserialize(data, Shipment.class);
            case SHIPMENTS:
                // List types need data to be a JSON array; an object there makes Gson throw.
                ShipmentList shipments = new ShipmentList();
                shipments.setShipments(listOf(data, Shipment.class, context));
                return shipments;
            case STATUS_CODES:
                ShipmentStatus statuses = new ShipmentStatus();
                statuses.setChildren(listOf(data, ShipmentStatus.class, context));
                return statuses;
            case TRUCK_TYPES:
                TruckType truckTypes = new TruckType();
                truckTypes.setChildren(listOf(data, TruckType.class, context));
                return truckTypes;
            case INQUIRY_TYPES:
                SupportType inquiryTypes = new SupportType();
                inquiryTypes.setChildren(listOf(data, SupportType.class, context));
                return inquiryTypes;
            case LOCATIONS:
                ShipmentLocationList locations = new ShipmentLocationList();
                locations.setChildren(listOf(data, ShipmentLocationList.class, context));
                return locations;
            case NOTIFICATIONS:
                NotificationList notifications = new NotificationList();
                notifications.setNotifications(listOf(data, Notification.class, context));
                return notifications;
            case NOTIFICATION_SETTINGS:
                NotificationSettingList settings = new NotificationSettingList();
                settings.setSettings(listOf(data, NotificationSetting.class, context));
                return settings;
            case ESTIMATE:
                return context.deserialize(data, Estimate.class);
            // Any other type, NO_DATA included, gives null data even when the reply carries some.
            default:
                return null;
        }
    }

    private static <T> ArrayList<T> listOf(JsonElement data, Class<T> itemClass,
                                           JsonDeserializationContext context) {
        // T is erased at runtime, so the element type is built explicitly. A bare ArrayList.class
        // would give Gson map elements instead of models.
        return context.deserialize(data, TypeToken.getParameterized(ArrayList.class, itemClass).getType());
    }

    /**
     * True when the key is present and not JSON null.
     */
    private static boolean has(JsonObject object, String key) {
        // JsonObject.has is true for an explicit JSON null, hence the second check.
        return object.has(key) && !object.get(key).isJsonNull();
    }
}
