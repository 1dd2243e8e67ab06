/*
 * Bar chart view that installs MyBarChartRenderer during init, with a bar highlighter and half an
 * x unit of padding at each axis end.
 */
package com.teldevia.renrendaipai.utils.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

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
    protected void init() {
        super.init();
        // Assigned after super.init() so the base call cannot overwrite it.
        mRenderer = new MyBarChartRenderer(this, mAnimator, mViewPortHandler);
        setHighlighter(new com.github.mikephil.charting.highlight.BarHighlighter(this));
        // Padding of 0.5 axis units at each x end widens the axis range beyond the first and last
        // x values.
        getXAxis().setSpaceMin(0.5f);
        getXAxis().setSpaceMax(0.5f);
    }
}
