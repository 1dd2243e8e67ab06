// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): draws the web and each data set as a polygon, the largest value on the outer ring.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RadarChartRenderer extends DataRenderer {

    protected final RadarChart mChart;

    public RadarChartRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        RectF content = mViewPortHandler.getContentRect();
        float cx = content.centerX();
        float cy = content.centerY();
        float radius = Math.min(content.width(), content.height()) / 2;
        int spokes = mChart.getData().getMaxEntryCount();
        float max = 0;
        for (DataSet<?> set : mChart.getData().getDataSets()) {
            for (Entry e : set.getValues()) {
                max = Math.max(max, e.getY());
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(Color.LTGRAY);
        for (int ring = 1; ring <= 4; ring++) {
            c.drawPath(polygon(cx, cy, radius * ring / 4, null, spokes, 1), mRenderPaint);
        }
        for (int i = 0; i < spokes; i++) {
            double angle = 2 * Math.PI * i / spokes - Math.PI / 2;
            c.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), mRenderPaint);
        }
        for (DataSet<?> set : mChart.getData().getDataSets()) {
            Path path = polygon(cx, cy, radius, set, spokes, max == 0 ? 1 : max);
            if (set.isDrawFilledEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(85);
                c.drawPath(path, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            c.drawPath(path, mRenderPaint);
        }
    }

    /** The polygon through each spoke at value / max of the radius (the full radius when set is null). */
    private Path polygon(float cx, float cy, float radius, DataSet<?> set, int spokes, float max) {
        Path path = new Path();
        for (int i = 0; i < spokes; i++) {
            float value = set == null ? 1 : i < set.getEntryCount() ? set.getValues().get(i).getY() * mAnimator.getPhaseY() : 0;
            double angle = 2 * Math.PI * i / spokes - Math.PI / 2;
            float x = cx + (float) (radius * value / max * Math.cos(angle));
            float y = cy + (float) (radius * value / max * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
