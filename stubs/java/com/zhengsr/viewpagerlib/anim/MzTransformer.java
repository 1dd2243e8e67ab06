// Stand-in for ViewPagerHelper's MzTransformer (com.zhengsr.viewpagerlib): side pages shrink as they move away from the centre.
package com.zhengsr.viewpagerlib.anim;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MzTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
