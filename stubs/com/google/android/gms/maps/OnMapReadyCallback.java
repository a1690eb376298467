package com.google.android.gms.maps;

/**
 * Stand-in for Google Play services maps, which no registry serves and which renders a map: it
 * only hands the map over, named as the app calls it.
 */
public interface OnMapReadyCallback {
    void a(GoogleMap map);
}
