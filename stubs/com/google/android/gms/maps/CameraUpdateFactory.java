package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for Google Play services maps, which no registry serves and which renders a map: it
 * makes the camera move to bounds with padding.
 */
public class CameraUpdateFactory {
    public static CameraUpdate a(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
