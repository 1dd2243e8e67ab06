// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): the chart view: its data, legend and renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected DataRenderer mRenderer;
    protected Legend mLegend;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mLegend = new Legend();
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h, 2 * mTextPaint.getTextSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getMaxEntryCount() == 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawAxes(canvas);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
        }
        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    protected void drawAxes(Canvas canvas) {
    }

    private void drawLegend(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        float size = mTextPaint.getTextSize();
        float x = content.left;
        float y = getHeight() - size / 2;
        Paint box = new Paint();
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (DataSet<?> set : mData.getDataSets()) {
            if (set.getLabel() == null) {
                continue;
            }
            box.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, box);
            canvas.drawText(set.getLabel(), x + size * 1.5f, y, mTextPaint);
            x += size * 2.5f + mTextPaint.measureText(set.getLabel());
        }
    }
}
