package com.evvovik.shipper.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import com.evvovik.shipper.BaseActivity;
import com.evvovik.shipper.EvvovikShipperApplication;
import com.evvovik.shipper.R;
import com.evvovik.shipper.widgets.TypeFacedButton;

/**
 * Asks for a star rating that the server requested through an interrupt, and sends it with that
 * interrupt's id.
 */
public class ActivityRating extends BaseActivity {
    int interruptId;
    RatingBar ratingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        logTag = "ActivityRating";
        EvvovikShipperApplication.activityStack.push(this);
        // Defaults to 0 when the extra is missing, and that id is sent with the rating.
        interruptId = getIntent().getIntExtra("extraInterruptId", 0);
        // Package-visible like interruptId, so the send listener can read both through this
        // screen.
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        ((TypeFacedButton) findViewById(R.id.btnSend)).setOnClickListener(new SendRatingClickListener(this));
    }

    /**
     * Clicks go to the listener set in onCreate.
     */
    @Override
    public void onClick(View v) {
    }
}
