package com.evvovik.shipper.ui.activities.newshipment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

/**
 * Even when the truck types request fails, the layouts are still built. Load details is built
 * with a null response, so setupLoadDetailsLayout must accept null.
 */
class TruckTypesErrorCallback implements Response.ErrorListener {
    final ActivityNewShipment activity;

    TruckTypesErrorCallback(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hidden first, as on the success path.
        activity.hideProgress();
        Log.d(activity.logTag, "onError response on getting support types");
        activity.setupRouteLayout();
        // Null stands for "no truck types"; the other three layouts are built as on success.
        activity.setupLoadDetailsLayout(null);
        activity.setupSchedulingLayout();
        activity.setupEstimatedCostLayout();
    }
}
