package android.support.v7;

public class RoutePoint {

    /**
     * id and label start null, while the address fields start as empty strings.
     */
    private String id;
    private String label;
    /**
     * Setters accept null, so the address fields can still become null later.
     */
    private String line1 = "";
    private String line2 = "";
    private String zip = "";
    private String region = "";

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
