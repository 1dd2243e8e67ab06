// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): the polygons of a radar chart.
package com.github.mikephil.charting.data;

public class RadarData extends ChartData<RadarDataSet> {

    public RadarData(RadarDataSet... dataSets) {
        super(dataSets);
    }
}
