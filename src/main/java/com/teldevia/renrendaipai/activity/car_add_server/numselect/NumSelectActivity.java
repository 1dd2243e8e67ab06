/*
 * Builds a screen that shows two header images above a three-page ViewPager whose pages are three
 * fragment instances, labelled by a parallel list of titles, with a tab indicator tied to the
 * pager. onCreate inflates the layout, binds the views through ButterKnife, registers the activity
 * with the application object, then runs initViews, which must come after binding because it uses
 * the bound views. Fragments and titles are added in the same order, so index i of one matches
 * index i of the other.
 */
package com.teldevia.renrendaipai.activity.car_add_server.numselect;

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

/**
 * @说明 选号
 */
public class NumSelectActivity extends BaseActivity {
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    private ViewPagerFragmentAdapter pagerAdapter;
    /**
     * Parallel to titles: both are filled by fillFragmentsAndTitles and must stay the same length
     * and order.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    private NumselectFragment1 firstFragment;
    private NumselectFragment2 secondFragment;
    private NumselectFragment3 thirdFragment;

    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.img_lc)
    ImageView imgLc;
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
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    // 填充所有的fragments和titles的方法
    private void fillFragmentsAndTitles() {
        // Relies on createFragments having run first; otherwise these lists would hold null
        // entries.
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);

        // Same order as the fragments above, so position 0 is labelled for firstFragment, 1 for
        // secondFragment, 2 for thirdFragment.
        titles.add("车务办理");
        titles.add("所需材料");
        titles.add("注意事项");
    }

    private void createFragments() {
        firstFragment = new NumselectFragment1();
        secondFragment = new NumselectFragment2();
        thirdFragment = new NumselectFragment3();
    }

    private void initViews() {
        toorbarTxtMainTitle.setText("沪牌选号");
        // Resizes to IMAGE_MAX_HEIGHT wide by IMAGE_MAX_HEIGHT*480/1125 high; multiplying before
        // dividing truncates only once, so a value of 1125 gives exactly 480.
        Glide.with(this).load(R.mipmap.banner_hpxh).override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 480 / 1125).into(bannerImg);
        // Same pattern at 250/750, one third of the width: a value of 750 gives 250.
        Glide.with(this).load(R.mipmap.che_top1).override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 250 / 750).into(imgLc);
        // Both lists must exist before fillFragmentsAndTitles adds to them.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // 新建Fragments
        createFragments();
        //向集合中添加所有的fragments和titles
        fillFragmentsAndTitles();

        //新建适配器
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);

        //1.设置viewpager
        viewpager.setAdapter(pagerAdapter);
        // Opens on the first page, the one titled 车务办理.
        viewpager.setCurrentItem(0);//设置默认位置

        //2. 将指示器与viewpager关联
        lineIndicator.setViewPagerSwitchSpeed(viewpager, 600);
        lineIndicator.setTabData(viewpager, titles, new TabIndicator.TabClickListener() {
            @Override
            public void onClick(int position) {
                viewpager.setCurrentItem(position);
            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_num_select1);
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy, so the application's registry never keeps this
        // activity after it is destroyed.
        DSLApplication.getInstance().addActivity(this);
        // Runs after ButterKnife.bind, so every bound view field is already set.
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
        // Only the back layout is routed here, so the single case closes the screen.
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
        }
    }
}
