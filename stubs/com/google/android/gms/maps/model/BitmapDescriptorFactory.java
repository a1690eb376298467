package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services maps, which no registry serves and which renders a map: it
 * makes a marker icon from a drawable resource.
 */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor a(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
