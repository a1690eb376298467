package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services maps, whose served builds need AndroidX and the Play services
 * app, and which renders a map: it keeps a marker's position, icon, flatness and anchor.
 */
public class MarkerOptions {
    public LatLng position;
    public BitmapDescriptor icon;
    public boolean flat;
    public float anchorU = 0.5f;
    public float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
