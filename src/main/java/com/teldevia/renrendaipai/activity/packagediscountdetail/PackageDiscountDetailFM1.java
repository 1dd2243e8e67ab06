/*
 * Shows a package's discount details in a fragment: an HTML introduction in a web view (or a fixed
 * placeholder image when none comes back), a trend line chart, a notice text and a list of common
 * questions. Once the view is bound, initViews sets up the question list and a scroll listener,
 * then fires two independent Volley POST requests keyed by the packageId argument. Their callbacks
 * fill the web view, chart and notice text, and the question adapter. When the chart area first
 * scrolls into view, the host activity is told at once and again five seconds later by a countdown
 * timer. onDestroyView cancels the timer and tears down the web view before the bindings are
 * cleared.
 */
package com.teldevia.renrendaipai.activity.packagediscountdetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.packagedetail.AdapterPackageQuestion;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.HomePackageDetailModel;
import com.teldevia.renrendaipai.model.packageDetailQuestionModel;
import com.teldevia.renrendaipai.mywebview.NestedScrollWebView;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.HtmlUtils;
import com.teldevia.renrendaipai.utils.ViewUtils;
import com.teldevia.renrendaipai.utils.chart.ChartUtils2;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 1、题目介绍
 * 2、命中率
 * 3、常见问题
 */

public class PackageDiscountDetailFM1 extends Fragment {

    /**
     * Volley tag set on both requests, so the queue can cancel them together by this value.
     */
    private static final String TAG = "PackageDetailFM1";
    /**
     * Filled from the arguments in onAttach; of these four, only packageId is sent in the requests
     * below.
     */
    private String packageId = null;
    private String agentId = null;
    private String orderAmount = null;
    private String type = null;

    @BindView(R.id.recycler_question)
    RecyclerView recycler_question;

    @BindView(R.id.lin_three)
    LinearLayout linThree;

    @BindView(R.id.txt_introduce)
    TextView txt_introduce;//题目介绍

    @BindView(R.id.chart1)
    CombinedChart CombinedChart;

    Unbinder unbinder;

    private List<packageDetailQuestionModel.DataEntity> questions;
    private AdapterPackageQuestion questionAdapter;
    @BindView(R.id.txt_front)
    TextView txtFront;
    @BindView(R.id.img_introduce)
    ImageView img_introduce;

    @BindView(R.id.NestedScrollWebView)
    NestedScrollWebView webview;

    private WebSettings webSettings;

    @BindView(R.id.nestscrollview)
    NestedScrollView nestscrollview;

    @BindView(R.id.lay_chart)
    RelativeLayout lay_chart;

    /**
     * Assigned in initViews just after the scroll listener is set; the listener cannot fire in
     * between because both run on the main thread. Cancelled and nulled in onDestroyView.
     */
    private DelayedStartTimer timer;

    /**
     * Points for the chart, filled by fillChart with x running 0..n-1 after the series is
     * reversed.
     */
    List<Entry> chartEntries;

