package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Play services maps, whose served builds need AndroidX and the Play services
 * app, and which renders a map: it shows a plain view and hands over a GoogleMap that keeps what it
 * is given.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain colored view; no map is drawn here, unlike the real fragment.
        FrameLayout view = new FrameLayout(getActivity());
        view.setBackgroundColor(0xFFE8E4D8);
        return view;
    }

    /** Hands the map to the callback on the main thread, after the pending fragment work. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
