package com.google.android.gms.maps;

/**
 * Stand-in for Google Play services maps, whose served builds need AndroidX and the Play services
 * app, and which renders a map: it keeps the two switches the app sets (zoom controls and the map
 * toolbar).
 */
public class UiSettings {
    public boolean zoomControls;
    public boolean mapToolbar = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }
}
