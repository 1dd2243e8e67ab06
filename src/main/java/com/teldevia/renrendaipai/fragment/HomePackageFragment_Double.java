/*
 * Shows the double-price package list on the home screen, with a header holding a banner image and
 * a flipper of recent booking messages. initViews builds the adapter and header, wires item clicks
 * to the detail screens, and starts loadPackages. onStart and onHiddenChanged reload the booking
 * messages. When a package is selected in the adapter, two requests run in a chain, rate and then
 * comprehensive score, and their results are kept in fields and shown together in a dialog. All
 * requests go to the shared application queue under TAG or AI_TAG, and onDestroyView cancels both
 * tags.
 */
package com.teldevia.renrendaipai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.activity.allpackagedetaill.AllPackageDetailactivity;
import com.teldevia.renrendaipai.activity.listener.AiDialogListener;
import com.teldevia.renrendaipai.activity.package_carserver_detail.PackageCarServerDetailactivity1;
import com.teldevia.renrendaipai.adapter.HomePackageAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.AiReportDialog;
import com.teldevia.renrendaipai.model.AdvertModel;
import com.teldevia.renrendaipai.model.ComprehensiveScore;
import com.teldevia.renrendaipai.model.DiscountPackageModel;
import com.teldevia.renrendaipai.model.HomePackageModel;
import com.teldevia.renrendaipai.model.PackageAiRateModel;
import com.teldevia.renrendaipai.model.PackageLampModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import com.android.volley.VolleyError;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页二价
 */

public class HomePackageFragment_Double extends Fragment implements XListView.XListViewListener, AiDialogListener {
    /**
     * TAG marks the package-list and booking-message requests. AI_TAG marks the rate and score
     * requests, so a new package selection can cancel those alone.
     */
    private static final String TAG = "HomePackageFragment_Dou";
    private static final String AI_TAG = TAG + "_ai";
    @BindView(R.id.xListView)
    XListView xListView;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    private View headerView;
    private ViewHolder headerHolder = null;
    private ImageView headerImage;
    private ViewFlipper viewFlipper;

    private HomePackageAdapter adapter;
    private View rootView;
    private Unbinder unbinder;
    /**
     * packageList is handed to the adapter in initViews and is afterwards changed only in place,
     * with clear and addAll followed by notifyDataSetChanged.
     */
    private List<HomePackageModel.DataEntity> packageList;
    private List<AdvertModel.DataBean> advertList;
    private DiscountPackageModel discountPackage = null;
    private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");

    /**
     * Holds six score strings in a fixed order, filled by loadComprehensiveScore and handed to the
     * dialog as radar data.
     */
    private List<String> scoreValues;
    /**
     * These keep the latest rate and score responses for showScoreDialog. aiRate is stored even
     * when its error code is not "0000".
     */
    private PackageAiRateModel aiRate = null;
    private ComprehensiveScore comprehensiveScore = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so any layout_ attributes on its root element
        // are not applied.
        this.rootView = inflater.inflate(R.layout.fragmenthomepackage_double, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews needs getView() and getActivity(), and both are available once the activity
        // has been created.
        initViews();
    }

    private void initViews() {
        progressbar = getView().findViewById(R.id.progressbar);
        scoreValues = new ArrayList<>();

        advertList = new ArrayList<>();
        packageList = new ArrayList<>();
        adapter = new HomePackageAdapter(packageList, getActivity());
        // Registering this fragment as the AI listener routes package selections from the adapter
        // to onPackageSelected.
        adapter.setAiListener(this);
        adapter.setShowAi(true);

        xListView = getView().findViewById(R.id.xListView);

        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_packagefragment_double_list, null);


        // The header is inflated apart from the fragment layout, so its text fields are bound
        // through their own ViewHolder.
        headerHolder = new ViewHolder(headerView);
        viewFlipper = (ViewFlipper) headerView.findViewById(R.id.viewFlipper);
        headerImage = (ImageView) headerView.findViewById(R.id.img_double);
        // The banner is sized to a fixed width-to-height ratio of 3.05. For example, a width of
        // 1000 px gives a height of (int) 327.87 = 327 px.
        int width = AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dip2px(getActivity(), 22.0F);
        Glide.with(this)
                .load("https://m.service.example//static/img/index/double-info.png")
                .override(width, (int) (width / 3.05))
                .into(headerImage);

