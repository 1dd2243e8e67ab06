/*
 * Shows the confirmation screen after an order is placed, picking its wording from the "type"
 * intent extra and loading a tappable banner carousel from the server. initViews runs once from
 * onCreate, after ButterKnife has bound the views. It sets the texts and then calls requestBanner,
 * whose response goes to handleBannerResponse; that method fills bannerList and calls setupBanner
 * before showing the banner block. The shared intent field is reused for every navigation the
 * screen starts, and the back bar, both buttons and the follow link all route through
 * onViewClicked.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog2.WxFollowDialog;
import com.teldevia.renrendaipai.model.ResourceModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WeChatUtils;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSuccPageActivity extends BaseActivity {
    private static final String TAG = "OrderSuccPageActivity";
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.txt_tips1)
    TextView txtTips1;
    @BindView(R.id.txt_tips2)
    TextView txtTips2;
    private Intent intent;
    /**
     * Overwritten in initViews from the intent extra, so this default only lasts until then; a
     * missing extra becomes null, which the isEmpty check sends to the regular-order wording.
     */
    private String type = "1";//"1"表示普通订单下单成功，"2"表示竞拍订单下单成功

    @BindView(R.id.include_topbanner)
    View include_topbanner;
    @BindView(R.id.loop_viewpager_text)
    BannerViewPager bannerViewPager;
    @BindView(R.id.bottom_text_layout)
    TransIndicator bottom_text_layout;
    /**
     * Created in initViews before any request is sent, so handleBannerResponse never finds it
     * null; it holds the entries the carousel pages render.
     */
    private List<ResourceModel.DataEntity> bannerList;
    @BindView(R.id.txt_follow)
    TextView txt_follow;

    /**
     * Opens a banner's target in AoTuWebviewActivity, passing it as the "url" extra; entries whose
     * directUrl is null or empty do nothing, so tapping an image-only banner has no effect, and
     * any exception thrown here is swallowed.
     */
    private void openDirectUrl(ResourceModel.DataEntity bean) {
        try {
            if (bean.getDirectUrl() != null && !"".equals(bean.getDirectUrl())) {
                intent = new Intent(this, AoTuWebviewActivity.class);
                intent.putExtra("url", bean.getDirectUrl());
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    private void initViews() {
        bannerList = new ArrayList<>();
        // The launching intent is kept in the shared field until a later navigation replaces it.
        intent = getIntent();
        type = intent.getStringExtra("type");
        txtTips1.setText(Html.fromHtml("<font color='#e7161c'>*</font>" + "温馨提示"));
        toorbarTxtMainTitle.setText("下单成功");
        // Only the exact value "2" selects the bidding-order texts; "1", null, empty or any other
        // value falls through to the regular-order texts.
        if (!TextUtils.isEmpty(type) && "2".equals(type)) {
            content.setText("竞价将会在平台审核通过后自动开始，24小时后结束。");
            txtTips2.setText(Html.fromHtml(getResources().getString(R.string.order_success_page_2)));
        } else {
            content.setText("代拍团队将于平台审核通过后24小时内确认您的订单。");
            txtTips2.setText(Html.fromHtml(getResources().getString(R.string.order_success_page_1)));
        }

        // Sent last, after the static texts are set, so the page is readable while the banner
        // loads; the banner block keeps its layout visibility until a response changes it.
        requestBanner();
    }

    /**
     * Rebuilds the carousel from bannerList; call it only after bannerList holds the new data, as
     * handleBannerResponse does.
     */
    public void setupBanner() {
        if (bottom_text_layout != null) {
            // Clearing first stops indicator views from piling up when the carousel is rebuilt.
            bottom_text_layout.removeAllViews();
        }

        // A single banner has nothing to page through, so the indicator is hidden; two or more
        // banners show it.
        if (bannerList.size() == 1) {
            bottom_text_layout.setVisibility(View.GONE);
        } else {
            bottom_text_layout.setVisibility(View.VISIBLE);
        }
        com.zhengsr.viewpagerlib.bean.PageBean bannerBuilder = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<>()
                .setDataObjects(bannerList).setIndicator(bottom_text_layout).builder();
        bannerViewPager.setPageTransformer(false, new com.zhengsr.viewpagerlib.anim.MzTransformer());
        bannerViewPager.setPageListener(bannerBuilder, R.layout.image_layout, new com.zhengsr.viewpagerlib.callback.PageHelperListener() {

            @Override
            public void getItemView(View view, final Object data) {
                try {
                    ImageView imageView = view.findViewById(R.id.page_icon);
                    final ResourceModel.DataEntity bean = (ResourceModel.DataEntity) data;
                    // The image spans the full screen width, with height width*80/350. For a 1080
                    // px screen, 1080*80 = 86400 and 86400/350 = 246 px by integer division.
                    // Multiplying before dividing matters, because 80/350 on its own would be 0.
                    Glide.with(OrderSuccPageActivity.this).load(bean.getPhotoUrl()).override(AppConstants.screenWidth, AppConstants.screenWidth * 80 / 350).placeholder(R.mipmap.loag_station_banner).into(imageView);
                    // Each page's listener captures its own bean, so a tap opens the link of the
                    // banner being shown, not the last one loaded.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDirectUrl(bean);
                        }
                    });
                } catch (Exception e) {
                }
            }

        });
    }


    /**
     * Posts the token and resource id to ApiUrls.resourceInfoUrl and passes a ResourceModel reply
     * to handleBannerResponse; the other callback, which receives an s, does nothing, so a failed
     * request leaves the banner block as it was.
     */
    public void requestBanner() {

        Map<String, String> params = new HashMap<>();
        // AppState.token is read when the request is built, so the value in place at page open is
        // the one sent.
        params.put("token", AppState.token);
        // 下单成功页banner图
        params.put("resourceId", "66");

        GsonRequest<ResourceModel> vRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.resourceInfoUrl,
                ResourceModel.class, params,
                new Response.Listener<ResourceModel>() {

                    @Override
                    public void onResponse(ResourceModel response) {
                        handleBannerResponse(response);

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        vRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(vRequest);
    }

    /**
     * Only an errorCode of "0000" changes the page: non-empty data replaces bannerList and shows
     * the banner block, empty data hides it, and any other code leaves visibility untouched.
     */
    public void handleBannerResponse(ResourceModel resourceModel) {
        try {
            if ("0000".equals(resourceModel.getErrorCode())) {
                if (resourceModel.getData().size() > 0) {
                    // Clearing before addAll keeps a repeated reply from appending duplicate pages
                    // to the carousel.
                    bannerList.clear();
                    bannerList.addAll(resourceModel.getData());
                    setupBanner();
                    include_topbanner.setVisibility(View.VISIBLE);
                } else {
                    include_topbanner.setVisibility(View.GONE);

                }

            }
        } catch (Exception e) {
            // A null response or null data list throws inside the try and lands here, so a
            // malformed reply hides the banner rather than crashing the screen.
            include_topbanner.setVisibility(View.GONE);
        }

    }

    /**
     * Shows WxFollowDialog with two button listeners. The first only dismisses; the second
     * dismisses and, if WeChat is installed, copies a fixed text to the clipboard and opens the
     * app.
     */
    public void followOnWechat() {
        final WxFollowDialog dialog = new WxFollowDialog(OrderSuccPageActivity.this);
        dialog.show();
        dialog.setButtonListeners(new DialogClickListener() {

            @Override
            public void onClick() {
                dialog.dismiss();

            }
        }, new DialogClickListener() {

            @Override
            public void onClick() {
                dialog.dismiss();
                // The launch intent comes from the package manager, so the install check runs
                // first; without the app the user only gets a toast.
                boolean isWxInstalled = WeChatUtils.isWeChatInstalled(OrderSuccPageActivity.this);
                if(!isWxInstalled){
                    ToastUtil.showShortToast(OrderSuccPageActivity.this, "未安装微信客户端");
                }else{
                    WeChatUtils.copyToClipboard("示例公众号",OrderSuccPageActivity.this);
                    intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    startActivity(intent);
                }
                // Reported whether or not WeChat was installed, tagged with this page's source
                // name.
                AnalyticsReporter.reportFollowWechat("ordersuccess");



            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initViews,
        // which writes to the bound views.
        setContentView(R.layout.activity_ordersuccpage);
        ButterKnife.bind(this);
        // Registered with DSLApplication here and removed in onDestroy, so the application's
        // activity list holds this screen only while it lives.
        DSLApplication.getInstance().addActivity(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }


    @OnClick({R.id.toorbar_layout_main_back, R.id.button1, R.id.button2, R.id.txt_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                //返回
                finish();
                break;
            case R.id.button1:
                //返回首页
                intent = new Intent(this, MainActivity.class);
                // Set before MainActivity starts, so the flag is already in place when that screen
                // launches.
                AppState.mainTab = 1;
                startActivity(intent);
                // Every exit path except the follow link finishes this screen, so going back from
                // the next screen skips the confirmation page.
                finish();
                break;
            case R.id.button2:
                //查看我的需求
                startActivity(new Intent(this, MyNeedNewActivity.class));
                finish();
                break;
            case R.id.txt_follow:
                followOnWechat();
                break;

        }
    }

}
