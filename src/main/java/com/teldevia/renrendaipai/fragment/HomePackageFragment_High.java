/*
 * Shows a list of agent packages under a header, and fills that header from several independent
 * POST requests: an order marquee, an exclusive-discount coupon card, a friend's package card and
 * a best-combination card. Every request goes through the shared Volley queue from DSLApplication,
 * tagged TAG or AI_TAG. Each response writes into fields and into the header views held by
 * headerHolder, so initViews must run before any loader. Package rows live in adapterItems, and
 * after a package load a staff-list entry may be inserted at position 1. The adapter holds this
 * fragment as its listener: onPackageSelected chains an AI-rate lookup, a score lookup and a
 * report dialog, while onStaffSelected opens a WeChat dialog whose save button may first request
 * storage permission.
 */
package com.teldevia.renrendaipai.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.activity.allpackagedetaill.AllPackageDetailactivity;
import com.teldevia.renrendaipai.activity.allpackagedetaill.orderconfirm.OrderConfirmActivity;
import com.teldevia.renrendaipai.activity.listener.AiDialogListener;
import com.teldevia.renrendaipai.activity.listener.StaffActionListener;
import com.teldevia.renrendaipai.activity.package_carserver_detail.PackageCarServerDetailactivity1;
import com.teldevia.renrendaipai.adapter.HomePackageAdapter2;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.AiReportDialog;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.dialog2.CustomerWeChatDialog;
import com.teldevia.renrendaipai.download.DownloadCallback;
import com.teldevia.renrendaipai.download.OkHttpManager;
import com.teldevia.renrendaipai.model.AdvertModel;
import com.teldevia.renrendaipai.model.BestCombinationModel;
import com.teldevia.renrendaipai.model.CareRecordModel;
import com.teldevia.renrendaipai.model.ComprehensiveScore;
import com.teldevia.renrendaipai.model.CustomerServiceStaffListModel;
import com.teldevia.renrendaipai.model.FriendSamePackageModel;
import com.teldevia.renrendaipai.model.HomePackageModel;
import com.teldevia.renrendaipai.model.PackageAiRateModel;
import com.teldevia.renrendaipai.model.PackageLampModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DateUtils;
import util.log.LogUtil;
import com.teldevia.renrendaipai.utils.PermissionHelper;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WeChatUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the list's refresh callbacks, the adapter's staff and AI callbacks, and the
 * permission callbacks onSucceed and onFailed, so list gestures, adapter rows and permission
 * results all come back to this one instance.
 */
public class HomePackageFragment_High extends Fragment implements XListView.XListViewListener, StaffActionListener, PermissionListener, AiDialogListener {
    /**
     * Set by ButterKnife.bind in initViews and used by onDestroyView, so onDestroyView assumes
     * initViews ran.
     */
    Unbinder unbinder;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    private View headerView, rootView;
    private ViewFlipper viewFlipper;
    private CareRecordModel careRecord = null;
    /**
     * The pattern has only '#' digits, so it adds no grouping, forces no decimals and allows up to
     * eleven fraction digits, dropping trailing zeros. For example, 30.00 prints as "30" and 12.50
     * as "12.5".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
    /**
     * Holds only the package entries of the last successful load. The advert and staff callbacks
     * check its size to decide whether adapterItems has a position 1 to insert at.
     */
    private List<HomePackageModel.DataEntity> packageList;
    private HomePackageAdapter2 adapter;
    /**
     * Handed to HomePackageAdapter2 at construction. It mixes package entries with whole advert
     * and staff model objects, and each change to it here is followed by notifyDataSetChanged.
     */
    private List<Object> adapterItems;
    private View bannerView;
    private BannerViewPager bannerViewPager;
    private List<AdvertModel.DataBean> bannerList;
    private TransIndicator indicator;
    /**
     * Request code passed to AndPermission when saving the QR code; onSucceed retries the save
     * only for this code.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 101;

    /**
     * Latest responses kept for later use: bestCombination feeds openBestCombinationOrder, while
     * aiRate and comprehensiveScore feed showScoreDialog.
     */
    private BestCombinationModel bestCombination = null;
    private PackageAiRateModel aiRate = null;
    private ComprehensiveScore comprehensiveScore = null;
    /**
     * Six score values as strings, rebuilt by each successful score lookup and passed to the
     * report dialog as radar data.
     */
    private List<String> scoreItems;
    /**
     * Staff chosen most recently in onStaffSelected; onSucceed reads its QR-code URL after storage
     * permission is granted.
     */
    private CustomerServiceStaffListModel.DataBean staffData;

    /**
     * Set on every Volley request here except the AI-rate and score lookups, which carry AI_TAG.
     */
    private static final String TAG = "HomePackageFragment_Hig";
    /**
     * Built from TAG so the two tags differ; onDestroyView cancels both.
     */
    private static final String AI_TAG = TAG + "_ai";

