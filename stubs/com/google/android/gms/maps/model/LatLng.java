package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services maps, which no registry serves and which renders a map: it
 * holds latitude in a and longitude in b.
 */
public class LatLng {
    public final double a;
    public final double b;

    public LatLng(double latitude, double longitude) {
        a = latitude;
        b = longitude;
    }
}
