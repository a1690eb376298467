/*
 * Public class with only an empty no-argument constructor and no fields or behavior.
 */
package android.support.v7;

public class Reserved {

    public Reserved() {


    }
}
