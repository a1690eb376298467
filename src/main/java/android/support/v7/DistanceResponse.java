/*
 * Holds a reply with origin and destination address lists, a status and Row entries. Each row
 * holds Element cells with their own status, distance and duration. Only status and rows have
 * getters; the address lists show only in toString.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistanceResponse {

    @SerializedName("origin_addresses")
    private List<String> originAddresses;

    @SerializedName("status")
    private String status;

    @SerializedName("destination_addresses")
    private List<String> destinationAddresses;

    @SerializedName("rows")
    private List<Row> rows;

    public String getStatus() {
        return status;
    }

    public List<Row> getRows() {
        return rows;
    }

    @Override
    public String toString() {
        return "originAddresses = " + originAddresses + ", status = " + status + ", destinationAddresses = " + destinationAddresses + ", rows = " + rows;
    }
}
