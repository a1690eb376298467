package com.google.android.gms.maps;

/**
 * Stand-in for Google Play services maps, which no registry serves and which renders a map: it
 * keeps the two switches the app sets (zoom controls and the map toolbar).
 */
public class UiSettings {
    public boolean zoomControls;
    public boolean mapToolbar = true;

    public void a(boolean enabled) {
        zoomControls = enabled;
    }

    public void b(boolean enabled) {
        mapToolbar = enabled;
    }
}
