/*
 * Shows a screen with a fixed toolbar title, two banner images sized through Glide, and a
 * ViewPager of three fragments driven by a TabIndicator. onCreate inflates the layout, binds the
 * annotated fields, registers the activity with the application object and then builds the pager;
 * onDestroy unregisters it. Fragments and titles are added in parallel, so pager position i and
 * indicator title i belong to the same page.
 */
package com.teldevia.renrendaipai.activity.car_add_server.newcar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.adapter.viewpager.ViewPagerFragmentAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.google.android.material.appbar.AppBarLayout;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

import java.util.ArrayList;
import java.util.List;

public class NewCarActivity extends BaseActivity {

    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line_indicator)
    TabIndicator lineIndicator;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.img_lc)
    ImageView imgLc;
    @BindView(R.id.banner_img)
    ImageView bannerImg;

    private List<String> titles;
    private List<Fragment> fragments;
    private ViewPagerFragmentAdapter pagerAdapter;
    private NumCarFragment1 fragment1;
    private NumCarFragment2 fragment2;
    private NumCarFragment3 fragment3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_num_select1);
        // Binding must follow setContentView, because the lookups search the inflated window. It
        // must also come before setUpViews, which uses the bound fields.
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        setUpViews();
    }


    /**
     * Requires createFragments to have run first, or null entries are added. The add order sets
     * each tab's position, so titles must follow the same order as fragments.
     */
    private void populateTabs() {
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        titles.add("车务办理");
        titles.add("所需材料");
        titles.add("注意事项");
    }

    private void createFragments() {
        fragment1 = new NumCarFragment1();
        fragment2 = new NumCarFragment2();
        fragment3 = new NumCarFragment3();
    }

    private void setUpViews() {
        toorbarTxtMainTitle.setText("年检代办");
        // Width is IMAGE_MAX_HEIGHT and height keeps a 1125:480 ratio. Multiplying before dividing
        // limits integer truncation: a value of 1080 gives 1080*480/1125 = 460. The next line uses
        // 750:250, so 1080 gives 360.
        Glide.with(this).load(R.mipmap.banner_njdb).override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 480 / 1125).into(bannerImg);
        Glide.with(this).load(R.mipmap.che_top1).override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 250 / 750).into(imgLc);

        //添加要现实的tab文字
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // The lists are created first because populateTabs appends to them, and the adapter is
        // built only after they are filled.
        createFragments();
        populateTabs();

        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        //初始化viewpager
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        lineIndicator.setViewPagerSwitchSpeed(viewpager, 600);
        //给每个tab上文字
        lineIndicator.setTabData(viewpager,titles, new TabIndicator.TabClickListener() {
            @Override
            public void onClick(int position) {
                viewpager.setCurrentItem(position);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @OnClick({2131232562})
    public void onViewClicked(View view) {
        // Only the back container is handled; any other id reaching here is ignored.
        if (view.getId() == R.id.toorbar_layout_main_back) {
            finish();
        }
    }
}
