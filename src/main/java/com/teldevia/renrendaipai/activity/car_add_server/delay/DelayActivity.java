/*
 * Shows the car-plate extension screen: a title, two banner images sized from
 * AppConstants.IMAGE_MAX_HEIGHT, and a ViewPager of three fragments with a tab indicator labelled
 * "车务办理", "所需材料" and "注意事项". onCreate inflates the layout, binds the views, registers the activity
 * with DSLApplication, then builds the pages. initViews must call createFragments before
 * addFragmentsAndTitles, and the adapter and indicator both read the lists that were just filled.
 * onDestroy undoes the DSLApplication registration.
 */
package com.teldevia.renrendaipai.activity.car_add_server.delay;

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

public class DelayActivity extends BaseActivity{

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.line_indicator)
    TabIndicator lineIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.img_lc)
    ImageView imgLc;


    /**
     * Created by createFragments and then put into fragments; they stay null until initViews runs.
     */
    private DelayFragment1 fragment1;
    private DelayFragment2 fragment2;
    private DelayFragment3 fragment3;
    /**
     * Index i names page i in fragments, so both lists must be filled in the same order.
     */
    private List<String> titles;
    private List<Fragment> fragments;
    private ViewPagerFragmentAdapter adapter;

    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.banner_img)
    ImageView bannerImg;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_num_select1);
        // Must follow setContentView, because the @BindView fields and the @OnClick handler can
        // only be found once the layout is inflated.
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy, so the application's record of open activities
        // stays balanced.
        DSLApplication.getInstance().addActivity(this);
        initViews();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    private void initViews() {

        toorbarTxtMainTitle.setText("沪牌延期");
        // Width is IMAGE_MAX_HEIGHT and height is 0.43 of it, truncated by the cast; for example,
        // 1000 gives 1000x430.
        Glide.with(this).load(R.mipmap.banner_hpyq).override(AppConstants.IMAGE_MAX_HEIGHT,(int) ((AppConstants.IMAGE_MAX_HEIGHT) * 0.43)).into(bannerImg);
        // Height is 250/750 of the width, about one third; for example, 1000 gives 333 after
        // truncation.
        Glide.with(this).load(R.mipmap.che_top1).override(AppConstants.IMAGE_MAX_HEIGHT,AppConstants.IMAGE_MAX_HEIGHT * 250 / 750).into(imgLc);
        //初始化Fragment
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Must run before addFragmentsAndTitles, or the fragments list would receive three nulls.
        createFragments();
        addFragmentsAndTitles();
        // The adapter gets the same list object, so pages follow its order.
        adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        //设置viewpager适配器
        viewpager.setAdapter(adapter);
        //设置默认选中第一页
        viewpager.setCurrentItem(0);
        //设置tablayout指示器
        lineIndicator.setViewPagerSwitchSpeed(viewpager, 600);
        //设置Tab文字
        lineIndicator.setTabData(viewpager, titles, new TabIndicator.TabClickListener() {
            @Override
            public void onClick(int position) {
                // A tab selection moves the pager to the page at the same index.
                viewpager.setCurrentItem(position);
            }
        });

    }


    /**
     * 添加Fragment和标题到对应的list里面
     */
    private void addFragmentsAndTitles() {
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        titles.add("车务办理");
        titles.add("所需材料");
        titles.add("注意事项");

    }

    /**
     * 创建Fragment
     */
    private void createFragments() {
        fragment1 = new DelayFragment1();
        fragment2 = new DelayFragment2();
        fragment3 = new DelayFragment3();
    }


    @OnClick(R.id.toorbar_layout_main_back)
    public void onViewClicked(View view) {
        // Only the back layout is wired to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            default:
        }
    }
}
