package android.support.v7;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Request parsing into clazz with Gson; ApiResponse and Customer get custom deserializers.
 */
public class ApiRequest<T> extends BaseRequest<T> {

    private final Gson gson;
    private Class<T> clazz;
    private final ResponseListener<T> listener;
    private HashMap<String, String> headers;

    public ApiRequest(int method, String url, HashMap<String, String> headers, Class<T> clazz, ResponseListener<T> listener, ErrorListener errorListener) {
        super(method, url, errorListener);

        GsonBuilder gsonBuilder = new GsonBuilder();

        // Only those two classes get adapters; any other clazz uses Gson's default mapping.
        if (clazz != null && clazz == ApiResponse.class)
            gsonBuilder.a(ApiResponse.class, new ResponseDeserializer());
        else if (clazz != null && clazz == Customer.class)
            gsonBuilder.a(Customer.class, new CustomerDeserializer());

        this.gson = gsonBuilder.create();
        this.listener = listener;
        this.clazz = clazz;
        this.headers = headers;

        // Timeout 10000 ms, one retry, multiplier 1.0, so the retry keeps the same timeout.
        setRetryPolicy(new RequestRetryPolicy(
                10000,
                1,
                1.0f));
    }

    /**
     * Same as the other constructor, but also hands type to the ApiResponse deserializer.
     */
    public ApiRequest(int method, String url, HashMap<String, String> headers, Class<T> clazz, ResponseListener<T> listener, ErrorListener errorListener, int type) {
        super(method, url, errorListener);

        GsonBuilder gsonBuilder = new GsonBuilder();

        if (clazz != null && clazz == ApiResponse.class) {
            ResponseDeserializer deserializer = new ResponseDeserializer();
            // Type must be set before registering, since the deserializer is used at parse time.
            deserializer.setType(type);
            gsonBuilder.a(ApiResponse.class, deserializer);
        } else if (clazz != null && clazz == Customer.class)
            gsonBuilder.a(Customer.class, new CustomerDeserializer());

        this.gson = gsonBuilder.create();
        this.listener = listener;
        this.clazz = clazz;
        this.headers = headers;

        setRetryPolicy(new RequestRetryPolicy(
                10000,
                1,
                1.0f));
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The bearer header is sent once: the flag is cleared here, so later requests fall back to
        // the key and token headers.
        if (ApiSession.loggedIn) {
            headers.put("Authorization", "Bearer "+ ApiSession.apiKey);
            ApiSession.loggedIn = false;
        } else {
            headers.put("Accept", "application/json");
            headers.put("Api-Key", "YOUR_API_KEY");
            headers.put("User-Token", ApiSession.token);
        }

        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        // The headers passed to the constructor are sent as form params, not HTTP headers.
        return headers != null ? headers : super.getParams();
    }

    @Override
    protected ParsedResponse<T> parseResponse(RawResponse response) {
        ParsedResponse parsed;

        try {
            String json = new String(
                    response.data,
                    HeaderParser.parseCharset(response.headers));

            // A null clazz falls back to parsing as ApiResponse with default Gson mapping.
            if (clazz != null)
                parsed = ParsedResponse.success(gson.fromJson(json, clazz), HeaderParser.parseCacheHeaders(response));
            else
                parsed = ParsedResponse.success(gson.fromJson(json, (Type) ApiResponse.class), HeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            // Encoding and JSON syntax errors become a parse error instead of a thrown exception.
            parsed = ParsedResponse.error(new ParseFailure(e));
        } catch (JsonSyntaxException e) {
            parsed = ParsedResponse.error(new ParseFailure(e));
        }


        return parsed;
    }

    @Override
    protected void deliverResponse(T response) {
        // Listener is called without a null check, so it must be non-null.
        listener.onResponse(response);
    }
}
