/*
 * Binds the views of the PackageCarServerDetailactivity layout to that activity's fields and sends
 * taps on a set of those views to the activity's onViewClicked. Both constructors do all lookups
 * at once, searching under a given root, and each lookup fails at once if its id is absent or has
 * the wrong type. Clickable views are kept in this class's own fields so that unbind can detach
 * their listeners later. After unbind nulls the activity's view fields and the listeners, the
 * binding cannot be used again.
 */
package com.teldevia.renrendaipai.activity.package_carserver_detail;

import android.view.View;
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
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.appbar.AppBarLayout;

public class PackageCarServerDetailactivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get the views; unbind sets it to null, and that null marks the binding
   * as already cleared.
   */
  private PackageCarServerDetailactivity target;

  /**
   * Each of the View fields from here down holds a view that got a click listener in the
   * constructor. They are kept only so that unbind can call setOnClickListener(null) on the same
   * views, since some of them have no matching field on the activity.
   */
  private View backLayoutView;

  private View layoutKfView;

  private View linOneView;

  private View linTwoView;

  private View txt1View;

  private View txt2View;

  private View txt3View;

  private View txt4View;

  private View txtPjGoView;

  private View laySelectBidView;

  private View laySelectCouponView;

  private View txtSubmitView;

  private View layInvoceView;

  private View layCarserverView;

  private View layRegistArgumentView;

  private View layBuyCarBrandView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity
   * hierarchy; the content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public PackageCarServerDetailactivity_ViewBinding(PackageCarServerDetailactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs each lookup in the order written; the first missing or wrongly typed view throws and
   * leaves the rest of the fields unassigned.
   */
  @UiThread
  public PackageCarServerDetailactivity_ViewBinding(final PackageCarServerDetailactivity target,
      View source) {
    this.target = target;

    // Reused for every view that needs both a typed field and a click listener, so the same lookup
    // result can be cast, stored and wired.
    View view;
    // The description string is only used in the exception message if the id is not found, naming
    // both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back' and method 'onViewClicked'");
    target.toorbar_layout_main_back = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back'", LinearLayout.class);
    backLayoutView = view;
    // Debouncing filters out rapid repeat clicks, so a double tap on back does not fire the
    // handler twice. The listener captures the final target, so it keeps the activity alive until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no listener, so
    // no temporary or extra field is kept for them.
    target.toorbar_txt_main_title = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbar_txt_main_title'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txt_bidwinrate = Utils.findRequiredViewAsType(source, R.id.txt_bidwinrate, "field 'txt_bidwinrate'", TextView.class);
    target.txt_Amount = Utils.findRequiredViewAsType(source, R.id.txt_Amount, "field 'txt_Amount'", TextView.class);
    target.txt_plat = Utils.findRequiredViewAsType(source, R.id.txt_plat, "field 'txt_plat'", TextView.class);
    target.txt_label = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txt_label'", TextView.class);
    target.txt_tag = Utils.findRequiredViewAsType(source, R.id.txt_tag, "field 'txt_tag'", TextView.class);
    // Same pattern as the back button: typed field, kept view reference, and a debounced listener
    // to the shared handler.
    view = Utils.findRequiredView(source, R.id.layout_kf, "field 'layoutKf' and method 'onViewClicked'");
    target.layoutKf = Utils.castView(view, R.id.layout_kf, "field 'layoutKf'", RelativeLayout.class);
    layoutKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only lin_one and lin_two get listeners; lin_three and lin_four below are bound as fields
    // without click handling.
    view = Utils.findRequiredView(source, R.id.lin_one, "field 'lin_one' and method 'onViewClicked'");
    target.lin_one = Utils.castView(view, R.id.lin_one, "field 'lin_one'", RelativeLayout.class);
    linOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_two, "field 'lin_two' and method 'onViewClicked'");
    target.lin_two = Utils.castView(view, R.id.lin_two, "field 'lin_two'", RelativeLayout.class);
    linTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached here, so taps on these two rows never reach onViewClicked from this
    // binding.
    target.lin_three = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'lin_three'", RelativeLayout.class);
    target.lin_four = Utils.findRequiredViewAsType(source, R.id.lin_four, "field 'lin_four'", RelativeLayout.class);
    // The four text tabs txt1 to txt4 each pass their own view to onViewClicked, so one handler
    // can tell them apart.
    view = Utils.findRequiredView(source, R.id.txt1, "field 'txt1' and method 'onViewClicked'");
    target.txt1 = Utils.castView(view, R.id.txt1, "field 'txt1'", TextView.class);
    txt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt2, "field 'txt2' and method 'onViewClicked'");
    target.txt2 = Utils.castView(view, R.id.txt2, "field 'txt2'", TextView.class);
    txt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt3, "field 'txt3' and method 'onViewClicked'");
    target.txt3 = Utils.castView(view, R.id.txt3, "field 'txt3'", TextView.class);
    txt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt4, "field 'txt4' and method 'onViewClicked'");
    target.txt4 = Utils.castView(view, R.id.txt4, "field 'txt4'", TextView.class);
    txt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The line views are bound as plain View without a cast, so any view type under these ids is
    // accepted.
    target.line_view_1 = Utils.findRequiredView(source, R.id.line_view_1, "field 'line_view_1'");
    target.line_view_2 = Utils.findRequiredView(source, R.id.line_view_2, "field 'line_view_2'");
    target.line_view_3 = Utils.findRequiredView(source, R.id.line_view_3, "field 'line_view_3'");
    target.line_view_4 = Utils.findRequiredView(source, R.id.line_view_4, "field 'line_view_4'");
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
    target.lin_tab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'lin_tab'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.nestscrollview = Utils.findRequiredViewAsType(source, R.id.nestscrollview, "field 'nestscrollview'", NestedScrollView.class);
    // Both charts must be CombinedChart from the MPAndroidChart library, or the cast fails at bind
    // time.
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", CombinedChart.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", CombinedChart.class);
    // The resource id recycler_viewpj differs in spelling from the field recyclerViewpj; the
    // mapping is kept only by this line.
    target.recyclerViewpj = Utils.findRequiredViewAsType(source, R.id.recycler_viewpj, "field 'recyclerViewpj'", RecyclerView.class);
    target.emptImg = Utils.findRequiredViewAsType(source, R.id.empt_img, "field 'emptImg'", ImageView.class);
    target.emptMsg = Utils.findRequiredViewAsType(source, R.id.empt_msg, "field 'emptMsg'", TextView.class);
    target.emptLay = Utils.findRequiredViewAsType(source, R.id.empt_lay, "field 'emptLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_pj_go, "field 'txt_pj_go' and method 'onViewClicked'");
    target.txt_pj_go = Utils.castView(view, R.id.txt_pj_go, "field 'txt_pj_go'", TextView.class);
    txtPjGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler_question = Utils.findRequiredViewAsType(source, R.id.recycler_question, "field 'recycler_question'", RecyclerView.class);
    target.img_detail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'img_detail'", ImageView.class);
    target.txt_front = Utils.findRequiredViewAsType(source, R.id.txt_front, "field 'txt_front'", TextView.class);
    target.txt_compensateAmount = Utils.findRequiredViewAsType(source, R.id.txt_compensateAmount, "field 'txt_compensateAmount'", TextView.class);
    target.txt_pfname = Utils.findRequiredViewAsType(source, R.id.txt_pfname, "field 'txt_pfname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_selectbid, "field 'lay_selectbid' and method 'onViewClicked'");
    target.lay_selectbid = Utils.castView(view, R.id.lay_selectbid, "field 'lay_selectbid'", RelativeLayout.class);
    laySelectBidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teamorder_txt_single_payment = Utils.findRequiredViewAsType(source, R.id.teamorder_txt_single_payment, "field 'teamorder_txt_single_payment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_select_coupon, "field 'lay_select_coupon' and method 'onViewClicked'");
    target.lay_select_coupon = Utils.castView(view, R.id.lay_select_coupon, "field 'lay_select_coupon'", RelativeLayout.class);
    laySelectCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_showcoupon_num = Utils.findRequiredViewAsType(source, R.id.txt_showcoupon_num, "field 'txt_showcoupon_num'", TextView.class);
    target.team_order_select_coupon_num = Utils.findRequiredViewAsType(source, R.id.team_order_select_coupon_num, "field 'team_order_select_coupon_num'", TextView.class);
    // R.id.txt_amount is a different id from R.id.txt_Amount bound earlier, and the two fields
    // differ only in case, so changing one does not affect the other.
    target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", TextView.class);
    target.regist_argument = Utils.findRequiredViewAsType(source, R.id.regist_argument, "field 'regist_argument'", TextView.class);
    target.team_order_select_times = Utils.findRequiredViewAsType(source, R.id.team_order_select_times, "field 'team_order_select_times'", TextView.class);
    target.team_order_select_binding = Utils.findRequiredViewAsType(source, R.id.team_order_select_binding, "field 'team_order_select_binding'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txt_submit' and method 'onViewClicked'");
    target.txt_submit = Utils.castView(view, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    txtSubmitView = view;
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
    layInvoceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview_server = Utils.findRequiredViewAsType(source, R.id.recyclerview_server, "field 'recyclerview_server'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lay_carserver, "field 'lay_carserver' and method 'onViewClicked'");
    target.lay_carserver = Utils.castView(view, R.id.lay_carserver, "field 'lay_carserver'", LinearLayout.class);
    layCarserverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lay_one = Utils.findRequiredViewAsType(source, R.id.lay_one, "field 'lay_one'", RelativeLayout.class);
    target.lay_two = Utils.findRequiredViewAsType(source, R.id.lay_two, "field 'lay_two'", RelativeLayout.class);
    target.lay_three = Utils.findRequiredViewAsType(source, R.id.lay_three, "field 'lay_three'", RelativeLayout.class);
    target.txt_z = Utils.findRequiredViewAsType(source, R.id.txt_z, "field 'txt_z'", TextView.class);
    target.img_pic2 = Utils.findRequiredViewAsType(source, R.id.img_pic2, "field 'img_pic2'", ImageView.class);
    target.txt_name2 = Utils.findRequiredViewAsType(source, R.id.txt_name2, "field 'txt_name2'", TextView.class);
    target.txt_content2 = Utils.findRequiredViewAsType(source, R.id.txt_content2, "field 'txt_content2'", TextView.class);
    target.txt_newMoney2 = Utils.findRequiredViewAsType(source, R.id.txt_newMoney2, "field 'txt_newMoney2'", TextView.class);
    target.txt_oldMoney2 = Utils.findRequiredViewAsType(source, R.id.txt_oldMoney2, "field 'txt_oldMoney2'", TextView.class);
    target.img_pic3 = Utils.findRequiredViewAsType(source, R.id.img_pic3, "field 'img_pic3'", ImageView.class);
    target.txt_name3 = Utils.findRequiredViewAsType(source, R.id.txt_name3, "field 'txt_name3'", TextView.class);
    target.txt_content3 = Utils.findRequiredViewAsType(source, R.id.txt_content3, "field 'txt_content3'", TextView.class);
    target.txt_newMoney3 = Utils.findRequiredViewAsType(source, R.id.txt_newMoney3, "field 'txt_newMoney3'", TextView.class);
    target.txt_oldMoney3 = Utils.findRequiredViewAsType(source, R.id.txt_oldMoney3, "field 'txt_oldMoney3'", TextView.class);
    // These two views have a click handler but no activity field, so the description names only
    // the method. The view is kept solely in layRegistArgumentView for later detaching.
    view = Utils.findRequiredView(source, R.id.lay_regist_argument, "method 'onViewClicked'");
    layRegistArgumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the view above, only the listener is wired and the reference is held here for unbind.
    view = Utils.findRequiredView(source, R.id.lay_buy_car_brand, "method 'onViewClicked'");
    layBuyCarBrandView = view;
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
    PackageCarServerDetailactivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so even if a later step throws, the binding is still
    // marked as cleared.
    this.target = null;

    // Nulls every field assigned in the constructor so the activity keeps no view references after
    // unbind. Fields added to the constructor need a matching line here.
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
    target.lin_one = null;
    target.lin_two = null;
    target.lin_three = null;
    target.lin_four = null;
    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.txt4 = null;
    target.line_view_1 = null;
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
    target.recycler_question = null;
    target.img_detail = null;
    target.txt_front = null;
    target.txt_compensateAmount = null;
    target.txt_pfname = null;
    target.lay_selectbid = null;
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
    target.recyclerview_server = null;
    target.lay_carserver = null;
    target.lay_one = null;
    target.lay_two = null;
    target.lay_three = null;
    target.txt_z = null;
    target.img_pic2 = null;
    target.txt_name2 = null;
    target.txt_content2 = null;
    target.txt_newMoney2 = null;
    target.txt_oldMoney2 = null;
    target.img_pic3 = null;
    target.txt_name3 = null;
    target.txt_content3 = null;
    target.txt_newMoney3 = null;
    target.txt_oldMoney3 = null;

    // Removing each listener drops the anonymous click classes that capture the activity, so the
    // views no longer hold it. The listener is removed before the view reference is nulled,
    // because setOnClickListener needs the view.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    layoutKfView.setOnClickListener(null);
    layoutKfView = null;
    linOneView.setOnClickListener(null);
    linOneView = null;
    linTwoView.setOnClickListener(null);
    linTwoView = null;
    txt1View.setOnClickListener(null);
    txt1View = null;
    txt2View.setOnClickListener(null);
    txt2View = null;
    txt3View.setOnClickListener(null);
    txt3View = null;
    txt4View.setOnClickListener(null);
    txt4View = null;
    txtPjGoView.setOnClickListener(null);
    txtPjGoView = null;
    laySelectBidView.setOnClickListener(null);
    laySelectBidView = null;
    laySelectCouponView.setOnClickListener(null);
    laySelectCouponView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
    layInvoceView.setOnClickListener(null);
    layInvoceView = null;
    layCarserverView.setOnClickListener(null);
    layCarserverView = null;
    layRegistArgumentView.setOnClickListener(null);
    layRegistArgumentView = null;
    // The last two views have no activity field, so this is the only cleanup they get.
    layBuyCarBrandView.setOnClickListener(null);
    layBuyCarBrandView = null;
  }
}
