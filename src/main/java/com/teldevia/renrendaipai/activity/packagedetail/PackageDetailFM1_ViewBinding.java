/*
 * Assigns each of the fragment's bound view fields from an inflated layout, by id and type, and
 * clears all of them again on unbind. One instance serves one bind and unbind cycle, and the
 * fragment's view fields stay valid only between these two calls.
 */
package com.teldevia.renrendaipai.activity.packagedetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class PackageDetailFM1_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a second call.
     */
    private PackageDetailFM1 target;

    @UiThread
    public PackageDetailFM1_ViewBinding(PackageDetailFM1 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given type, and the quoted field name appears in that error.
        target.recycler_question = Utils.findRequiredViewAsType(source, R.id.recycler_question, "field 'recycler_question'", RecyclerView.class);
        target.linThree = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'linThree'", LinearLayout.class);
        target.txt_introduce = Utils.findRequiredViewAsType(source, R.id.txt_introduce, "field 'txt_introduce'", TextView.class);
        target.CombinedChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'CombinedChart'", CombinedChart.class);
        target.txtFront = Utils.findRequiredViewAsType(source, R.id.txt_front, "field 'txtFront'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestscrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.lay_chart = Utils.findRequiredViewAsType(source, R.id.lay_chart, "field 'lay_chart'", RelativeLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.NestedScrollWebView, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageDetailFM1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails with IllegalStateException instead
        // of clearing the fields a second time.
        this.target = null;

        target.recycler_question = null;
        target.linThree = null;
        target.txt_introduce = null;
        target.CombinedChart = null;
        target.txtFront = null;
        target.nestedScrollView = null;
        target.lay_chart = null;
        target.webview = null;
    }
}
