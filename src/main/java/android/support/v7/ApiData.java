package android.support.v7;

import java.io.Serializable;

/**
 * Base of every model the backend sends; Serializable so models can travel in Intent extras and
 * fragment arguments.
 */
public class ApiData implements Serializable {
}
