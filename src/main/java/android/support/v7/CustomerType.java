/*
 * Read-only label from the title key; User holds one in its type field.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

public class CustomerType extends ApiData {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
