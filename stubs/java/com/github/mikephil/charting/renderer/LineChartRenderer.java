// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): draws each data set as a line through its entries, filled below when asked.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {

    protected final BarLineChartBase<?> mChart;

    public LineChartRenderer(BarLineChartBase<?> chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mRenderPaint.setStrokeWidth(2 * chart.getResources().getDisplayMetrics().density);
    }

    @Override
    public void drawData(Canvas c) {
        float bottom = mViewPortHandler.getContentRect().bottom;
        for (DataSet<?> set : mChart.getData().getDataSets()) {
            Path line = new Path();
            Path fill = new Path();
            PointF first = null;
            PointF last = null;
            for (Entry e : set.getValues()) {
                PointF p = mChart.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                if (first == null) {
                    first = p;
                    line.moveTo(p.x, p.y);
                    fill.moveTo(p.x, bottom);
                } else {
                    line.lineTo(p.x, p.y);
                }
                fill.lineTo(p.x, p.y);
                last = p;
            }
            if (first == null) {
                continue;
            }
            if (set.isDrawFilledEnabled()) {
                fill.lineTo(last.x, bottom);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(85);
                c.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            c.drawPath(line, mRenderPaint);
        }
    }
}
