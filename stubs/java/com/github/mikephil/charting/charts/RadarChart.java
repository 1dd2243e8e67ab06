// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): a spider-web chart with one spoke an entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.renderer.RadarChartRenderer;

public class RadarChart extends Chart<RadarData> {

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new RadarChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
