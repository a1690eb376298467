/*
 * Data holder for one route end with its place, address and contact, read and written by Gson. No
 * field's JSON key matches its name, so JSON from elsewhere must use the annotated keys, not the
 * field names.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

/**
 * One end of a route. SessionManager stores it as JSON under the keys named below.
 */
public class RoutePoint {

    /**
     * latitude and longitude start null, while the address fields start as empty strings.
     */
    @SerializedName("id")
    private String latitude;
    /**
     * For example, {"id":"52.1","label":"4.3"} gives latitude "52.1" and longitude "4.3". By
     * default Gson omits null fields when writing, so a point without coordinates is saved with no
     * id or label key.
     */
    @SerializedName("label")
    private String longitude;
    /**
     * A key missing from parsed JSON keeps this empty-string default, since Gson builds the object
     * with the implicit no-argument constructor, which runs these initializers.
     */
    @SerializedName("line1")
    private String locationName = "";
    @SerializedName("line2")
    private String address = "";
    @SerializedName("zip")
    private String contactName = "";
    @SerializedName("region")
    private String contactPhone = "";

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
