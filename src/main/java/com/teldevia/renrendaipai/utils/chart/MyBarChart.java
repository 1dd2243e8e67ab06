package com.teldevia.renrendaipai.utils.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Same setup as MyBarBestChart, but draws with MyBarChartRenderer.
 */
public class MyBarChart extends BarChart {
    public MyBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBarChart(Context context) {
        super(context);
    }

    @Override
    protected void H() {
        super.H();
        // Assigned after super.H() so the base call cannot overwrite it.
        y = new MyBarChartRenderer(this, B, A);
        setHighlighter(new f.f.a.a.g.a(this));
        getXAxis().t0(0.5f);
        getXAxis().s0(0.5f);
    }
}
