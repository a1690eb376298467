package com.sothree.slidinguppanel;

import android.view.View;

/**
 * Stand-in for AndroidSlidingUpPanel's panel listener, which no registry serves as a jar; named as
 * the app calls it.
 */
public interface e {
    /** The panel slides; the offset runs from 0 (collapsed) to 1 (expanded). */
    void a(View panel, float slideOffset);

    /** The panel collapsed. */
    void a(View panel);

    /** The panel expanded. */
    void b(View panel);

    /** The panel anchored. */
    void c(View panel);

    /** The panel hid. */
    void d(View panel);
}
