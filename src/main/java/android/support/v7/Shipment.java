/*
 * A shipment record from the API: ids, origin and destination names, addresses, contacts and
 * coordinates, truck type, cargo details, weight, price, time strings, and a history of
 * ShipmentStatusEntry items. Gson fills fields from the snake_case keys. Getters return values
 * unchanged, except the six origin and destination text getters, which trim whitespace. date is
 * set in code through setDate.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class Shipment extends ApiData {

    @SerializedName("id")
    private String id;

    @SerializedName("trucker_id")
    private String truckerId;

    @SerializedName("origin_location_name")
    private String originLocationName;

    @SerializedName("origin_address")
    private String originAddress;

    @SerializedName("origin_contact_name")
    private String originContactName;

    @SerializedName("destination_location_name")
    private String destinationLocationName;

    @SerializedName("destination_address")
    private String destinationAddress;

    @SerializedName("destination_contact_phone")
    private String destinationContactPhone;

    /**
     * Parsed as a nested TruckType object with its own id and title, not a plain value.
     */
    @SerializedName("truck_type")
    private TruckType truckType;

    @SerializedName("load_material_type")
    private String loadMaterialType;

    @SerializedName("packaging_type")
    private String packagingType;

    @SerializedName("reference_id")
    private String referenceId;

    /**
     * weight and price are floats, so decimal amounts are held only approximately; both stay 0
     * when absent.
     */
    @SerializedName("weight")
    private float weight;

    @SerializedName("price")
    private float price;

    /**
     * Pickup and delivery times are kept as raw strings and returned without parsing.
     */
    @SerializedName("shipper_pickup_start")
    private String shipperPickupStart;

    @SerializedName("shipper_delivery_start")
    private String shipperDeliveryStart;

    @SerializedName("shipper_delivery_end")
    private String shipperDeliveryEnd;

    @SerializedName("trucker_pickup")
    private String truckerPickup;

    @SerializedName("trucker_delivery")
    private String truckerDelivery;

    /**
     * Status history in reply order; null if the statuses key is missing.
     */
    @SerializedName("statuses")
    private ArrayList<ShipmentStatusEntry> statuses;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Coordinates arrive as strings and the getters return them unparsed.
     */
    @SerializedName("origin_lat")
    private String originLat;

    @SerializedName("origin_lng")
    private String originLng;

    @SerializedName("destination_lat")
    private String destinationLat;

    @SerializedName("destination_lng")
    private String destinationLng;

    @SerializedName("trucker_name")
    private String truckerName;

    @SerializedName("trucker_phone")
    private String truckerPhone;

    private int index = 0;
    private Date date;

    @SerializedName("truck_id")
    private String truckId;

    public String getId() {
        return id;
    }

    public String getTruckerId() {
        return truckerId;
    }

    /**
     * trim throws NullPointerException when the key was absent or null; this and the other five
     * trimming getters need the server to send the field.
     */
    public String getOriginLocationName() {
        return originLocationName.trim();
    }

    public String getOriginAddress() {
        return originAddress.trim();
    }

    public String getOriginContactName() {
        return originContactName.trim();
    }

    public String getDestinationLocationName() {
        return destinationLocationName.trim();
    }

    public String getDestinationAddress() {
        return destinationAddress.trim();
    }

    public String getDestinationContactPhone() {
        return destinationContactPhone.trim();
    }

    public TruckType getTruckType() {
        return truckType;
    }

    public String getLoadMaterialType() {
        return loadMaterialType;
    }

    public String getPackagingType() {
        return packagingType;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public float getWeight() {
        return weight;
    }

    public float getPrice() {
        return price;
    }

    public String getShipperPickupStart() {
        return shipperPickupStart;
    }

    public String getShipperDeliveryStart() {
        return shipperDeliveryStart;
    }

    public String getShipperDeliveryEnd() {
        return shipperDeliveryEnd;
    }

    public String getTruckerPickup() {
        return truckerPickup;
    }

    public String getTruckerDelivery() {
        return truckerDelivery;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it alter this shipment.
     */
    public ArrayList<ShipmentStatusEntry> getStatuses() {
        return statuses;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getOriginLat() {
        return originLat;
    }

    public String getOriginLng() {
        return originLng;
    }

    public String getDestinationLat() {
        return destinationLat;
    }

    public String getDestinationLng() {
        return destinationLng;
    }

    public String getTruckerName() {
        return truckerName;
    }

    public String getTruckerPhone() {
        return truckerPhone;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Stores the Date reference as given, so later changes to that object show through getDate.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public String getTruckId() {
        return truckId;
    }
}
