package com.teldevia.renrendaipai.utils.chart;

import android.content.Context;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The package detail pages' hit-rate chart, set up as ChartUtils sets up the list's.
 */
public class ChartUtils2 {

    public static void initChart(CombinedChart chart, List<String> titles, int max, int min, boolean showLegend) {
        ChartUtils.initChart(chart, new ArrayList<>(titles), max, min, showLegend);
    }

    public static LineDataSet createLineData(List<Entry> entries, String label, int lineColor, int fillColor,
            boolean filled, Context context) {
        return ChartUtils.createLineDataSet(entries, label, lineColor, fillColor, filled, context);
    }

    public static LineDataSet createDataSet(List<Entry> entries, String label, int lineColor, int fillColor,
            boolean filled, Context context) {
        return ChartUtils.createLineDataSet(entries, label, lineColor, fillColor, filled, context);
    }

    public static void setChartData(CombinedChart chart, LineData lineData) {
        ChartUtils.setLineData(chart, lineData);
    }
}
