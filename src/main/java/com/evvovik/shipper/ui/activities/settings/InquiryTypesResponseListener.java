package com.evvovik.shipper.ui.activities.settings;

import android.support.v7.gd;
import android.support.v7.po;
import android.support.v7.rq;
import android.support.v7.se;
import android.widget.ArrayAdapter;

import com.evvovik.shipper.R;

import java.util.ArrayList;

/**
 * Fills the inquiry type spinner from the server response, using the built-in list when the server
 * sends none.
 */
class InquiryTypesResponseListener implements gd<rq> {

    final ActivityCustomerSupport supportActivity;

    InquiryTypesResponseListener(ActivityCustomerSupport message) {
        supportActivity = message;
    }

    @Override
    public void a(rq response) {
        // Progress is hidden first so it goes away on every branch.
        supportActivity.hideProgress();
        // An error in the response is reported through po and leaves the spinner without an
        // adapter.
        if(response.e() != null) {
            po.a().a(supportActivity, response.e().a());
        } else if(response.a() == 0) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(supportActivity,
                    R.array.inquiry_types, R.layout.load_details_spinner_item);
            adapter.setDropDownViewResource(R.layout.load_details_spinner_dropdown_item);
            // apply the adapter to the spinner
            supportActivity.inquiryTypeSpinner.setAdapter(adapter);
        } else {
            // Otherwise the payload is cast to se and each child's a() text becomes one spinner
            // entry, in order.
            se supportTypes = (se) response.c();
            ArrayList<String> types = new ArrayList<>();
            for(se st : supportTypes.b()){
                types.add(st.a());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    supportActivity, R.layout.load_details_spinner_item , types
            );
            adapter.setDropDownViewResource(R.layout.load_details_spinner_dropdown_item);
            supportActivity.inquiryTypeSpinner.setAdapter(adapter);
        }
    }
}
