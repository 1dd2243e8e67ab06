// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): the area of the chart view that the data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF content = new RectF();

    public void setChartDimens(float width, float height, float offset) {
        content.set(offset * 2, offset, width - offset, height - offset * 2);
    }

    public RectF getContentRect() {
        return content;
    }
}
