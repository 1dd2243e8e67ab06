/*
 * Shows a package's detail page inside a host activity. On activity creation it binds views, wires
 * a question-list adapter and a scroll listener, then sends two tagged Volley POST requests keyed
 * by the packageId argument. The package-info response feeds three independent steps: an HTML
 * introduction into the WebView, a line chart with month labels, and an HTML attention text. The
 * question response refills the list that the adapter shares. Scrolling the chart area into view
 * notifies the host PackageDetailActivity once and starts a 5-second countdown whose end notifies
 * it again, and onDestroyView tears down the WebView, the bindings and the countdown in that
 * order.
 */
package com.teldevia.renrendaipai.activity.packagedetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.HomePackageDetailModel;
import com.teldevia.renrendaipai.model.packageDetailQuestionModel;
import com.teldevia.renrendaipai.net2.GsonRequest;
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

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageDetailFM1 extends Fragment {
    private static final String TAG = "PackageDetailFM1";
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after unbind,
     * every bound view field in this class is null.
     */
    Unbinder unbinder;
    /**
     * 定义控件
     */
    @BindView(R.id.recycler_question)
    RecyclerView recycler_question;
    @BindView(R.id.lin_three)
    LinearLayout linThree;
    @BindView(R.id.txt_introduce)
    TextView txt_introduce;
    @BindView(R.id.chart1)
    CombinedChart CombinedChart;
    @BindView(R.id.txt_front)
    TextView txtFront;
    @BindView(R.id.NestedScrollWebView)
    WebView webview;
    /**
     * Chart points built by setupChart; initViews creates the list empty and later code only
     * appends to it, with each point's x equal to its position.
     */
    List<Entry> chartEntries;
    @BindView(R.id.nestscrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.lay_chart)
    RelativeLayout
            lay_chart;
    /**
     * 定义变量
     */
    private String packageId = null;
    private String agentId = null;
    private String orderAmount = null;
    private String type = null;
    private WebSettings webSettings;
    private AdapterPackageQuestion questionAdapter;
    private List<packageDetailQuestionModel.DataEntity> questionList;
    /**
     * Created in initViews, started at most once per view by the scroll listener, and cancelled
     * and cleared in onDestroyView.
     */
    private ChartDelayTimer delayTimer;
    /**
     * Reset in initViews and set by the scroll listener, so the chart-shown callback and the timer
     * start happen once per created view.
     */
    private boolean chartStarted = false;

    /**
     * Uses the first non-empty series among package success rates, hit chances and true hits,
     * reverses it, and plots it with index i as x. Month labels come from the success-rate entries
     * when that series exists; otherwise they are counted back from month as below. A non-numeric
     * value makes Float.parseFloat throw, the empty catch swallows the exception, and the chart is
     * not set.
     */
    private void setupChart(HomePackageDetailModel model) {
        try {
            if (model.getData().getPackageSuccessRates() != null && model.getData().getPackageSuccessRates().size() > 0) {
                List<String> list = new ArrayList<>();
                for (HomePackageDetailModel.DataEntity.packageSuccessRates rate : model.getData().getPackageSuccessRates()) {
                    list.add(rate.getSuccessRate());
                }
                // The values here and the month labels later are both reversed, so value i and
                // label i still come from the same server entry.
                Collections.reverse(list);
                for (int i = 0; i < list.size(); i++) {
                    chartEntries.add(new Entry(i, Float.parseFloat(list.get(i))));
                }
            } else if (model.getData().getHitChanceList() != null && model.getData().getHitChanceList().size() > 0) {
                // Reverses the list held by the model itself, in place, before indexing it.
                Collections.reverse(model.getData().getHitChanceList());
                for (int i = 0; i < model.getData().getHitChanceList().size(); i++) {
                    chartEntries.add(new Entry(i, Float.parseFloat(model.getData().getHitChanceList().get(i))));
                }
            } else if (model.getData().getTrueHitList() != null && model.getData().getTrueHitList().size() > 0) {
                Collections.reverse(model.getData().getTrueHitList());
                for (int i = 0; i < model.getData().getTrueHitList().size(); i++) {
                    // True hits are added as numbers directly, with no parsing.
                    chartEntries.add(new Entry(i, model.getData().getTrueHitList().get(i)));
                }
            }
            if (chartEntries != null && chartEntries.size() > 0) {
                // Example: with month starting at 2 and four entries, the loop gives 2月, 1月, 12月,
                // 11月, and the reverse below turns this into 11月, 12月, 1月, 2月.
                int month = DateUtils.getCurrentMonth() - 1;
                List<String> monthList = new ArrayList<>();
                if (model.getData().getPackageSuccessRates() != null && model.getData().getPackageSuccessRates().size() > 0) {
                    for (int i = 0; i < model.getData().getPackageSuccessRates().size(); i++) {
                        monthList.add(model.getData().getPackageSuccessRates().get(i).getMonth());
                    }
                } else {
                    // 从上个月往前倒推月份标签
                    for (int i = 0; i < chartEntries.size(); i++) {
                        // A zero or negative month wraps back into 1 to 12 (0 → 12, -1 → 11,
                        // -12 → 12).
                        if (month <= 0) {
                            monthList.add((((month - 1) % 12 + 12) % 12 + 1) + "月");
                        } else {
                            monthList.add(month + "月");
                        }
                        month--;
                    }
                }
                // Both branches reverse their labels here; for success rates, this keeps the
                // labels aligned with the values reversed above.
                Collections.reverse(monthList);
                ChartUtils2.initChart(CombinedChart, monthList, 100, 0, true);
                LineDataSet lineData = ChartUtils2.createLineData(chartEntries, "中标走势", Color.parseColor("#E6896B"), Color.parseColor("#E6896B"), true, getActivity());
                LineData combinedData = new LineData(lineData);
                ChartUtils2.setChartData(CombinedChart, combinedData);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // releaseWebView runs before unbind, while the webview field still holds the view.
        releaseWebView();
        unbinder.unbind();

        // Cancelling stops onFinish from calling the host activity after this view is gone, and
        // clearing the field lets a later initViews create a fresh timer.
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
    }


    //释放WebView内存
    private void releaseWebView() {
        // A NullPointerException from any teardown call is caught, so the rest of onDestroyView
        // (unbind and timer cancel) still runs.
        try {
            if (webview != null) {
                // The WebView is detached from its parent first, because Android expects a WebView
                // to be removed from the view hierarchy before destroy().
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

    //加载文字
    private void loadIntroduction(HomePackageDetailModel model) {
        // HtmlUtils formats the introduction HTML, which is then loaded with a null base URL. The
        // caller catches any exception here, so the chart is still drawn.
        String data = HtmlUtils.formatHtml(model.getData().getPackageIntroduct());
        webview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        // VdsAgent receives the same arguments as the WebView load just above.
        VdsAgent.loadDataWithBaseURL(webview, null, data, "text/html", "UTF-8", null);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(true); //设置显示缩放按钮
        webSettings.setSupportZoom(true); //支持缩放;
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
                // Returning true after loading the URL in the same view keeps tapped links inside
                // this WebView instead of handing them to another app.
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
                return true;
            }
        });
    }

    /**
     * Called once per view from onActivityCreated, after onCreateView has bound the views. It
     * resets the chart state, wires the adapter, installs the scroll listener and creates the
     * timer, then sends the package-info and question requests.
     */
    private void initViews() {
        chartStarted = false;
        chartEntries = new ArrayList<>();
        questionList = new ArrayList<>();
        // The cast holds because questionList was just created as an ArrayList. The adapter and
        // requestQuestions share this one list instance, so a refill shows once
        // notifyDataSetChanged is called.
        questionAdapter = new AdapterPackageQuestion((ArrayList<packageDetailQuestionModel.DataEntity>) questionList, getActivity());
        recycler_question.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_question.setAdapter(questionAdapter);
        recycler_question.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls as part of the outer NestedScrollView, whose
        // scroll events drive the chart check below.
        recycler_question.setNestedScrollingEnabled(false);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // chartStarted makes this fire only once per view, the first time the chart area
                // scrolls into view. It then starts the 5-second timer and calls the activity's
                // onChartShown().
                if (!chartStarted && getActivity() instanceof PackageDetailActivity && ViewUtils.isViewVisible(lay_chart)) {
                    chartStarted = true;
                    delayTimer.start();
                    ((PackageDetailActivity) getActivity()).onChartShown();
                }
            }
        });
        // A 5000 ms total with a 1000 ms tick, measured from start() in the scroll listener.
        delayTimer = new ChartDelayTimer(5000, 1000);
        requestPackageInfo();
        requestQuestions();
    }

    /**
     * A countdown with a 1 s tick and no action per tick. When it ends, it calls the host
     * activity's onChartShowTimeout(), but only if that activity is still a PackageDetailActivity.
     */
    class ChartDelayTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ChartDelayTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // getActivity() returns null once the fragment is detached, so this check also skips
            // the callback in that case.
            if (getActivity() instanceof PackageDetailActivity) {
                ((PackageDetailActivity) getActivity()).onChartShowTimeout();
            }
        }
    }

    /**
     * Posts packageId and the global token, and Volley delivers the response on the main thread.
     * Only error code "0000" replaces the list contents; any other code, a network failure, or an
     * exception such as null data leaves the current list as it was.
     */
    public void requestQuestions() {
        Map<String, String> map = new HashMap<>();
        map.put("packageId", packageId);
        map.put("token", AppState.token);
        GsonRequest<packageDetailQuestionModel> gsonRequest = new GsonRequest<>(Request.Method.POST,
                "https://app.example//problem/queryProblemList.do?channel=android", packageDetailQuestionModel.class, map,
                new com.android.volley.Response.Listener<packageDetailQuestionModel>() {
                    @Override
                    public void onResponse(packageDetailQuestionModel model) {
                        try {
                            if ("0000".equals(model.getErrorCode())) {
                                questionList.clear();
                                questionList.addAll(model.getData());
                                questionAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {

                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // The tag lets the queue cancel these requests together through cancelAll(TAG).
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * Posts the same parameters to the package-info endpoint. In the response, the introduction,
     * the chart and the attention text each run under their own catch, so a failure in one still
     * lets the later steps run; network errors are ignored.
     */
    public void requestPackageInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("packageId", packageId);
        map.put("token", AppState.token);
        GsonRequest<HomePackageDetailModel> gsonRequest = new GsonRequest<>(Request.Method.POST,
                "https://app.example//agent/agentPackageInfo.do?channel=android", HomePackageDetailModel.class, map,
                new com.android.volley.Response.Listener<HomePackageDetailModel>() {
                    @Override
                    public void onResponse(HomePackageDetailModel model) {
                        try {
                            loadIntroduction(model);
                        } catch (Exception e) {

                        }
                        setupChart(model);
                        try {
                            // Html.fromHtml turns the attention HTML into styled text for the
                            // plain TextView.
                            txtFront.setText(Html.fromHtml(model.getData().getAttention()));
                        } catch (Exception e) {

                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views that initViews touches are already set.
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires an arguments bundle, since a null getArguments() would throw here. Of these
        // four values, only packageId is sent in the requests.
        packageId = getArguments().getString("packageId");
        agentId = getArguments().getString("agentId");
        orderAmount = getArguments().getString("orderAmount");
        type = getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields through PackageDetailFM1_ViewBinding, and
        // the returned Unbinder is kept for onDestroyView.
        View view = inflater.inflate(R.layout.packagedetailfm1, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
