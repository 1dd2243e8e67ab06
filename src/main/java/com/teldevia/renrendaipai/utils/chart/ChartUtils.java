package com.teldevia.renrendaipai.utils.chart;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the package charts: a line of hit rates over months on a fixed y range, and the
 * radar of a package's scores.
 */
public class ChartUtils {

    /** Labels the x axis with one title a point, fixes the y range, and shows the legend or not. */
    public static void initChart(CombinedChart chart, ArrayList<String> titles, int max, int min, boolean showLegend) {
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(titles));
        chart.getAxisLeft().setAxisMaximum(max);
        chart.getAxisLeft().setAxisMinimum(min);
        chart.getLegend().setEnabled(showLegend);
    }

    public static LineDataSet createLineDataSet(List<Entry> entries, String label, int lineColor, int fillColor,
            boolean filled, Context context) {
        LineDataSet dataSet = new LineDataSet(entries, label);
        dataSet.setColor(lineColor);
        dataSet.setFillColor(fillColor);
        dataSet.setDrawFilled(filled);
        return dataSet;
    }

    public static void setLineData(CombinedChart chart, LineData lineData) {
        CombinedData data = new CombinedData();
        data.setData(lineData);
        chart.setData(data);
    }

    public static void clearChart(CombinedChart chart) {
        chart.clear();
    }

    /** One spoke a score; a score that is not a number counts as 0. */
    public static void showRadarChart(RadarChart chart, List<String> scores) {
        List<RadarEntry> entries = new ArrayList<>();
        for (String score : scores) {
            float value;
            try {
                value = Float.parseFloat(score);
            } catch (NumberFormatException | NullPointerException e) {
                value = 0f;
            }
            entries.add(new RadarEntry(value));
        }
        RadarDataSet dataSet = new RadarDataSet(entries, null);
        dataSet.setColor(Color.parseColor("#E6896B"));
        dataSet.setFillColor(Color.parseColor("#E6896B"));
        dataSet.setDrawFilled(true);
        chart.getLegend().setEnabled(false);
        chart.setData(new RadarData(dataSet));
    }
}
