package android.support.v7;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.HashMap;

/**
 * Process-wide singleton for backend calls; it keeps the first Context it is given.
 */
public class BackendApi extends ApiClient {

    private static BackendApi instance;

    private BackendApi(Context context) {
        Log.d("EvvovikApi", "shipper");

        this.context = context;
        this.requestManager = RequestManager.getInstance(context);
    }

    public static BackendApi getInstance(Context context) {
        if (null == instance) {
            instance = new BackendApi(context);
        }

        return instance;
    }

    /**
     * Sends the params by POST and passes ResponseDeserializer.NO_DATA: the reply carries no data.
     */
    public void registerShipper(HashMap<String, String> params,
                                final Response.Listener<ApiResponse> listener,
                                final Response.ErrorListener errorListener) {
        // Endpoint under the backend address; getRequestQueue throws if the shared queue is missing.
        String endpoint = ApiClient.backendUrl + "register/shipper";

        requestManager.getRequestQueue();
        Log.d("EvvovikApi", endpoint);

        ApiRequest<ApiResponse> request =
            new ApiRequest<ApiResponse>(
                Request.Method.POST,
                endpoint,
                params,
                ApiResponse.class,
                listener,
                errorListener,
                ResponseDeserializer.NO_DATA
            );

        // Uses the endpoint as the request's tag, so cancelAll(endpoint) cancels it.
        requestManager.addToRequestQueue(request, endpoint);
    }

    /**
     * Signs in with email and password. data: the User; its token is left in ApiSession.token.
     */
    public void login(HashMap<String, String> params,
                      final Response.Listener<ApiResponse> listener,
                      final Response.ErrorListener errorListener) {
        send(Request.Method.POST, "login", params, ResponseDeserializer.LOGIN,
                listener, errorListener);
    }

    /**
     * The signed-in user. data: the User.
     */
    public void getUser(final Response.Listener<ApiResponse> listener,
                        final Response.ErrorListener errorListener) {
        send(Request.Method.GET, "user", null, ResponseDeserializer.USER, listener, errorListener);
    }

    /**
     * Asks the server to email a password reset to email.
     */
    public void forgotPassword(HashMap<String, String> params,
                               final Response.Listener<ApiResponse> listener,
                               final Response.ErrorListener errorListener) {
        send(Request.Method.POST, "password/forgot", params, ResponseDeserializer.NO_DATA,
                listener, errorListener);
    }

    /**
     * Ends the session on the server.
     */
    public void logout(final Response.Listener<ApiResponse> listener,
                       final Response.ErrorListener errorListener) {
        send(Request.Method.GET, "logout", null, ResponseDeserializer.NO_DATA,
                listener, errorListener);
    }

    /**
     * Sends old_password and new_password.
     */
    public void changePassword(HashMap<String, String> params,
                               final Response.Listener<ApiResponse> listener,
                               final Response.ErrorListener errorListener) {
        send(Request.Method.POST, "password/change", params, ResponseDeserializer.NO_DATA,
                listener, errorListener);
    }

    /**
     * Sends the profile fields that changed (firstname, lastname, company_name, email, phone).
     */
    public void updateProfile(HashMap<String, String> params,
                              final Response.Listener<ApiResponse> listener,
                              final Response.ErrorListener errorListener) {
        send(Request.Method.POST, "user/update", params, ResponseDeserializer.NO_DATA,
                listener, errorListener);
    }

    /**
     * The shipment status codes. data: a ShipmentStatus whose children are the codes.
     */
    public void getStatusCodes(final Response.Listener<ApiResponse> listener,
                               final Response.ErrorListener errorListener) {
        send(Request.Method.GET, "shipments/statuses", null, ResponseDeserializer.STATUS_CODES,
                listener, errorListener);
    }

    /**
     * The user's open shipments. data: a ShipmentList.
     */
    public void getActiveShipments(final Response.Listener<ApiResponse> listener,
                                   final Response.ErrorListener errorListener) {
        send(Request.Method.GET, "shipments/active", null, ResponseDeserializer.SHIPMENTS,
                listener, errorListener);
    }

    /**
     * The user's finished shipments. data: a ShipmentList.
     */
    public void getClosedShipments(final Response.Listener<ApiResponse> listener,
                                   final Response.ErrorListener errorListener) {
        send(Request.Method.GET, "shipments/closed", null, ResponseDeserializer.SHIPMENTS,
                listener, errorListener);
    }

    /**
     * The shipment with shipment_id. data: the Shipment.
     */
    public void getShipment(HashMap<String, String> params,
                            final Response.Listener<ApiResponse> listener,
                            final Response.ErrorListener errorListener) {
        send(Request.Method.POST, "shipments/get", params, ResponseDeserializer.SHIPMENT,
                listener, errorListener);
    }

    /**
     * Deletes the shipment with shipment_id.
     */
    public void deleteShipment(HashMap<String, String> params,
                               final Response.Listener<ApiResponse> listener,
                               final Response.ErrorListener errorListener) {
        send(Request.Method.POST, "shipments/delete", params, ResponseDeserializer.NO_DATA,
                listener, errorListener);
    }

