/*
 * Binds the fragment's one chart field from the inflated layout by id and type, throwing if the
 * view is missing, and nulls that field on unbind. A second unbind throws IllegalStateException.
 */
package com.teldevia.renrendaipai.activity.packagedetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class PackageDetailFM2_ViewBinding implements Unbinder {
    private PackageDetailFM2 target;

    @UiThread
    public PackageDetailFM2_ViewBinding(PackageDetailFM2 target, View source) {
        this.target = target;

        target.CombinedChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'CombinedChart'", CombinedChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageDetailFM2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.CombinedChart = null;
    }
}
