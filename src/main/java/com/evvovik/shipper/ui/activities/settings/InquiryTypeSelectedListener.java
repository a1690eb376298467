/*
 * Spinner selection listener for `ActivityCustomerSupport`. Picking an inquiry type only writes a
 * debug line under the activity's `logTag`. The position and id are ignored, and losing the
 * selection does nothing.
 */
package com.evvovik.shipper.ui.activities.settings;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class InquiryTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final ActivityCustomerSupport supportActivity;

    InquiryTypeSelectedListener(ActivityCustomerSupport activity) {
        supportActivity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d(supportActivity.logTag, "sp inquiry type selected");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // do nothing
    }
}
