/*
 * Six step titles: indexes 0 to 3 number one four-step flow, and indexes 4 and 5 a separate
 * two-step re-route flow.
 */
package android.support.v7;

public class RouteLabels {

    public static final String[] labels = {
            "1. Route",
            "2. Load Details",
            "3. Scheduling",
            "4. Estimated Cost",

            "1. Re-Route",
            "2. Estimated Cost",
    };
}
