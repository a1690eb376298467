/*
 * Geocoding reply with a status string and a list of GeocodeResult. Both are returned exactly as
 * Gson built them, so results is null when its key is absent.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocodeResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("results")
    private List<GeocodeResult> results;

    public String getStatus() {
        return status;
    }

    public List<GeocodeResult> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "status = " + status + ", results = " + results;
    }
}
