package com.evvovik.shipper.ui.activities.settings;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;
import android.widget.Toast;

import com.evvovik.shipper.R;

/**
 * Called when the profile save request fails; it hides progress and shows a long toast.
 */
class ManageSaveErrorListener  implements gc {
    final ActivityManage manage;

    ManageSaveErrorListener(ActivityManage message) {
        manage = message;
    }

    @Override
    public void a(gi error) {
        manage.hideProgress();
        // Logs the error's message to the activity's tag.
        Log.d(manage.logTag, error.getMessage());
        // The failure text gets " from bad response" added to tell it apart from a rejected
        // response.
        Toast.makeText(manage, manage.getResources().getString(R.string.SaveDataFailed) +
                " from bad response", Toast.LENGTH_LONG).show();
    }
}
