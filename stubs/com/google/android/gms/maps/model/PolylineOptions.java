package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services maps, which no registry serves and which renders a map: it
 * keeps a line's width, colour and points.
 */
public class PolylineOptions {
    public float width = 10f;
    public int color = 0xFF000000;
    private final List<LatLng> points = new ArrayList<>();

    public PolylineOptions a(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions a(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions a(LatLng point) {
        points.add(point);
        return this;
    }

    /** The live list of points. */
    public List<LatLng> b() {
        return points;
    }
}
