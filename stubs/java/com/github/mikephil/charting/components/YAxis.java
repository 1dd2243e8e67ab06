// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): the y axis range.
package com.github.mikephil.charting.components;

public class YAxis {

    private float axisMinimum = 0f;
    private float axisMaximum = 100f;

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
