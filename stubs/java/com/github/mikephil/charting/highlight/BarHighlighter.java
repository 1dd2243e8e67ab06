// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): picks the touched bar; touch highlighting is not drawn here.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.BarChart;

public class BarHighlighter {

    protected final BarChart mChart;

    public BarHighlighter(BarChart chart) {
        this.mChart = chart;
    }
}
