package android.support.v7;

import java.io.Serializable;

/**
 * Stored as JSON by SessionManager.saveRoute; either point may be null.
 */
public class Route implements Serializable {

    private RoutePoint origin;
    private RoutePoint destination;

    public RoutePoint getOrigin() {
        return origin;
    }

    public void setOrigin(RoutePoint origin) {
        this.origin = origin;
    }

    public RoutePoint getDestination() {
        return destination;
    }

    public void setDestination(RoutePoint destination) {
        this.destination = destination;
    }
}
