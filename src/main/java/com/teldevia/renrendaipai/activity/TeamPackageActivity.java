/*
 * Shows one team's package page from the agentId in the launching intent. It builds three tab
 * fragments in a ViewPager and sends two POST requests through the shared Volley queue: one for
 * the header and one for the package list. The header response fills in the name, avatar, rating,
 * sold-out state, label chips and an HTML introduction in a WebView. The list response refills
 * packageList, which the package adapter holds by reference. The tab fragment reports the chosen
 * package through onSelected, the order button uses that position to open order confirmation, and
 * onDestroy cancels requests tagged "tag" and tears down the WebView.
 */
package com.teldevia.renrendaipai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration.LabelSelectListener;
import com.teldevia.renrendaipai.adapter.viewpager.TeamRecyclerLabelAdapter;
import com.teldevia.renrendaipai.adapter.viewpager.TeamRecyclerPackageAdapter1;
import com.teldevia.renrendaipai.adapter.viewpager.ViewPagerFragmentAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.listener.AppBarStateListener;
import com.teldevia.renrendaipai.fragment.teampackage.Fragment_PJ;
import com.teldevia.renrendaipai.fragment.teampackage.TeamPackagefargment_Four;
import com.teldevia.renrendaipai.fragment.teampackage.TeamPackagefargment_One1;
import com.teldevia.renrendaipai.model.TeamPackageHeadModel;
import com.teldevia.renrendaipai.model.TeamPackageListModel;
import com.teldevia.renrendaipai.mywebview.NestedScrollWebView;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.ratin.StarRatingBar;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LabelSelectListener so the first tab fragment, which gets this activity as its item
 * listener, can report the selected package position back here.
 */
