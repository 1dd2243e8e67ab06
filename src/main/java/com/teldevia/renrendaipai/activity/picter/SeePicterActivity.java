/*
 * Shows a fixed set of sample images in a BannerViewPager, with a title and an optional link to a
 * help page. The "type" extra picks the set: 1, or no extra, gives two bid-document samples, and
 * any other value gives three participation-count samples. buildPictureModels must run before
 * setupBanner, which hands the models to the pager. For each page, the callback loads the model's
 * URL; the title and txtTimeposition, shown only for models flagged to show it, follow the page on
 * screen. Tapping txtTimeposition opens AoTuWebviewActivity on the help URL and closes this screen.
 */
package com.teldevia.renrendaipai.activity.picter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.SeePicterModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class SeePicterActivity extends BaseActivity {
    @BindView(R.id.txt_timeposition)
    TextView txtTimeposition;
    @BindView(R.id.loop_viewpager_syzy)
    BannerViewPager loopViewpagerSyzy; //轮播的viewpager
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.bottom_layout_syzy)
    TransIndicator bottomLayoutSyzy; // 轮播点 viewpager中带有的

    @BindView(R.id.real)
    RelativeLayout real;
    //type 1 电子 纸质标书， 2表示参拍次数
    private int pictureType = 1;
    @BindView(R.id.laytop)
    RelativeLayout laytop;
    Intent intent;
    /**
     * Rebuilt from scratch by buildPictureModels. It stays null until then, and setupBanner reads
     * it.
     */
    private List<SeePicterModel> pictureModels;

    private void buildPictureModels() {
        pictureModels = new ArrayList<>();
        // Type 1 gives two models, both with show false, so the help link stays hidden. Otherwise
        // there are three models, and only the first two have show true.
        if (pictureType == 1) {
            SeePicterModel model1;
            model1 = new SeePicterModel();
            model1.setShow(false);
            model1.setTitle("电子标书图片示例");
            model1.setUrl(ApiUrls.ELECTRONIC_BID_SAMPLE_IMG);
            pictureModels.add(model1);

            model1 = new SeePicterModel();
            model1.setShow(false);
            model1.setTitle("纸质标书图片示例");
            model1.setUrl(ApiUrls.PAPER_BID_SAMPLE_IMG);
            pictureModels.add(model1);
        } else {

            SeePicterModel model;
            model = new SeePicterModel();
            model.setShow(true);
            model.setTitle("电子标书参拍次数图片示例");
            model.setUrl(ApiUrls.ELECTRONIC_BID_COUNT_SAMPLE_IMG);
            pictureModels.add(model);

            model = new SeePicterModel();
            model.setShow(true);
            model.setTitle("纸质标书参拍次数图片示例");
            model.setUrl(ApiUrls.PAPER_BID_COUNT_SAMPLE_IMG);
            pictureModels.add(model);

            model = new SeePicterModel();
            model.setShow(false);
            model.setTitle("纸质标书参拍次数图片示例");
            model.setUrl(ApiUrls.PAPER_BID_COUNT_SAMPLE_IMG_2);
            pictureModels.add(model);
        }
    }

    private void readIntentAndLoad() {
        intent = getIntent();
        // Falls back to 1 when the extra is missing.
        pictureType = intent.getIntExtra("type", 1);
        buildPictureModels();
        setupBanner();
    }

    /**
     * 设置轮播效果
     */
    public void setupBanner() {
        if (bottomLayoutSyzy != null) {
            bottomLayoutSyzy.removeAllViews();
        }

        // The lists built above always hold two or three models, so the indicator is always shown
        // here.
        if (pictureModels.size() == 1) {
            bottomLayoutSyzy.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottomLayoutSyzy, View.GONE);
        } else {
            bottomLayoutSyzy.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bottomLayoutSyzy, View.VISIBLE);
        }
        com.zhengsr.viewpagerlib.bean.PageBean indicator = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<>()
                .setDataObjects(pictureModels)
                .setIndicator(bottomLayoutSyzy)
                .builder();

        loopViewpagerSyzy.setPageTransformer(false, new com.zhengsr.viewpagerlib.anim.MzTransformer());
        loopViewpagerSyzy.setPageListener(indicator, R.layout.image_layout1,

                new com.zhengsr.viewpagerlib.callback.PageHelperListener() {
                    @Override
                    public void getItemView(View view, final Object data) {
                        try {
                            ImageView imageView = (ImageView) view.findViewById(R.id.page_icon);
                            SeePicterModel model;
                            model = (SeePicterModel) data;
                            Glide.with(SeePicterActivity.this).load(model.getUrl()).into(imageView);
                            // txtTitle and txtTimeposition are single views shared by every page,
                            // so only the page on screen sets them; the page listener below sets
                            // them when another page comes on screen.
                            if (model == pictureModels.get(loopViewpagerSyzy.getCurrentItem())) {
                                txtTitle.setText(model.getTitle());
                                // The show flag controls the help link. Example: for type 2, the
                                // first model has true, so the link is visible; the third has
                                // false, so it is hidden.
                                if (model.isShow()) {
                                    txtTimeposition.setVisibility(View.VISIBLE);
                                    VdsAgent.onSetViewVisibility(txtTimeposition, View.VISIBLE);
                                }else
                                {
                                    txtTimeposition.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(txtTimeposition, View.GONE);
                                }
                            }
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View view) {
                                    VdsAgent.onClick(this, view);
                                    SeePicterActivity.this.finish();
                                }
                            });
                        } catch (NullPointerException e) {
                        }
                    }
                });
        loopViewpagerSyzy.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                SeePicterModel model = pictureModels.get(position);
                txtTitle.setText(model.getTitle());
                txtTimeposition.setVisibility(model.isShow() ? View.VISIBLE : View.GONE);
                VdsAgent.onSetViewVisibility(txtTimeposition, model.isShow() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seepicter);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        readIntentAndLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);

    }

    /**
     * Both ids route here: laytop closes the screen, and txt_timeposition opens the help page.
     */
    @OnClick({R.id.txt_timeposition,R.id.laytop})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.laytop:
                finish();
                break;
                case R.id.txt_timeposition:
                    // Reuses the intent field, replacing the launch Intent that was read earlier.
                    intent = new Intent(this,AoTuWebviewActivity.class);

                    intent.putExtra("url", ApiUrls.BID_COUNT_HELP_URL);

                    intent.putExtra("title", "如何查看已参拍次数");

                    startActivity(intent);

                    // Finishing right after startActivity means that leaving the help page does
                    // not return to this screen.
                    finish();
                    break;

        }
    }
}
