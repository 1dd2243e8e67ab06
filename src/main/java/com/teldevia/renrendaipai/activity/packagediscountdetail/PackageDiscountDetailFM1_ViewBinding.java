/*
 * Binds the fragment's view fields to views in the inflated layout by id, and clears them again on
 * unbind. The constructor keeps the fragment as target and looks up each id with
 * findRequiredViewAsType, which throws if the view is missing or of the wrong type. unbind nulls
 * every field the constructor set and drops the target, so calling it a second time throws.
 */
package com.teldevia.renrendaipai.activity.packagediscountdetail;

import android.view.View;
import android.widget.ImageView;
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
import com.teldevia.renrendaipai.mywebview.NestedScrollWebView;
import com.github.mikephil.charting.charts.CombinedChart;

public class PackageDiscountDetailFM1_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and the first unbind.
     */
    private PackageDiscountDetailFM1 target;

    @UiThread
    public PackageDiscountDetailFM1_ViewBinding(PackageDiscountDetailFM1 target, View source) {
        this.target = target;
        // The field description is used in the error message when the view cannot be found or
        // cast.
        target.recycler_question = Utils.findRequiredViewAsType(source, R.id.recycler_question, "field 'recycler_question'", RecyclerView.class);
        target.linThree = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'linThree'", LinearLayout.class);
        target.txt_introduce= Utils.findRequiredViewAsType(source, R.id.txt_introduce, "field 'txt_introduce'", TextView.class);
        target.CombinedChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'CombinedChart'", CombinedChart.class);
		target.txtFront = Utils.findRequiredViewAsType(source, R.id.txt_front, "field 'txtFront'", TextView.class);
        target.img_introduce = Utils.findRequiredViewAsType(source, R.id.img_introduce, "field 'img_introduce'", ImageView.class);

        target.webview = Utils.findRequiredViewAsType(source, R.id.NestedScrollWebView, "field 'webview'", NestedScrollWebView.class);
        target.nestscrollview = Utils.findRequiredViewAsType(source, R.id.nestscrollview, "field 'nestscrollview'", NestedScrollView.class);

        target.lay_chart = Utils.findRequiredViewAsType(source, R.id.lay_chart, "field 'lay_chart'", RelativeLayout.class);
    }

    @Override
	@CallSuper
	public void unbind() {
        PackageDiscountDetailFM1 target = this.target;
		// Guards against unbinding twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment with no references into the destroyed view
        // hierarchy.
        target.recycler_question = null;
        target.linThree = null;
        target.txt_introduce = null;
        target.CombinedChart = null;
		target.txtFront = null;
        target.img_introduce = null;
        target.webview = null;
        target.nestscrollview = null;

        target.lay_chart = null;
    }
}
