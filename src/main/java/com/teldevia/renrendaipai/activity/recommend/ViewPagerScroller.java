package com.teldevia.renrendaipai.activity.recommend;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * The Scroller RecommendActivity puts into its ViewPager: every page change takes the set duration,
 * whatever duration the pager asks for.
 */
public class ViewPagerScroller extends Scroller {
    private int scrollDuration = 250;

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDuration(int duration) {
        scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
