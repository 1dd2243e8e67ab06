/*
 * Binds the views of the PackageCarServerDetailactivity1 layout to that activity's fields and
 * sends every bound click to its single onViewClicked(View) method, using the ButterKnife runtime
 * helpers. A constructor looks up each view by resource id in a source view, casts it to its
 * field's type, and stores it on the target activity. For each clickable view it also keeps a
 * private reference so that unbind() can later remove the listener. unbind() reverses all of this:
 * it clears the target's view fields and then the listeners, and it may run only once per binding
 * instance.
 */
package com.teldevia.renrendaipai.activity.package_carserver_detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.utils.chart.MyBarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

/**
 * Holds the activity and the clickable views for the life of the binding. Callers use the Unbinder
 * interface to release them, normally when the activity is destroyed.
 */
public class PackageCarServerDetailactivity1_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind(); a null value marks the binding as
     * already cleared.
     */
    private PackageCarServerDetailactivity1 target;

    /**
     * These fifteen views each carry a click listener set in the constructor. They are kept only
     * so unbind() can detach those listeners, because two of them (the regist-argument and
     * buy-car-brand layouts) have no field on the target.
     */
    private View viewBack;
    private View viewKf;
    private View viewLinTwo;
    private View viewImgMore;
    private View viewTxt2;
    private View viewTxt3;
    private View viewTxt4;
    private View viewPjGo;
    private View viewSelectBid;
    private View viewSelectCoupon;
    private View viewSubmit;
    private View viewInvoice;
    private View viewSelectCarServer;
    private View viewRegistArgument;
    private View viewBuyCarBrand;

    /**
     * Binds against the activity's whole window by passing its decor view as the search root. The
     * activity's content view must already be set, or the required lookups below fail.
     */
    @UiThread
    public PackageCarServerDetailactivity1_ViewBinding(PackageCarServerDetailactivity1 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both constructors are marked for the UI thread because they read the view tree and attach
     * listeners, which Android allows only on the main thread.
     */
    @UiThread
    public PackageCarServerDetailactivity1_ViewBinding(final PackageCarServerDetailactivity1 target, View source) {
        this.target = target;

        // Reused for every view that needs both a field and a listener, so each listener is
        // attached to the view just found.
        View view;
        // findRequiredView throws an IllegalStateException built from the description string if
        // the id is missing from the layout. The string names the field and the method only for
        // that error message.
        view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back' and method 'onViewClicked'");
        // castView checks the found view against LinearLayout and throws with the field
        // description if the layout declares another type. Changing a widget type in the XML
        // therefore requires changing the field type too.
        target.toorbar_layout_main_back = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back'", LinearLayout.class);
        viewBack = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it,
        // which blocks double taps that land in the same frame. All fifteen clickable views share
        // this pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler receives the clicked view itself, so onViewClicked must tell the
                // fifteen sources apart by their view id.
                target.onViewClicked(p0);
            }
        });
        // Views that need no listener are found and cast in one call; a missing or mistyped view
        // still throws.
        target.toorbar_txt_main_title = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbar_txt_main_title'", TextView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // From here the bindings follow the layout's ids. Note that txt_Amount (with a capital A)
        // and txt_amount further down are separate fields bound to separate ids.
        target.txt_bidwinrate = Utils.findRequiredViewAsType(source, R.id.txt_bidwinrate, "field 'txt_bidwinrate'", TextView.class);
        target.txt_Amount = Utils.findRequiredViewAsType(source, R.id.txt_Amount, "field 'txt_Amount'", TextView.class);
        target.txt_plat = Utils.findRequiredViewAsType(source, R.id.txt_plat, "field 'txt_plat'", TextView.class);
        target.txt_label = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txt_label'", TextView.class);
        target.txt_tag = Utils.findRequiredViewAsType(source, R.id.txt_tag, "field 'txt_tag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_kf, "field 'layoutKf' and method 'onViewClicked'");
        target.layoutKf = Utils.castView(view, R.id.layout_kf, "field 'layoutKf'", RelativeLayout.class);
        viewKf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_two, "field 'lin_two' and method 'onViewClicked'");
        target.lin_two = Utils.castView(view, R.id.lin_two, "field 'lin_two'", RelativeLayout.class);
        viewLinTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lin_three = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'lin_three'", RelativeLayout.class);
        target.lin_four = Utils.findRequiredViewAsType(source, R.id.lin_four, "field 'lin_four'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_more, "field 'img_more' and method 'onViewClicked'");
        target.img_more = Utils.castView(view, R.id.img_more, "field 'img_more'", ImageView.class);
        viewImgMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
        view = Utils.findRequiredView(source, R.id.txt2, "field 'txt2' and method 'onViewClicked'");
        target.txt2 = Utils.castView(view, R.id.txt2, "field 'txt2'", TextView.class);
        viewTxt2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt3, "field 'txt3' and method 'onViewClicked'");
        target.txt3 = Utils.castView(view, R.id.txt3, "field 'txt3'", TextView.class);
        viewTxt3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt4, "field 'txt4' and method 'onViewClicked'");
        target.txt4 = Utils.castView(view, R.id.txt4, "field 'txt4'", TextView.class);
        viewTxt4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four line views are bound as plain View without a cast, so their layout type can
        // change freely as long as the ids stay.
        target.line_view_2 = Utils.findRequiredView(source, R.id.line_view_2, "field 'line_view_2'");
        target.line_view_3 = Utils.findRequiredView(source, R.id.line_view_3, "field 'line_view_3'");
        target.line_view_4 = Utils.findRequiredView(source, R.id.line_view_4, "field 'line_view_4'");
        target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
        target.lin_tab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'lin_tab'", LinearLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.nestscrollview = Utils.findRequiredViewAsType(source, R.id.nestscrollview, "field 'nestscrollview'", NestedScrollView.class);
        target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", CombinedChart.class);
        // chart2 must be the app's own MyBarChart in the layout, not a plain chart class, or the
        // cast check throws.
        target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", MyBarChart.class);
        target.recyclerViewpj = Utils.findRequiredViewAsType(source, R.id.recycler_viewpj, "field 'recyclerViewpj'", RecyclerView.class);
        target.emptImg = Utils.findRequiredViewAsType(source, R.id.empt_img, "field 'emptImg'", ImageView.class);
        target.emptMsg = Utils.findRequiredViewAsType(source, R.id.empt_msg, "field 'emptMsg'", TextView.class);
        target.emptLay = Utils.findRequiredViewAsType(source, R.id.empt_lay, "field 'emptLay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_pj_go, "field 'txt_pj_go' and method 'onViewClicked'");
        target.txt_pj_go = Utils.castView(view, R.id.txt_pj_go, "field 'txt_pj_go'", TextView.class);
        viewPjGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txt_front = Utils.findRequiredViewAsType(source, R.id.txt_front, "field 'txt_front'", TextView.class);
        target.txt_compensateAmount = Utils.findRequiredViewAsType(source, R.id.txt_compensateAmount, "field 'txt_compensateAmount'", TextView.class);
        target.txt_pfname = Utils.findRequiredViewAsType(source, R.id.txt_pfname, "field 'txt_pfname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_selectbid, "field 'lay_selectbid' and method 'onViewClicked'");
        target.lay_selectbid = Utils.castView(view, R.id.lay_selectbid, "field 'lay_selectbid'", RelativeLayout.class);
        viewSelectBid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.teamorder_txt_single_payment = Utils.findRequiredViewAsType(source, R.id.teamorder_txt_single_payment, "field 'teamorder_txt_single_payment'", TextView.class);
                // Same find-cast-listen sequence as above; the only difference here is the deeper
                // indentation of this line.
                view = Utils.findRequiredView(source, R.id.lay_select_coupon, "field 'lay_select_coupon' and method 'onViewClicked'");
        target.lay_select_coupon = Utils.castView(view, R.id.lay_select_coupon, "field 'lay_select_coupon'", RelativeLayout.class);
        viewSelectCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txt_showcoupon_num = Utils.findRequiredViewAsType(source, R.id.txt_showcoupon_num, "field 'txt_showcoupon_num'", TextView.class);
        target.team_order_select_coupon_num = Utils.findRequiredViewAsType(source, R.id.team_order_select_coupon_num, "field 'team_order_select_coupon_num'", TextView.class);
        // txt_amount is a different field and id from txt_Amount, bound earlier; swapping them
        // would show values in the wrong view.
        target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", TextView.class);
        target.regist_argument = Utils.findRequiredViewAsType(source, R.id.regist_argument, "field 'regist_argument'", TextView.class);
        target.team_order_select_times = Utils.findRequiredViewAsType(source, R.id.team_order_select_times, "field 'team_order_select_times'", TextView.class);
        target.team_order_select_binding = Utils.findRequiredViewAsType(source, R.id.team_order_select_binding, "field 'team_order_select_binding'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txt_submit' and method 'onViewClicked'");
        target.txt_submit = Utils.castView(view, R.id.txt_submit, "field 'txt_submit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.invoiceTitle, "field 'invoiceTitle'", TextView.class);
        target.txt_car_brand = Utils.findRequiredViewAsType(source, R.id.txt_car_brand, "field 'txt_car_brand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_invoce, "field 'lay_invoce' and method 'onViewClicked'");
        target.lay_invoce = Utils.castView(view, R.id.lay_invoce, "field 'lay_invoce'", RelativeLayout.class);
        viewInvoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
        target.txt_z = Utils.findRequiredViewAsType(source, R.id.txt_z, "field 'txt_z'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_selectCarServer, "field 'lay_selectCarServer' and method 'onViewClicked'");
        target.lay_selectCarServer = Utils.castView(view, R.id.lay_selectCarServer, "field 'lay_selectCarServer'", RelativeLayout.class);
        viewSelectCarServer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtCarServer = Utils.findRequiredViewAsType(source, R.id.txtCarServer, "field 'txtCarServer'", TextView.class);
        target.recycler_voice = Utils.findRequiredViewAsType(source, R.id.recycler_voice, "field 'recycler_voice'", RecyclerView.class);
        target.recycler_appraiselabel = Utils.findRequiredViewAsType(source, R.id.recycler_appraiselabel, "field 'recycler_appraiselabel'", RecyclerView.class);
        // The field name differs from its id here (loop_viewpager_text). Renaming either side
        // means editing this lookup, because the two are linked only through this line.
        target.loopViewpager = Utils.findRequiredViewAsType(source, R.id.loop_viewpager_text, "field 'loopViewpager'", BannerViewPager.class);
        // bottomScaleLayout is bound to bottom_text_layout and must be a TransIndicator in the
        // layout.
        target.bottomScaleLayout = Utils.findRequiredViewAsType(source, R.id.bottom_text_layout, "field 'bottomScaleLayout'", TransIndicator.class);
        target.fwWebView = Utils.findRequiredViewAsType(source, R.id.fwWebView, "field 'fwWebView'", WebView.class);
        // teamWebview is bound to the id NestedScrollWebView, yet it is cast only to WebView, so
        // any WebView subclass in the layout passes the check.
        target.teamWebview = Utils.findRequiredViewAsType(source, R.id.NestedScrollWebView, "field 'teamWebview'", WebView.class);
        target.relay_discount = Utils.findRequiredViewAsType(source, R.id.relay_discount, "field 'relay_discount'", RelativeLayout.class);
        target.txt_Amount_old = Utils.findRequiredViewAsType(source, R.id.txt_Amount_old, "field 'txt_Amount_old'", TextView.class);
        target.txt_meiqia_num = Utils.findRequiredViewAsType(source, R.id.txt_meiqia_num, "field 'txt_meiqia_num'", TextView.class);
        // This layout gets a listener but no field, so the description names only the method. The
        // saved reference is the only way unbind() can reach it.
        view = Utils.findRequiredView(source, R.id.lay_regist_argument, "method 'onViewClicked'");
        viewRegistArgument = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like the regist-argument layout above, this view is bound only for its click and has no
        // target field.
        view = Utils.findRequiredView(source, R.id.lay_buy_car_brand, "method 'onViewClicked'");
        viewBuyCarBrand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local so the field can be cleared first. Example: a second
        // unbind() call finds this.target already null and throws instead of touching the views
        // again.
        PackageCarServerDetailactivity1 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields means a second call always fails fast rather than
        // running part of the teardown.
        this.target = null;

        // Nulling each field lets the activity drop its references to the view tree. After this,
        // any code in the activity that reads these fields sees null.
        target.toorbar_layout_main_back = null;
        target.toorbar_txt_main_title = null;
        target.appbar = null;
        target.toolbar = null;
        target.txt_bidwinrate = null;
        target.txt_Amount = null;
        target.txt_plat = null;
        target.txt_label = null;
        target.txt_tag = null;
        target.layoutKf = null;
        target.lin_two = null;
        target.lin_three = null;
        target.lin_four = null;
        target.img_more = null;
        target.collapsing = null;
        target.txt2 = null;
        target.txt3 = null;
        target.txt4 = null;
        target.line_view_2 = null;
        target.line_view_3 = null;
        target.line_view_4 = null;
        target.line_view = null;
        target.lin_tab = null;
        target.progressbar = null;
        target.nestscrollview = null;
        target.chart1 = null;
        target.chart2 = null;
        target.recyclerViewpj = null;
        target.emptImg = null;
        target.emptMsg = null;
        target.emptLay = null;
        target.txt_pj_go = null;
        target.txt_front = null;
        target.txt_compensateAmount = null;
        target.txt_pfname = null;
        target.lay_selectbid = null;
        // teamorder_txt_single_payment is the last field cleared before the coupon-related group
        // that follows.
        target.teamorder_txt_single_payment = null;

        target.lay_select_coupon = null;
        target.txt_showcoupon_num = null;
        target.team_order_select_coupon_num = null;
        target.txt_amount = null;
        target.regist_argument = null;
        target.team_order_select_times = null;
        target.team_order_select_binding = null;
        target.txt_submit = null;
        target.invoiceTitle = null;
        target.txt_car_brand = null;
        target.lay_invoce = null;
        target.imgHead = null;
        target.txt_z = null;
        target.lay_selectCarServer = null;
        target.txtCarServer = null;
        target.recycler_voice = null;
        target.recycler_appraiselabel = null;
        target.loopViewpager = null;
        target.bottomScaleLayout = null;
        target.fwWebView = null;
        target.teamWebview = null;
        target.relay_discount = null;
        target.txt_Amount_old = null;
        target.txt_meiqia_num = null;

        // Each saved view has its listener removed before the reference is dropped. Each listener
        // object refers to the target activity, and detaching it stops the view tree from keeping
        // the activity alive and ends any clicks on it.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewKf.setOnClickListener(null);
        viewKf = null;
        viewLinTwo.setOnClickListener(null);
        viewLinTwo = null;
        viewImgMore.setOnClickListener(null);
        viewImgMore = null;
        viewTxt2.setOnClickListener(null);
        viewTxt2 = null;
        viewTxt3.setOnClickListener(null);
        viewTxt3 = null;
        viewTxt4.setOnClickListener(null);
        viewTxt4 = null;
        viewPjGo.setOnClickListener(null);
        viewPjGo = null;
        viewSelectBid.setOnClickListener(null);
        viewSelectBid = null;
        viewSelectCoupon.setOnClickListener(null);
        viewSelectCoupon = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewInvoice.setOnClickListener(null);
        viewInvoice = null;
        viewSelectCarServer.setOnClickListener(null);
        viewSelectCarServer = null;
        // These last two views exist only in this class, so this is the only place their listeners
        // are removed.
        viewRegistArgument.setOnClickListener(null);
        viewRegistArgument = null;
        viewBuyCarBrand.setOnClickListener(null);
        viewBuyCarBrand = null;
    }
}
