/*
 * Hosts the team-package order confirmation screen: a collapsing header with package name, intro,
 * package fee and compensation text, above a tabbed ViewPager whose fragments are chosen by order
 * type. initData reads the intent extras and builds every fragment with one shared argument
 * bundle. It then puts three of them in the tabs and posts the package-detail request, whose
 * response fills the header through handleOrderResponse and showOrderInfo. The order fragments
 * call back through OrderConfirmView and OrderConfirmListener to set the total, the submit-button
 * state, the per-order compensation text and whether leaving asks for confirmation.
 */
package com.teldevia.renrendaipai.activity.orderconfirm;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.listener.OrderConfirmListener;
import com.teldevia.renrendaipai.adapter.viewpager.ViewPagerFragmentAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.listener.AppBarStateListener;
import com.teldevia.renrendaipai.model.TeamOrderConfirmationModel;
import com.teldevia.renrendaipai.model.TeamPackageListModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.LoginNavigator;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.BackOrderDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 订单确认页
 */
public class TeamOrderConfirmationNewActivity extends BaseActivity implements OrderConfirmView, OrderConfirmListener {

    /**
     * TAG also serves as the Volley tag for requestOrderInfo and is cancelled in onDestroy.
     */
    private static final String TAG = "TeamOrderConfirmationNe";
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.txt_amount)
    TextView txt_amount;
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.line_indicator)
    TabIndicator lineIndicator;

    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.teamorder_intro)
    TextView teamorderIntro;
    @BindView(R.id.teamorder_allprice)
    TextView teamorderAllprice;
    @BindView(R.id.teamorder_onceprice)
    TextView teamorderOnceprice;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.lay_tip)
    RelativeLayout layTip;
    @BindView(R.id.top_txt_prompt)
    TextView top_txt_prompt;//特殊服务类型时 弹窗提示

    private Intent intent;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private ViewPagerFragmentAdapter  pagerAdapter;

    private OrderConfirmFM_One firstFragment; //第一个切换fragment
    private OrderConfirmFM_Two twoFragment; //第二个切换fragment
    private OrderConfirmFM_Three threeFragment; //第三个切换fragment
    private OrderConfirmFM_Two_agent agentFragment;//代理人页面
    private OrderConfirmFM_One_DouBind doubleBindFragment; //双证合并切换fragment


    private ProgressDialog progressDialog;
    private TeamOrderConfirmationModel orderData;
    /**
     * Only '#' digits, so whole prices print without a decimal part, e.g. 300.0 as "300".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.###########");

    // 弹出订单放弃提示框
    private BackOrderDialog backOrderDialog = null;
    private String packageName;
    private String packageId = null;
    private String agentId = null;
    private String orderAmount = null;
    /**
     * The default is replaced by the "type" extra. The comparisons put the constant first, so a
     * null type simply matches no branch.
     */
    private String type = "normal";    //类型
    /**
     * onLoadingChanged sets this flag. When it is false, the key back falls through to default
     * handling and the toolbar back does nothing.
     */
    private boolean canGoBack = true;
    private String packageType = null;  //类型
    /**
     * isDiscount selects the discount endpoint in requestOrderInfo and is passed to every
     * fragment.
     */
    private boolean isDiscount = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamorderconfirm);
        // Views must be bound before initData, which writes to them.
        ButterKnife.bind(TeamOrderConfirmationNewActivity.this);
        // The activity is registered in the application's list here and removed in onDestroy.
        DSLApplication.getInstance().addActivity(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backOrderDialog != null) {
            backOrderDialog.dismiss();
            backOrderDialog = null;
        }
        DSLApplication.getRequestQueue().cancelAll(TAG);

        AppState.lastSyncTime = "";
        // If the package detail never loaded, packageName is still empty and "" is reported.
        AnalyticsReporter.reportCloseSubmitOrderPage(!TextUtils.isEmpty(packageName) ? packageName : "", packageId);

        DSLApplication.getInstance().removeActivity(this);

        finish();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unless platformType is "3", a back press while canGoBack is true opens the leave dialog.
        // It returns false without calling super, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String platformType = AppState.platformType;

            if (!"3".equals(platformType)) {
                if (canGoBack) {
                    showLeaveDialog();
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }


    @Override
    protected void onStart() {
        super.onStart();

    }


    /**
     * 页面初始化数据
     */
    public void initData() {

        // Quick-login setup and the number prefetch for users without a token may fail. The
        // exception is printed and ignored so the screen still builds.
        try {
            DSLApplication.getInstance().initQuickLogin();
            if (TextUtils.isEmpty(AppState.token)) {
                LoginNavigator.prefetchMobileNumber(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初次获取数据
        intent = getIntent();
        // Missing string extras come back as null, and isDiscount defaults to false.
        packageId = intent.getStringExtra("packageId");
        agentId = intent.getStringExtra("agentId");
        orderAmount = intent.getStringExtra("orderAmount");
        packageType = intent.getStringExtra("packageType");
        type = intent.getStringExtra("type");
        isDiscount = intent.getBooleanExtra("isDiscount", false);

        toorbarTxtMainTitle.setText(R.string.team_confirm_title);
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        // Only the HIGH service mode shows the tip banner, which slides in from above.
        if (ServiceMode.HIGH.getName().equals(type)) {
            layTip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layTip, View.VISIBLE);
            top_txt_prompt.setText(Html.fromHtml("<font color='#333333'>标书不足6次也能下单！标书到期后，别忘了到“我的订单”中找到“待续标“" +
                    "订单上传新标书！</font>"));
            view_animatior(layTip);
        }

        // createFragments must run first, because initFragments adds the instances it creates. The
        // adapter is then built from the finished list.
        createFragments();
        initFragments();
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);

        viewpager.setCurrentItem(0);
        lineIndicator.setViewPagerSwitchSpeed(viewpager, 600);
        // The callback passed here moves the pager to the position it receives.
        lineIndicator.setTabData(viewpager, tabTitles, new TabIndicator.TabClickListener() {
            @Override
            public void onClick(int position) {
                viewpager.setCurrentItem(position);
            }
        });

        appbar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                // When expanded, the title is the fixed screen title. When collapsed, it is the
                // package name, which stays null until showOrderInfo sets it.
                if (state == AppBarState.EXPANDED) {
                    toorbarTxtMainTitle.setText(R.string.team_confirm_title);

                } else if (state == AppBarState.COLLAPSED) {
                    toorbarTxtMainTitle.setText(packageName);

                }
            }
        });
        // The request is sent last, after the fragments exist, because showOrderInfo calls into
        // twoFragment.
        requestOrderInfo();

    }

    /**
     * Always builds exactly three tabs, with fragments and titles appended in step so their
     * indexes match. For example, "doublebind" gives double-bind, two, three, and the AGENT mode
     * gives first, agent, three.
     */
    public void initFragments() {
        if ("doublebind".equals(type)) {
            fragments.add(doubleBindFragment);
        } else {
            fragments.add(firstFragment);
        }
        tabTitles.add("下单信息");

        if (ServiceMode.AGENT.getName().equals(type)) {
            fragments.add(agentFragment);
            tabTitles.add("阶梯赔付说明");

        } else {
            fragments.add(twoFragment);
            // A packageType of "4" gets a different second-tab title from all other values.
            if (packageType != null && "4".equals(packageType)) {
                tabTitles.add("套餐说明");
            } else {
                tabTitles.add("拍牌说明");
            }

        }

        fragments.add(threeFragment);
        tabTitles.add("注意事项");
    }

    public void showProgress() {
        // The dialog is created once and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void showMessage(String endOrderAmount) {
        // The text is shown exactly as the fragment passes it.
        txt_amount.setText(endOrderAmount);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The enabled state and the background style follow the flag together: true enables the
        // button with the active style.
        txt_submit.setEnabled(isLoading);
        if (isLoading) {
            txt_submit.setBackgroundResource(R.drawable.order_pay_button_style);
        } else {
            txt_submit.setBackgroundResource(R.drawable.order_pay_button_style_false);
        }
    }

    @Override
    public void refreshData() {
        finish();
    }

    /**
     * 使用 viewpager 预先加载fragment
     */
    public void createFragments() {
        // One bundle is shared by all five fragments, although initFragments puts only three of
        // them in the pager.
        Bundle bundle = new Bundle();
        bundle.putString("packageId", packageId);
        bundle.putString("agentId", agentId);
        bundle.putString("orderAmount", orderAmount);
        bundle.putString("type", type);
        bundle.putBoolean("isDiscount", isDiscount);

        firstFragment = new OrderConfirmFM_One();
        firstFragment.setArguments(bundle);
        // Only the two first-tab fragments get the view and listener callbacks, because they drive
        // the total and submit state.
        firstFragment.setTeamOrderView(this);
        firstFragment.setOrderListener(this);

        doubleBindFragment = new OrderConfirmFM_One_DouBind();
        doubleBindFragment.setArguments(bundle);
        doubleBindFragment.setTeamOrderView(this);
        doubleBindFragment.setOrderListener(this);

        twoFragment = new OrderConfirmFM_Two();
        twoFragment.setArguments(bundle);

        agentFragment = new OrderConfirmFM_Two_agent();
        agentFragment.setArguments(bundle);

        threeFragment = new OrderConfirmFM_Three();
        threeFragment.setArguments(bundle);
    }

    /**
     * 请求接口
     */
    public void requestOrderInfo() {
        /*
         * POST请求的参数
         */
        Map map = new HashMap();
        map.put("packageId", packageId);
        map.put("token", AppState.token);
        String url = ApiUrls.agentPackageDetailUrl;

        // The discount flag only swaps the endpoint; the parameters and response model stay the
        // same.
        if (isDiscount) {
            url = "https://api.example//agent/agentPackageDiscountInfo.do?channel=android";
        }

        /*
         * 执行网络请求
         */
        Request request = new GsonRequest<TeamOrderConfirmationModel>(Request.Method.POST, url,
                TeamOrderConfirmationModel.class, map, new Response.Listener<TeamOrderConfirmationModel>() {
            @Override
            public void onResponse(TeamOrderConfirmationModel response) {
                // Both listeners dismiss the progress dialog, so it closes on success and on
                // failure.
                dismissProgress();
                orderData = response;
                handleOrderResponse();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                ToastUtil.showShortToast(TeamOrderConfirmationNewActivity.this, ErrorMessages.getErrorMessage(error, TeamOrderConfirmationNewActivity.this));
            }
        });
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }


    public void showOrderInfo() {
        String allNum = orderData.getData().getPackageAmount(); // 标书费用
        String onceNum = orderData.getData().getCompensateAmount();
        // For "" or "normal" types only, the package times and compensation amount are written to
        // AppState.tabIndex and AppState.unreadCount before twoFragment.refreshFrontText is
        // called.
        if ("".equals(type) || "normal".equals(type)) {
            AppState.tabIndex = orderData.getData().getPackageTimes();
            AppState.unreadCount = orderData.getData().getCompensateAmount();
            twoFragment.refreshFrontText();
        }

        // packageName is kept for the collapsed toolbar title and the close report.
        packageName = orderData.getData().getPackageName();

        teamName.setText(orderData.getData().getPackageName());//套餐名称

        teamorderIntro.setText(orderData.getData().getPackageIntro()); //套餐福利
        teamorderAllprice.setText(priceFormat.format(Double.valueOf(allNum)) + "元"); //标书费用
        try {
            //阶梯赔付
            List<TeamPackageListModel.data.tieredCompensates> tieredCompensatesList = orderData.getData().getTieredCompensates();
            if (tieredCompensatesList != null && tieredCompensatesList.size() > 0) {

                if (twoFragment != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("startAmount", priceFormat.format(Double.valueOf(tieredCompensatesList.get(0).getCompensateAmount())));
                    map.put("endAmount", priceFormat.format(Double.valueOf(tieredCompensatesList.get(tieredCompensatesList.size() - 1).getCompensateAmount())));
                    map.put("maxTime", tieredCompensatesList.get(tieredCompensatesList.size() - 1).getPackageTimes());
                    twoFragment.updateRangeText(map);
                }

                // The HIGH mode ignores the tiers and shows times and amount, e.g. 6 and "300"
                // give "6次不中赔300".
                if (ServiceMode.HIGH.getName().equals(type)) {
                    teamorderOnceprice.setText(orderData.getData().getPackageTimes() + "次不中赔" + priceFormat.format(Double.parseDouble(orderData.getData().getCompensateAmount())));
                } else if ("doublebind".equals(type)) {
                    teamorderOnceprice.setText(priceFormat.format(Double.valueOf(tieredCompensatesList.get(0).getCompensateAmount())) + "X2 ~ "
                            + priceFormat.format(Double.valueOf(tieredCompensatesList.get(tieredCompensatesList.size() - 1).getCompensateAmount())) + "X2元/次");
                } else {
                    teamorderOnceprice.setText(priceFormat.format(Double.valueOf(tieredCompensatesList.get(0).getCompensateAmount())) + " ~ "
                            + priceFormat.format(Double.valueOf(tieredCompensatesList.get(tieredCompensatesList.size() - 1).getCompensateAmount())) + "元/次");
                }
            } else {
                //普通赔付处理
                if (ServiceMode.HIGH.getName().equals(type)) {
                    teamorderOnceprice.setText(orderData.getData().getPackageTimes() + "次不中赔" + priceFormat.format(Double.parseDouble(orderData.getData().getCompensateAmount())));
                } else if ("doublebind".equals(type)) {
                    teamorderOnceprice.setText(priceFormat.format(Double.valueOf(onceNum)) + "×2" + "元/次");
                } else {
                    teamorderOnceprice.setText(priceFormat.format(Double.valueOf(onceNum)) + "元/次");
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void handleOrderResponse() {
        // Only error code "0000" fills the header. Any other code shows the server's errorMsg.
        if ("0000".equals(orderData.getErrorCode())) {
            showOrderInfo();
        } else {
            ToastUtil.showShortToast(TeamOrderConfirmationNewActivity.this, orderData.getErrorMsg());
        }
    }

    /**
     * The dialog is created on demand. The first button drops the instance and closes the screen,
     * while the second only dismisses it, keeping the instance for the next back press.
     */
    public void showLeaveDialog() {
        if (backOrderDialog == null) {
            backOrderDialog = new BackOrderDialog(TeamOrderConfirmationNewActivity.this);
        }

        backOrderDialog.show();
        backOrderDialog.setButtonListeners(new DialogClickListener() {
                                               @Override
                                               public void onClick() {
                                                   if (backOrderDialog != null) {
                                                       backOrderDialog.dismiss();
                                                       backOrderDialog = null;
                                                   }
                                                   finish();
                                               }
                                           }, new DialogClickListener() {
                                               @Override
                                               public void onClick() {
                                                   if (backOrderDialog != null) {
                                                       backOrderDialog.dismiss();
                                                   }
                                               }
                                           }

        );
    }

    @OnClick({R.id.txt_submit, R.id.toorbar_layout_main_back, R.id.transmission_img_agree_oil_card, R.id.img_del})
    public void onViewClicked(View view) {
        // Submit goes to the same first-tab fragment that initFragments chose for this type.
        switch (view.getId()) {
            // 提交按钮
            case R.id.txt_submit:
                if ("doublebind".equals(type)) {
                    doubleBindFragment.checkAndSubmit();
                } else {
                    firstFragment.checkAndSubmit();
                }
                break;
            case R.id.img_del:
                layTip.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(layTip, View.GONE);
                break;

            // Platform "3" closes the screen at once. Otherwise the leave dialog opens only while
            // canGoBack is true, and nothing happens when it is false.
            case R.id.toorbar_layout_main_back:
                String platformType = AppState.platformType;

                if (!"3".equals(platformType)) {
                    if (canGoBack) {
                        showLeaveDialog();

                    }
                } else {
                    finish();
                }
                break;

            case R.id.transmission_img_agree_oil_card:
                break;


        }
    }

    @Override
    public void onDataReceived(Map<String, Object> compensate) {
        try {
            if (ServiceMode.HIGH.getName().equals(type)) {
                teamorderOnceprice.setText("6次不中赔" + compensate.get("compensateAmount"));
            } else if ("doublebind".equals(type)) {
                teamorderOnceprice.setText(compensate.get("compensateAmount") + "×2元/次");
            } else {
                teamorderOnceprice.setText(compensate.get("compensateAmount") + "元/次");
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // The fragment's loading flag becomes canGoBack, which onKeyDown and the toolbar back
        // check.
        canGoBack = isLoading;
    }


    /**
     * 给一个View添加从上往下移动并停止的动画
     * 用属性动画
     *
     * @param targetView the target view
     */
    public void view_animatior(View targetView) {
        // Animates translationY from -150 px to 0 over 1.5 seconds, so the view slides down into
        // place and stops.
        ObjectAnimator mObjectAnimator = ObjectAnimator.ofFloat(targetView, "translationY", -150f, 0f);
        mObjectAnimator.setDuration(1500);
        mObjectAnimator.start();
    }

}
