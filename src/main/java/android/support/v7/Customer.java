/*
 * Holds a customer's contact and address fields, filled only through setters that store each
 * argument unchanged, null included. There are no getters, so the fields can only be read by
 * reflection, for example by Gson, which with default naming uses the camelCase field names as
 * keys.
 */
package android.support.v7;

public class Customer {
    private String email;
    private String firstName;
    private String lastName;
    private String type;
    private String phone;
    private String companyName;
    private String address;
    private String city;
    private String state;
    private String zip;
    private String country;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
