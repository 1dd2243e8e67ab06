/*
 * Draws a single line chart of a package's hit figures. onAttach reads the arguments, onCreateView
 * binds the chart, and onActivityCreated creates the entry list and sends one tagged Volley POST
 * for the package info. The response plots hit chances, or true hits when there are none, against
 * month labels counted back from a starting month, and any exception shows a short toast.
 * onDestroyView unbinds the chart and cancels pending requests by tag.
 */
package com.teldevia.renrendaipai.activity.packagedetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.HomePackageDetailModel;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.chart.ChartUtils2;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageDetailFM2 extends Fragment {
    private static final String TAG = "PackageDetailFM2";
    Unbinder unbinder;
    /**
     * 定义变量
     */
    @BindView(R.id.chart1)
    CombinedChart CombinedChart;
    private float[] chartValues;
    private String packageId = null;
    private String agentId = null;
    private String orderAmount = null;
    private String type = null;
    /**
     * Filled in the response handler, with x equal to each value's position after the list is
     * reversed.
     */
    List<Entry> chartEntries;

    /**
     * 初始化图标数据
     */
    private void initChartData() {
        // Must exist before the request is sent, since the response appends to it.
        chartEntries = new ArrayList<>();
        requestPackageInfo();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initChartData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        packageId = getArguments().getString("packageId");
        agentId = getArguments().getString("agentId");
        orderAmount = getArguments().getString("orderAmount");
        type = getArguments().getString("type");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.packagedetailfm2, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The literal equals TAG, which requestPackageInfo sets on the request, so Volley's tag
        // match by equals cancels it.
        DSLApplication.getRequestQueue().cancelAll("PackageDetailFM2");
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Posts packageId and the global token. The error listener does nothing, so a network failure
     * leaves the chart empty.
     */
    public void requestPackageInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("packageId", packageId);
        map.put("token", AppState.token);
        GsonRequest<HomePackageDetailModel> gsonRequest = new GsonRequest<>(Request.Method.POST, "https://app.example//agent/agentPackageInfo.do?channel=android", HomePackageDetailModel.class, map, new Response.Listener<HomePackageDetailModel>() {
            @Override
            public void onResponse(HomePackageDetailModel model) {
                try {
                    // Hit chances are strings parsed with Float.parseFloat; a bad value throws
                    // into the catch below, which shows the toast.
                    if (model.getData().getHitChanceList() != null && model.getData().getHitChanceList().size() > 0) {
                        // Reverses the model's own list in place before indexing it.
                        Collections.reverse(model.getData().getHitChanceList());
                        for (int i = 0; i < model.getData().getHitChanceList().size(); i++) {
                            chartEntries.add(new Entry(i, Float.parseFloat(model.getData().getHitChanceList().get(i))));
                        }
                    } else if (model.getData().getTrueHitList() != null && model.getData().getTrueHitList().size() > 0) {
                        Collections.reverse(model.getData().getTrueHitList());
                        for (int i = 0; i < model.getData().getTrueHitList().size(); i++) {
                            chartEntries.add(new Entry(i, model.getData().getTrueHitList().get(i)));
                        }
                    }
                    if (chartEntries != null && chartEntries.size() > 0) {
                        // No month list comes from the server here, so the labels are always
                        // counted back from this value, one per entry.
                        int month = DateUtils.getCurrentMonth() - 1;
                        List<String> monthList = new ArrayList<>();
                        // 从上个月往前倒推月份标签
                        for (int i = 0; i < chartEntries.size(); i++) {
                            // Month 0 or below wraps back into 1 to 12. For example, January with 3
                            // entries gives 12月, 11月, 10月 before the reverse.
                            if (month <= 0) {
                                monthList.add((((month - 1) % 12 + 12) % 12 + 1) + "月");
                            } else {
                                monthList.add(month + "月");
                            }
                            month--;
                        }
                        // Puts the last label produced first; for example, 2月, 1月, 12月 becomes
                        // 12月, 1月, 2月, matching the reversed values.
                        Collections.reverse(monthList);
                        ChartUtils2.initChart(CombinedChart, monthList, 100, 0, true);
                        LineDataSet lineData = ChartUtils2.createLineData(chartEntries, "中标走势", Color.parseColor("#E6896B"), Color.parseColor("#E6896B"), true, getActivity());
                        com.github.mikephil.charting.data.LineData combinedData = new com.github.mikephil.charting.data.LineData(lineData);
                        ChartUtils2.setChartData(CombinedChart, combinedData);
                    }
                } catch (Exception e) {
                    ToastUtil.showShortToast(getActivity(), "异常");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }
}
