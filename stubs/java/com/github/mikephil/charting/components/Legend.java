// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): whether the chart shows its data sets' labels.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
