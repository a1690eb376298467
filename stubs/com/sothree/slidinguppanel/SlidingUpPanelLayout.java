package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Stand-in for AndroidSlidingUpPanel's panel view, whose served AAR needs a support-v4 that no
 * registry serves: a vertical layout whose last child is the panel. A vertical drag over it slides
 * the panel and tells the listener; on release the panel expands past half way, else collapses.
 */
public class SlidingUpPanelLayout extends LinearLayout {
    private PanelSlideListener listener;
    private boolean expanded;
    private float downY;
    private float offset;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View panel = getChildAt(getChildCount() - 1);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0f, Math.min(1f, (expanded ? 1f : 0f) + (downY - event.getY()) / Math.max(1, getHeight())));
                if (listener != null) listener.onPanelSlide(panel, offset);
                return true;
            case MotionEvent.ACTION_UP:
                expanded = offset > 0.5f;
                if (listener != null) {
                    if (expanded) listener.onPanelExpanded(panel);
                    else listener.onPanelCollapsed(panel);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Told of the panel's slides and of the states it settles in. */
    public interface PanelSlideListener {
        /** The panel slides; the offset runs from 0 (collapsed) to 1 (expanded). */
        void onPanelSlide(View panel, float slideOffset);

        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);

        /**
         * This stub never calls onPanelAnchored or onPanelHidden; the library calls them when the
         * panel stops at its anchor point or is hidden.
         */
        void onPanelAnchored(View panel);

        void onPanelHidden(View panel);
    }
}
