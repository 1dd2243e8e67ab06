package com.teldevia.renrendaipai.activity.coupon;

import android.content.Intent;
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

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.adapter.viewpager.ViewPagerFragmentAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券页面
 */
public class MyCouponNewActivity extends BaseActivity {


    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.toorbar_txt_imggo)
    ImageView toorbarTxtImggo;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.line_indicator)
    TabIndicator lineIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<String> titles;
    private List<Fragment> fragments;
    private ViewPagerFragmentAdapter pagerAdapter;


    private void initFragments() {

        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");

        Fragment fragment1 = new MyCouponFragment();
        fragment1.setArguments(bundle1);


        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");

        Fragment fragment2 = new MyCouponFragment();
        fragment2.setArguments(bundle2);


        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "3");

        Fragment fragment3 = new MyCouponFragment();
        fragment3.setArguments(bundle3);

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        titles.add("未使用");
        titles.add("已使用");
        titles.add("已失效");
    }


    public void initViews() {


        toorbarTxtMainTitle.setText("我的优惠券");

        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        initFragments();


        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments); //adapter 设置fragment list的适配器
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);

        lineIndicator.setViewPagerSwitchSpeed(viewpager, 600);

        lineIndicator.setTabData(viewpager, titles, new TabIndicator.TabClickListener() {
            @Override
            public void onClick(int i) {
                viewpager.setCurrentItem(i);

            }
        });


    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.toorbar_txt_imggo})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        switch (view.getId()) {

            case R.id.toorbar_layout_main_back:

                finish();

                break;

            case R.id.toorbar_txt_imggo:


                Intent intent3 = new Intent(this, AoTuWebviewActivity.class);
                intent3.putExtra("title", "优惠券使用说明");
                intent3.putExtra("url", ApiUrls.couponHelpPageUrl);
                startActivity(intent3);

                break;


        }

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycoupon_new);


        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);

        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
    }
}
