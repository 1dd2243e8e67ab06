package com.teldevia.renrendaipai.activity.package_carserver_detail;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.ArgumentActivity;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.EvaluateActivity;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.car.CarPicker;
import com.teldevia.renrendaipai.car.listener.CarBrandListener;
import com.teldevia.renrendaipai.car.model.City;
import com.teldevia.renrendaipai.event.SelectPair;
import com.teldevia.renrendaipai.fragment.teampackage.LoadMoreWrapperAdapter_PJ;
import com.teldevia.renrendaipai.model.Fragment_PJ_Model;
import com.teldevia.renrendaipai.model.HomePackageDetailModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.chart.MyBarChart;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A package that comes with car services (extras "agentId", "packageId", "orderAmount", "type"):
 * price, compensation, win rate and platform, the introduction and service notes, reviews, and the
 * order choices on the page: the car service (SelectPackageCarServerActivity, which answers with a
 * SelectPair), the car brand the user wants to buy, the agreement; bid document, coupon and invoice
 * are chosen on the order confirmation that the order button opens.
 */
public class PackageCarServerDetailactivity1 extends BaseActivity {

    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbar_layout_main_back;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbar_txt_main_title;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_bidwinrate)
    TextView txt_bidwinrate;
    @BindView(R.id.txt_Amount)
    TextView txt_Amount;
    @BindView(R.id.txt_plat)
    TextView txt_plat;
    @BindView(R.id.txt_label)
    TextView txt_label;
    @BindView(R.id.txt_tag)
    TextView txt_tag;
    @BindView(R.id.layout_kf)
    RelativeLayout layoutKf;
    @BindView(R.id.lin_two)
    RelativeLayout lin_two;
    @BindView(R.id.lin_three)
    RelativeLayout lin_three;
    @BindView(R.id.lin_four)
    RelativeLayout lin_four;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.txt4)
    TextView txt4;
    @BindView(R.id.lin_tab)
    LinearLayout lin_tab;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.nestscrollview)
    NestedScrollView nestscrollview;
    @BindView(R.id.chart1)
    CombinedChart chart1;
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
    @BindView(R.id.lay_selectbid)
    RelativeLayout lay_selectbid;
    @BindView(R.id.teamorder_txt_single_payment)
    TextView teamorder_txt_single_payment;
    @BindView(R.id.lay_select_coupon)
    RelativeLayout lay_select_coupon;
    @BindView(R.id.txt_showcoupon_num)
    TextView txt_showcoupon_num;
    @BindView(R.id.team_order_select_coupon_num)
    TextView team_order_select_coupon_num;
    @BindView(R.id.txt_amount)
    TextView txt_amount;
    @BindView(R.id.regist_argument)
    TextView regist_argument;
    @BindView(R.id.team_order_select_times)
    TextView team_order_select_times;
    @BindView(R.id.team_order_select_binding)
    TextView team_order_select_binding;
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.invoiceTitle)
    TextView invoiceTitle;
    @BindView(R.id.txt_car_brand)
    TextView txt_car_brand;
    @BindView(R.id.lay_invoce)
    RelativeLayout lay_invoce;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.txt_z)
    TextView txt_z;
    @BindView(R.id.lay_selectCarServer)
    RelativeLayout lay_selectCarServer;
    @BindView(R.id.txtCarServer)
    TextView txtCarServer;
    @BindView(R.id.recycler_voice)
    RecyclerView recycler_voice;
    @BindView(R.id.recycler_appraiselabel)
    RecyclerView recycler_appraiselabel;
    @BindView(R.id.loop_viewpager_text)
    BannerViewPager loopViewpager;
    @BindView(R.id.bottom_text_layout)
    TransIndicator bottomScaleLayout;
    @BindView(R.id.fwWebView)
    WebView fwWebView;
    @BindView(R.id.NestedScrollWebView)
    WebView teamWebview;
    @BindView(R.id.relay_discount)
    RelativeLayout relay_discount;
    @BindView(R.id.txt_Amount_old)
    TextView txt_Amount_old;
    @BindView(R.id.txt_meiqia_num)
    TextView txt_meiqia_num;
    @BindView(R.id.line_view_2)
    View line_view_2;
    @BindView(R.id.line_view_3)
    View line_view_3;
    @BindView(R.id.line_view_4)
    View line_view_4;
    @BindView(R.id.line_view)
    View line_view;

    protected String agentId, packageId, orderAmount, type;
    private String carBrand;
    private int selectA = -1, selectB = -1;
    private final List<Fragment_PJ_Model.data.result> reviews = new ArrayList<>();
    private LoadMoreWrapperAdapter_PJ reviewAdapter;
    protected final DecimalFormat amountFormat = new DecimalFormat("0.##");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(layoutId());
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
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
        loadPackage();
        loadReviews();
    }

    protected int layoutId() {
        return R.layout.activity_package_carserver_detail1;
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
                    ToastUtil.showShortToast(PackageCarServerDetailactivity1.this, response.getErrorMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                ToastUtil.showShortToast(PackageCarServerDetailactivity1.this, ErrorMessages.getErrorMessage(error, PackageCarServerDetailactivity1.this));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    protected void showPackage(HomePackageDetailModel.DataEntity data) {
        txt_Amount.setText(amountFormat.format(data.getPackageAmount()));
        txt_amount.setText(amountFormat.format(data.getPackageAmount()) + "元");
        txt_compensateAmount.setText(amountFormat.format(data.getCompensateAmount()));
        teamorder_txt_single_payment.setText(amountFormat.format(data.getCompensateAmount()) + "元/次");
        txt_bidwinrate.setText(data.getRate() + "%");
        txt_plat.setText(data.getPlat());
        txt_label.setText(data.getLabel());
        txt_tag.setText(data.getTag());
        txt_pfname.setText(data.getPackageName());
        if (orderAmount == null) {
            orderAmount = amountFormat.format(data.getPackageAmount());
        }
        showPackageMedia(data);
    }

    /** The head picture, the old price and the two HTML sections. */
    protected void showPackageMedia(HomePackageDetailModel.DataEntity data) {
        Glide.with(this).load(data.getHeadUrl()).into(imgHead);
        txt_Amount_old.setText(data.getPackageOldAmount() == null ? "" : data.getPackageOldAmount() + "元");
        if (data.getPackageIntroduct() != null) {
            teamWebview.loadDataWithBaseURL(null, data.getPackageIntroduct(), "text/html", "utf-8", null);
        }
        if (data.getService() != null) {
            fwWebView.loadDataWithBaseURL(null, data.getService(), "text/html", "utf-8", null);
        }
    }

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

    /** The car service picked on SelectPackageCarServerActivity. */
    public void onEventMainThread(SelectPair pair) {
        selectA = pair.getSelectA();
        selectB = pair.getSelectB();
        showCarServerChoice("已选择");
    }

    protected void showCarServerChoice(String text) {
        txtCarServer.setText(text);
    }

    private void order() {
        Intent intent = new Intent(this, TeamOrderConfirmationNewActivity.class);
        intent.putExtra("agentId", agentId);
        intent.putExtra("packageId", packageId);
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("type", type);
        intent.putExtra("selectA", selectA);
        intent.putExtra("selectB", selectB);
        intent.putExtra("favoriteCar", carBrand);
        startActivity(intent);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toorbar_layout_main_back) {
            finish();
        } else if (id == R.id.txt1) {
            nestscrollview.smoothScrollTo(0, 0);
        } else if (id == R.id.txt2 || id == R.id.lin_two) {
            nestscrollview.smoothScrollTo(0, chart1.getTop());
        } else if (id == R.id.txt3) {
            nestscrollview.smoothScrollTo(0, recyclerViewpj.getTop());
        } else if (id == R.id.txt4) {
            nestscrollview.smoothScrollTo(0, txt_front.getTop());
        } else if (id == R.id.layout_kf) {
            startActivity(new MQIntentBuilder(this).build());
        } else if (id == R.id.txt_pj_go) {
            Intent intent = new Intent(this, EvaluateActivity.class);
            intent.putExtra("agentId", agentId);
            intent.putExtra("packageId", packageId);
            startActivity(intent);
        } else if (id == R.id.lay_selectCarServer || id == R.id.lay_carserver) {
            Intent intent = new Intent(this, SelectPackageCarServerActivity.class);
            intent.putExtra("selectA", selectA);
            intent.putExtra("selectB", selectB);
            startActivity(intent);
        } else if (id == R.id.lay_regist_argument) {
            Intent intent = new Intent(this, ArgumentActivity.class);
            intent.putExtra("argument_code", 1);
            startActivity(intent);
        } else if (id == R.id.lay_buy_car_brand) {
            CarPicker.getInstance().setFragmentManager(getSupportFragmentManager()).setAutoDismiss(true).setCarBrandListener(new CarBrandListener() {
                @Override
                public void onCarSelected(int position, City.DataEntity car) {
                    carBrand = car.getCarName();
                    txt_car_brand.setText(carBrand);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else if (id == R.id.lay_selectbid || id == R.id.lay_select_coupon || id == R.id.lay_invoce || id == R.id.txt_submit) {
            order();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
    }
}
