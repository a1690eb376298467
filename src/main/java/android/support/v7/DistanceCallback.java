/*
 * Receives the road distance from origin to truck in miles, or 0 on failure.
 */
package android.support.v7;

public interface DistanceCallback {

    public void onDistanceCalculated(float miles);

}