    /**
     * Runs for header clicks forwarded from initViews and for views ButterKnife binds in rootView.
     * Ids that have no case in the switch do nothing.
     */
    @OnClick({2131232970, R.id.lay_discountpackage, R.id.txt_best_xd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_discountpackage:
                // careRecord is set only by a valid loadCareRecord response, so until then taps on
                // the coupon layout are ignored.
                if (careRecord != null) {
                    Intent intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                    intent.putExtra("url", "https://m.service-host.example/pages/product/list_package_giftNew.jsp");
                    startActivity(intent);

                    // The click event carries uid, click time and the fixed location "packlist".
                    // If a put fails, the exception is printed and the event is still tracked with
                    // the fields added so far.
                    AbstractGrowingIO sdk = AbstractGrowingIO.getInstance();
                    JSONObject obj1 = new JSONObject();
                    try {
                        obj1.put("uid", AppState.userId);
                        obj1.put("clicktime", DateUtils.getCurrentTime());
                        obj1.put("clicklocation", "packlist");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sdk.track("PrivilegeClick", obj1);

                }
                break;
            case R.id.txt_best_xd:
                openBestCombinationOrder();
                break;
        }
    }

    /**
     * Opens the banner target in the web view, with the banner name as the title. A null or empty
     * directUrl means no navigation, and any exception is swallowed.
     */
    private void openBannerUrl(AdvertModel.DataBean data) {
        try {
            if (data.getDirectUrl() != null && !"".equals(data.getDirectUrl())) {
                Intent intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                intent.putExtra("title", data.getName());
                intent.putExtra("url", data.getDirectUrl());
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Must run after onCreateView, since it reads getView() and rootView. The lists are created
     * before the adapter that receives adapterItems, and the header and headerHolder exist before
     * any loader writes into them.
     */
    private void initViews() {
        progressbar = getView().findViewById(R.id.progressbar);

        scoreItems = new ArrayList<>();
        bannerList = new ArrayList<>();
        packageList = new ArrayList<>();
        adapterItems = new ArrayList<>();
        adapter = new HomePackageAdapter2(adapterItems, getActivity(), this);
        adapter.setAiListener(this);
        adapter.setShowAi(true);
        xListView = getView().findViewById(R.id.xListView);
        // Inflated with no parent, then attached to the list. headerHolder binds the header's card
        // views through the generated ViewHolder binding.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_packagefragment_list, null);
        headerHolder = new ViewHolder(headerView);

        viewFlipper = headerView.findViewById(R.id.viewFlipper);

        bannerViewPager = headerView.findViewById(R.id.loop_viewpager_syzy);
        indicator = headerView.findViewById(R.id.bottom_layout_syzy);
        bannerView = headerView.findViewById(R.id.include_zywbanner);

        // The false flag makes the header non-selectable, so tapping it does not count as an item
        // click.
        xListView.addHeaderView(headerView, null, false);
        // Binds xListView, progressbar and the @OnClick handler against rootView. getView()
        // returns that same rootView, so the two fields end up with the views already found above.
        unbinder = ButterKnife.bind(this, rootView);
        // The header sits in the list, not yet inside rootView when it is bound, so its @OnClick
        // views get onViewClicked here.
        for (int id : new int[]{R.id.lay_discountpackage, R.id.txt_best_xd}) {
            headerView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked(v);
                }
            });
        }
        // Only pull-to-refresh is enabled. onRefresh reloads the package list, and onLoadMore is
        // left empty.
        xListView.setAdapter(adapter);
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);

        // Opens the detail screen for the tapped package. Type "4" uses the DOUBLE service mode;
        // type "3" uses HIGH and picks the car-service detail when extraType is "1". Any other
        // type opens nothing.
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                try {
                    // two header rows precede the adapter items
                    int dataPosition = index - 2;
                    Object item = adapterItems.get(dataPosition);
                    HomePackageModel.DataEntity data = (HomePackageModel.DataEntity) item;
                    if ("4".equals(data.getPackageType())) {
                        data.getAgentId();
                        Intent intent1 = new Intent(getActivity(), AllPackageDetailactivity.class);
                        intent1.putExtra("agentId", "" + data.getAgentId());
                        intent1.putExtra("packageId", "" + data.getPackageId());
                        intent1.putExtra("orderAmount", "" + data.getPackageAmount());
                        intent1.putExtra("type", ServiceMode.DOUBLE.getName());

                        intent1.putExtra("needShare", true);
                        startActivity(intent1);
                    } else if ("3".equals(data.getPackageType())) {
                        Intent intent1 = null;
                        boolean carServerArgs = false;

                        if (!TextUtils.isEmpty(data.getExtraType()) && "1".equals(data.getExtraType())) {
                            carServerArgs = true;

                        }
                        // Only extraType "1" picks the car-service detail screen; null, empty or
                        // any other value goes to the general package detail.
                        if (carServerArgs) {
                            intent1 = new Intent(getActivity(), PackageCarServerDetailactivity1.class);
                        } else {
                            intent1 = new Intent(getActivity(), AllPackageDetailactivity.class);

                        }

                        intent1.putExtra("agentId", "" + data.getAgentId());
                        intent1.putExtra("packageId", "" + data.getPackageId());
                        intent1.putExtra("orderAmount", "" + data.getPackageAmount());
                        intent1.putExtra("type", ServiceMode.HIGH.getName());
                        intent1.putExtra("needShare", true);
                        startActivity(intent1);
                    }

                } catch (Exception e) {
                    // Any exception while resolving the row shows a generic data-error toast
                    // instead of propagating.
                    ToastUtil.showShortToast(getActivity(), "数据异常");

                }
            }
        });
    }

    /**
     * Ends both the pull-to-refresh and load-more animations and stamps the header with the
     * current time. It runs on both outcomes of the package request, so either one ends the
     * spinner.
     */
    private void stopListRefresh() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        TimeUtils timeUtils = new TimeUtils();
        xListView.setRefreshTime(timeUtils.getCurrentTime());
    }

    /**
     * Replaces the list only on error code "0000". packageList and adapterItems are cleared and
     * refilled, which also removes any advert or staff entries inserted earlier. Exceptions, such
     * as a null data list, are swallowed and leave the lists as far as they had got.
     */
    private void onHomePackageLoaded(HomePackageModel response) {
        try {
            if (response != null && "0000".equals(response.getErrorCode())) {
                packageList.clear();
                packageList.addAll(response.getData());
                adapterItems.clear();
                adapterItems.addAll(packageList);
                adapter.notifyDataSetChanged();
                if (packageList.size() > 0) {
                    // The staff request is made only when there are packages, because its callback
                    // inserts at position 1.
                    loadCustomerServiceStaff();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a two-button message dialog, setting its content after show(). The first button only
     * dismisses; the second dismisses and opens the permission settings screen from
     * PermissionHelper.
     */
    private void showLocationPermissionDialog() {
        final MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.show();
        dialog.setContent("请在 权限-存储(将存储权限打开)")
                .hideTitle()//隐藏大标题
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setButton1Text("取消")
                .setButton2Text("去设置");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                //点击取消按钮回调
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Intent intent = PermissionHelper.getPermissionSettingsIntent(getActivity());
                startActivity(intent);
            }
        });
    }

    /**
     * The settings dialog is shown only when AndPermission reports a permanently denied
     * permission. An ordinary denial does nothing, so the user can be asked again.
     */
    @Override
    public void onFailed(int i, @NonNull List<String> list) {
        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), list)) {
            showLocationPermissionDialog();
        }

    }

    /**
     * Downloads the image into AppConstants.CACHE_FOLDER through OkHttpManager, then copies it
     * into the media store. Progress reports are ignored, and a download failure is only logged.
     */
    public void saveQrCodeImage(String url) {
        try {
            OkHttpManager.getInstance().download(url, AppConstants.CACHE_FOLDER, new DownloadCallback.Listener() {
                @Override
                public void onProgress(long writeBytes, long total, boolean done) {
                }

                @Override
                public void onSuccess(okhttp3.Call call, okhttp3.Response response, String path) {
                    LogUtil.info("下载图片：", "path:" + path);
                    try {
                        // The title is "rrdp" followed by the current time as yyyyMMddHHmmss, so
                        // saves made in different seconds get different titles. A decode or insert
                        // failure, including one from a detached fragment, lands in the catch and
                        // shows the failure toast.
                        MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                                BitmapFactory.decodeFile(path), "rrdp" + DateUtils.formatNow("yyyyMMddHHmmss"), "");
                        Toast toast = Toast.makeText(getActivity(), "保存成功，请您到 相册/图库 中查看", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        // Asks the media scanner to index the downloaded cache file by its path.
                        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                    } catch (Exception e) {
                        Toast toast = Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    LogUtil.info("MainActivity", "onError");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts with no parameters. A response with any error code is stored and handed to
     * bindBestCombination, which decides whether the card shows; network errors are ignored, so
     * the card keeps its last state.
     */
    public void loadBestCombination() {
        Map<String, String> params = new HashMap<>();

        GsonRequest gsonRequest = new GsonRequest(Request.Method.POST, ApiUrls.bestCombinationUrl,
                BestCombinationModel.class, params, new Response.Listener<BestCombinationModel>() {
            @Override
            public void onResponse(BestCombinationModel bestCombinationModel) {
                bestCombination = bestCombinationModel;
                bindBestCombination(bestCombinationModel);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Second step of the AI report: posts the package id and token, rebuilds scoreItems on success
     * and opens the score dialog. It is tagged AI_TAG so that a newer package selection can cancel
     * it.
     */
    public void loadComprehensiveScore(final String packageId) {
        String url = "https://m.service-host.example//successRate/getComprehensiveScore?channel=android";
        Map<String, String> params = new HashMap();
        params.put("packageId", packageId);
        params.put("token", AppState.token);

        GsonRequest gsonRequest = new GsonRequest(Request.Method.POST, url, ComprehensiveScore.class, params, new Response.Listener<ComprehensiveScore>() {
            @Override
            public void onResponse(ComprehensiveScore comprehensiveScoreModel) {
                comprehensiveScore = comprehensiveScoreModel;
                try {
                    if ("0000".equals(comprehensiveScoreModel.getErrorCode())) {
                        if (comprehensiveScore != null || "0000".equals(comprehensiveScore.getErrorCode())) {
                            // The order is fixed: millisecond control, network environment,
                            // captcha speed, captcha accuracy, auction experience, strategy
                            // selection. This is the order setRadarData receives, and string
                            // concatenation turns a null value into "null".
                            scoreItems.clear();
                            scoreItems.add("" + comprehensiveScore.getData().getMillisecondControl());
                            scoreItems.add("" + comprehensiveScore.getData().getNetworkEnvironment());
                            scoreItems.add("" + comprehensiveScore.getData().getCaptchaSpeed());
                            scoreItems.add("" + comprehensiveScore.getData().getCaptchaAccuracy());
                            scoreItems.add("" + comprehensiveScore.getData().getAuctionExperience());
                            scoreItems.add("" + comprehensiveScore.getData().getStrategySelection());
                            showScoreDialog();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors become a toast with the message ErrorMessages derives from the Volley
                // error.
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(volleyError, getActivity()));
            }
        });
        gsonRequest.setTag(AI_TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /****
     * 显示banner
     */
    public void showBanners() {
        // Clears the old indicator dots before the pager is rebuilt from bannerList; a single
        // banner hides the indicator.
        if (indicator != null) {
            indicator.removeAllViews();
        }
        if (bannerList.size() == 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        // PageBean ties the banner data and the indicator together. setPageListener then takes the
        // page layout and the callback that fills each page.
        com.zhengsr.viewpagerlib.bean.PageBean bannerAdapter = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<AdvertModel.DataBean>()
                .setDataObjects(bannerList)
                .setIndicator(indicator)
                .builder();
        bannerViewPager.setPageTransformer(false, new com.zhengsr.viewpagerlib.anim.MzTransformer());
        bannerViewPager.setPageListener(bannerAdapter, R.layout.image_layout, new com.zhengsr.viewpagerlib.callback.PageHelperListener() {
            @Override
            public void getItemView(View view, final Object o) {
                try {

                    ImageView page_icon = view.findViewById(R.id.page_icon);
                    final AdvertModel.DataBean data = (AdvertModel.DataBean) o;
                    // The height is IMAGE_MAX_HEIGHT scaled by 80/350 in integer arithmetic,
                    // multiplying first. For example, a value of 1080 gives 1080 × 80 / 350 = 246,
                    // with the fraction dropped.
                    Glide.with(getContext())
                            .load(data.getPhotoUrl())
                            .override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 80 / 350)
                            .placeholder(R.mipmap.loag_station_banner)
                            .into(page_icon);
                    page_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openBannerUrl(data);
                        }
                    });
                } catch (NullPointerException e) {

                }
            }
        });
    }

    /****
     * 专享优惠
     */
    public void loadCareRecord() {
        // Posts the token and fills the exclusive-discount card. A null body, another error code
        // or missing data hides the card.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        GsonRequest gsonRequest = new GsonRequest(Request.Method.POST, "https://m.service-host.example//careRecord/getUserCareRecord?channel=android", CareRecordModel.class, params, new Response.Listener<CareRecordModel>() {
            @Override
            public void onResponse(CareRecordModel careRecordModel) {
                try {
                    if (careRecordModel == null || !"0000".equals(careRecordModel.getErrorCode()) || careRecordModel.getData() == null) {
                        headerHolder.lay_discountpackage.setVisibility(View.GONE);
                        return;
                    }
                    careRecord = careRecordModel;
                    headerHolder.lay_discountpackage.setVisibility(View.VISIBLE);
                    // Shows the validity window as the two preformatted strings joined by "-", and
                    // shows the coupon cap through decimalFormat. For example, 50.00 becomes "优惠券
                    // 最高50元".
                    headerHolder.txt_pk_date.setText(careRecordModel.getData().getAddTimeS() + "-" + careRecordModel.getData().getEndTimeS());
                    headerHolder.txt_coupon.setText("优惠券 最高" + decimalFormat.format(careRecordModel.getData().getCouponAmount().doubleValue()) + "元");

                } catch (Exception e) {
                    // Returning here skips the show event, so PrivilegeShow is tracked only after
                    // the card was filled.
                    return;
                }
                // Tracks a show event with uid, show time and location "packlist". Any failure is
                // swallowed, so analytics cannot affect the card.
                try {
                    AbstractGrowingIO sdk = AbstractGrowingIO.getInstance();
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("uid", AppState.userId);
                        obj.put("showtime", DateUtils.getCurrentTime());
                        obj.put("showlocation", "packlist");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sdk.track("PrivilegeShow", obj);
                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network error hides the card.
                headerHolder.lay_discountpackage.setVisibility(View.GONE);
            }
        });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Fetches adverts with a fixed code parameter. On success with at least one entry and a
     * non-empty package list, the whole AdvertModel goes into adapterItems at position 1, right
     * after the first package; for packages [A, B], the items become [A, advert, B].
     */
    void loadAdvert() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        params.put("code", "36983922246b40b289528399a80b6b50");
        GsonRequest gsonRequest = new GsonRequest(Request.Method.POST, ApiUrls.queryAdvertUrl, AdvertModel.class, params, new Response.Listener<AdvertModel>() {
            @Override
            public void onResponse(AdvertModel advertModel) {
                if ("0000".equals(advertModel.getErrorCode()) && advertModel.getData().size() > 0) {
                    if (packageList.size() > 0) {
                        // The packageList check means adapterItems holds at least one entry, so
                        // inserting at index 1 is in range.
                        adapterItems.add(1, advertModel);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * First step of the AI report: stores the response, and on "0000" chains into
     * loadComprehensiveScore with the same package id. Any other code shows a data-error toast.
     */
    public void loadPackageAiRate(final String packageId) {
        String url = "https://m.service-host.example//successRate/packageAiRateNow?channel=android";
        Map<String, String> params = new HashMap<>();
        params.put("packageId", packageId);
        params.put("token", AppState.token);

        GsonRequest gsonRequest = new GsonRequest(Request.Method.POST, url, PackageAiRateModel.class, params,
                new Response.Listener<PackageAiRateModel>() {
                    @Override
                    public void onResponse(PackageAiRateModel packageAiRate) {
                        aiRate = packageAiRate;
                        try {
                            if ("0000".equals(packageAiRate.getErrorCode())) {
                                loadComprehensiveScore(packageId);
                            } else {
                                ToastUtil.showShortToast(getActivity(), "数据异常");
                            }
                        } catch (Exception e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(volleyError, getActivity()));
            }
        });
        gsonRequest.setTag(AI_TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * On a successful, non-empty staff list, the whole model is inserted into adapterItems at
     * position 1, pushing any entry already there down one place.
     */
    void loadCustomerServiceStaff() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);

        GsonRequest gsonRequest = new GsonRequest(Request.Method.POST, ApiUrls.customerServiceStaffListUrl, CustomerServiceStaffListModel.class,
                params, new Response.Listener<CustomerServiceStaffListModel>() {
            @Override
            public void onResponse(CustomerServiceStaffListModel customerServiceStaffListModel) {
                if ("0000".equals(customerServiceStaffListModel.getErrorCode()) && customerServiceStaffListModel.getData().size() > 0) {
                    if (packageList.size() > 0) {
                        adapterItems.add(1, customerServiceStaffListModel);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Posts the token and hands a response with any code to bindFriendSamePackage. Network errors
     * leave the card as it was.
     */
    public void loadFriendSamePackage() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);

        GsonRequest gsonRequest = new GsonRequest(Request.Method.POST, ApiUrls.friendSamePackageUrl, FriendSamePackageModel.class,
                params, new Response.Listener<FriendSamePackageModel>() {
            @Override
            public void onResponse(FriendSamePackageModel homePackageModel) {
                bindFriendSamePackage(homePackageModel);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Loads the package list with type "2". Both outcomes stop the refresh animation and hide the
     * progress bar before the response is handled or the error toasted.
     */
    public void loadHomePackage() {

        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        params.put("type", "2");

        GsonRequest gsonRequest = new GsonRequest(Request.Method.POST, ApiUrls.agentPackageListUrl, HomePackageModel.class,
                params, new Response.Listener<HomePackageModel>() {
            @Override
            public void onResponse(HomePackageModel homePackageModel) {
                stopListRefresh();
                progressbar.setVisibility(View.GONE);
                onHomePackageLoaded(homePackageModel);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopListRefresh();
                progressbar.setVisibility(View.GONE);
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(volleyError, getActivity()));
            }
        });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * 更加数据填补走马灯
     */
    public void loadPackageLamp() {
        // Fetches recent orders for the marquee. The response goes to showPackageLamp, and an
        // error shows a toast.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        GsonRequest gsonRequest = new GsonRequest(Request.Method.POST, "https://m.service-host.example//order/queryBookOrderList.do?channel=android", PackageLampModel.class,
                params, new Response.Listener<PackageLampModel>() {
            @Override
            public void onResponse(PackageLampModel lamp) {
                showPackageLamp(lamp);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(volleyError, getActivity()));
            }
        });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Shows the card only for code "0000" with showFlag 1, reporting a "show" event each time;
     * otherwise the card is hidden. Any exception stops filling partway, leaving the earlier
     * fields set.
     */
    public void bindBestCombination(BestCombinationModel bestCombinationModel) {
        try {
            if (bestCombinationModel.getErrorCode().equals("0000") && bestCombinationModel.getData().getShowFlag() == 1) {
                AnalyticsReporter.reportBestMatch("show");
                headerHolder.include_bestcombination.setVisibility(View.VISIBLE);
                headerHolder.txt_best_month.setText(bestCombinationModel.getData().getMonth() + "月");
                headerHolder.txt_best_pkname.setText(bestCombinationModel.getData().getPackageName());
                headerHolder.txt_best_packageTag.setText(bestCombinationModel.getData().getPackageTag());
                headerHolder.txt_best_agname.setText(bestCombinationModel.getData().getAgentName());
                // Rounds up to a whole yuan: 199.01 becomes "200元", while 199.00 stays "199元".
                headerHolder.txt_best_money.setText(bestCombinationModel.getData().getPackageAmount().setScale(0, BigDecimal.ROUND_UP).toString() + "元");
                // Overwrites the name set above with an HTML version. When agentFlag is set, a
                // small-print suffix is appended through nested small tags.
                if (bestCombinationModel.getData().isAgentFlag()) {
                    headerHolder.txt_best_agname.setText(Html.fromHtml(bestCombinationModel.getData().getAgentName() + "<small><small>（限时低价可选）</small></small>"));
                } else {
                    headerHolder.txt_best_agname.setText(Html.fromHtml(bestCombinationModel.getData().getAgentName()));
                }
                headerHolder.txt_best_agentTag.setText(bestCombinationModel.getData().getAgentTag());
                headerHolder.txt_best_strategyName.setText(bestCombinationModel.getData().getStrategyName());
                headerHolder.txt_best_strategyTag.setText(bestCombinationModel.getData().getStrategyTag());
            } else {
                headerHolder.include_bestcombination.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the friend package card for code "0000" when an agent package is present, and hides it
     * otherwise. Any exception stops filling partway.
     */
    public void bindFriendSamePackage(FriendSamePackageModel homePackageModel) {
        try {
            if (homePackageModel.getErrorCode().equals("0000") && homePackageModel.getData().getAgentPackage() != null) {

                headerHolder.include_friend_amepackage.setVisibility(View.VISIBLE);
                final FriendSamePackageModel.DataBean.AgentPackageBeanX agentPackage = homePackageModel.getData().getAgentPackage();
                headerHolder.packageName.setText(agentPackage.getPackageName());
                Glide.with(getActivity()).load(agentPackage.getHeadUrl()).into(headerHolder.page_icon);
                headerHolder.txt_times.setText(agentPackage.getPackageTimes() + "次");
                // Both amounts pass through decimalFormat, so 99.90 shows as "¥99.9".
                headerHolder.txt_Amount.setText("¥" + decimalFormat.format(agentPackage.getPackageAmount().doubleValue()));
                headerHolder.txt_compensateAmount.setText("¥" + decimalFormat.format(agentPackage.getCompensateAmount().doubleValue()));

                if (agentPackage.getPackageSuccessRates() != null && agentPackage.getPackageSuccessRates().size() > 0) {
                    // Only the first success-rate entry is read. If its month equals the current
                    // yyyyMM, the label is the this-month text; otherwise it is the last-month
                    // text. Without entries, hitChance1 is shown with "%", or "--" when it is
                    // empty.
                    if (DateUtils.formatNow("yyyyMM").equals(agentPackage.getPackageSuccessRates().get(0).getMonth())) {
                        headerHolder.txt_bidrate_msg.setText("本月中标率");
                    } else {
                        headerHolder.txt_bidrate_msg.setText("上月中标率");
                    }
                    headerHolder.txt_hitchance.setText(agentPackage.getPackageSuccessRates().get(0).getSuccessRate() + "%");
                } else if (TextUtils.isEmpty(agentPackage.getHitChance1())) {
                    headerHolder.txt_hitchance.setText("--");
                } else {
                    headerHolder.txt_hitchance.setText(agentPackage.getHitChance1() + "%");
                }
                headerHolder.amount_old.setText("¥" + decimalFormat.format(agentPackage.getPackageAmount().doubleValue()) + "元");
                // A coupon amount above zero shows the coupon row, its expiry and the reduced
                // price; for example, package 300 with coupon 50 gives amount_new "250". A zero,
                // negative or null amount shows the full price and hides the coupon views.
                if (homePackageModel.getData().getAmount() != null && homePackageModel.getData().getAmount().compareTo(new BigDecimal("0")) > 0) {
                    headerHolder.txt_compensate_coupon.setText(decimalFormat.format(homePackageModel.getData().getAmount().doubleValue()));
                    headerHolder.txt_coupen_date.setText("有效期至" + homePackageModel.getData().getEndDate());
                    headerHolder.amount_new.setText(decimalFormat.format(agentPackage.getPackageAmount().subtract(homePackageModel.getData().getAmount()).doubleValue()));

                    headerHolder.linear_coupon.setVisibility(View.VISIBLE);
                    headerHolder.relay_package.setVisibility(View.VISIBLE);
                    headerHolder.line_horizontal.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.amount_new.setText(decimalFormat.format(agentPackage.getPackageAmount().doubleValue()));

                    headerHolder.relay_package.setVisibility(View.GONE);
                    headerHolder.line_horizontal.setVisibility(View.GONE);
                    headerHolder.linear_coupon.setVisibility(View.GONE);
                }
                // tagFlag 0 selects the same-package label; any other value selects the
                // winning-package label.
                if (homePackageModel.getData().getTagFlag() == 0) {
                    headerHolder.txt_tagFlag.setText("好友同款套餐");
                } else {
                    headerHolder.txt_tagFlag.setText("好友中标套餐");
                }
                // Each bind replaces the previous listener, capturing this agentPackage. extraType
                // "1" opens the car-service detail without needShare; any other value opens the
                // general detail with needShare true.
                headerHolder.include_friend_amepackage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = null;
                        if (agentPackage.getExtraType() != null && "1".equals(agentPackage.getExtraType())) {
                            intent1 = new Intent(getActivity(), PackageCarServerDetailactivity1.class);
                        } else {
                            intent1 = new Intent(getActivity(), AllPackageDetailactivity.class);
                            intent1.putExtra("needShare", true);
                        }
                        intent1.putExtra("agentId", "" + agentPackage.getAgentId());
                        intent1.putExtra("packageId", "" + agentPackage.getPackageId());
                        intent1.putExtra("orderAmount", "" + agentPackage.getPackageAmount());
                        intent1.putExtra("type", ServiceMode.HIGH.getName());
                        startActivity(intent1);
                        // Reporting runs after startActivity and its failure is swallowed, so
                        // analytics cannot block navigation.
                        try {
                            AnalyticsReporter.reportInviterPackage(agentPackage.getPackageName());
                        } catch (Exception e) {

                        }
                    }
                });

            } else {
                headerHolder.include_friend_amepackage.setVisibility(View.GONE);

            }
        } catch (Exception e) {
        }
    }

    /**
     * For code "0000", the flipper is stopped and emptied first, then refilled with one row per
     * order and restarted only when there are orders. An empty list leaves it empty and stopped,
     * and other codes keep the current rows.
     */
    public void showPackageLamp(final PackageLampModel bean) {
        try {
            if ("0000".equals(bean.getErrorCode())) {
                viewFlipper.stopFlipping();
                viewFlipper.removeAllViews();
                if (bean.getData() != null && bean.getData().size() > 0) {
                    for (int index = 0; index < bean.getData().size(); index++) {

                        View v = LayoutInflater.from(getActivity()).inflate(R.layout.packagescroll, null);
                        TextView txt_msg = v.findViewById(R.id.txt_msg);
                        // The user name is wrapped in an orange font tag and rendered as HTML,
                        // followed by the package name.
                        txt_msg.setText(Html.fromHtml("用户<font color='#FF8901'>" + bean.getData().get(index).getUserName() + "</font>下单了" + bean.getData().get(index).getPackageName()));
                        // An empty listener: the row becomes clickable but does nothing.
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        viewFlipper.addView(v);
                    }
                    viewFlipper.startFlipping();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * For code "0000", a non-empty list replaces bannerList, rebuilds the pager and shows the
     * banner area, while an empty list hides it. Other codes change nothing, and only a
     * NullPointerException is caught.
     */
    public void bindBanners(AdvertModel bannerListModel) {
        try {
            if ("0000".equals(bannerListModel.getErrorCode())) {
                if (bannerListModel.getData().size() > 0) {
                    bannerList.clear();
                    bannerList.addAll(bannerListModel.getData());
                    showBanners();
                    bannerView.setVisibility(View.VISIBLE);
                } else {
                    bannerView.setVisibility(View.GONE);
                }
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Reads scoreItems, aiRate and comprehensiveScore as left by the latest AI-rate and score
     * responses, so it belongs after loadComprehensiveScore has filled them. The dialog is shown
     * before its data is set; if a setter fails, the dialog stays open with its close button.
     */
    public void showScoreDialog() {
        final AiReportDialog dialog = new AiReportDialog(getActivity());

        dialog.show();
        try {
            dialog.setRadarData(scoreItems);
            dialog.setRateInfo(aiRate);
            dialog.setScore(comprehensiveScore);
        } catch (Exception e) {
        }
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * The dialog is non-cancelable, so only its three buttons close it: copy the WeChat number,
     * save the QR code, or cancel. Every button dismisses the dialog.
     */
    public void showStaffDialog(final CustomerServiceStaffListModel.DataBean staff) {
        final CustomerWeChatDialog dialog = new CustomerWeChatDialog(getActivity());
        dialog.setCancelable(false);
        dialog.show();
        // The save button later downloads this same QR-code URL.
        dialog.loadQrCode(staff.getQrCodeUrl());
        dialog.setWeChat(staff.getWechatNumber());
        dialog.setNickName(staff.getStaffName());
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                WeChatUtils.copyToClipboard(staff.getWechatNumber(), getActivity());
                ToastUtil.showShortToast(getActivity(), "微信号复制成功");
                dialog.dismiss();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                // Saving happens right away only when both read and write storage permission are
                // already held.
                if (AndPermission.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    saveQrCodeImage(staff.getQrCodeUrl());
                } else {
                    // ask for storage access; the image is saved once it is granted
                    AndPermission.with(getActivity()).requestCode(REQUEST_STORAGE_PERMISSION)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .send();
                }
                dialog.dismiss();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                //点击取消按钮回调
                dialog.dismiss();
            }
        });
    }

    /**
     * Depends on bestCombination from loadBestCombination. It passes the package and agent ids as
     * strings, HIGH mode, the agent name, bidTimes "6" and the whole model to the order screen.
     */
    public void openBestCombinationOrder() {
        AnalyticsReporter.reportBestMatch("click");
        Intent intent1 = new Intent(getActivity(), OrderConfirmActivity.class);
        intent1.putExtra("packageId", bestCombination.getData().getPackageId());
        intent1.putExtra("agentId", String.valueOf(bestCombination.getData().getAgentId()));
        intent1.putExtra("type", ServiceMode.HIGH.getName());
        intent1.putExtra("agentName", bestCombination.getData().getAgentName());
        intent1.putExtra("bidTimes", "6");
        intent1.putExtra("bestCombinationModel", bestCombination);
        startActivity(intent1);
    }

    /**
     * Stores the staff before opening the dialog, so onSucceed can read the QR-code URL after a
     * permission grant.
     */
    @Override
    public void onStaffSelected(CustomerServiceStaffListModel.DataBean staff) {
        this.staffData = staff;
        showStaffDialog(staff);
    }

    @Override
    public void onPackageSelected(String packageId) {

        // Only the AI-rate and score lookups carry AI_TAG, so this drops an earlier lookup alone.
        // A fast second selection therefore cannot open a score dialog for the previous package.
        DSLApplication.getRequestQueue().cancelAll(AI_TAG);
        // loadPackageAiRate then chains the score lookup and, on success, the report dialog.
        loadPackageAiRate(packageId);
    }

    /**
     * Builds the views first because every loader writes into headerHolder or the adapter lists;
     * the marquee is left to onStart.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadHomePackage();
        loadFriendSamePackage();
        loadBestCombination();
        loadCareRecord();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the view is kept in rootView for ButterKnife.bind in
        // initViews.
        rootView = inflater.inflate(R.layout.fragmenthomepackage_high, null);
        return rootView;
    }

    /**
     * Unbinds the fragment's views and cancels both request tags, so queued responses are not
     * delivered to views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        DSLApplication.getRequestQueue().cancelAll(TAG);
        DSLApplication.getRequestQueue().cancelAll(AI_TAG);
    }

    /**
     * When the fragment is shown again, the header cards and the marquee reload. The package list
     * itself reloads only by pull-to-refresh.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadPackageLamp();
            loadCareRecord();
            loadFriendSamePackage();
            loadBestCombination();
        }
    }

    /**
     * Empty because pull-to-load-more is disabled in initViews.
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * Pull-to-refresh reloads the package list, and its response stops the refresh animation.
     */
    @Override
    public void onRefresh() {
        loadHomePackage();
    }

    /**
     * Reloads the marquee each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadPackageLamp();
    }

    /**
     * Only a grant for REQUEST_STORAGE_PERMISSION triggers the save, using the staff remembered by
     * onStaffSelected.
     */
    @Override
    public void onSucceed(int i, @NonNull List<String> list) {
        if (i == REQUEST_STORAGE_PERMISSION) {
            // Try again.
            saveQrCodeImage(staffData.getQrCodeUrl());
        }
    }

    /**
     * Null until initViews, and every header binder dereferences it, so no loader may start before
     * initViews.
     */
    ViewHolder headerHolder = null;

    /**
     * Holds the header card views; the generated binding class fills these fields inside
     * ButterKnife.bind. The fields fall into three cards: exclusive discount, friend package and
     * best combination.
     */
    static class ViewHolder {
        /**
         * Exclusive-discount card fields; loadCareRecord fills the date and coupon views.
         */
        @BindView(R.id.txt_pk_title)
        TextView txt_pk_title;
        @BindView(R.id.txt_pk_tag)
        TextView txt_pk_tag;
        @BindView(R.id.txt_pk_compenstate_amount)
        TextView txt_pk_compenstate_amount;
        @BindView(R.id.txt_pk_date)
        TextView txt_pk_date;
        @BindView(R.id.txt_coupon)
        TextView txt_coupon;
        @BindView(R.id.txt_pk_oldamount)
        TextView txt_pk_oldamount;
        @BindView(R.id.txt_pk_newamount)
        TextView txt_pk_newamount;
        @BindView(R.id.lay_discountpackage)
        RelativeLayout lay_discountpackage;

        /**
         * Friend package card fields, filled by bindFriendSamePackage.
         */
        @BindView(R.id.include_friend_amepackage)
        View include_friend_amepackage;
        @BindView(R.id.packageName)
        TextView packageName;
        @BindView(R.id.page_icon)
        SquareAvatarImageView page_icon;
        @BindView(R.id.txt_hitchance)
        TextView txt_hitchance;
        @BindView(R.id.txt_Amount)
        TextView txt_Amount;
        @BindView(R.id.txt_compensateAmount)
        TextView txt_compensateAmount;
        @BindView(R.id.txt_times)
        TextView txt_times;

        @BindView(R.id.txt_bidrate_msg)
        TextView txt_bidrate_msg;

        @BindView(R.id.amount_old)
        TextView amount_old;
        @BindView(R.id.amount_new)
        TextView amount_new;
        @BindView(R.id.txt_compensate_coupon)
        TextView txt_compensate_coupon;
        @BindView(R.id.txt_coupen_date)
        TextView txt_coupen_date;
        @BindView(R.id.linear_coupon)
        LinearLayout linear_coupon;
        @BindView(R.id.txt_tagFlag)
        TextView txt_tagFlag;

        @BindView(R.id.relay_package)
        RelativeLayout relay_package;
        @BindView(R.id.line_horizontal)
        View line_horizontal;


        /**
         * Best-combination card fields, filled by bindBestCombination; a tap on txt_best_xd is
         * forwarded to onViewClicked.
         */
        @BindView(R.id.include_bestcombination)
        View include_bestcombination;
        @BindView(R.id.txt_best_month)
        TextView txt_best_month;
        @BindView(R.id.txt_best_zjdp)
        TextView txt_best_zjdp;
        @BindView(R.id.txt_best_pkname)
        TextView txt_best_pkname;
        @BindView(R.id.txt_best_packageTag)
        TextView txt_best_packageTag;
        @BindView(R.id.txt_best_agname)
        TextView txt_best_agname;
        @BindView(R.id.txt_best_xsdj)
        TextView txt_best_xsdj;
        @BindView(R.id.txt_best_agentTag)
        TextView txt_best_agentTag;
        @BindView(R.id.txt_best_strategyName)
        TextView txt_best_strategyName;
        @BindView(R.id.txt_best_strategyTag)
        TextView txt_best_strategyTag;
        @BindView(R.id.txt_best_money)
        TextView txt_best_money;
        @BindView(R.id.txt_best_xd)
        TextView txt_best_xd;

        /**
         * Must be given the inflated header view, since every field is a required binding and a
         * missing id throws.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
