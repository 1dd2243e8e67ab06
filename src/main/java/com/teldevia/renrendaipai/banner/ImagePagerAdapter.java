/*
 * Presents the same few page views as an effectively endless list: getCount reports
 * Integer.MAX_VALUE and each position is reduced modulo the page count. Tapping a page opens
 * WatchImagePhotoview with that page's index.
 */
package com.teldevia.renrendaipai.banner;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.teldevia.renrendaipai.activity.WatchImagePhotoview;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
	private ArrayList<View> pageViews;
	private Context context;

	public ImagePagerAdapter(ArrayList<View> pageViews,Context context) {
		this.pageViews = pageViews;
		this.context=context;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View arg0, final int arg1) {
		// Exceptions from attaching the view are ignored. Because destroyItem removes nothing, a
		// view still attached from an earlier position makes addView throw, and the same view is
		// returned anyway.
		try {

			 // 设置监听
			 pageViews.get(arg1 % pageViews.size())
			 .setOnClickListener(new View.OnClickListener() {

			 @Override
			 @Instrumented
			 public void onClick(View v) {
                         VdsAgent.onClick(this, v);
                         Intent intent=new Intent(context,WatchImagePhotoview.class);
                         // Sends the real index from 0 to size-1, not the virtual position; e.g.
                         // 151 with three pages gives 1.
                         intent.putExtra("position",arg1%pageViews.size());
                         context.startActivity(intent);

			 }
			 });

			 ((ViewPager) arg0)
			 .addView(pageViews.get(arg1 % pageViews.size()));

		} catch (Exception e) {
		}
		return pageViews.get(arg1 % pageViews.size());
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {

	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Items are the page views themselves, so an identity comparison matches them.
		return arg0 == arg1;
	}

	@Override
	public void startUpdate(View arg0) {

	}
}
