// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): a chart with x and y axes and a grid.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    private Paint gridPaint;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis();
        gridPaint = new Paint();
        gridPaint.setColor(Color.LTGRAY);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /** The pixel at which the value (x, y) is drawn. */
    public PointF getPixelForValues(float x, float y) {
        RectF content = mViewPortHandler.getContentRect();
        float xMin = -mXAxis.getSpaceMin();
        float xMax = Math.max(mData.getMaxEntryCount() - 1, 0) + mXAxis.getSpaceMax();
        float xRange = xMax - xMin == 0 ? 1 : xMax - xMin;
        float yMin = mAxisLeft.getAxisMinimum();
        float yRange = mAxisLeft.getAxisMaximum() - yMin == 0 ? 1 : mAxisLeft.getAxisMaximum() - yMin;
        float px = xMax - xMin == 0 ? content.centerX() : content.left + (x - xMin) / xRange * content.width();
        return new PointF(px, content.bottom - (y - yMin) / yRange * content.height());
    }

    @Override
    protected void drawAxes(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        float yMin = mAxisLeft.getAxisMinimum();
        float step = (mAxisLeft.getAxisMaximum() - yMin) / 4;
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= 4; i++) {
            float y = getPixelForValues(0, yMin + i * step).y;
            canvas.drawLine(content.left, y, content.right, y, gridPaint);
            canvas.drawText(String.valueOf(Math.round(yMin + i * step)), content.left - 4, y, mTextPaint);
        }
        if (mXAxis.getValueFormatter() != null) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < mData.getMaxEntryCount(); i++) {
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(i), getPixelForValues(i, 0).x,
                        content.bottom + mTextPaint.getTextSize(), mTextPaint);
            }
        }
    }
}
