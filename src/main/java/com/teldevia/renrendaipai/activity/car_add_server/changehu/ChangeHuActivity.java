/*
 * Shows a screen with a title, two header images loaded by Glide and a ViewPager of three
 * fragments under a TabIndicator with three matching titles. onCreate inflates the layout, binds
 * the views with ButterKnife, registers the activity with the application singleton and then
 * builds the pager in initViews. onDestroy removes that registration, and the toolbar back area
 * closes the screen.
 */
package com.teldevia.renrendaipai.activity.car_add_server.changehu;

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

public class ChangeHuActivity extends BaseActivity {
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
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.img_lc)
    ImageView imgLc;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.line_indicator)
    TabIndicator lineIndicator;
    /**
     * fragments and titles are parallel lists: entry i of one pairs with entry i of the other, so
     * tab i shows page i.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private ViewPagerFragmentAdapter pagerAdapter;//viewpager适配器
    private ChangeHuFragment1 fragment1;
    private ChangeHuFragment2 fragment2;
    private ChangeHuFragment3 fragment3;

    /**
     * Requires createFragments to have run and both lists to exist; otherwise null pages would be
     * added or a NullPointerException thrown. Pages and titles are appended in the same order.
     */
    private void initTabs() {
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);


        titles.add("车务办理");
        titles.add("所需材料");
        titles.add("注意事项");

    }

    private void createFragments() {
        fragment1 = new ChangeHuFragment1();
        fragment2 = new ChangeHuFragment2();
        fragment3 = new ChangeHuFragment3();
    }

    private void initViews() {
        toorbarTxtMainTitle.setText("外牌转沪牌");
        // The multiplication happens before the integer division, so the ratio is kept: with a
        // constant of 1080 the size is 1080 by 1080*480/1125 = 460 (460.8 truncated), whereas
        // 480/1125 alone would be 0.
        Glide.with(this).load(R.mipmap.banner_wpzhp)
                .override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 480 / 1125)
                .into(bannerImg);

        // Same scaling with 250/750, so a constant of 1080 gives a height of 1080*250/750 = 360.
        Glide.with(this).load(R.mipmap.che_top1)
                .override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 250 / 750)
                .into(imgLc);

        // The lists are created here, before createFragments and initTabs fill them; the adapter
        // below receives this same fragments list.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        createFragments();//创建fragment
        initTabs();


        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        lineIndicator.setViewPagerSwitchSpeed(viewpager, 600);
        // The callback given here moves the pager to index i, which lines up with the order of
        // titles.
        lineIndicator.setTabData(viewpager, titles, new TabIndicator.TabClickListener() {
            @Override
            public void onClick(int i) {
                viewpager.setCurrentItem(i);

            }
        });


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_num_select1);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // window, and must precede initViews, which reads the bound fields.
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @OnClick(R.id.toorbar_layout_main_back)
    public void onViewClicked(View view) {
        // Only the back area is handled; any other ID falls through and does nothing.
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                this.finish();
                break;
        }
    }
}
