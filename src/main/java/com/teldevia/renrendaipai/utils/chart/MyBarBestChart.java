/*
 * Bar chart view that swaps in MyBarBestChartRenderer during init and adds half an x unit of space
 * before the first and after the last entry.
 */
package com.teldevia.renrendaipai.utils.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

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
    protected void init() {
        super.init();
        // Assigned after super.init() so that this renderer is the one kept.
        mRenderer = new MyBarBestChartRenderer(this, mAnimator, mViewPortHandler);
        // A fresh BarHighlighter is bound to this chart for highlight lookups.
        setHighlighter(new com.github.mikephil.charting.highlight.BarHighlighter(this));
        getXAxis().setSpaceMin(0.5f);
        getXAxis().setSpaceMax(0.5f);
    }
}
