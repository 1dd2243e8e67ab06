// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): the chart's animation phase; charts here draw at once, so the phase stays 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    public float getPhaseY() {
        return 1f;
    }
}
