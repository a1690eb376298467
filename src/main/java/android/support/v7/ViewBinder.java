/*
 * ResizeEndListener calls bind with a swiped view and its token.
 */
package android.support.v7;

import android.view.View;

public interface ViewBinder {

    public void bind(View view, Object data);

    public boolean isValid(Object data);
}
