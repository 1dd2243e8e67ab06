// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): the data sets a chart draws.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T extends DataSet<?>> {

    protected final List<T> mDataSets;

    @SafeVarargs
    public ChartData(T... dataSets) {
        this.mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    /** The largest entry count of the data sets. */
    public int getMaxEntryCount() {
        int max = 0;
        for (T set : mDataSets) {
            max = Math.max(max, set.getEntryCount());
        }
        return max;
    }
}
