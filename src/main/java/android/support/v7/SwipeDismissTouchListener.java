/*
 * Touch listener that lets the user drag a view sideways and then either dismisses it or springs
 * it back. A down event starts a VelocityTracker only when the ViewBinder accepts the token. A
 * mostly horizontal move past the touch slop turns on swiping, after which the view follows the
 * finger and fades. On up, a drag past half the width or a fast enough horizontal fling slides the
 * view off and fades it, then DismissAnimatorListener calls collapse. Otherwise the view animates
 * back, and both up and cancel reset the gesture state.
 */
package android.support.v7;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeDismissTouchListener implements View.OnTouchListener {
    private float downX;
    private float downY;
    private boolean swiping;
    private VelocityTracker velocityTracker;
    private float translationX;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private long animDuration;
    /**
     * Starts at 1 and is read from the view on each touch while below 2, so a width of 0 or 1 from
     * a view not yet laid out is retried.
     */
    private int viewWidth = 1;
    private int translationOffset;
    /**
     * Passed to dismissCallback.isValid on each down event to decide whether this gesture may
     * start.
     */
    Object token;
    View view;
    ViewBinder dismissCallback;

    public SwipeDismissTouchListener(View view, Object token, ViewBinder callback) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        // Sixteen times the system minimum; if that minimum were 50 px/s, a fling would need at
        // least 800 px/s.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animDuration = view.getContext().getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        this.view = view;
        this.token = token;
        this.dismissCallback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean retVal = false;
        // Adds the latest drag distance to the event's local x, so the tracker sees positions as
        // if the view had not moved; the raw coordinates used for deltas stay as they were.
        event.offsetLocation(translationX, 0);

        if (viewWidth < 2) {
            viewWidth = view.getWidth();
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getRawX();
                downY = event.getRawY();
                // When the token is rejected, no tracker is made, and the other cases then ignore
                // the rest of the gesture.
                if (dismissCallback.isValid(token)) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }

                float deltaX = event.getRawX() - downX;
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissRight = false;
                // viewWidth / 2 is integer division: with a width of 301, a drag of 151 px
                // dismisses.
                if (Math.abs(deltaX) > viewWidth / 2 && swiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= absVelocityX
                        && absVelocityX <= maxFlingVelocity
                        && absVelocityY < absVelocityX
                        && absVelocityY < absVelocityX && swiping) {
                    // A fling dismisses only when it points the same way as the drag: deltaX -40
                    // with velocityX -900 dismisses, while deltaX -40 with +900 does not.
                    dismiss = (velocityX < 0) == (deltaX < 0);
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }
                // Slides a full width in the swipe direction while fading out; collapse follows
                // when the animation ends.
                if (dismiss) {
                    view.animate()
                            .translationX(dismissRight ? viewWidth : -viewWidth)
                            .alpha(0)
                            .setDuration(animDuration)
                            .setListener(new DismissAnimatorListener(this));
                } else if (swiping) {
                    // Runs only when a swipe began, so a tap leaves the view as it was.
                    view.animate()
                            .translationX(0)
                            .alpha(1)
                            .setDuration(animDuration)
                            .setListener(null);
                }
                // Recycled and nulled so moves and ups before the next accepted down are ignored.
                velocityTracker.recycle();
                velocityTracker = null;
                translationX = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            // Restores position and opacity whether or not swiping had started.
            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker == null) {
                    break;
                }

                view.animate()
                        .translationX(0)
                        .alpha(1)
                        .setDuration(animDuration)
                        .setListener(null);

                velocityTracker.recycle();
                velocityTracker = null;
                translationX = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    break;
                }

                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - downX;
                float deltaY = event.getRawY() - downY;
                // Example with a slop of 16: deltaX 20 and deltaY 9 start a swipe, but deltaY 10
                // does not, as it is not below half of 20.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    // Makes the translation start from zero rather than jump by the slop: deltaX
                    // 20 with slop 16 moves the view 4 px.
                    translationOffset = deltaX > 0 ? touchSlop : -touchSlop;

                    // Stop the parent from intercepting and cancel the view's own touch handling
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // A copy of this event, changed to a cancel, is sent to the view so it drops
                    // its press state, then recycled.
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (event.getActionIndex()
                                    << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (swiping) {
                    // Stored for offsetLocation on the next event.
                    translationX = deltaX;
                    view.setTranslationX(deltaX - translationOffset);
                    // Fades linearly to zero at half the width: with a width of 400, deltaX 100
                    // gives alpha 0.5, and 200 or more gives 0.
                    view.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / viewWidth)));
                    // The event is consumed only while swiping, so other handlers still get taps
                    // and vertical scrolls.
                    retVal = true;
                }
                break;
            }
        }
        return retVal;
    }

    /**
     * Animates the view's height from its current value down to 1 px over the short animation
     * time, handing the layout params and starting height to the two listeners attached below.
     */
    final void collapse() {
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        final int smallHeight = 1;
        final int originalHeight = view.getHeight();

        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, smallHeight).setDuration(animDuration);
        animator.addListener(new ResizeEndListener(this, lp, originalHeight));
        animator.addUpdateListener(new HeightUpdateListener(this, lp));

        animator.start();
    }
}
