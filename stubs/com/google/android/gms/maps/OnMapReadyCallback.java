package com.google.android.gms.maps;

/**
 * Stand-in for Google Play services maps, whose served builds need AndroidX and the Play services
 * app, and which renders a map: it only hands the map over.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
