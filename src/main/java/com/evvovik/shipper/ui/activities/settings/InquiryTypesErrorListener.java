/*
 * Volley error callback for loading inquiry types. It hides progress, logs a fixed line, and then
 * fills the spinner from the bundled `R.array.inquiry_types` resource, so the user can still pick
 * a type when the request fails.
 */
package com.evvovik.shipper.ui.activities.settings;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.evvovik.shipper.R;

class InquiryTypesErrorListener implements Response.ErrorListener {

    final ActivityCustomerSupport supportActivity;

    InquiryTypesErrorListener(ActivityCustomerSupport activity) {
        supportActivity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        supportActivity.hideProgress();
        Log.d(supportActivity.logTag, "onError response on getting suppoty types");
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(supportActivity,
                R.array.inquiry_types, R.layout.load_details_spinner_item);
        // The dropdown rows use their own layout, separate from the item layout used for the
        // closed spinner.
        adapter.setDropDownViewResource(R.layout.load_details_spinner_dropdown_item);
        // apply the adapter to the spinner
        supportActivity.inquiryTypeSpinner.setAdapter(adapter);
    }
}
