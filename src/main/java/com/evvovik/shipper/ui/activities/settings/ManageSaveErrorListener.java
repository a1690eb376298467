package com.evvovik.shipper.ui.activities.settings;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

import com.evvovik.shipper.R;

/**
 * Called when the profile save request fails; it hides progress and shows a long toast.
 */
class ManageSaveErrorListener  implements Response.ErrorListener {
    final ActivityManage manage;

    ManageSaveErrorListener(ActivityManage activity) {
        manage = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        manage.hideProgress();
        // Logs the error's message to the activity's tag; getMessage can return null, which Log.d
        // does not take.
        Log.d(manage.logTag, String.valueOf(error.getMessage()));
        // The failure text gets " from bad response" added to tell it apart from a rejected
        // response.
        Toast.makeText(manage, manage.getResources().getString(R.string.SaveDataFailed) +
                " from bad response", Toast.LENGTH_LONG).show();
    }
}
