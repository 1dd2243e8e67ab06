/*
 * Builds a three-image, auto-scrolling banner inside the activity's ViewPager, with a row of dot
 * indicators beside it. The constructor must run bindViews, initPages and setupPager in that
 * order, because setupPager needs both the bound views and the filled page list. The page list is
 * shared with ImagePagerAdapter and BannerPageListener, which map the pager's very large virtual
 * positions back onto it by modulo. A Handler message advances the pager every five seconds
 * whenever the autoPlay flag allows it; touches and stopAutoPlay clear that flag.
 */
package com.teldevia.renrendaipai.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.utils.AppConstants;

import java.util.ArrayList;

public class BannerController {

	private Activity activity;

	private LinearLayout pointContainer;//放置小圆点的容器

    private ImageView pointView;//小圆点imageView

	private ViewPager viewPager;//广告viewPager

	private ArrayList<View> pageViews;//展示的图片

	private ImageView[] pointViews;//小圆点的数组

	/**
	 * Read by the handler on each tick. A touch release sets it back to true, so a stopAutoPlay
	 * call lasts only until the next touch ends.
	 */
	private boolean autoPlay = true;//是否自动播放广告

	public BannerController(Activity activity) {
		this.activity = activity;
		bindViews(activity);
		initPages();
		setupPager();
	}

	/**
	 * 初始化要展示的页面集合
	 */
	private void initPages() {
		pageViews = new ArrayList<>();
		// 创建view
		ImageView imageView;
		// Index i picks the image for each of the three pages, and this page count also sets how
		// many dots are created.
		for (int i = 0; i < 3; i++) {
			imageView = new ImageView(activity);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

				switch (i) {
					case 0:
						imageView.setBackgroundResource(R.mipmap.lct01);
						break;
					case 1:
						imageView.setBackgroundResource(R.mipmap.lct02);
						break;
					case 2:
						imageView.setBackgroundResource(R.mipmap.lct03);
						break;
				}

			pageViews.add(imageView);
		}
	}

	//绑定ViewPager和小圆点容器
	private void bindViews(Activity activity) {
		viewPager = (ViewPager) activity
				.findViewById(R.id.my_viewPager_main);
		pointContainer = (LinearLayout) activity
				.findViewById(R.id.my_viewGroup);
	}

	private void setupPager() {
		int height = AppConstants.IMAGE_MAX_HEIGHT;
		// 存放小圆点iamgeview的数组
		pointViews = new ImageView[pageViews.size()];
		// 循环new小圆点imageview对象
		for (int i = 0; i < pageViews.size(); i++) {
			pointView = new ImageView(activity);
			LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// The left margin is one twentieth of AppConstants.IMAGE_MAX_HEIGHT, which spaces the
			// dots apart.
			l.setMargins(height / 20, 0, 0, 0);
			pointView.setLayoutParams(new LinearLayout.LayoutParams(
					20, 20));
			pointViews[i] = pointView;

			// 第一个页面需要显示选中状态
			if (i == 0) {
				pointViews[i].setBackgroundResource(R.mipmap.circle_blude_select);
			} else {
				pointViews[i].setBackgroundResource(R.mipmap.circle_blue);
			}

			// 放进去
			pointContainer.addView(pointViews[i], l);
		}

		// 设置适配器
		viewPager.setAdapter(new ImagePagerAdapter(pageViews, activity));
		// 设置监听
		viewPager.setOnPageChangeListener(new BannerPageListener(pageViews,
				pointViews));

		// 触摸时暂停自动播放
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false below leaves the event to the ViewPager, so swiping still works;
				// this listener only pauses auto-advance while a finger is down or moving.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					autoPlay = false;
					break;
				case MotionEvent.ACTION_UP:
					autoPlay = true;
					break;
				default:
					autoPlay = true;
					break;
				}
				return false;
			}
		});

		// Starts deep inside the adapter's near-endless count so the user can also swipe
		// backwards. With 3 pages this is 150, and 150 % 3 = 0 shows the first image.
		viewPager.setCurrentItem(pageViews.size() * 50);


		// A single page has nothing to rotate, so the tick loop is never started.
		if(pageViews.size()>1){
			handler.sendEmptyMessageDelayed(1, 5000);
		}
	}

	/**
	 * Message 1 reschedules itself every 5 seconds until the activity is finishing; autoPlay only
	 * skips the page advance, it does not stop the loop.
	 */
	private Handler handler = new Handler() { // 触发跳转操作

		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (activity.isFinishing()) {
					break;
				}
				if (BannerController.this.autoPlay) {
					// Moves to the current item plus one, e.g. 150 to 151, which the adapter maps
					// to page 151 % 3 = 1.
					int currentPage = viewPager.getCurrentItem();
					currentPage++;
					viewPager.setCurrentItem(currentPage);
				}
				handler.sendEmptyMessageDelayed(1, 5000);
				break;
			}
			super.dispatchMessage(msg);
		};
	};

	/**
	 * 用于停止自动播放
	 */
	public void stopAutoPlay() {
		this.autoPlay = false;
	}
}
