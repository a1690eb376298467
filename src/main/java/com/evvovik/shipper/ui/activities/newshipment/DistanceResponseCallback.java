package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Message;
import android.support.v7.gd;
import android.support.v7.qx;
import android.support.v7.sx;
import android.util.Log;
import android.widget.Toast;

/**
 * Handles the distance result. It moves on to the cost estimate only when both the overall status
 * and the first element's status are "ok", compared without regard to case.
 */
class DistanceResponseCallback implements gd<sx> {
    final ActivityNewShipment shipment;

    DistanceResponseCallback(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void a(sx response) {
        if(response.a().toLowerCase().equals("ok")){
            // Only the first row and first element are read. An empty list throws.
            if(response.b().get(0).a().get(0).a().toLowerCase().equals("ok")){
                int dist = response.b().get(0).a().get(0).b().a();
                // The raw distance is converted by qx.a before it is stored.
                shipment.distance = qx.a(dist);
                Log.d(shipment.logTag, "distance = " + shipment.distance);
                // 3: request the cost estimate
                shipment.handler.sendMessage(Message.obtain(shipment.handler, 3));
            } else{
                shipment.hideProgress();
                // On failure the element's status text is shown as the toast.
                Toast.makeText(shipment, response.b().get(0).a().get(0).a(), Toast.LENGTH_SHORT).show();
            }
        } else{
            shipment.hideProgress();
            Toast.makeText(shipment, response.a(), Toast.LENGTH_SHORT).show();
        }
    }
}
