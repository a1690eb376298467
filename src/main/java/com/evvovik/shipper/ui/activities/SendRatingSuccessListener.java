package com.evvovik.shipper.ui.activities;

import android.support.v7.gd;
import android.support.v7.po;
import android.support.v7.rq;

/**
 * Runs when the rating request returns. handleResponse gets the failure text used for a failed
 * response.
 */
class SendRatingSuccessListener implements gd<rq> {

    final SendRatingClickListener clickListener;

    SendRatingSuccessListener(SendRatingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void a(rq paramRatingResponse) {
        // po.a().a(activity, false) is called only when handleResponse returns true for this
        // response.
        if (this.clickListener.activity.handleResponse(this.clickListener.activity, paramRatingResponse, "Sending rating failed."))
            po.a().a(this.clickListener.activity, false);
    }
}
