package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

/**
 * Stand-in for Google Play services maps, which no registry serves and which renders a map: it
 * keeps the markers, polylines, camera and marker-click listener it is given, so a run can read them back.
 */
public class GoogleMap {
    public final ArrayList<Marker> markers = new ArrayList<>();
    public final ArrayList<PolylineOptions> polylines = new ArrayList<>();
    public final UiSettings uiSettings = new UiSettings();
    public CameraUpdate camera;
    public OnMarkerClickListener markerClickListener;

    public interface OnMarkerClickListener {
        boolean a(Marker marker);
    }

    public UiSettings a() {
        return uiSettings;
    }

    public Marker a(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline a(PolylineOptions options) {
        polylines.add(options);
        return new Polyline(this, options);
    }

    public void a(CameraUpdate update) {
        camera = update;
    }

    public void a(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
