/*
 * Image preview that shows the image URLs from the launching Intent in a BannerViewPager with an
 * indicator row, and closes when an image or the top bar is tapped. onCreate sets the layout,
 * binds the views with ButterKnife and registers with DSLApplication before calling
 * readIntentExtras, which then runs setupBanner. setupBanner needs both the bound views and
 * picPaths, so this order must hold. onDestroy unregisters the activity.
 */
package com.teldevia.renrendaipai.activity.picter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.List;

public class MultiPrewViewActivity extends BaseActivity {
    @BindView(R.id.loop_viewpager_syzy)
    BannerViewPager loopViewpagerSyzy; //轮播的viewpager

    @BindView(R.id.bottom_layout_syzy)
    TransIndicator bottomLayoutSyzy; // 轮播点 viewpager中带有的

    @BindView(R.id.real)
    RelativeLayout real;
    @BindView(R.id.laytop)
    RelativeLayout laytop;

    private List<String> picPaths;
    private int startPosition;
    private Intent intent;

    private void readIntentExtras() {
        intent = getIntent();
        picPaths = intent.getStringArrayListExtra("listPic");
        // position is 0 when the extra is absent.
        startPosition = intent.getIntExtra("position", 0);
        setupBanner();
    }

    /**
     * 设置轮播效果
     */
    public void setupBanner() {
        // Empties the indicator before it is filled again.
        if (bottomLayoutSyzy != null) {
            bottomLayoutSyzy.removeAllViews();
        }

        // A single image needs no dots, so the indicator is hidden; any other count shows it. Each
        // visibility change is also passed to VdsAgent with the view.
        if (picPaths.size() == 1) {
            bottomLayoutSyzy.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottomLayoutSyzy, View.GONE);
        } else {
            bottomLayoutSyzy.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bottomLayoutSyzy, View.VISIBLE);
        }
        com.zhengsr.viewpagerlib.bean.PageBean indicator = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<>()
                .setDataObjects(picPaths)
                .setIndicator(bottomLayoutSyzy)
                .builder();
        loopViewpagerSyzy.setPageTransformer(false, new com.zhengsr.viewpagerlib.anim.MzTransformer());
        loopViewpagerSyzy.setPageListener(indicator, R.layout.image_layout1,

                new com.zhengsr.viewpagerlib.callback.PageHelperListener() {
                    @Override
                    public void getItemView(View view, final Object data) {
                        try {
                            ImageView imageView = (ImageView) view.findViewById(R.id.page_icon);
                            String zdsc = (String) data;
                            Glide.with(MultiPrewViewActivity.this).load(zdsc).into(imageView);

                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View view) {
                                    VdsAgent.onClick(this, view);
                                    MultiPrewViewActivity.this.finish();
                                }
                            });
                        } catch (NullPointerException e) {
                        }
                    }
                });
        loopViewpagerSyzy.setCurrentItem(startPosition);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multipreview);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        readIntentExtras();
    }

    /**
     * Removes the activity from DSLApplication, pairing the addActivity call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);

    }

    @OnClick(R.id.laytop)
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.laytop:
                finish();
                break;
        }
    }
}
