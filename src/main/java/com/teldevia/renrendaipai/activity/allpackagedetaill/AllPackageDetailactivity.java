package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.EvaluateActivity;
import com.teldevia.renrendaipai.activity.JzVideo.JzVideoActivity;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration.AppraiseLabelRecyclerAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.fragment.teampackage.LoadMoreWrapperAdapter_PJ;
import com.teldevia.renrendaipai.model.BidVoiceModel;
import com.teldevia.renrendaipai.model.Fragment_PJ_Model;
import com.teldevia.renrendaipai.model.HomePackageDetailModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.chart.MyBarChart;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A package's page (extras "agentId", "packageId", "orderAmount", "type"): price, compensation per
 * attempt, tags, the hit chart, the introduction and the service notes, the latest reviews with
 * their labels, the winners' videos, the customer service and the order button. Four tabs jump to
 * the sections.
 */
public class AllPackageDetailactivity extends BaseActivity implements ItemCheckListener {

    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbar_layout_main_back;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbar_txt_main_title;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.lay_top_title)
    RelativeLayout lay_top_title;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.txt_Compensation)
    TextView txt_Compensation;
    @BindView(R.id.txt_Amount)
    TextView txtAmount;
    @BindView(R.id.txt_amount_tag)
    TextView txt_amount_tag;
    @BindView(R.id.txt_tag)
    TextView txt_tag;
    @BindView(R.id.txt_subtitle)
    TextView txt_subtitle;
    @BindView(R.id.layout_kf)
    RelativeLayout layoutKf;
    @BindView(R.id.lin_two)
    RelativeLayout lin_two;
    @BindView(R.id.lin_three)
    RelativeLayout lin_three;
    @BindView(R.id.lin_four)
    RelativeLayout lin_four;
    @BindView(R.id.lin_one)
    RelativeLayout lin_one;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.txt_5)
    TextView txt_5;
    @BindView(R.id.txt4)
    TextView txt4;
    @BindView(R.id.txt_9)
    TextView txt_9;
    @BindView(R.id.lin_tab)
    LinearLayout lin_tab;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.nestscrollview)
    NestedScrollView nestscrollview;
    @BindView(R.id.chart2)
    MyBarChart chart2;
    @BindView(R.id.recycler_viewpj)
    RecyclerView recyclerViewpj;
    @BindView(R.id.empt_img)
    ImageView emptImg;
    @BindView(R.id.empt_msg)
    TextView emptMsg;
    @BindView(R.id.empt_lay)
    LinearLayout emptLay;
    @BindView(R.id.txt_pj_go)
    TextView txt_pj_go;
    @BindView(R.id.txt_front)
    TextView txt_front;
    @BindView(R.id.txt_compensateAmount)
    TextView txt_compensateAmount;
    @BindView(R.id.txt_pfname)
    TextView txt_pfname;
    @BindView(R.id.linear_tc_pf)
    LinearLayout linear_tc_pf;
    @BindView(R.id.txt_pk_oldamount)
    TextView txt_pk_oldamount;
    @BindView(R.id.relat_submit)
    RelativeLayout relat_submit;
    @BindView(R.id.relay_zbzs)
    RelativeLayout relay_zbzs;
    @BindView(R.id.lay_zbzs)
    RelativeLayout lay_zbzs;
    @BindView(R.id.lay_Ai)
    RelativeLayout lay_Ai;
    @BindView(R.id.img_ai)
    ImageView img_ai;
    @BindView(R.id.lay_rate)
    RelativeLayout lay_rate;
    @BindView(R.id.txt_ai_month)
    TextView txt_ai_month;
    @BindView(R.id.txt_ai_rate)
    TextView txt_ai_rate;
    @BindView(R.id.txt_selectance)
    TextView txt_selectance;
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.txt_packageName)
    TextView txt_packageName;
    @BindView(R.id.txtfu)
    TextView txtfu;
    @BindView(R.id.NestedScrollWebView)
    WebView teamWebview;
    @BindView(R.id.fwWebView)
    WebView fwWebView;
    @BindView(R.id.recycler_voice)
    RecyclerView recycler_voice;
    @BindView(R.id.loop_viewpager_text)
    BannerViewPager loopViewpager;
    @BindView(R.id.bottom_text_layout)
    TransIndicator bottomScaleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.recycler_appraiselabel)
    RecyclerView recycler_appraiselabel;
    @BindView(R.id.relay_compensateCoupon)
    RelativeLayout relay_compensateCoupon;
    @BindView(R.id.relay_cl)
    RelativeLayout relay_cl;
    @BindView(R.id.txt_cl)
    TextView txt_cl;
    @BindView(R.id.txt_compensateCoupon)
    TextView txt_compensateCoupon;
    @BindView(R.id.relay_top_ai)
    RelativeLayout relay_top_ai;
    @BindView(R.id.txt_increasedTime)
    TextView txt_increasedTime;
    @BindView(R.id.txt_meiqia_num)
    TextView txt_meiqia_num;
    @BindView(R.id.line_view_1)
    View line_view_1;
    @BindView(R.id.line_view_2)
    View line_view_2;
    @BindView(R.id.line_view_3)
    View line_view_3;
    @BindView(R.id.line_view_4)
    View line_view_4;
    @BindView(R.id.line_view)
    View line_view;
    @BindView(R.id.imclude_company)
    View imclude_company;

    private String agentId, packageId, orderAmount, type, subtitleUrl;
    private final List<Fragment_PJ_Model.data.result> reviews = new ArrayList<>();
    private final List<String> appraiseLabels = new ArrayList<>();
    private LoadMoreWrapperAdapter_PJ reviewAdapter;
    private AppraiseLabelRecyclerAdapter labelAdapter;
    private final List<BidVoiceModel.DataBean.ResultBean> voices = new ArrayList<>();
    private BidVoiceAdapter voiceAdapter;
    private final DecimalFormat amountFormat = new DecimalFormat("0.##");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_all_package_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        agentId = intent.getStringExtra("agentId");
        packageId = intent.getStringExtra("packageId");
        orderAmount = intent.getStringExtra("orderAmount");
        type = intent.getStringExtra("type");
        toorbar_txt_main_title.setText("套餐详情");
        reviewAdapter = new LoadMoreWrapperAdapter_PJ(reviews, this);
        recyclerViewpj.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewpj.setNestedScrollingEnabled(false);
        recyclerViewpj.setAdapter(reviewAdapter);
        labelAdapter = new AppraiseLabelRecyclerAdapter(this, appraiseLabels);
        recycler_appraiselabel.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_appraiselabel.setAdapter(labelAdapter);
        voiceAdapter = new BidVoiceAdapter(voices, this, this);
        recycler_voice.setLayoutManager(new LinearLayoutManager(this));
        recycler_voice.setAdapter(voiceAdapter);
        loadPackage();
        loadReviews();
        loadVoices();
    }

    /** The latest winners' videos of the package; a tap plays one. */
    private void loadVoices() {
        Map<String, String> params = packageParams();
        params.put("page", "1");
        params.put("rows", "3");
        GsonRequest<BidVoiceModel> request = new GsonRequest<BidVoiceModel>(Request.Method.POST, ApiUrls.bidVoiceListUrl,
                BidVoiceModel.class, params, new Response.Listener<BidVoiceModel>() {
            @Override
            public void onResponse(BidVoiceModel response) {
                if ("0000".equals(response.getErrorCode()) && response.getData() != null && response.getData().getResult() != null) {
                    voices.addAll(response.getData().getResult());
                    voiceAdapter.notifyDataSetChanged();
                }
            }
        }, null);
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void onItemCheck(View view, int position) {
        Intent intent = new Intent(this, JzVideoActivity.class);
        intent.putExtra("pic", voices.get(position).getPic());
        intent.putExtra("video_url", voices.get(position).getUrl());
        startActivity(intent);
    }

    private Map<String, String> packageParams() {
        Map<String, String> params = new HashMap<>();
        params.put("packageId", packageId == null ? "" : packageId);
        params.put("agentId", agentId == null ? "" : agentId);
        params.put("token", AppState.token);
        return params;
    }

    private void loadPackage() {
        progressbar.setVisibility(View.VISIBLE);
        GsonRequest<HomePackageDetailModel> request = new GsonRequest<HomePackageDetailModel>(Request.Method.POST, ApiUrls.agentPackageInfoUrl,
                HomePackageDetailModel.class, packageParams(), new Response.Listener<HomePackageDetailModel>() {
            @Override
            public void onResponse(HomePackageDetailModel response) {
                progressbar.setVisibility(View.GONE);
                if ("0000".equals(response.getErrorCode()) && response.getData() != null) {
                    showPackage(response.getData());
                } else {
                    ToastUtil.showShortToast(AllPackageDetailactivity.this, response.getErrorMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                ToastUtil.showShortToast(AllPackageDetailactivity.this, ErrorMessages.getErrorMessage(error, AllPackageDetailactivity.this));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    private void showPackage(HomePackageDetailModel.DataEntity data) {
        txt_packageName.setText(data.getPackageName());
        txtAmount.setText(amountFormat.format(data.getPackageAmount()));
        txt_Compensation.setText(amountFormat.format(data.getCompensateAmount()) + "元/次");
        txt_compensateAmount.setText(amountFormat.format(data.getCompensateAmount()));
        txt_pk_oldamount.setText(data.getPackageOldAmount() == null ? "" : data.getPackageOldAmount() + "元");
        txt_tag.setText(data.getTag());
        txt_subtitle.setText(data.getSubtitle());
        subtitleUrl = data.getSubtitleUrl();
        txt_pfname.setText(data.getPackageIntro());
        Glide.with(this).load(data.getHeadUrl()).into(imgHead);
        if (data.getPackageIntroduct() != null) {
            teamWebview.loadDataWithBaseURL(null, data.getPackageIntroduct(), "text/html", "utf-8", null);
        }
        if (data.getService() != null) {
            fwWebView.loadDataWithBaseURL(null, data.getService(), "text/html", "utf-8", null);
        }
        showHitChart(data.getHitChanceList());
        if (data.getAppraiseLabels() != null) {
            appraiseLabels.clear();
            appraiseLabels.addAll(data.getAppraiseLabels());
            labelAdapter.notifyDataSetChanged();
        }
        if (orderAmount == null) {
            orderAmount = amountFormat.format(data.getPackageAmount());
        }
    }

    /** The hit chance of the last months, a bar each. */
    private void showHitChart(List<String> hitChances) {
        if (hitChances == null || hitChances.isEmpty()) {
            return;
        }
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < hitChances.size(); i++) {
            entries.add(new Entry(i, Float.parseFloat(hitChances.get(i))));
        }
        chart2.setData(new LineData(new LineDataSet(entries, "中标走势")));
        chart2.invalidate();
    }

    /** The first page of the package's reviews; "more" opens them all. */
    private void loadReviews() {
        Map<String, String> params = packageParams();
        params.put("page", "1");
        params.put("rows", "3");
        GsonRequest<Fragment_PJ_Model> request = new GsonRequest<Fragment_PJ_Model>(Request.Method.POST, ApiUrls.appraiseListPageUrl,
                Fragment_PJ_Model.class, params, new Response.Listener<Fragment_PJ_Model>() {
            @Override
            public void onResponse(Fragment_PJ_Model response) {
                if (response.getData() != null && response.getData().getResult() != null) {
                    reviews.addAll(response.getData().getResult());
                    reviewAdapter.notifyDataSetChanged();
                }
                emptLay.setVisibility(reviews.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                emptLay.setVisibility(View.VISIBLE);
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toorbar_layout_main_back) {
            finish();
        } else if (id == R.id.txt1) {
            nestscrollview.smoothScrollTo(0, teamWebview.getTop());
        } else if (id == R.id.txt2 || id == R.id.lin_two) {
            nestscrollview.smoothScrollTo(0, chart2.getTop());
        } else if (id == R.id.txt3) {
            nestscrollview.smoothScrollTo(0, recyclerViewpj.getTop());
        } else if (id == R.id.txt4) {
            nestscrollview.smoothScrollTo(0, fwWebView.getTop());
        } else if (id == R.id.txt_subtitle && subtitleUrl != null) {
            Intent intent = new Intent(this, AoTuWebviewActivity.class);
            intent.putExtra("title", txt_subtitle.getText().toString());
            intent.putExtra("url", subtitleUrl);
            startActivity(intent);
        } else if (id == R.id.layout_kf) {
            startActivity(new MQIntentBuilder(this).build());
        } else if (id == R.id.txt_pj_go) {
            Intent intent = new Intent(this, EvaluateActivity.class);
            intent.putExtra("agentId", agentId);
            intent.putExtra("packageId", packageId);
            startActivity(intent);
        } else if (id == R.id.txt_submit) {
            Intent intent = new Intent(this, TeamOrderConfirmationNewActivity.class);
            intent.putExtra("agentId", agentId);
            intent.putExtra("packageId", packageId);
            intent.putExtra("orderAmount", orderAmount);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
    }
}
