/*
 * Supplies ViewPager pages from a list of fragments, one page per entry in list order; getCount
 * reads the list size each time.
 */
package com.teldevia.renrendaipai.adapter.viewpager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 适配器
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Skipping the super call means a page leaving the offscreen limit is not detached, so its
     * fragment and view stay alive.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不移除fragment
    }
}
