/*
 * Builds a Volley request that sends form parameters and session-dependent headers, then turns the
 * JSON reply into an object of the requested class with Gson. The constructor picks the Gson
 * setup. parseNetworkResponse decodes and maps the body, and deliverResponse passes the result to
 * the listener. getHeaders reads the shared ApiSession state and clears its loggedIn flag.
 */
package android.support.v7;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ApiRequest<T> extends Request<T> {

    private final Gson gson;
    /**
     * May be null; parseNetworkResponse then parses the body as ApiResponse.
     */
    private Class<T> clazz;
    private final Response.Listener<T> listener;
    private HashMap<String, String> params;

    public ApiRequest(int method, String url, HashMap<String, String> params, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        GsonBuilder gsonBuilder = new GsonBuilder();

        // Only ApiResponse and Customer get a custom adapter. Any other class, or null, uses
        // Gson's default reflective mapping.
        if (clazz != null && clazz == ApiResponse.class)
            gsonBuilder.registerTypeAdapter(ApiResponse.class, new ResponseDeserializer());
        else if (clazz != null && clazz == Customer.class)
            gsonBuilder.registerTypeAdapter(Customer.class, new CustomerDeserializer());

        this.gson = gsonBuilder.create();
        this.listener = listener;
        this.clazz = clazz;
        this.params = params;

        // A 10 s first timeout, one retry and a multiplier of 1.0: the retry's timeout becomes
        // 10000 + 10000 × 1.0 = 20000 ms, so there are at most two attempts.
        setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                1.0f));
    }

    /**
     * Matches the first constructor, except that the ApiResponse deserializer gets type before it
     * is registered. For Customer or any other class, type is ignored.
     */
    public ApiRequest(int method, String url, HashMap<String, String> params, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener, int type) {
        super(method, url, errorListener);

        GsonBuilder gsonBuilder = new GsonBuilder();

        if (clazz != null && clazz == ApiResponse.class) {
            ResponseDeserializer deserializer = new ResponseDeserializer();
            deserializer.setType(type);
            gsonBuilder.registerTypeAdapter(ApiResponse.class, deserializer);
        } else if (clazz != null && clazz == Customer.class)
            gsonBuilder.registerTypeAdapter(Customer.class, new CustomerDeserializer());

        this.gson = gsonBuilder.create();
        this.listener = listener;
        this.clazz = clazz;
        this.params = params;

        setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                1.0f));
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // When loggedIn is set, only the Bearer header is sent and the flag is cleared. Any later
        // getHeaders call, including one for a retry of this request, gets the Accept, Api-Key and
        // User-Token set instead.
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
    protected Map<String, String> getParams() throws AuthFailureError {
        // The params passed to the constructor are sent as form fields.
        return params != null ? params : super.getParams();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response parsed;

        try {
            // Decodes the bytes with the charset named in Content-Type; Volley falls back to
            // ISO-8859-1 when none is given.
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            // The cache entry comes from the response headers. With a null class no adapter was
            // registered, so Gson maps ApiResponse by reflection.
            if (clazz != null)
                parsed = Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
            else
                parsed = Response.success(gson.fromJson(json, (Type) ApiResponse.class), HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            // Encoding and JSON syntax failures become a ParseError, which Volley sends to the
            // error listener. Other runtime exceptions are not caught here.
            parsed = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            parsed = Response.error(new ParseError(e));
        }


        return parsed;
    }

    @Override
    protected void deliverResponse(T response) {
        // The listener is called without a null check, so it must be non-null.
        listener.onResponse(response);
    }
}
