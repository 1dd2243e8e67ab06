/*
 * Full-screen image preview. It reads a list of image paths and a start index from the launching
 * Intent, shows one Glide-loaded ImageView per path in a ViewPager, and keeps a row of dots in
 * step with the shown page. onCreate builds the dot array before attaching the adapter and the
 * page listener; both inner classes read picPaths and dotViews from the enclosing activity.
 * Tapping the top frame or any image closes the screen.
 */
package com.teldevia.renrendaipai.activity.picter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class MultiPreview2Activity extends BaseActivity {
    private ViewGroup rootView;
    private ViewGroup dotContainer;
    private FrameLayout topFrame;
    private ViewPager guidePager;
    /**
     * Scratch reference to the dot being created in the loop. After onCreate it points at the last
     * dot.
     */
    private ImageView dotView;
    /**
     * Holds one dot per path at the same index as picPaths. onPageSelected relies on this to map a
     * page position to its dot.
     */
    private ImageView[] dotViews;
    private List<String> picPaths;
    /**
     * Index of the page shown first. It is 0 when the "position" extra is missing.
     */
    private int startPosition;
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intent = getIntent();
        picPaths = intent.getStringArrayListExtra("listPic");
        startPosition = intent.getIntExtra("position", 0);

        LayoutInflater inflater = getLayoutInflater();

        // Sized from the path list, so the dot loop and the adapter's getCount agree on the count.
        dotViews = new ImageView[picPaths.size()];

        rootView = (ViewGroup) inflater.inflate(R.layout.activity_multipreview3, null);
        dotContainer = (ViewGroup) rootView.findViewById(R.id.viewGroup);
        guidePager = (ViewPager) rootView.findViewById(R.id.guidePages);
        topFrame = (FrameLayout) rootView.findViewById(R.id.frame_top);
        topFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });

        //循环取得小点图片
        for (int i = 0; i < picPaths.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, 10 on each side, which puts 20 pixels between neighbouring
            // dots.
            params.setMargins(10, 0, 10, 0);
            dotView = new ImageView(this);
            dotView.setLayoutParams(params);
            dotViews[i] = dotView;
            // Example: 3 paths with position 1 give dots plain, selected, plain. A position
            // outside 0..size-1 leaves every dot plain until the first page change.
            if (i == startPosition) {
                dotViews[i]
                        .setBackgroundResource(R.mipmap.circle_blude_select);
            } else {
                dotViews[i].setBackgroundResource(R.mipmap.circle_blue);
            }
            dotContainer.addView(dotViews[i], params);
        }
        setContentView(rootView);

        // The adapter is set before setCurrentItem so the jump lands on an existing page. The
        // listener is attached afterwards, so this first jump never reaches onPageSelected; the
        // loop above has already highlighted that dot.
        guidePager.setAdapter(new ImagePagerAdapter());
        guidePager.setCurrentItem(startPosition);
        guidePager.setOnPageChangeListener(new PageChangeListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * Creates pages on demand. Each page is a fresh ImageView added directly to the pager and
     * returned as its own key, which is why isViewFromObject compares by identity and destroyItem
     * removes that same object.
     */
    class ImagePagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }//销毁Item

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return picPaths.size();
        }//获取当前窗体界面数

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }//判断是否由对象生成界面

        @Override
        public Object instantiateItem(View container, int position) {
            ImageView imageView = new ImageView(MultiPreview2Activity.this);
            // Glide loads the image asynchronously, so the page is added empty and fills in when
            // the image arrives.
            Glide.with(MultiPreview2Activity.this).load(picPaths.get(position)).into(imageView);
            ((ViewPager) container).addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    finish();
                }
            });
            return imageView;

        }//初始Item

        /**
         * Nothing is saved or restored here; pages are rebuilt from picPaths each time.
         */
        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        public PageChangeListener(){}
        public void onPageScrollStateChanged(int position) {
        }

        public void onPageScrolled(int arg0,float arg1,int arg2) {
        }

        //当一个新的页面被选择时回调，高亮对应的小点
        public void onPageSelected(int position) {
            // Highlights the chosen dot and resets the others. Example: with 4 dots and position
            // 2, dots 0, 1 and 3 get circle_blue and dot 2 gets circle_blude_select. The chosen
            // dot is set again on every pass but ends up the same.
            for (int i = 0; i < dotViews.length; i++) {
                dotViews[position].setBackgroundResource(R.mipmap.circle_blude_select);
                if(position!=i)
                {
                    dotViews[i].setBackgroundResource(R.mipmap.circle_blue);
                }
            }
        }
    }
}
