// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): the x axis, its labels and the room before the first and after the last value.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis {

    private float spaceMin;
    private float spaceMax;
    private IndexAxisValueFormatter formatter;

    public void setSpaceMin(float space) {
        this.spaceMin = space;
    }

    public void setSpaceMax(float space) {
        this.spaceMax = space;
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    public float getSpaceMax() {
        return spaceMax;
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public IndexAxisValueFormatter getValueFormatter() {
        return formatter;
    }
}
