/*
 * Keeps the dot indicators in step with the ViewPager by highlighting the dot for each newly
 * selected page; scroll callbacks are ignored.
 */
package com.teldevia.renrendaipai.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.teldevia.renrendaipai.R;

import java.util.ArrayList;

public class BannerPageListener implements ViewPager.OnPageChangeListener{

    private ArrayList<View> pageViews;
    private ImageView[] pointViews;

    public BannerPageListener(ArrayList<View> pageViews, ImageView[] imageViews){
        this.pageViews=pageViews;
        this.pointViews=imageViews;
    }

    /**
     * 选择的点
     */
    private void selectPoint(int position) {
        // Folds the virtual pager position onto a page index, e.g. 151 % 3 = 1, so dot 1 ends up
        // selected and every other dot is reset to the plain image.
        int index = position % pageViews.size();
        for (int i = 0; i < pointViews.length; i++) {
            pointViews[index].setBackgroundResource(R.mipmap.circle_blude_select );
            if (index != i) {
                pointViews[i]
                        .setBackgroundResource(R.mipmap.circle_blue);
            }
        }
    }


    @Override
    public void onPageSelected(int position) {
        selectPoint(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1,int arg2) {
    }
}
