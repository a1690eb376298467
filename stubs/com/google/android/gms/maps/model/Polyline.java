package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/**
 * Stand-in for Google Play services maps, which no registry serves and which renders a map: a
 * line on the map that can be removed.
 */
public class Polyline {
    private final GoogleMap map;
    private final PolylineOptions options;

    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    /** Removes the line from its map. */
    public void a() {
        map.polylines.remove(options);
    }
}
