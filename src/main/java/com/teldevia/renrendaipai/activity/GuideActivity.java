/*
 * Shows three swipeable intro pages with a row of dot indicators whose selected image follows the
 * current page. The page views are inflated once in onCreate and the adapter adds and removes
 * those same views instead of building new ones. The close button on the third page writes "false"
 * under guide_activity in the my_pref preferences, opens MainActivity and finishes this activity.
 * The dot row is hidden but still built and updated on every page change.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldevia.renrendaipai.R;

import java.util.ArrayList;

public class GuideActivity extends AppCompatActivity {
    private static final String PREF_NAME = "my_pref";
    /**
     * The value stored under this key is the string "false", not a boolean.
     */
    private static final String KEY_GUIDE_SHOWN = "guide_activity";

    private ViewPager viewPager;
    private ArrayList<View> pageViews;
    private ImageView indicatorImage;
    private ImageView[] indicators;
    private ViewGroup rootLayout;
    private ViewGroup indicatorContainer;

    /**
     * commit writes to disk synchronously, so the value is stored before MainActivity starts.
     */
    private void saveGuideShown()
    {
        SharedPreferences pref = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_GUIDE_SHOWN, "false");
        editor.commit();
    }

    /**
     * Attached only when the adapter creates the page at position 2.
     */
    private View.OnClickListener finishGuideListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            saveGuideShown();
            Intent intent = new Intent();
            intent.setClass(GuideActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        pageViews = new ArrayList<View>();
        pageViews.add(inflater.inflate(R.layout.viewpager_page1, null));
        pageViews.add(inflater.inflate(R.layout.viewpager_page2, null));
        pageViews.add(inflater.inflate(R.layout.viewpager_page3, null));
        // One indicator slot per page, three in all.
        indicators = new ImageView[pageViews.size()];

        rootLayout = (ViewGroup)inflater.inflate(R.layout.activity_guide, null);
        indicatorContainer = (ViewGroup)rootLayout.findViewById(R.id.viewGroup);
        // Set to GONE, so the dots added below are never seen although they are still switched on
        // page changes.
        indicatorContainer.setVisibility(View.GONE);
        viewPager = (ViewPager)rootLayout.findViewById(R.id.guidePages);
        for(int i = 0; i < pageViews.size(); i++)
        {
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, giving 40 px of space on each side of a dot.
            params.setMargins(40, 0, 40, 0);
            indicatorImage = new ImageView(this);
            indicatorImage.setLayoutParams(params);
            indicators[i] = indicatorImage;
            // Only the first dot starts selected, matching page 0 that the pager opens on.
            if(i == 0)
                indicators[i].setBackgroundResource(R.mipmap.circle_blude_select);
            else
                indicators[i].setBackgroundResource(R.mipmap.circle_blue);
            //将页面指示点加入到容器中
            indicatorContainer.addView(indicators[i], params);
        }
        // The root view is set only after the pages and dots are built; the adapter and listener
        // are attached after it.
        this.setContentView(rootLayout);
        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * ViewPager适配器
     */
    class GuidePagerAdapter extends PagerAdapter {

        /**
         * Removes the cached view for this position; it is not destroyed and is reused by
         * instantiateItem.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager)container).addView(pageViews.get(position));
            // Position 2 is the last of the three pages; the button is looked up through the pager
            // right after that page was added to it.
            if(position == 2)
            {
                Button close = (Button)container.findViewById(R.id.btn_close_guide);
                close.setOnClickListener(finishGuideListener);
            }
            return pageViews.get(position);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object arg1) {
            // instantiateItem returns the page view itself, so a plain reference comparison
            // matches a view to its object.
            return view == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps the PagerAdapter default, which reports every item as unchanged.
            return super.getItemPosition(object);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        /**
         * No state is saved, and restoreState ignores what it receives.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }
    }

    /**
     * 页面切换监听
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // 循环当前页
            for (int i = 0; i < indicators.length; i++) {
                // For position 1, each pass marks dot 1 selected, and the passes for i = 0 and i =
                // 2 reset those dots to unselected.
                indicators[position]
                        .setBackgroundResource(R.mipmap.circle_blude_select);
                if (position != i) {
                    indicators[i].setBackgroundResource(R.mipmap.circle_blue);
                }
            }
        }
    }
}
