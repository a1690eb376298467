package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services maps, whose served builds need AndroidX and the Play services
 * app, and which renders a map: it holds a latitude and a longitude.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // No clamping or wrapping, unlike the real LatLng.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