    /**
     * Where the trucks carrying shipment_id are. data: a ShipmentLocationList whose children are the
     * points.
     */
    public void getTruckerLocations(HashMap<String, String> params,
                                    final Response.Listener<ApiResponse> listener,
                                    final Response.ErrorListener errorListener) {
        send(Request.Method.POST, "shipments/locations", params, ResponseDeserializer.LOCATIONS,
                listener, errorListener);
    }

    /**
     * The user's notifications. data: a NotificationList.
     */
    public void getNotifications(final Response.Listener<ApiResponse> listener,
                                 final Response.ErrorListener errorListener) {
        send(Request.Method.GET, "notifications", null, ResponseDeserializer.NOTIFICATIONS,
                listener, errorListener);
    }

    /**
     * Deletes the notification with notification_id.
     */
    public void deleteNotification(HashMap<String, String> params,
                                   final Response.Listener<ApiResponse> listener,
                                   final Response.ErrorListener errorListener) {
        send(Request.Method.POST, "notifications/delete", params, ResponseDeserializer.NO_DATA,
                listener, errorListener);
    }

    /**
     * Marks read the notifications in notification_ids, a JSON array of ids.
     */
    public void markNotificationsRead(HashMap<String, String> params,
                                      final Response.Listener<ApiResponse> listener,
                                      final Response.ErrorListener errorListener) {
        send(Request.Method.POST, "notifications/read", params, ResponseDeserializer.NO_DATA,
                listener, errorListener);
    }

    /**
     * The user's notification settings. data: a NotificationSettingList.
     */
    public void getNotificationSettings(final Response.Listener<ApiResponse> listener,
                                        final Response.ErrorListener errorListener) {
        send(Request.Method.GET, "notifications/settings", null,
                ResponseDeserializer.NOTIFICATION_SETTINGS, listener, errorListener);
    }

    /**
     * Saves settings, the JSON of the edited NotificationSetting list.
     */
    public void saveNotificationSettings(HashMap<String, String> params,
                                         final Response.Listener<ApiResponse> listener,
                                         final Response.ErrorListener errorListener) {
        send(Request.Method.POST, "notifications/settings/save", params,
                ResponseDeserializer.NO_DATA, listener, errorListener);
    }

    /**
     * The truck types. data: a TruckType whose children are the types.
     */
    public void getTruckTypes(final Response.Listener<ApiResponse> listener,
                              final Response.ErrorListener errorListener) {
        send(Request.Method.GET, "truck-types", null, ResponseDeserializer.TRUCK_TYPES,
                listener, errorListener);
    }

    /**
     * The support inquiry types. data: a SupportType whose children are the types.
     */
    public void getInquiryTypes(final Response.Listener<ApiResponse> listener,
                                final Response.ErrorListener errorListener) {
        send(Request.Method.GET, "support/inquiry-types", null, ResponseDeserializer.INQUIRY_TYPES,
                listener, errorListener);
    }

    /**
     * Sends message to support, with type_of_inquiry and reference_id when given.
     */
    public void sendSupportTicket(HashMap<String, String> params,
                                  final Response.Listener<ApiResponse> listener,
                                  final Response.ErrorListener errorListener) {
        send(Request.Method.POST, "support/ticket", params, ResponseDeserializer.NO_DATA,
                listener, errorListener);
    }

    /**
     * Prices a shipment of weight over distance. data: an Estimate.
     */
    public void getEstimate(HashMap<String, String> params,
                            final Response.Listener<ApiResponse> listener,
                            final Response.ErrorListener errorListener) {
        send(Request.Method.POST, "shipments/estimate", params, ResponseDeserializer.ESTIMATE,
                listener, errorListener);
    }

    /**
     * Books the shipment described by params (a new one, or a reroute of old_shipment_id). data: the
     * reserved Shipment.
     */
    public void reserveShipment(HashMap<String, String> params,
                                final Response.Listener<ApiResponse> listener,
                                final Response.ErrorListener errorListener) {
        send(Request.Method.POST, "shipments/reserve", params, ResponseDeserializer.SHIPMENT,
                listener, errorListener);
    }

    /**
     * Answers the rating interrupt interrupt_id with data, the rating.
     */
    public void sendRating(HashMap<String, String> params,
                           final Response.Listener<ApiResponse> listener,
                           final Response.ErrorListener errorListener) {
        send(Request.Method.POST, "rating", params, ResponseDeserializer.NO_DATA,
                listener, errorListener);
    }

    /**
     * Queues one request in the form of registerShipper: POST sends params as form fields, GET
     * sends none; type tells ResponseDeserializer what the reply's data becomes.
     */
    private void send(int method, String path, HashMap<String, String> params, int type,
                      Response.Listener<ApiResponse> listener,
                      Response.ErrorListener errorListener) {
        String endpoint = ApiClient.backendUrl + path;
        Log.d("EvvovikApi", endpoint);

        ApiRequest<ApiResponse> request =
            new ApiRequest<ApiResponse>(
                method,
                endpoint,
                params,
                ApiResponse.class,
                listener,
                errorListener,
                type
            );

        // The endpoint is the request's tag, so cancelAll(endpoint) cancels it.
        requestManager.addToRequestQueue(request, endpoint);
    }
}
