package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services maps, whose served builds need AndroidX and the Play services
 * app, and which renders a map: it keeps a line's width, colour and points.
 */
public class PolylineOptions {
    public float width = 10f;
    public int color = 0xFF000000;
    private final List<LatLng> points = new ArrayList<>();

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    /** The live list of points. */
    public List<LatLng> getPoints() {
        return points;
    }
}
