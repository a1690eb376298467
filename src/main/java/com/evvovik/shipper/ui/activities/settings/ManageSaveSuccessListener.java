/*
 * Volley success callback for an `ActivityManage` save. It keeps the map that was sent. Only when
 * `handleResponse` accepts the reply does it show the `DataSaved` toast and hand that same map to
 * `applyProfileChanges`, so the profile changes are applied only after a successful response.
 */
package com.evvovik.shipper.ui.activities.settings;

import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.widget.Toast;

import com.evvovik.shipper.R;

import java.util.HashMap;

class ManageSaveSuccessListener  implements Response.Listener<ApiResponse> {
    final ActivityManage manage;
    /**
     * The request data exactly as it was passed in at construction. It is read only on success.
     */
    final HashMap data;

    ManageSaveSuccessListener(ActivityManage activity, HashMap sentData) {
        manage = activity;
        data = sentData;
    }

    @Override
    public void onResponse(ApiResponse response) {
        manage.hideProgress();
        if(manage.handleResponse(manage, response, manage.getResources().getString(R.string.SaveDataFailed))){
            Toast.makeText(manage, manage.getResources().getString(R.string.DataSaved), Toast.LENGTH_SHORT).show();
            manage.applyProfileChanges(data);
        }

    }
}
