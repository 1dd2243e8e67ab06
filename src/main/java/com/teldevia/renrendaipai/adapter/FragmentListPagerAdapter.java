/*
 * Backs a ViewPager with a caller-supplied list of fragments, returning the fragment at each index
 * and counting pages by the list's size; destroyItem and getItemPosition defer unchanged to
 * FragmentPagerAdapter.
 */
package com.teldevia.renrendaipai.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentListPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept as given, so later changes to it are seen by getItem and getCount.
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

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
