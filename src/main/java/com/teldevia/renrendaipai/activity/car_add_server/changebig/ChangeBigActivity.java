/*
 * Shows a three-tab page with a banner image and a second image above it. Each tab is a fragment
 * inside a ViewPager, and a TabIndicator above the pager shows the tab titles. onCreate inflates
 * the layout, binds the view fields, registers the activity with DSLApplication and then builds
 * the pager. onDestroy removes the activity from DSLApplication again. The fragments list and the
 * titles list are filled in parallel, so position n in one matches position n in the other.
 */
package com.teldevia.renrendaipai.activity.car_add_server.changebig;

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

public class ChangeBigActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. Every field below is null until that call and again
     * after the binding is unbound.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.line_indicator)
    TabIndicator lineIndicator;

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.img_lc)
    ImageView imgLc;

    /**
     * viewpager的适配器
     */
    private ViewPagerFragmentAdapter pagerAdapter;
    /**
     * viewpager的数据
     */
    private List<Fragment> fragments;
    /**
     * viewpager的标签
     */
    private List<String> titles;
    /**
     * Fragment
     */
    private ChangeBigFragment1 fragment1;
    private ChangeBigFragment2 fragment2;
    private ChangeBigFragment3 fragment3;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_num_select1);
        // Must run after setContentView, because the views it looks up come from that layout. It
        // must also run before initView, which uses the bound fields right away.
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy, so each created instance is registered once and
        // then removed.
        DSLApplication.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        toorbarTxtMainTitle.setText("沪C转大牌");
        // The first override argument is the width, and the height keeps a 1125:480 ratio. For
        // example, with a value of 750 the height is 480*750/1125 = 320. Multiplying before
        // dividing avoids losing precision to integer division.
        Glide.with(this).load(R.mipmap.banner_hczdp).override(AppConstants.IMAGE_MAX_HEIGHT,480*AppConstants.IMAGE_MAX_HEIGHT/1125).into(bannerImg);
        // Same scheme with a 750:250 ratio. With a value of 750 the height is 250*750/750 = 250.
        Glide.with(this).load(R.mipmap.che_top1).override(AppConstants.IMAGE_MAX_HEIGHT,250*AppConstants.IMAGE_MAX_HEIGHT/750).into(imgLc);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        //创建Fragment并添加到列表
        createFragments();
        // Must follow createFragments, or null entries would be added to the list.
        addFragmentsAndTitles();

        //初始化适配器
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        //给viewpager设置适配器
        viewpager.setAdapter(pagerAdapter);
        //自然需要显示第一个
        viewpager.setCurrentItem(0);
        //设置indicator所绑定的Viewpager
        lineIndicator.setViewPagerSwitchSpeed(viewpager, 600);
        //设置viewpager显示的数据源
        lineIndicator.setTabData(viewpager, titles, new TabIndicator.TabClickListener() {
            //设置监听
            @Override
            public void onClick(int position) {
                // Moves the pager to the position of the tapped tab, so tapping title index 1
                // shows fragment2.
                viewpager.setCurrentItem(position);
            }
        });
    }

    private void createFragments() {
        fragment1 = new ChangeBigFragment1();
        fragment2 = new ChangeBigFragment2();
        fragment3 = new ChangeBigFragment3();

    }

    private void addFragmentsAndTitles() {
        //添加Fragment List数据
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        //添加标题
        titles.add("车务办理");
        titles.add("所需材料");
        titles.add("注意事项");

    }


    @OnClick({R.id.toorbar_layout_main_back})
    public void onViewClicked(View view) {
        // The back bar is the only id handled here, and any other id does nothing.
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, undoing the registration made in onCreate.
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

}
