/*
 * Carries one value that Gson maps to the key stripe_customer_id. It can be set, but no getter
 * reads it back.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

public class CustomerId extends ApiData {

    @SerializedName("stripe_customer_id")
    private String stripeCustomerId;

    public void setStripeCustomerId(String stripeCustomerId) {
        this.stripeCustomerId = stripeCustomerId;
    }
}