        // Passing false makes the header non-selectable, so it does not fire the item click
        // listener below.
        xListView.addHeaderView(headerView, null, false);
        // The returned Unbinder is kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        xListView.setAdapter(adapter);
        // Pull-to-load is off, so onLoadMore has nothing to do. Pull-to-refresh calls onRefresh.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);

        xListView.setFocusable(true);


        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击各种套餐跳转
                try {
                    // The list position is shifted down by two to index packageList, so a click at
                    // list position 2 reads package 0.
                    position -= 2;
                    // Type "4" opens the general detail screen in double mode. Type "3" opens the
                    // car-service screen only when extraType is "1", and otherwise the general
                    // screen, in high mode. Any other type does nothing.
                    if ("4".equals(packageList.get(position).getPackageType())) {
                        Intent i = new Intent(getActivity(), AllPackageDetailactivity.class);

                        // The ids and the amount are sent as strings, built by concatenating with
                        // an empty string.
                        i.putExtra("agentId", "" + packageList.get(position).getAgentId());
                        i.putExtra("packageId", "" + packageList.get(position).getPackageId());
                        i.putExtra("orderAmount", "" + packageList.get(position).getPackageAmount());
                        i.putExtra("type", ServiceMode.DOUBLE.getName());
                        startActivity(i);
                    } else if ("3".equals(packageList.get(position).getPackageType())) {
                        Intent i = null;
                        if (TextUtils.isEmpty(packageList.get(position).getExtraType())) {
                            i = new Intent(getActivity(), AllPackageDetailactivity.class);
                        } else {
                            if ("1".equals(packageList.get(position).getExtraType())) {
                                i = new Intent(getActivity(), PackageCarServerDetailactivity1.class);
                            } else {
                                i = new Intent(getActivity(), AllPackageDetailactivity.class);
                            }
                        }
                        i.putExtra("agentId", "" + packageList.get(position).getAgentId());
                        i.putExtra("packageId", "" + packageList.get(position).getPackageId());
                        i.putExtra("orderAmount", "" + packageList.get(position).getPackageAmount());
                        i.putExtra("type", ServiceMode.HIGH.getName());
                        startActivity(i);
                    }
                } catch (NullPointerException e) {
                    ToastUtil.showShortToast(getActivity(), "数据异常");
                }
            }
        });
        loadPackages();
    }

    /**
     * Ends both the refresh and load-more states of the list and stamps the current time as the
     * last refresh.
     */
    private void finishRefresh() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        xListView.setRefreshTime(new TimeUtils().getCurrentTime());
    }

    /**
     * Starts the selection chain. On a "0000" response it goes on to loadComprehensiveScore for
     * the same package id. Any other code, or an exception, only shows a toast.
     */
    public void loadAiRate(final String packageId) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("packageId", packageId);
        params.put("token", AppState.token);

        GsonRequest<PackageAiRateModel> mGsonRequest = new GsonRequest<PackageAiRateModel>(1,
                "https://m.service.example//successRate/packageAiRateNow?channel=android",
                PackageAiRateModel.class, params, new com.android.volley.Response.Listener<PackageAiRateModel>() {
            @Override
            public void onResponse(PackageAiRateModel model) {
                aiRate = model;
                try {

                    if ("0000".equals(model.getErrorCode())) {
                        loadComprehensiveScore(packageId);
                    } else {
                        ToastUtil.showShortToast(getActivity(), "数据异常");
                    }
                } catch (Exception e) {
                    ToastUtil.showShortToast(getActivity(), "数据异常");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });

        //设置请求的Tag标签，方便我们取消请求
        mGsonRequest.setTag(AI_TAG);
        // The AI requests carry AI_TAG so that onPackageSelected can cancel them without touching
        // the list request; onDestroyView cancels both tags.
        DSLApplication.getRequestQueue().add(mGsonRequest);
    }

    /**
     * Method 1 is a POST in Volley. Each pull-to-refresh calls this again.
     */
    public void loadPackages() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);

        GsonRequest<HomePackageModel> mGsonRequest = new GsonRequest<HomePackageModel>(1,
                ApiUrls.doubleBidPackageListUrl,
                HomePackageModel.class, params, new com.android.volley.Response.Listener<HomePackageModel>() {
            @Override
            public void onResponse(HomePackageModel model) {
                // The success path and the error path both end the refresh state and hide the
                // progress bar, so the list never stays stuck in loading.
                finishRefresh();
                progressbar.setVisibility(View.GONE);
                showPackages(model);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finishRefresh();
                progressbar.setVisibility(View.GONE);
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));

            }
        });

        //设置请求的Tag标签，方便我们取消请求
        mGsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(mGsonRequest);
    }

    /**
     * The list is replaced only when the response carries "0000", and otherwise the current
     * packages stay on screen. Exceptions are dropped without notice.
     */
    private void showPackages(HomePackageModel model) {
        try {
            if (model != null && "0000".equals(model.getErrorCode())) {
                packageList.clear();
                packageList.addAll(model.getData());

                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only the discount layout has a branch here. It opens the gift page in a web view and then
     * sends a click event with the user id, the click time and the location "packlist".
     */
    @OnClick({R.id.txt_pk_newamount, R.id.lay_discountpackage})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lay_discountpackage) {
            if (discountPackage == null) return;
            Intent i = new Intent(getActivity(), AoTuWebviewActivity.class);
            i.putExtra("url", "https://m.service.example/pages/product/list_package_giftNew.jsp");
            startActivity(i);
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            JSONObject event = new JSONObject();
            try {
                event.put("uid", AppState.userId);
                event.put("clicktime", DateUtils.getNowTime());
                event.put("clicklocation", "packlist");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            growingIO.track("PrivilegeClick", event);
        }
    }

    /**
     * unbind clears xListView and progressbar. Cancelling both tags afterwards stops pending
     * responses from reaching the listeners that use those views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        DSLApplication.getRequestQueue().cancelAll(TAG);
        DSLApplication.getRequestQueue().cancelAll(AI_TAG);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The booking messages are reloaded every time the fragment starts.
        loadBookOrders();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The messages are also reloaded when a hidden fragment is shown again, because onStart
        // does not run in that case.
        if (!hidden) {

            loadBookOrders();
        }
    }

    @Override
    public void onRefresh() {
        loadPackages();
    }

    /**
     * Left empty because pull-to-load is disabled in initViews.
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * Holds the views of the list header. The Unbinder returned in its constructor is not kept, so
     * onDestroyView does not clear these fields.
     */
    static class ViewHolder {
        @BindView(R.id.txt_pk_title)
        TextView txt_pk_title;

        @BindView(R.id.txt_pk_tag)
        TextView txt_pk_tag;

        @BindView(R.id.txt_pk_compenstate_amount)
        TextView txt_pk_compenstate_amount;

        @BindView(R.id.txt_pk_date)
        TextView txt_pk_date;

        @BindView(R.id.txt_pk_oldamount)
        TextView txt_pk_oldamount;

        @BindView(R.id.txt_pk_newamount)
        TextView txt_pk_newamount;

        @BindView(R.id.lay_discountpackage)
        RelativeLayout lay_discountpackage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //  显示轮播订单
    public void loadBookOrders() {


        // The request is tagged with TAG, so onPackageSelected does not cancel it, while
        // onDestroyView does.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);

        GsonRequest<PackageLampModel> mGsonRequest = new GsonRequest<PackageLampModel>(1,
                "https://m.service.example//order/queryBookOrderList.do?channel=android",
                PackageLampModel.class, params, new com.android.volley.Response.Listener<PackageLampModel>() {
            @Override
            public void onResponse(PackageLampModel bean) {
                showLamps(bean);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });

        //设置请求的Tag标签，方便我们取消请求
        mGsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(mGsonRequest);
    }

    /**
     * Rebuilds the flipper with one message view per booking entry when the response carries
     * "0000". Exceptions are dropped without notice.
     */
    public void showLamps(final PackageLampModel bean) {
        try {
            if ("0000".equals(bean.getErrorCode())) {
                // The flipper is stopped and cleared before it is rebuilt, so repeated loads
                // replace the old messages instead of adding to them.
                viewFlipper.stopFlipping();
                viewFlipper.removeAllViews();
                // When data is null, the flipper stays empty and stopped.
                if (bean.getData() == null) return;
                if (bean.getData().size() > 0) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.packagescroll, null);
                        TextView tet = (TextView) view.findViewById(R.id.txt_msg);

                        // The user name is wrapped in a coloured font tag and the whole string is
                        // parsed as HTML.
                        tet.setText(Html.fromHtml("用户<font color='#FF8901'>" + bean.getData().get(i).getUserName() + "</font>下单了" + bean.getData().get(i).getPackageName()));
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        viewFlipper.addView(view);
                    }
                    // Flipping starts only after at least one message view has been added.
                    viewFlipper.startFlipping();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onPackageSelected(String id) {
        // 通过套餐id 加载 套餐的 ai率 以及评分数据
        DSLApplication.getRequestQueue().cancelAll(AI_TAG);
        // Cancelling first keeps a response for an earlier selection from opening a dialog with
        // that earlier package's data.
        loadAiRate(id);
    }


    /**
     * The dialog is shown before its data is set. If a setter throws, the dialog stays open with
     * partial data, and its button always dismisses it.
     */
    public void showScoreDialog() {
        final AiReportDialog dlg = new AiReportDialog(getActivity());
        dlg.show();


        try {
            dlg.setRadarData(scoreValues);
            dlg.setRateInfo(aiRate);
            dlg.setScore(comprehensiveScore);
        } catch (Exception e) {

        }
        dlg.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                dlg.dismiss();
            }
        });
    }


    /**
     * This is the second step of the selection chain and is called only from loadAiRate after a
     * "0000" rate response.
     */
    public void loadComprehensiveScore(final String pid) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("packageId", pid);
        params.put("token", AppState.token);

        GsonRequest<ComprehensiveScore> mGsonRequest = new GsonRequest<ComprehensiveScore>(1,
                "https://m.service.example//successRate/getComprehensiveScore?channel=android",
                ComprehensiveScore.class, params, new com.android.volley.Response.Listener<ComprehensiveScore>() {
            @Override
            public void onResponse(ComprehensiveScore model) {
                comprehensiveScore = model;

                try {
                    // Only a "0000" score response fills scoreValues and opens the dialog. Any
                    // other outcome leaves the previous values in place and shows nothing.
                    if ("0000".equals(comprehensiveScore.getErrorCode()) && (comprehensiveScore != null || "0000".equals(comprehensiveScore.getErrorCode()))) {
                        scoreValues.clear();
                        // The order of these six values (millisecond control, network, captcha
                        // speed, captcha accuracy, auction experience, strategy) is the order in
                        // which setRadarData receives them.
                        scoreValues.add("" + comprehensiveScore.getData().getMillisecondControl());
                        scoreValues.add("" + comprehensiveScore.getData().getNetworkEnvironment());
                        scoreValues.add("" + comprehensiveScore.getData().getCaptchaSpeed());
                        scoreValues.add("" + comprehensiveScore.getData().getCaptchaAccuracy());
                        scoreValues.add("" + comprehensiveScore.getData().getAuctionExperience());
                        scoreValues.add("" + comprehensiveScore.getData().getStrategySelection());
                        showScoreDialog();
                    }
                } catch (Exception e) {
                }


            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });

        //设置请求的Tag标签，方便我们取消请求
        mGsonRequest.setTag(AI_TAG);
        DSLApplication.getRequestQueue().add(mGsonRequest);
    }

}
