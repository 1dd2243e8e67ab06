// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): draws each entry as a bar from the axis minimum up to its value.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {

    protected final BarChart mChart;

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        float bottom = mViewPortHandler.getContentRect().bottom;
        float halfWidth = (mChart.getPixelForValues(1, 0).x - mChart.getPixelForValues(0, 0).x) / 4;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (DataSet<?> set : mChart.getData().getDataSets()) {
            mRenderPaint.setColor(set.getColor());
            for (Entry e : set.getValues()) {
                PointF p = mChart.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                c.drawRect(p.x - halfWidth, p.y, p.x + halfWidth, bottom, mRenderPaint);
            }
        }
    }
}
