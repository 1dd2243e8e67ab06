/*
 * WebView that asks its parent not to intercept touches, unless the previous scroll gesture ended
 * at the bottom of the content. The gesture detector updates atBottom while scrolling and reads it
 * at the next touch-down. onTouchEvent feeds every event to the detector and still passes it to
 * the normal WebView handling.
 */
package com.teldevia.renrendaipai.mywebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CollapsingWebView extends WebView {
    private GestureDetector gestureDetector;
    /**
     * Starts false, so the first gesture keeps the touch inside the WebView.
     */
    private boolean atBottom = false;

    public CollapsingWebView(final Context context) {
        this(context, null);
    }

    public CollapsingWebView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsingWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        gestureDetector =
                new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onDown(final MotionEvent e) {
                        // When the last scroll reached the bottom, this gesture leaves
                        // interception to the parent and the flag is reset.
                        if (!atBottom) {
                            requestDisallowInterceptTouchEvent(true);
                        } else {
                            atBottom = false;
                        }
                        return false;
                    }

                    @Override
                    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX,
                                            final float distanceY) {
                        // Content height in pixels is getContentHeight() times the scale. For
                        // example, 800 × 2.0 = 1600, and a view 1000 px high scrolled to 600 also
                        // ends at 1600, so atBottom becomes true because the gap is under 1.
                        final float webcontent = getContentHeight() * getScale();
                        final float webnow = getHeight() + getScrollY();
                        atBottom = Math.abs(webcontent - webnow) < 1;

                        return true;
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's return value is ignored, so the WebView always processes the event itself
        // as well.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
