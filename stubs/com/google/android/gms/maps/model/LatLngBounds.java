package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services maps, whose served builds need AndroidX and the Play services
 * app, and which renders a map: it holds the south-west and north-east corners.
 */
public class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        // No south-north order check, unlike the real class.
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
