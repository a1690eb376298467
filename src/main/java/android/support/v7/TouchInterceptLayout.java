/*
 * A FrameLayout that ShipmentMapFragment adds over its map view as a transparent layer the size of
 * the map. It keeps a reference to that fragment.
 */
package android.support.v7;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchInterceptLayout extends FrameLayout {

    final ShipmentMapFragment fragment;

    public TouchInterceptLayout(ShipmentMapFragment fragment, Context context) {
        super(context);

        this.fragment = fragment;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // With only a default case, every action takes the standard FrameLayout dispatch path.
        switch (ev.getAction()) {

            default:

                // dispatch all motion events to the wrapped layout
                return super.dispatchTouchEvent(ev);
        }


    }
}
