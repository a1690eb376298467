package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/**
 * Stand-in for Google Play services maps, whose served builds need AndroidX and the Play services
 * app, and which renders a map: a marker on the map that can be anchored and removed.
 */
public class Marker {
    private final GoogleMap map;
    /**
     * The real Marker has getters, not public fields.
     */
    public final LatLng position;
    public final BitmapDescriptor icon;
    public float anchorU;
    public float anchorV;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
    }

    /** Removes the marker from its map. */
    public void remove() {
        map.markers.remove(this);
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }
}
