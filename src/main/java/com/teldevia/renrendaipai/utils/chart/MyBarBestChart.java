package com.teldevia.renrendaipai.utils.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * BarChart that draws with MyBarBestChartRenderer; otherwise it is set up the same as MyBarChart.
 */
public class MyBarBestChart extends BarChart {
    public MyBarBestChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyBarBestChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBarBestChart(Context context) {
        super(context);
    }

    @Override
    protected void H() {
        super.H();
        // Assigned after super.H() so that this renderer is the one kept.
        y = new MyBarBestChartRenderer(this, B, A);
        setHighlighter(new f.f.a.a.g.a(this));
        getXAxis().t0(0.5f);
        getXAxis().s0(0.5f);
    }
}
