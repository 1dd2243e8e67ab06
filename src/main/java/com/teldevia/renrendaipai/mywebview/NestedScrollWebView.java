package com.teldevia.renrendaipai.mywebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * A WebView that takes part in nested scrolling. On touch events it offsets the
 * {@link MotionEvent} by the amount a nested scrolling parent has scrolled and passes
 * the scroll to that parent before handling the event itself.
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    // Logging tag.
    public final static String TAG = NestedScrollWebView.class.getSimpleName();

    // Private members used for handling scrolling and scrolling events.
    private final int[] scrollOffset = new int[2]; // offset in window reported by the parent
    private final int[] scrollConsumed = new int[2]; // scroll consumed by the parent
    private NestedScrollingChildHelper childHelper;
    private int nestedOffsetY;
    private int lastTouchY;

    public NestedScrollWebView(final Context context) {
        super(context);

        // Initialize nested scrolling.
        initNestedScrolling();
    }

    public NestedScrollWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Initialize nested scrolling.
        initNestedScrolling();
    }

    public NestedScrollWebView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Initialize nested scrolling.
        initNestedScrolling();
    }

    /**
     * Initializes nested scrolling.
     */
    private void initNestedScrolling() {
        // Create a new NestedScrollingChildHelper. Enable nested scrolling within the helper as it
        // is disabled by default.
        childHelper = new NestedScrollingChildHelper(this);
        // Routed through the helper, which must already exist here because the override delegates
        // to it.
        setNestedScrollingEnabled(true);
    }

    // <editor-fold defaultstate="collapsed" desc="Forwarding Methods">

    @Override
    public boolean dispatchNestedFling(final float velocityX, final float velocityY,
                                       final boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(final float velocityX, final float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(final int dx, final int dy, final int[] consumed,
                                           final int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(final int dxConsumed, final int dyConsumed,
                                        final int dxUnconsumed, final int dyUnconsumed, final int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(final int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public void setNestedScrollingEnabled(final boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    // </editor-fold>

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Create a copy of the event as it needs to be modified.
        final MotionEvent copiedEvent = MotionEvent.obtain(event);
        // Masked action, so pointer indices do not hide POINTER_DOWN and similar actions.
        final int action = MotionEventCompat.getActionMasked(event);
        boolean returnValue = false;

        if (action == MotionEvent.ACTION_DOWN) {
            // Reset the nested offset as a new touch event has been started.
            nestedOffsetY = 0;
        }

        // Raw Y is read before the offset so lastTouchY and deltaY stay in unshifted coordinates.
        final int eventY = (int) event.getY();
        // Shifting by the parent's accumulated movement keeps the original event consistent with
        // the view's moved position.
        event.offsetLocation(0, nestedOffsetY);

        // Handle each type of touch event.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = eventY;
                startNestedScroll(SCROLL_AXIS_HORIZONTAL | SCROLL_AXIS_VERTICAL);
                returnValue = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                // Compute the scrolling amount for this MotionEvent.
                int deltaY = lastTouchY - eventY;

                // Consume and adjust the scrolling amount as needed
                // if a parent has requested scrolling.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // Consume deltaY amount as needed as the parent view is scrolling.
                    deltaY -= scrollConsumed[1];

                    // Add the offset of the value consumed by the parent.
                    copiedEvent.offsetLocation(0, scrollOffset[1]);
                    // Accumulated across the gesture and reset only on ACTION_DOWN.
                    nestedOffsetY += scrollOffset[1];
                }

                final int oldY = getScrollY();
                // Subtracts the parent's shift so the next delta is not doubled. Example: eventY
                // 500 with offset 20 gives 480.
                lastTouchY = eventY - scrollOffset[1];
                // Scroll cannot go above the top; what remains goes to the parent. Example: oldY
                // 10, deltaY -30 gives newScrollY 0, consumed -10, unconsumed -20.
                final int newScrollY = Math.max(0, oldY + deltaY);
                final int dyConsumed = newScrollY - oldY;
                final int dyUnconsumed = deltaY - dyConsumed;

                // Pass the unconsumed part of the scroll to the parent.
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    // Offset the event's reference point by the amount the parent moved.
                    lastTouchY -= scrollOffset[1];
                    copiedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }

                // Let the superclass handle the copied event only if the parent
                // neither consumed nor moved.
                if (scrollConsumed[1] == 0 && scrollOffset[1] == 0) {
                    // When the parent consumed or moved, the copy is not passed on; it is
                    // recycled before returning in every case.
                    returnValue = super.onTouchEvent(copiedEvent);
                }
                break;

            // A second finger ends the nested scroll the same way as lifting or cancel.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Stop nested scrolling and allow the superclass to
                // handle the touch event after the motion ends and return.
                stopNestedScroll();
                returnValue = super.onTouchEvent(event);
                break;
        }

        copiedEvent.recycle();

        // Any other action, such as POINTER_UP, returns false without reaching the superclass.
        return returnValue;
    }
}
