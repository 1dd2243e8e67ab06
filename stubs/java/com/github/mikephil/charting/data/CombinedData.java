// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): the data of a combined chart (here its lines).
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<LineDataSet> {

    public void setData(LineData data) {
        mDataSets.clear();
        mDataSets.addAll(data.getDataSets());
    }
}
