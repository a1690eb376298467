/*
 * An interface with no methods; the map fragment stores one through setListener.
 */
package android.support.v7;

public interface MapFragmentListener {

}
