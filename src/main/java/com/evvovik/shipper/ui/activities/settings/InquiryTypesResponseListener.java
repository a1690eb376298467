package com.evvovik.shipper.ui.activities.settings;

import com.android.volley.Response;
import android.support.v7.FeedHelper;
import android.support.v7.ApiResponse;
import android.support.v7.SupportType;
import android.widget.ArrayAdapter;

import com.evvovik.shipper.R;

import java.util.ArrayList;

/**
 * Fills the inquiry type spinner from the server response, using the built-in list when the server
 * sends none.
 */
class InquiryTypesResponseListener implements Response.Listener<ApiResponse> {

    final ActivityCustomerSupport supportActivity;

    InquiryTypesResponseListener(ActivityCustomerSupport activity) {
        supportActivity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Progress is hidden first so it goes away on every branch.
        supportActivity.hideProgress();
        // An error in the response is reported through FeedHelper and leaves the spinner without an
        // adapter.
        if(response.getInterrupt() != null) {
            FeedHelper.getInstance().openRating(supportActivity, response.getInterrupt().getPayload());
        } else if(response.getStatus() == 0) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(supportActivity,
                    R.array.inquiry_types, R.layout.load_details_spinner_item);
            adapter.setDropDownViewResource(R.layout.load_details_spinner_dropdown_item);
            // apply the adapter to the spinner
            supportActivity.inquiryTypeSpinner.setAdapter(adapter);
        } else {
            // Otherwise the payload is cast to SupportType and each child's getTitle() text becomes one
            // spinner entry, in order.
            SupportType supportTypes = (SupportType) response.getData();
            ArrayList<String> types = new ArrayList<>();
            for(SupportType st : supportTypes.getChildren()){
                types.add(st.getTitle());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    supportActivity, R.layout.load_details_spinner_item , types
            );
            adapter.setDropDownViewResource(R.layout.load_details_spinner_dropdown_item);
            supportActivity.inquiryTypeSpinner.setAdapter(adapter);
        }
    }
}