    /**
     * Set the first time lay_chart is visible, so the timer start and activity notification happen
     * at most once per fragment instance.
     */
    private boolean chartShown = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.packagediacountdetailfm1, null);
        // The returned Unbinder is used in onDestroyView to null the bound view fields.
        unbinder = ButterKnife.bind(this, convertView);
        return convertView;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so initViews can use them.
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be non-null, so the fragment has to be created with a Bundle; a
        // missing key leaves its field null.
        packageId = getArguments().getString("packageId");
        agentId = getArguments().getString("agentId");
        orderAmount = getArguments().getString("orderAmount");
        type = getArguments().getString("type");
    }

    private void initViews() {
        chartEntries = new ArrayList<>();

        questions = new ArrayList<>();
        // The adapter gets this same list object, so loadQuestions refills it in place instead of
        // replacing it.
        questionAdapter = new AdapterPackageQuestion((ArrayList) questions, getActivity());
        recycler_question.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_question.setAdapter(questionAdapter);
        recycler_question.setHasFixedSize(true);
        // With nested scrolling off, the list moves with the outer NestedScrollView rather than
        // scrolling by itself.
        recycler_question.setNestedScrollingEnabled(false);

        // Placeholder shown when there is no introduction, resized to a fixed width-to-height
        // ratio computed in integer arithmetic.
        Glide.with(this).load("https://ftp.service.example/bid/10000000000/2020121520091443.jpg")
                .override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * (955 - 1) / (749 - 1))
                .into(img_introduce);

        nestscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //图表区域第一次出现在屏幕上时，启动计时并通知页面
                if (!chartShown && getActivity() instanceof PackageDiscountDetailActivity) {
                    // Checked on every scroll event until it first returns true; the instanceof
                    // test above also fails when getActivity() is null.
                    if (ViewUtils.isVisibleOnScreen(lay_chart)) {
                        chartShown = true;
                        // Starts the 5-second countdown whose onFinish sends the second
                        // notification.
                        timer.start();

                        PackageDiscountDetailActivity parent = (PackageDiscountDetailActivity) getActivity();
                        parent.onChartShown();
                    }
                }
            }
        });

        timer = new DelayedStartTimer(5000, 1000);

        // The two requests run in parallel, with no ordering between their callbacks.
        loadDiscountInfo();
        loadQuestions();
    }

    /**
     * Inner, non-static class so onFinish can reach getActivity(); ticks are ignored and only the
     * end of the countdown matters.
     */
    class DelayedStartTimer extends CountDownTimer {

        public DelayedStartTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Skips the callback when the fragment is no longer attached to this kind of activity.
            if (getActivity() instanceof PackageDiscountDetailActivity) {
                PackageDiscountDetailActivity parent = (PackageDiscountDetailActivity) getActivity();
                parent.onChartShowTimeout();
            }
        }
    }

    /**
     * Fetches the question list by packageId and token; only error code "0000" updates the list,
     * while any other code, exception or network error leaves it as it was.
     */
    public void loadQuestions() {
        Map<String, String> p = new HashMap<>();
        p.put("packageId", packageId);
        p.put("token", AppState.token);
        com.android.volley.Request request = new GsonRequest<packageDetailQuestionModel>(com.android.volley.Request.Method.POST, "https://m.service.example//problem/queryProblemList.do?channel=android", packageDetailQuestionModel.class, p,
                new com.android.volley.Response.Listener<packageDetailQuestionModel>() {
                    @Override
                    public void onResponse(packageDetailQuestionModel response) {
                        try {
                            if ("0000".equals(response.getErrorCode())) {
                                // Clear then addAll keeps the list shared with the adapter; if
                                // getData() is null, addAll throws after the clear and the catch
                                // leaves the list empty without a refresh.
                                questions.clear();
                                questions.addAll(response.getData());

                                questionAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {

                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                    }
                });
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    //1、题目介绍
    //2、命中率
    public void loadDiscountInfo() {
        // One request supplies the introduction, chart series and notice text; each part is filled
        // in its own try, so a failure in one does not stop the others.
        Map<String, String> p = new HashMap<>();
        p.put("packageId", packageId);
        p.put("token", AppState.token);
        com.android.volley.Request request = new GsonRequest<HomePackageDetailModel>(com.android.volley.Request.Method.POST, "https://m.service.example//agent/agentPackageDiscountInfo.do?channel=android", HomePackageDetailModel.class,
                p, new com.android.volley.Response.Listener<HomePackageDetailModel>() {
            @Override
            public void onResponse(HomePackageDetailModel response) {
                try {
                    // A non-empty introduction goes to the web view and hides the placeholder
                    // image; otherwise the image is shown.
                    if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getPackageIntroduct())) {
                        loadIntroduction(response);
                        img_introduce.setVisibility(View.GONE);
                    } else {
                        //没有套餐简介
                        img_introduce.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
                // Called even when the response is null; fillChart catches its own exceptions.
                fillChart(response);
                try {
                    // The notice text is HTML; a null response or data throws here and the text
                    // stays unchanged.
                    txtFront.setText(Html.fromHtml(response.getData().getAttention()));
                } catch (Exception e) {

                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
            }
        });
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    //加载套餐简介
    private void loadIntroduction(HomePackageDetailModel response) {
        // The introduction is loaded from a string rather than a URL, with UTF-8 encoding and no
        // base URL.
        String htmlData = HtmlUtils.formatHtml(response.getData().getPackageIntroduct());

        webview.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        // The same arguments are also handed to VdsAgent.
        VdsAgent.loadDataWithBaseURL(webview, null, htmlData, "text/html", "UTF-8", null);

        //初始化WebSsetTING
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode fit the page to the screen width; zoom is enabled with
        // the built-in controls.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        webview.setWebViewClient(new WebViewClient() {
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
                // The link is loaded in this web view, then true is returned so the web
                // view does not load it a second time.
                view.loadUrl(url);

                VdsAgent.loadUrl(view, url);
                return true;
            }
        });
    }

    //命中率、中标走势
    private void fillChart(HomePackageDetailModel chart) {
        // Uses the first non-empty series in order: success rates, then hit chances, then true
        // hits; each is reversed, so index 0 holds the last element of the server list.
        try {
            if (chart.getData().getPackageSuccessRates() != null && chart.getData().getPackageSuccessRates().size() > 0) {
                List<String> arr = new ArrayList<>();
                for (HomePackageDetailModel.DataEntity.packageSuccessRates rates : chart.getData().getPackageSuccessRates()) {
                    arr.add(rates.getSuccessRate());
                }
                Collections.reverse(arr);
                for (int i = 0; i < arr.size(); ++i) {
                    // Rates arrive as strings; a value that is not a number throws and the outer
                    // catch skips the chart setup.
                    chartEntries.add(new Entry(i, Float.parseFloat(arr.get(i))));
                }
            } else if (chart.getData().getHitChanceList() != null && chart.getData().getHitChanceList().size() > 0) {
                // Reverses the list held by the response model in place, not a copy.
                Collections.reverse(chart.getData().getHitChanceList());
                for (int i = 0; i < chart.getData().getHitChanceList().size(); i++) {
                    chartEntries.add(new Entry(i, Float.parseFloat(chart.getData().getHitChanceList().get(i))));
                }
            } else if (chart.getData().getTrueHitList() != null && chart.getData().getTrueHitList().size() > 0) {
                Collections.reverse(chart.getData().getTrueHitList());
                for (int i = 0; i < chart.getData().getTrueHitList().size(); i++) {
                    // True hits are already numeric and need no parsing.
                    chartEntries.add(new Entry(i, chart.getData().getTrueHitList().get(i)));
                }
            }

            if (chartEntries != null && chartEntries.size() > 0) {
                // Without month labels from the server, labels count back from the month before
                // the current one. For example, in March k starts at 2 and gives 2月, 1月, 12月,
                // 11月…; k <= 0 wraps back into 1 to 12. They are then reversed below to run oldest
                // to newest.
                int k = DateUtils.getCurrentMonth() - 1;

                List<String> xValues = new ArrayList<>();
                // Month labels come from the server only for the success-rate series, one per
                // rate.
                if (chart.getData().getPackageSuccessRates() != null && chart.getData().getPackageSuccessRates().size() > 0) {
                    for (int i = 0; i < chart.getData().getPackageSuccessRates().size(); ++i) {
                        xValues.add(chart.getData().getPackageSuccessRates().get(i).getMonth());
                    }
                } else {
                    for (int i = 0; i < chartEntries.size(); ++i) {
                        if (k <= 0) {
                            // For k = 0 this gives ((-1 % 12) + 12) % 12 + 1 = 11 + 1 = 12, and k
                            // = -1 gives 11; Java's % keeps the sign of the left operand, hence
                            // the added 12.
                            xValues.add((((k - 1) % 12 + 12) % 12 + 1) + "月");
                        } else {
                            xValues.add(k + "月");
                        }
                        k--;
                    }
                }
                // Reversed like the entries, so each label lines up with its point.
                Collections.reverse(xValues);

                // Axes and labels are set up before the data set is attached; the line uses one
                // colour for both colour arguments.
                ChartUtils2.initChart(CombinedChart, xValues, 100, 0, true);
                LineDataSet set = ChartUtils2.createDataSet(chartEntries, "中标走势", Color.parseColor("#E6896B"), Color.parseColor("#E6896B"), true, getActivity());
                ChartUtils2.setChartData(CombinedChart, new LineData(set));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is destroyed before the views are unbound, since unbinding nulls webview.
        if (timer != null) {
            // Cancelling stops onFinish from calling the activity after the view is gone.
            timer.cancel();
            timer = null;
        }

        destroyWebView();
        unbinder.unbind();
    }

    /**
     * Detaches the web view from its parent before destroy(); a NullPointerException during
     * teardown is swallowed.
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
}
