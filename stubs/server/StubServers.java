package server;

import android.support.v7.ApiClient;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts and stops the stand-ins for the two servers the app calls, its backend (BackendServer)
 * and the map web services (MapsServer): both on free ports of 127.0.0.1, with fresh state from
 * stubs/server/seed.json (read relative to the working directory, the project's), and ApiClient's
 * two settings pointed at them until stop().
 */
public final class StubServers {

    public static BackendServer backend;
    public static MapsServer maps;

    private static String savedBackendUrl;
    private static String savedMapsUrl;

    private StubServers() {
    }

    public static synchronized void start() throws IOException {
        stop();
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        backend = new BackendServer(JsonParser.parseString(seed).getAsJsonObject());
        maps = new MapsServer(JsonParser.parseString(seed).getAsJsonObject());

        savedBackendUrl = ApiClient.backendUrl;
        savedMapsUrl = ApiClient.mapsUrl;
        ApiClient.backendUrl = backend.url();
        ApiClient.mapsUrl = maps.url();
    }

    public static synchronized void stop() {
        if (backend == null) {
            return;
        }
        backend.stop();
        maps.stop();
        backend = null;
        maps = null;
        ApiClient.backendUrl = savedBackendUrl;
        ApiClient.mapsUrl = savedMapsUrl;
    }

    /** Decodes "a=1&b=2" (a query or a form body); null or empty gives no params. */
    static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** Sends body as UTF-8 JSON with the given HTTP code. */
    static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = new GsonBuilder().disableHtmlEscaping().create().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
