package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stand-in for the app's backend (ApiClient.backendUrl, https://freight.example/api/), which these
 * machines cannot reach: a server on 127.0.0.1 with one handler per BackendApi call, under the same
 * paths and methods. It answers in the app's {status, message, data, log_id, interrupt} form, and
 * every answer is computed from the request and its own state, which starts as a copy of the seed.
 * Calls other than register, login and forgot password need a live User-Token.
 */
public class BackendServer {

    /** One backend call: its params (form fields or query), the signed-in user and the token. */
    private interface Call {
        JsonObject answer(Map<String, String> p, JsonObject user, String token);
    }

    static final String AUTH_FAILED = "User authorization failed";

    /** The state: the seed's lists, changed by the calls, plus the tickets and ratings sent. */
    public final JsonObject state;

    private final HttpServer server;
    private final Map<String, String> methods = new HashMap<>();
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private int logId;

    public BackendServer(JsonObject seed) throws IOException {
        state = seed;
        state.add("tickets", new JsonArray());
        state.add("ratings", new JsonArray());

        on("POST", "register/shipper", this::register);
        on("POST", "login", this::login);
        on("GET", "user", (p, user, token) -> ok("", userJson(user)));
        on("POST", "password/forgot", this::forgotPassword);
        on("GET", "logout", this::logout);
        on("POST", "password/change", this::changePassword);
        on("POST", "user/update", this::updateProfile);
        on("GET", "shipments/statuses", (p, user, token) -> ok("", statusCodes()));
        on("GET", "shipments/active", (p, user, token) -> ok("", shipments(user, false)));
        on("GET", "shipments/closed", (p, user, token) -> ok("", shipments(user, true)));
        on("POST", "shipments/get", this::getShipment);
        on("POST", "shipments/delete", this::deleteShipment);
        on("POST", "shipments/locations", this::truckLocations);
        on("GET", "notifications", (p, user, token) -> ok("", notifications(user)));
        on("POST", "notifications/delete", this::deleteNotification);
        on("POST", "notifications/read", this::markRead);
        on("GET", "notifications/settings", (p, user, token) -> ok("", settings(user)));
        on("POST", "notifications/settings/save", this::saveSettings);
        on("GET", "truck-types", (p, user, token) -> ok("", list("truck_types")));
        on("GET", "support/inquiry-types", (p, user, token) -> ok("", list("inquiry_types")));
        on("POST", "support/ticket", this::supportTicket);
        on("POST", "shipments/estimate", this::estimate);
        on("POST", "shipments/reserve", this::reserve);
        on("POST", "rating", this::rating);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** The base address, as ApiClient.backendUrl holds it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void on(String method, String path, Call call) {
        methods.put(path, method);
        calls.put(path, call);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        int code = 200;
        JsonObject reply;

        synchronized (this) {
            Map<String, String> p = StubServers.params(exchange.getRequestURI().getRawQuery());
            p.putAll(StubServers.params(new String(exchange.getRequestBody().readAllBytes(), "UTF-8")));

            if (!calls.containsKey(path)) {
                code = 404;
                reply = refuse("No such call: " + path);
            } else if (!methods.get(path).equals(exchange.getRequestMethod())) {
                code = 405;
                reply = refuse(path + " takes " + methods.get(path));
            } else {
                try {
                    reply = answer(path, p, exchange.getRequestHeaders().getFirst("User-Token"));
                } catch (RuntimeException e) {
                    code = 500;
                    reply = refuse("Server error: " + e);
                }
            }
            reply.addProperty("log_id", ++logId);
        }

        StubServers.send(exchange, code, reply);
    }

    /**
     * Checks the token for the calls that need one; a user with a pending rating gets the rating
     * interrupt instead of any answer but the rating's.
     */
    private JsonObject answer(String path, Map<String, String> p, String token) {
        Call call = calls.get(path);
        if (path.equals("register/shipper") || path.equals("login") || path.equals("password/forgot")) {
            return call.answer(p, null, null);
        }

        JsonObject user = token == null ? null : tokens.get(token);
        if (user == null) {
            return refuse(AUTH_FAILED);
        }
        if (user.has("pending_rating") && !path.equals("rating")) {
            return withInterrupt(refuse("Please rate your last shipment first."), user);
        }
        return call.answer(p, user, token);
    }

    // Replies

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("message", message);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private static JsonObject refuse(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject withInterrupt(JsonObject reply, JsonObject user) {
        if (user.has("pending_rating")) {
            JsonObject interrupt = new JsonObject();
            interrupt.add("payload", user.get("pending_rating"));
            reply.add("interrupt", interrupt);
        }
        return reply;
    }

    // Accounts

    private JsonObject register(Map<String, String> p, JsonObject none, String token) {
        String email = text(p, "email").trim();
        if (!email.contains("@")) {
            return refuse("Enter a valid email address.");
        }
        if (text(p, "password").isEmpty()) {
            return refuse("Enter a password.");
        }
        if (findUser(email) != null) {
            return refuse("The email " + email + " is already registered.");
        }

        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", text(p, "password"));
        for (String key : new String[] {"firstname", "lastname", "company_name", "phone"}) {
            user.addProperty(key, text(p, key).trim());
        }
        JsonObject type = new JsonObject();
        type.addProperty("title", "shipper");
        user.add("type", type);
        state.getAsJsonArray("users").add(user);

        return ok("Account created for " + email + ".", null);
    }

    private JsonObject login(Map<String, String> p, JsonObject none, String token) {
        JsonObject user = findUser(text(p, "email").trim());
        if (user == null || !user.get("password").getAsString().equals(text(p, "password"))) {
            return refuse("Wrong email or password.");
        }

        String newToken = UUID.randomUUID().toString();
        tokens.put(newToken, user);
        JsonObject data = userJson(user);
        data.addProperty("token", newToken);

        return withInterrupt(ok("Signed in.", data), user);
    }

    private JsonObject forgotPassword(Map<String, String> p, JsonObject none, String token) {
        JsonObject user = findUser(text(p, "email").trim());
        if (user == null) {
            return refuse("No account uses the email " + text(p, "email").trim() + ".");
        }
        return ok("A password reset link was sent to " + user.get("email").getAsString() + ".", null);
    }

    private JsonObject logout(Map<String, String> p, JsonObject user, String token) {
        tokens.remove(token);
        return ok("Signed out.", null);
    }

    private JsonObject changePassword(Map<String, String> p, JsonObject user, String token) {
        if (!user.get("password").getAsString().equals(text(p, "old_password"))) {
            return refuse("The old password is wrong.");
        }
        if (text(p, "new_password").isEmpty()) {
            return refuse("Enter a new password.");
        }
        user.addProperty("password", text(p, "new_password"));
        return ok("Password changed.", null);
    }

    private JsonObject updateProfile(Map<String, String> p, JsonObject user, String token) {
        String email = text(p, "email").trim();
        if (!email.isEmpty()) {
            if (!email.contains("@")) {
                return refuse("Enter a valid email address.");
            }
            JsonObject owner = findUser(email);
            if (owner != null && owner != user) {
                return refuse("The email " + email + " is already registered.");
            }
        }

        int changed = 0;
        for (String key : new String[] {"firstname", "lastname", "company_name", "email", "phone"}) {
            if (!text(p, key).trim().isEmpty()) {
                user.addProperty(key, text(p, key).trim());
                changed++;
            }
        }
        if (changed == 0) {
            return refuse("Nothing to update.");
        }
        return ok("Profile updated.", null);
    }

    // Shipments

    private JsonObject getShipment(Map<String, String> p, JsonObject user, String token) {
        JsonObject shipment = findShipment(user, text(p, "shipment_id"));
        if (shipment == null) {
            return refuse("Shipment #" + text(p, "shipment_id") + " was not found.");
        }
        return ok("", render(shipment));
    }

    /** Only a shipment not yet paid (reserved or accepted by a trucker) can be deleted. */
    private JsonObject deleteShipment(Map<String, String> p, JsonObject user, String token) {
        JsonObject shipment = findShipment(user, text(p, "shipment_id"));
        if (shipment == null) {
            return refuse("Shipment #" + text(p, "shipment_id") + " was not found.");
        }
        int status = currentStatus(shipment);
        if (status != 1 && status != 2) {
            return refuse("Shipment #" + text(p, "shipment_id") + " can no longer be deleted.");
        }
        state.getAsJsonArray("shipments").remove(shipment);
        return ok("Shipment #" + text(p, "shipment_id") + " deleted.", null);
    }

    /** The truck's reported points, newest first; none yet is a refusal, as the map expects. */
    private JsonObject truckLocations(Map<String, String> p, JsonObject user, String token) {
        JsonObject shipment = findShipment(user, text(p, "shipment_id"));
        if (shipment == null) {
            return refuse("Shipment #" + text(p, "shipment_id") + " was not found.");
        }
        JsonArray points = new JsonArray();
        for (JsonElement point : shipment.getAsJsonArray("points")) {
            JsonObject location = new JsonObject();
            location.add("lat", point.getAsJsonArray().get(0));
            location.add("lng", point.getAsJsonArray().get(1));
            points.add(location);
        }
        if (points.size() == 0) {
            return refuse("No truck locations for shipment #" + text(p, "shipment_id") + " yet.");
        }
        return ok("", points);
    }

    private JsonObject estimate(Map<String, String> p, JsonObject user, String token) {
        double miles = number(p, "distance");
        double weight = number(p, "weight");
        if (!(miles > 0) || !(weight > 0)) {
            return refuse("Distance and weight must be positive numbers.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("price", String.format(Locale.US, "%.2f", price(miles, weight)));
        return ok("", data);
    }

    /**
     * Books a shipment with status 1, priced by the stand-in's own rate. A reroute (old_shipment_id)
     * keeps the old shipment's trucker and closes the old shipment, which must be waiting for one.
     */
    private JsonObject reserve(Map<String, String> p, JsonObject user, String token) {
        for (String key : new String[] {"origin_location_name", "origin_address", "destination_location_name",
                "destination_address"}) {
            if (text(p, key).trim().isEmpty()) {
                return refuse("Missing " + key.replace('_', ' ') + ".");
            }
        }
        for (String key : new String[] {"origin_lat", "origin_lng", "destination_lat", "destination_lng"}) {
            if (Double.isNaN(number(p, key))) {
                return refuse("Missing " + key.replace('_', ' ') + ".");
            }
        }
        JsonObject truckType = findById(state.getAsJsonArray("truck_types"), text(p, "truck_type_id"));
        if (truckType == null) {
            return refuse("Choose a truck type.");
        }
        double miles = number(p, "distance");
        double weight = number(p, "weight");
        if (!(miles > 0) || !(weight > 0)) {
            return refuse("Distance and weight must be positive numbers.");
        }

        JsonObject old = null;
        if (p.containsKey("old_shipment_id")) {
            old = findShipment(user, text(p, "old_shipment_id"));
            if (old == null) {
                return refuse("Shipment #" + text(p, "old_shipment_id") + " was not found.");
            }
            if (currentStatus(old) != 11 && currentStatus(old) != 12) {
                return refuse("Shipment #" + text(p, "old_shipment_id") + " does not need a reroute.");
            }
        }

        JsonObject shipment = new JsonObject();
        shipment.addProperty("id", String.valueOf(nextId(state.getAsJsonArray("shipments"))));
        shipment.add("shipper", user.get("email"));
        shipment.addProperty("created_at", now());
        for (String key : new String[] {"origin_location_name", "origin_address", "origin_contact_name",
                "origin_contact_phone", "origin_lat", "origin_lng", "destination_location_name",
                "destination_address", "destination_contact_name", "destination_contact_phone", "destination_lat",
                "destination_lng", "load_material_type", "packaging_type", "reference_id", "shipper_pickup_start",
                "shipper_pickup_end", "shipper_delivery_start", "shipper_delivery_end"}) {
            shipment.addProperty(key, text(p, key).trim());
        }
        shipment.add("truck_type_id", truckType.get("id"));
        shipment.addProperty("weight", weight);
        shipment.addProperty("distance", miles);
        shipment.addProperty("price", Math.round(price(miles, weight) * 100) / 100.0);
        for (String key : new String[] {"trucker_id", "truck_id"}) {
            shipment.addProperty(key, old == null ? "" : old.get(key).getAsString());
        }
        shipment.addProperty("trucker_pickup", "");
        shipment.addProperty("trucker_delivery", "");
        JsonArray statuses = new JsonArray();
        statuses.add(1);
        shipment.add("statuses", statuses);
        shipment.add("points", new JsonArray());

        if (old != null) {
            shipment.add("rerouted_from", old.get("id"));
            old.getAsJsonArray("statuses").add(13);
            moveLastToFront(old.getAsJsonArray("statuses"));
        }
        state.getAsJsonArray("shipments").add(shipment);

        String id = shipment.get("id").getAsString();
        addNotification(user, 1, "Shipment #" + id + " reserved", "SUCCESS",
                text(p, "origin_address").trim() + " to " + text(p, "destination_address").trim() + " for $"
                        + String.format(Locale.US, "%.2f", shipment.get("price").getAsDouble()) + ".");

        return ok("Shipment #" + id + " reserved.", render(shipment));
    }

    private JsonArray statusCodes() {
        JsonArray codes = new JsonArray();
        for (JsonElement code : state.getAsJsonArray("status_codes")) {
            codes.add(idTitle(code.getAsJsonObject()));
        }
        return codes;
    }

    private JsonArray shipments(JsonObject user, boolean closed) {
        JsonArray list = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("shipments")) {
            JsonObject shipment = element.getAsJsonObject();
            if (owns(user, shipment) && isClosed(shipment) == closed) {
                list.add(render(shipment));
            }
        }
        return list;
    }

    /** The shipment as the app reads it: status entries and truck type as objects, no owner. */
    private JsonObject render(JsonObject shipment) {
        JsonObject out = shipment.deepCopy();
        out.remove("shipper");
        out.remove("points");
        JsonArray statuses = new JsonArray();
        for (JsonElement id : shipment.getAsJsonArray("statuses")) {
            JsonObject entry = new JsonObject();
            entry.add("status", idTitle(findById(state.getAsJsonArray("status_codes"), id.getAsString())));
            statuses.add(entry);
        }
        out.add("statuses", statuses);
        out.add("truck_type", idTitle(findById(state.getAsJsonArray("truck_types"),
                shipment.get("truck_type_id").getAsString())));
        return out;
    }

    private JsonObject findShipment(JsonObject user, String id) {
        JsonObject shipment = findById(state.getAsJsonArray("shipments"), id);
        return shipment != null && owns(user, shipment) ? shipment : null;
    }

    private static boolean owns(JsonObject user, JsonObject item) {
        String owner = item.has("shipper") ? item.get("shipper").getAsString() : item.get("user").getAsString();
        return owner.equalsIgnoreCase(user.get("email").getAsString());
    }

    private static int currentStatus(JsonObject shipment) {
        return shipment.getAsJsonArray("statuses").get(0).getAsInt();
    }

    private boolean isClosed(JsonObject shipment) {
        JsonObject code = findById(state.getAsJsonArray("status_codes"), String.valueOf(currentStatus(shipment)));
        return code.has("closed") && code.get("closed").getAsBoolean();
    }

    private double price(double miles, double weight) {
        JsonObject rate = state.getAsJsonObject("rate");
        return rate.get("base").getAsDouble() + miles * (rate.get("per_mile").getAsDouble()
                + weight / 1000 * rate.get("per_mile_per_1000_lb").getAsDouble());
    }

    // Notifications

    private JsonArray notifications(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (owns(user, notification)) {
                JsonObject out = new JsonObject();
                for (String key : new String[] {"id", "title", "message", "created_at", "type"}) {
                    out.add(key, notification.get(key));
                }
                out.add("kind", idTitle(findById(state.getAsJsonArray("notification_kinds"),
                        notification.get("kind").getAsString())));
                list.add(out);
            }
        }
        return list;
    }

    private JsonObject deleteNotification(Map<String, String> p, JsonObject user, String token) {
        JsonObject notification = findById(state.getAsJsonArray("notifications"), text(p, "notification_id"));
        if (notification == null || !owns(user, notification)) {
            return refuse("Notification " + text(p, "notification_id") + " was not found.");
        }
        state.getAsJsonArray("notifications").remove(notification);
        return ok("Notification deleted.", null);
    }

    /** notification_ids is a JSON array of ids; the user's notifications among them become read. */
    private JsonObject markRead(Map<String, String> p, JsonObject user, String token) {
        JsonArray ids;
        try {
            ids = JsonParser.parseString(text(p, "notification_ids")).getAsJsonArray();
        } catch (RuntimeException e) {
            return refuse("notification_ids must be a JSON array of ids.");
        }
        int marked = 0;
        for (JsonElement id : ids) {
            JsonObject notification = findById(state.getAsJsonArray("notifications"), id.getAsString());
            if (notification != null && owns(user, notification)) {
                notification.addProperty("read", true);
                marked++;
            }
        }
        return ok(marked + " notifications marked read.", null);
    }

    private void addNotification(JsonObject user, int kind, String title, String type, String message) {
        JsonObject notification = new JsonObject();
        notification.addProperty("id", nextId(state.getAsJsonArray("notifications")));
        notification.add("user", user.get("email"));
        notification.addProperty("kind", kind);
        notification.addProperty("title", title);
        notification.addProperty("type", type);
        notification.addProperty("created_at", now());
        notification.addProperty("message", message);
        state.getAsJsonArray("notifications").add(notification);
        moveLastToFront(state.getAsJsonArray("notifications"));
    }

    /** One setting per kind, its id the kind's; a kind never saved sends email and no text. */
    private JsonArray settings(JsonObject user) {
        JsonObject saved = user.has("settings") ? user.getAsJsonObject("settings") : new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("notification_kinds")) {
            JsonObject kind = element.getAsJsonObject();
            JsonObject setting = new JsonObject();
            setting.add("id", kind.get("id"));
            setting.add("kind", idTitle(kind));
            JsonObject values = saved.getAsJsonObject(kind.get("id").getAsString());
            setting.addProperty("send_email", values == null ? "1" : values.get("send_email").getAsString());
            setting.addProperty("send_text", values == null ? "0" : values.get("send_text").getAsString());
            list.add(setting);
        }
        return list;
    }

    /** settings is the JSON of the edited list; it replaces the saved settings. */
    private JsonObject saveSettings(Map<String, String> p, JsonObject user, String token) {
        JsonObject saved = new JsonObject();
        try {
            for (JsonElement element : JsonParser.parseString(text(p, "settings")).getAsJsonArray()) {
                JsonObject setting = element.getAsJsonObject();
                String kind = setting.getAsJsonObject("kind").get("id").getAsString();
                String email = setting.get("send_email").getAsString();
                String sms = setting.get("send_text").getAsString();
                if (findById(state.getAsJsonArray("notification_kinds"), kind) == null
                        || !email.matches("[01]") || !sms.matches("[01]")) {
                    return refuse("Unknown notification setting: " + setting);
                }
                JsonObject values = new JsonObject();
                values.addProperty("send_email", email);
                values.addProperty("send_text", sms);
                saved.add(kind, values);
            }
        } catch (RuntimeException e) {
            return refuse("settings must be a JSON list of notification settings.");
        }
        user.add("settings", saved);
        return ok("Notification settings saved.", null);
    }

    // Support and rating

    /** A support ticket, or feedback when no type_of_inquiry is sent; both are kept. */
    private JsonObject supportTicket(Map<String, String> p, JsonObject user, String token) {
        if (text(p, "message").trim().isEmpty()) {
            return refuse("Write a message first.");
        }
        JsonObject ticket = new JsonObject();
        ticket.add("user", user.get("email"));
        ticket.addProperty("type_of_inquiry", p.containsKey("type_of_inquiry") ? text(p, "type_of_inquiry") : "Feedback");
        ticket.addProperty("reference_id", text(p, "reference_id"));
        ticket.addProperty("message", text(p, "message"));
        ticket.addProperty("created_at", now());
        state.getAsJsonArray("tickets").add(ticket);
        return ok("Thank you, your message was sent.", null);
    }

    private JsonObject rating(Map<String, String> p, JsonObject user, String token) {
        if (!user.has("pending_rating") || !user.get("pending_rating").getAsString().equals(text(p, "interrupt_id"))) {
            return refuse("No rating is pending for " + text(p, "interrupt_id") + ".");
        }
        double stars = number(p, "data");
        if (!(stars >= 1 && stars <= 5)) {
            return refuse("Choose one to five stars.");
        }
        JsonObject rating = new JsonObject();
        rating.add("user", user.get("email"));
        rating.add("interrupt_id", user.remove("pending_rating"));
        rating.addProperty("rating", (int) stars);
        rating.addProperty("created_at", now());
        state.getAsJsonArray("ratings").add(rating);
        return ok("Thank you for rating.", null);
    }

    // Helpers

    private JsonArray list(String name) {
        JsonArray list = new JsonArray();
        for (JsonElement element : state.getAsJsonArray(name)) {
            list.add(element.getAsJsonObject().deepCopy());
        }
        return list;
    }

    private JsonObject findUser(String email) {
        for (JsonElement element : state.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject userJson(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String key : new String[] {"email", "firstname", "lastname", "company_name", "phone", "type"}) {
            out.add(key, user.get(key).deepCopy());
        }
        return out;
    }

    private static JsonObject findById(JsonArray items, String id) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject idTitle(JsonObject item) {
        JsonObject out = new JsonObject();
        out.add("id", item.get("id"));
        out.add("title", item.get("title"));
        return out;
    }

    private static int nextId(JsonArray items) {
        int max = 0;
        for (JsonElement element : items) {
            max = Math.max(max, element.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static void moveLastToFront(JsonArray items) {
        for (int i = items.size() - 1; i > 0; i--) {
            items.set(i, items.set(i - 1, items.get(i)));
        }
    }

    private static String text(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    /** NaN when absent or not a number. */
    private static double number(Map<String, String> p, String key) {
        try {
            return Double.parseDouble(text(p, key).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Now in UTC, in the form the app's DateUtils reads. */
    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
