/*
 * Gson adapter that builds a Customer from one JSON object, reading eleven string fields by their
 * keys through getString.
 */
package android.support.v7;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Fills a Customer through its setters; a missing or null key leaves that value null.
 */
public class CustomerDeserializer implements JsonDeserializer<Customer> {

    @Override
    public Customer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // A value that is not a JSON object fails here with an exception instead of giving an
        // empty Customer.
        JsonObject object = json.getAsJsonObject();
        Customer customer = new Customer();

        customer.setEmail(getString(object, "email"));
        customer.setFirstName(getString(object, "firstname"));
        customer.setLastName(getString(object, "lastname"));
        customer.setType(getString(object, "type"));
        customer.setPhone(getString(object, "phone"));
        customer.setCompanyName(getString(object, "company_name"));
        customer.setAddress(getString(object, "address"));
        customer.setCity(getString(object, "city"));
        customer.setState(getString(object, "state"));
        customer.setZip(getString(object, "zip"));
        customer.setCountry(getString(object, "country"));

        return customer;
    }

    private static String getString(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // The isJsonNull check matters because getAsString on a JSON null throws instead of
        // returning null; numbers come back as text, so zip 90210 gives "90210".
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
