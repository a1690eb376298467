/*
 * A user profile mapped from the keys email, firstname, lastname, type, phone and company_name.
 * firstname and lastname are lowercase keys, unlike Customer's camelCase fields. Every field
 * except type has a setter that stores its value unchanged; type is read only through getType.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

public class User extends ApiData {

    @SerializedName("email")
    private String email;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    /**
     * Arrives as a nested object with a title and is parsed into CustomerType, not kept as a plain
     * string.
     */
    @SerializedName("type")
    private CustomerType type;

    @SerializedName("phone")
    private String phone;

    @SerializedName("company_name")
    private String companyName;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) { this.email = email; }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname (String firstname) { this.firstname = firstname; }

    public String getLastname() {
        return lastname;
    }

    public void setLastname (String lastname) { this.lastname = lastname; }

    public CustomerType getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone (String phone) { this.phone = phone; }
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName (String companyName) { this.companyName = companyName; }

}
