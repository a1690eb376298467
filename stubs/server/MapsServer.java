package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the map web services (ApiClient.mapsUrl, https://maps.googleapis.com/maps/api/),
 * which these machines cannot reach: a server on 127.0.0.1 answering the three calls the app makes,
 * geocode/json, distancematrix/json and directions/json, in the JSON the app parses. Places come
 * from the seed's place table, matched case-insensitively on their formatted address or a name;
 * "lat,lng" text is a point as it is. Distances are great-circle meters, and a route is one leg of
 * one straight step.
 */
public class MapsServer {

    /** Meters per second assumed for durations (about 55 mph). */
    private static final double SPEED = 24.6;

    private final HttpServer server;
    private final JsonArray places;

    public MapsServer(JsonObject seed) throws IOException {
        places = seed.getAsJsonArray("places");

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // No key parameter is read, so any request is answered, unlike the public map services,
        // which refuse a request without a valid API key with status REQUEST_DENIED.
        server.createContext("/maps/api/geocode/json", exchange -> reply(exchange, geocode(query(exchange))));
        server.createContext("/maps/api/distancematrix/json", exchange -> reply(exchange, distance(query(exchange))));
        server.createContext("/maps/api/directions/json", exchange -> reply(exchange, directions(query(exchange))));
        server.start();
    }

    /** The base address, as ApiClient.mapsUrl holds it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/maps/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return StubServers.params(exchange.getRequestURI().getRawQuery());
    }

    private static void reply(HttpExchange exchange, JsonObject body) throws IOException {
        StubServers.send(exchange, 200, body);
    }

    private JsonObject geocode(Map<String, String> q) {
        JsonObject reply = new JsonObject();
        JsonArray results = new JsonArray();
        reply.add("results", results);
        if (!q.containsKey("address")) {
            reply.addProperty("status", "INVALID_REQUEST");
            return reply;
        }

        JsonObject place = findPlace(q.get("address"));
        if (place == null) {
            reply.addProperty("status", "ZERO_RESULTS");
            return reply;
        }

        double lat = place.get("lat").getAsDouble();
        double lng = place.get("lng").getAsDouble();
        JsonObject viewport = new JsonObject();
        // The viewport is always 0.1 degrees either side of the point and location_type is always
        // APPROXIMATE, unlike the public geocoder, which sizes the viewport to the place and can
        // report ROOFTOP and other types.
        viewport.add("northeast", latLng(lat + 0.1, lng + 0.1));
        viewport.add("southwest", latLng(lat - 0.1, lng - 0.1));
        JsonObject geometry = new JsonObject();
        geometry.add("location", latLng(lat, lng));
        geometry.addProperty("location_type", "APPROXIMATE");
        geometry.add("viewport", viewport);
        JsonObject result = new JsonObject();
        result.add("formatted_address", place.get("formatted_address"));
        result.add("geometry", geometry);
        results.add(result);
        reply.addProperty("status", "OK");
        return reply;
    }

    /** origins and destinations are "|"-separated; one row per origin, one element per destination. */
    private JsonObject distance(Map<String, String> q) {
        JsonObject reply = new JsonObject();
        if (!q.containsKey("origins") || !q.containsKey("destinations")) {
            reply.addProperty("status", "INVALID_REQUEST");
            return reply;
        }
        boolean imperial = "imperial".equals(q.get("units"));

        JsonArray originAddresses = new JsonArray();
        JsonArray destinationAddresses = new JsonArray();
        JsonArray rows = new JsonArray();
        for (String destination : q.get("destinations").split("\\|")) {
            destinationAddresses.add(address(destination));
        }
        for (String origin : q.get("origins").split("\\|")) {
            originAddresses.add(address(origin));
            JsonArray elements = new JsonArray();
            for (String destination : q.get("destinations").split("\\|")) {
                double[] from = locate(origin);
                double[] to = locate(destination);
                JsonObject element = new JsonObject();
                if (from == null || to == null) {
                    element.addProperty("status", "NOT_FOUND");
                } else {
                    // This is a straight-line great-circle distance, whereas the public Distance
                    // Matrix measures along roads, so for the same pair of places these figures
                    // come out shorter.
                    int meters = meters(from, to);
                    element.add("distance", distanceJson(meters, imperial));
                    element.add("duration", durationJson(meters));
                    element.addProperty("status", "OK");
                }
                elements.add(element);
            }
            JsonObject row = new JsonObject();
            row.add("elements", elements);
            rows.add(row);
        }
        reply.add("origin_addresses", originAddresses);
        reply.add("destination_addresses", destinationAddresses);
        reply.add("rows", rows);
        reply.addProperty("status", "OK");
        return reply;
    }

    /** One route with its bounds, one leg and one step, the step's polyline the straight segment. */
    private JsonObject directions(Map<String, String> q) {
        JsonObject reply = new JsonObject();
        JsonArray routes = new JsonArray();
        reply.add("routes", routes);
        if (!q.containsKey("origin") || !q.containsKey("destination")) {
            reply.addProperty("status", "INVALID_REQUEST");
            return reply;
        }
        double[] from = locate(q.get("origin"));
        double[] to = locate(q.get("destination"));
        if (from == null || to == null) {
            reply.addProperty("status", "NOT_FOUND");
            return reply;
        }

        int meters = meters(from, to);
        String points = encode(from, to);
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", points);

        // A single straight step is given, unlike the public Directions service, whose route
        // follows roads through many steps.
        JsonObject step = new JsonObject();
        step.add("start_location", latLng(from[0], from[1]));
        step.add("end_location", latLng(to[0], to[1]));
        step.add("polyline", polyline);
        // Directions text is always in kilometres here, because any units parameter is ignored,
        // unlike the public Directions service, which honours it.
        step.add("distance", distanceJson(meters, false));
        step.add("duration", durationJson(meters));
        step.addProperty("html_instructions", "Head to " + address(q.get("destination")));
        step.addProperty("travel_mode", "DRIVING");
        JsonArray steps = new JsonArray();
        steps.add(step);

        JsonObject leg = new JsonObject();
        leg.add("start_location", latLng(from[0], from[1]));
        leg.add("end_location", latLng(to[0], to[1]));
        leg.addProperty("start_address", address(q.get("origin")));
        leg.addProperty("end_address", address(q.get("destination")));
        leg.add("distance", distanceJson(meters, false));
        leg.add("duration", durationJson(meters));
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);

        JsonObject bounds = new JsonObject();
        bounds.add("northeast", latLng(Math.max(from[0], to[0]), Math.max(from[1], to[1])));
        bounds.add("southwest", latLng(Math.min(from[0], to[0]), Math.min(from[1], to[1])));
        JsonObject overview = new JsonObject();
        overview.addProperty("points", points);

        JsonObject route = new JsonObject();
        route.addProperty("summary", address(q.get("origin")) + " to " + address(q.get("destination")));
        route.add("bounds", bounds);
        route.add("legs", legs);
        route.add("overview_polyline", overview);
        routes.add(route);
        reply.addProperty("status", "OK");
        return reply;
    }

    // Places and distances

    private JsonObject findPlace(String text) {
        String wanted = text.trim();
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            if (place.get("formatted_address").getAsString().equalsIgnoreCase(wanted)) {
                return place;
            }
            for (JsonElement name : place.getAsJsonArray("names")) {
                if (name.getAsString().equalsIgnoreCase(wanted)) {
                    return place;
                }
            }
        }
        return null;
    }

    /** A "lat,lng" point, or the place the text names; null for an unknown place. */
    private double[] locate(String text) {
        String[] parts = text.split(",");
        if (parts.length == 2) {
            try {
                return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
            } catch (NumberFormatException e) {
                // not a point: a place name with one comma
            }
        }
        JsonObject place = findPlace(text);
        return place == null ? null : new double[] {place.get("lat").getAsDouble(), place.get("lng").getAsDouble()};
    }

    /** The place's formatted address; a point or an unknown place is echoed. */
    private String address(String text) {
        JsonObject place = findPlace(text);
        return place == null ? text.trim() : place.get("formatted_address").getAsString();
    }

    /** Great-circle distance (haversine, mean earth radius). */
    private static int meters(double[] from, double[] to) {
        double dLat = Math.toRadians(to[0] - from[0]);
        double dLng = Math.toRadians(to[1] - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6371008.8 * Math.asin(Math.sqrt(a)));
    }

    private static JsonObject distanceJson(int meters, boolean imperial) {
        JsonObject distance = new JsonObject();
        distance.addProperty("value", meters);
        distance.addProperty("text", imperial
                ? String.format(Locale.US, "%.1f mi", meters / 1609.344)
                : String.format(Locale.US, "%.1f km", meters / 1000.0));
        return distance;
    }

    private static JsonObject durationJson(int meters) {
        // The duration comes from one fixed speed and ignores roads and traffic.
        int seconds = (int) Math.round(meters / SPEED);
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        JsonObject duration = new JsonObject();
        duration.addProperty("value", seconds);
        // Both words are always plural here, giving for example "1 mins", unlike the public
        // services, which write "1 hour" and "1 min".
        duration.addProperty("text", hours > 0 ? hours + " hours " + minutes + " mins" : minutes + " mins");
        return duration;
    }

    private static JsonObject latLng(double lat, double lng) {
        JsonObject point = new JsonObject();
        point.addProperty("lat", lat);
        point.addProperty("lng", lng);
        return point;
    }

    /** The encoded polyline format: each coordinate's delta in 1e-5 degrees, 5 bits a character. */
    private static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long bits = value < 0 ? ~(value << 1) : value << 1;
        while (bits >= 0x20) {
            out.append((char) ((0x20 | (bits & 0x1f)) + 63));
            bits >>= 5;
        }
        out.append((char) (bits + 63));
    }
}
