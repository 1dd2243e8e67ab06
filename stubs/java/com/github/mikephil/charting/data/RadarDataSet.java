// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): the entries of one radar polygon.
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> {

    public RadarDataSet(List<RadarEntry> values, String label) {
        super(values, label);
    }
}