public class TeamPackageActivity extends BaseActivity implements LabelSelectListener {

    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbar_layout_main_back;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbar_txt_main_title;               //导航栏标题
    @BindView(R.id.team_img)
    AvatarImageView team_img;                      //代拍头像
    @BindView(R.id.team_head_txt_teamname)
    TextView team_head_txt_teamname;               //代拍名称
    @BindView(R.id.reset_pay_txt)
    TextView reset_pay_txt;                        //代拍付款
    @BindView(R.id.ratingBar)
    StarRatingBar ratingBar;                        //代拍星级
    @BindView(R.id.img_agentHead)
    ImageView img_agentHead;
    @BindView(R.id.lay_explain)
    LinearLayout lay_explain;
    @BindView(R.id.lin_webview)
    LinearLayout lin_webview;                   //webview Lin
    @BindView(R.id.frame_webview)
    FrameLayout frame_webview;                   //webview Lin
    @BindView(R.id.NestedScrollWebView)
    NestedScrollWebView webview;                   //详情
    @BindView(R.id.img_up)
    ImageView img_up;
    @BindView(R.id.txt_explain)
    TextView txt_explain;
    @BindView(R.id.txt_webview)
    TextView txt_webview;                          //详情
    @BindView(R.id.txt_tj)
    TextView txt_tj;                               //推荐人数
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.lay_labs)
    LinearLayout lay_labs;                          //添加Labs
    @BindView(R.id.line_indicator)
    TabIndicator lineIndicator;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TeamRecyclerLabelAdapter labelAdapter;
    /**
     * Shared by reference with labelAdapter; bindHeadData appends every label whose type is not 2,
     * and those appear in the grid rather than as chips.
     */
    private List<TeamPackageHeadModel.data.labels> labels;
    private String presentationUrl = null;
    private TeamPackageHeadModel headModel = null;
    /**
     * Five-second countdown whose only action, in onFinish, is closing the tip popup.
     */
    private PopupDismissTimer dismissTimer = null;
    private WebSettings webSettings;
    /**
     * Static, so the value from the most recently created instance is visible class-wide;
     * initViews overwrites it from the intent on every creation.
     */
    public static String teamAgentId = null;
    private ProgressDialog progressDialog;

    private TeamPackagefargment_One1 oneFragment;
    private Fragment_PJ pjFragment;
    private TeamPackagefargment_Four fourFragment;

    private TeamRecyclerPackageAdapter1 packageAdapter;
    /**
     * Pattern allows up to 19 integer and 11 fraction digits and drops trailing zeros, so 12.50
     * formats as "12.5" and 8.00 as "8".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###################.###########");
    private String teamName = null;
    private String agentName = "";
    /**
     * Kept as the server's string and parsed with Integer.valueOf; it stays null until the header
     * arrives, which makes the order button do nothing until then.
     */
    private String residueQuantity = null;
    /**
     * -1 means no package chosen yet; goToOrder refuses to continue while it is negative.
     */
    private int selectedPosition = -1;
    private TeamPackageListModel listModel = null;
    private Intent intent;
    private LinearLayout.LayoutParams labelParams;
    /**
     * The same list instance is handed to packageAdapter, so it is cleared and refilled in place
     * rather than replaced, keeping the adapter's reference valid.
     */
    private ArrayList<TeamPackageListModel.data> packageList = null;
    /**
     * False means the introduction area is held at 100dp; the lay_explain click flips it after
     * applying the opposite state.
     */
    private boolean expanded = false;
    /**
     * Created lazily on the first showTipPopup call and reused afterwards.
     */
    private PopupWindow popupWindow = null;

    private int pageIndex = 1;
    private int pageSize = 5;
    private List<String> tabTitles;
    private List<Fragment> fragments;
    private ViewPagerFragmentAdapter pagerAdapter;



    private String likeNumber;

    /**
     * Detaches the WebView from its parent before stopping and destroying it, so destroy runs on a
     * view that is no longer in the hierarchy; a NullPointerException at any step is swallowed and
     * ends the teardown there.
     */
    private void destroyWebView() {
        try {
            if (webview != null) {
                ViewParent parent = webview.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webview);
                }

                webview.stopLoading();
                webview.getSettings().setJavaScriptEnabled(false);
                webview.clearHistory();
                webview.clearView();
                webview.removeAllViews();
                webview.destroy();
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Wraps an HTML fragment in a full page whose viewport fits the device width with user scaling
     * off, and whose CSS caps images at 100% width while keeping their aspect ratio; "<p>Hi</p>"
     * ends up as the whole body.
     */
    private String buildHtml(String bodyDiv) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>" +
                "<body>" + bodyDiv + "</body></html>";
    }

    private void initWebView() {
        // Requires headModel and its data to be non-null; it is only reached from bindHeadData,
        // after bindHeadIfReady has checked both.
        String data = buildHtml(headModel.getData().getAgentIntroduce());
        webview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        // Every WebView, dialog and popup call in this class is followed by a matching VdsAgent
        // call with the same arguments.
        VdsAgent.loadDataWithBaseURL(webview, null, data, "text/html", "UTF-8", null);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(true); // 显示放大缩小
        webSettings.setSupportZoom(true); // 可以缩放

        // Links tapped inside the introduction are loaded into this same WebView rather than
        // handed to another app.
        webview.setWebViewClient(new WebViewClient() {    //设置页面跳转到webview里面而不是系统默认的浏览器中
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 正常处理html中的链接
                VdsAgent.loadUrl(view, url);
                return false;
            }
        });
    }

    /**
     * Builds a JSON event from the selected package's name, ID, agent ID and amount plus teamName,
     * and sends it as "TeamPreview"; with org.json, a null teamName removes that key instead of
     * storing null, and a JSONException is only printed, so the event is still sent with whatever
     * keys were added.
     */
    private void trackPreview(int selectPosition) {
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("TeampackageName",/*套餐名称*/packageList.get(selectPosition).getPackageName());
            object.put("TeampackageID",/*套餐ID*/packageList.get(selectPosition).getPackageId());
            object.put("TeamID",/*团队ID*/packageList.get(selectPosition).getAgentId());
            object.put("TeamName",/*团队名称*/teamName);
            object.put("OrderAmout",/*订单总金额*/packageList.get(selectPosition).getPackageAmount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        instance.track("TeamPreview", object);
    }
    /**
     * Needs selectedPosition to be a valid index into packageList. The type extra starts empty,
     * becomes the AGENT service mode name when channelId is "9", and is then overridden to
     * "doublebind" when the selected package type is "4". For example, channel "9" with package
     * type "4" yields "doublebind".
     */
    private void goToOrder() {
        if (selectedPosition < 0) {
            ToastUtil.showShortToast(this, "请选择套餐");
            return;
        }
        String packageId = packageList.get(selectedPosition).getPackageId();
        String agentId = packageList.get(selectedPosition).getAgentId();
        String orderAmount = packageList.get(selectedPosition).getPackageAmount();
        String type = "";
        if("9".equals(AppState.channelId)){
            type = ServiceMode.AGENT.getName();
        }
        if("4".equals(packageList.get(selectedPosition).getPackageType())){
            type = "doublebind";
        }
        // The tracking event is sent before the confirmation screen starts.
        trackPreview(selectedPosition);
        Intent intent = new Intent(this, TeamOrderConfirmationNewActivity.class);
        intent.putExtra("agentId", agentId);
        intent.putExtra("packageId", packageId);
        intent.putExtra("orderAmount", orderAmount);
        try{
            // packageType comes from the selected package; any exception here just leaves the
            // extra out.
            if(listModel!=null&&listModel.getData().size()>0){
                intent.putExtra("packageType", packageList.get(selectedPosition).getPackageType());
            }
        }catch (Exception e){

        }

        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Dismisses only when the dialog exists and is showing, so both request callbacks can call it
     * unconditionally.
     */
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is created once and reused on later calls; being cancelable, a back press can
     * close it before the request finishes.
     */
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
    }

    @Override
    public void onSelected(int position, String total) {
        selectedPosition = position;
    }

    /**
     * Called from PopupDismissTimer.onFinish; does nothing if the popup was never shown.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * All three fragments share one Bundle. presentationUrl is only assigned in bindHeadData,
     * which runs after the header response, so on first creation the "url" argument is still null
     * here.
     */
    public void initFragments() {
        Bundle bundle = new Bundle();
        bundle.putString("agentId", teamAgentId);
        bundle.putString("url", presentationUrl);
        oneFragment = new TeamPackagefargment_One1();
        oneFragment.setArguments(bundle);
        // Gives the package tab a way to report selections back through onSelected.
        oneFragment.setItemListener(this);
        pjFragment = new Fragment_PJ();
        pjFragment.setArguments(bundle);

        fourFragment = new TeamPackagefargment_Four();
        fourFragment.setArguments(bundle);
    }


    /**
     * The agentId is read first because initFragments and both requests use teamAgentId.
     */
    public void initViews() {
        intent = getIntent();
        teamAgentId = intent.getStringExtra("agentId");

        // Looks up the same two views ButterKnife has already bound and reassigns those fields.
        toorbar_layout_main_back = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
        toorbar_txt_main_title = (TextView) findViewById(R.id.toorbar_txt_main_title);
        toorbar_txt_main_title.setText(R.string.team_home_title);

        labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A single params object with a 5dp right margin, shared by every label chip added in
        // bindHeadData.
        labelParams.setMargins(0, 0, DensityUtils.dip2px(this, 5.0F), 0);
        // 5000 ms total with 1000 ms ticks; only onFinish does anything.
        dismissTimer = new PopupDismissTimer(5 * 1000, 1000);
        Glide.with(this).load("https://media.example/bid/agent_head.jpg").into(img_agentHead);
        initFragments();

        fragments = new ArrayList<>();
        fragments.add(oneFragment);
        fragments.add(pjFragment);
        fragments.add(fourFragment);

        tabTitles = new ArrayList<>();
        tabTitles.add("代拍套餐");
        tabTitles.add("用户评价");
        tabTitles.add("代拍须知");


        // The fragments and tabTitles lists use the same order, so index 0 is the package tab.
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);

        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);

        lineIndicator.setViewPagerSwitchSpeed(viewpager, 600);
        // Tapping a tab title switches the pager to that index.
        lineIndicator.setTabData(viewpager, tabTitles, new TabIndicator.TabClickListener() {
            @Override
            public void onClick(int titleIndex) {
                viewpager.setCurrentItem(titleIndex);
            }
        });

        // Shows the fixed page title when expanded and agentName when collapsed; agentName is an
        // empty string until the header is bound, and other states leave the title unchanged.
        appbar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                if(state == AppBarState.EXPANDED){
                    toorbar_txt_main_title.setText(R.string.team_home_title);
                    //展开状态
                }else if(state == AppBarState.COLLAPSED){
                    //折叠状态
                    toorbar_txt_main_title.setText(agentName);
                }
            }
        });



        // Sent before packageAdapter is created, but Volley delivers the response later on the
        // main thread, so the adapter exists by the time bindHeadData calls setResidueQuantity.
        loadHeadInfo();//团队头部信息
        packageList = new ArrayList<>();
        packageAdapter = new TeamRecyclerPackageAdapter1(packageList, this, this);
        labels = new ArrayList<>();
        labelAdapter = new TeamRecyclerLabelAdapter(this, labels);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(TeamPackageActivity.this, 3);
        recycler_view.setLayoutManager(gridLayoutManager);
        // The three-column grid shows the non-chip labels from the header response.
        recycler_view.setAdapter(labelAdapter);
        loadPackageList();
    }

    /**
     * Sends agentId and token; on success the response is stored in listModel and processed, and
     * on failure only a toast is shown. The "tag" tag lets onDestroy cancel the request.
     */
    public void loadPackageList() {
        Map<String, String> map = new HashMap<>();
        map.put("agentId", teamAgentId);
        map.put("token", AppState.token);

        Request request = new GsonRequest<TeamPackageListModel>(Request.Method.POST, ApiUrls.agentPackageListUrl,
                TeamPackageListModel.class, map, new Response.Listener<TeamPackageListModel>() {
            @Override
            public void onResponse(TeamPackageListModel response) {
                listModel = response;
                onPackageListLoaded();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(TeamPackageActivity.this, ErrorMessages.getErrorMessage(error, TeamPackageActivity.this));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Shows the loading dialog and hides it in both the success and error paths, so a failed
     * header request does not leave it open.
     */
    public void loadHeadInfo() {
        showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("token", AppState.token);
        map.put("agentId", teamAgentId);
        Request request = new GsonRequest<TeamPackageHeadModel>(Request.Method.POST, ApiUrls.agentInfoUrl,
                TeamPackageHeadModel.class, map, new Response.Listener<TeamPackageHeadModel>() {
            @Override
            public void onResponse(TeamPackageHeadModel response) {
                hideLoading();
                headModel = response;
                bindHeadIfReady();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                ToastUtil.showShortToast(TeamPackageActivity.this, ErrorMessages.getErrorMessage(error, TeamPackageActivity.this));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Binds only when both the model and its data are present; otherwise the header stays blank
     * with no message.
     */
    public void bindHeadIfReady() {
        if (headModel != null && headModel.getData() != null) {
            bindHeadData();
        }

    }

    /**
     * On error code "0000", replaces the list contents and refreshes the adapter; any other code
     * shows the server message and keeps the previous entries.
     */
    public void onPackageListLoaded() {
        String errorCode = listModel.getErrorCode();
        if ("0000".equals(errorCode)) {
            packageList.clear();
            packageList.addAll(listModel.getData());
            packageAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showShortToast(this, listModel.getErrorMsg());
        }

        // Runs whether or not the load succeeded. When the first package has type "4", the timer
        // starts and the tip popup appears, so the popup closes about five seconds later.
        if (packageList.size() > 0 && "4".equals(packageList.get(0).getPackageType())) {
            dismissTimer.start();
            showTipPopup();
        }
    }


    /**
     * Fills the header from headModel, sets the global channelId, sizes the introduction area and
     * sorts labels into chips or grid items.
     */
    public void bindHeadData() {

        residueQuantity = headModel.getData().getResidueReceivingQuantity();
        presentationUrl = headModel.getData().getAgentPresentation();
        likeNumber = headModel.getData().getLikeNumber();
        agentName = headModel.getData().getAgentName();
        team_head_txt_teamname.setText(headModel.getData().getAgentName());
        txt_tj.setText(Html.fromHtml(headModel.getData().getRecommendNum()+"人选择"));
        Glide.with(this).load(headModel.getData().getAgentHead()).placeholder(R.mipmap.teampackage_head_img).into(team_img);

        // Integer.valueOf runs outside any try here, so a null or non-numeric quantity throws. "0"
        // gives the disabled sold-out style, "3" the active order button.
        if(Integer.valueOf(residueQuantity)<=0){
            reset_pay_txt.setBackground(getResources().getDrawable(R.drawable.order_pay_button_style_false));
            reset_pay_txt.setText("套餐售罄");
        }else{
            reset_pay_txt.setBackground(getResources().getDrawable(R.drawable.order_pay_button_style));
            reset_pay_txt.setText("立即下单");
        }
        try{
            ratingBar.setClickable(false);
            // The server star value is halved, so 9 shows 4.5 stars; any exception leaves the bar
            // as it was.
            ratingBar.setStar(headModel.getData().getStar()/2.0f);
        }catch (Exception e){}

        String userType = "";
        try {
            userType = headModel.getData().getUserType();
        } catch (NullPointerException e) {
        }

        // Overwrites the global channelId that goToOrder reads later; it becomes an empty string
        // if the user type lookup throws.
        AppState.channelId = userType;

        ViewGroup.LayoutParams params = lin_webview.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Uses the same 100dp height as the collapsed branch of the lay_explain toggle.
        params.height = DensityUtils.dip2px(this, 100.0F);
        lin_webview.setLayoutParams(params);

        initWebView();
        residueQuantity = headModel.getData().getResidueReceivingQuantity();
        // Gives the package adapter the remaining quantity from the header.
        packageAdapter.setResidueQuantity(residueQuantity);

        try{
            int paddingH = DensityUtils.dip2px(this, 5.0F);
            int paddingV = DensityUtils.dip2px(this, 2.0F);
            int strategySize = headModel.getData().getLabels().size();
            lay_labs.removeAllViews();
            if (strategySize> 0) {
                for (int i = 0; i < strategySize; i++) {
                    // Type 2 labels become orange, single-line, ellipsized 12sp chips in lay_labs;
                    // every other type goes into the grid's labels list.
                    if (2 == headModel.getData().getLabels().get(i).getType()) {
                        TextView tv = new TextView(this);
                        tv.setText(headModel.getData().getLabels().get(i).getLabelName());
                        tv.setTextColor(Color.parseColor("#ff8901"));
                        tv.setSingleLine(true);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        tv.setBackgroundResource(R.drawable.team_label_bg);
                        tv.setPadding(paddingH, paddingV, paddingH, paddingV);
                        tv.setLayoutParams(labelParams);
                        lay_labs.addView(tv);
                    }else{
                        labels.add(headModel.getData().getLabels().get(i));   //添加labels
                    }
                }
                // lay_labs is shown only when at least one chip was added; with labels but no
                // chips its visibility is left unchanged. An exception anywhere in this block is
                // swallowed and can leave only some chips added.
                if (lay_labs.getChildCount() > 0) {
                    lay_labs.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(lay_labs, View.VISIBLE);
                }
                if(labels.size()>0){
                   labelAdapter.notifyDataSetChanged();
                }

            } else {
                lay_labs.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(lay_labs, View.GONE);
            }
        }catch (Exception e){}

        // teamName is what trackPreview reports; errors from the reporter are ignored so they
        // never stop binding.
        teamName = headModel.getData().getAgentName();
        try {
            AnalyticsReporter.reportPreviewPackage(teamName);
        } catch (Exception e) {
            // Ignore any error
        }

    }
    /**
     * Places the popup relative to the order button's top-left screen position, shifted left by
     * 90dp and up by 50dp. For example, if dip2px(90) returns 270, a button at x 600 gives 330.
     * The first call builds the popup, and later calls re-show it at freshly computed coordinates.
     */
    public void showTipPopup() {
        int[] posArr = new int[2];
        reset_pay_txt.getLocationOnScreen(posArr);

        if (popupWindow == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            View layout = layoutInflater.inflate(R.layout.popwin_bidtips_layout, null);
            popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.PushDialogAnimation);
            // The popup takes focus but accepts no touches inside or outside, so it only goes away
            // through dismissPopup.
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(false);
            popupWindow.setContentView(layout);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            int offsetX = posArr[0] - DensityUtils.dip2px(this, 90.0F);
            int offsetY = posArr[1] - DensityUtils.dip2px(this, 50.0F);
            popupWindow.showAtLocation(reset_pay_txt, Gravity.NO_GRAVITY, offsetX, offsetY);
            VdsAgent.showAtLocation(popupWindow, reset_pay_txt, Gravity.NO_GRAVITY, offsetX, offsetY);
        } else {
            int offsetX = posArr[0] - DensityUtils.dip2px(this, 90.0F);
            int offsetY = posArr[1] - DensityUtils.dip2px(this, 50.0F);
            popupWindow.showAtLocation(reset_pay_txt, Gravity.NO_GRAVITY, offsetX, offsetY);
            VdsAgent.showAtLocation(popupWindow, reset_pay_txt, Gravity.NO_GRAVITY, offsetX, offsetY);
        }
    }

    /**
     * setContentView must come before ButterKnife.bind, and bind before initViews, because
     * initViews uses the bound views straight away.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.teampackage);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request in the shared queue tagged "tag", so callbacks do not touch this
        // destroyed activity. Any other request using the same tag string is cancelled too.
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
        // Cancelling and clearing the timer keeps onFinish from reaching the popup after
        // destruction.
        if (dismissTimer != null) {
            dismissTimer.cancel();
            dismissTimer = null;
        }
        dismissPopup();
        destroyWebView();
        packageAdapter.release();
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Back finishes the screen. The order button does nothing before the header arrives, shows a
     * sold-out toast when the quantity is zero or less, and otherwise goes to goToOrder. The
     * explain area switches between a 100dp and a wrap-content height and swaps the arrow and hint
     * text.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.lay_explain, R.id.reset_pay_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.reset_pay_txt:
                if(residueQuantity!=null){
                    if(Integer.valueOf(residueQuantity)<=0){
                        ToastUtil.showShortToast(TeamPackageActivity.this,"套餐售罄");
                    }else{
                        goToOrder();
                    }
                }
                break;
            case R.id.lay_explain:
                if (expanded) {
                    ViewGroup.LayoutParams params1 = lin_webview.getLayoutParams();
                    params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params1.height = DensityUtils.dip2px(this, 100.0F);
                    lin_webview.setLayoutParams(params1);
                    img_up.setImageDrawable(getResources().getDrawable(R.mipmap.img_down));
                    txt_explain.setText("点击展开团队详情");
                } else {
                    ViewGroup.LayoutParams params1 = lin_webview.getLayoutParams();
                    params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lin_webview.setLayoutParams(params1);
                    img_up.setImageDrawable(getResources().getDrawable(R.mipmap.img_up));
                    txt_explain.setText("点击收起团队详情");
                }
                // The flag is flipped only after the layout matching its old value has been
                // applied.
                expanded = !expanded;
                break;
        }
    }

    /**
     * An inner class rather than a static one, so onFinish can reach the enclosing activity's
     * popup; onTick is empty.
     */
    class PopupDismissTimer
            extends CountDownTimer {
        public PopupDismissTimer(long millisInFuture,
                                 long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            TeamPackageActivity.this.dismissPopup();
        }
    }

}
