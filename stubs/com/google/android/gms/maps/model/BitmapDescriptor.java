package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services maps, whose served builds need AndroidX and the Play services
 * app, and which renders a map: it names the drawable resource of a marker icon.
 */
public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
