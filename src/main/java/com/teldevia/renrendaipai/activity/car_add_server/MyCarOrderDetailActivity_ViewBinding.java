/*
 * Connects MyCarOrderDetailActivity's fields to the order detail layout, covering toolbar,
 * buttons, bottom bar and text rows. It also sends clicks on six views to the single method
 * onViewClicked. The constructor resolves every id under one root and attaches the listeners.
 * unbind clears the fields and detaches those same six listeners, and it may run only once.
 * Because all click handlers go to one method, the activity must tell them apart by the id of the
 * view it receives.
 */
package com.teldevia.renrendaipai.activity.car_add_server;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class MyCarOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being filled. It is nulled on unbind so that a second call can be detected.
   */
  private MyCarOrderDetailActivity target;

  /**
   * This field and the five after it hold exactly the views that receive click listeners in the
   * constructor. They exist only so unbind can detach those listeners.
   */
  private View mainBackView;

  private View cancelOrderView;

  private View cancelBackMoneyView;

  private View backMoneyView;

  private View payMoneyView;

  private View detailBottomView;

  @UiThread
  public MyCarOrderDetailActivity_ViewBinding(MyCarOrderDetailActivity target) {
    // Searches the window's decor view, so the activity must have set its content view before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarOrderDetailActivity_ViewBinding(final MyCarOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an error that includes the field description if the id is
    // missing or the view has the wrong type. A layout without any one of these views therefore
    // fails at bind time, not at first use.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // The cancel-order, cancel-refund, refund, pay and bottom-bar views below follow the same
    // three steps: look up, cast, then remember the view for unbind.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    mainBackView = view;
    // Debouncing drops a tap that comes right after another, which helps keep a fast double tap
    // from running an order action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    // Same handler as the back bar. For example, a tap here reaches onViewClicked with a view
    // whose id is R.id.btn_cancelorder.
    view = Utils.findRequiredView(source, R.id.btn_cancelorder, "field 'btnCancelorder' and method 'onViewClicked'");
    target.btnCancelorder = Utils.castView(view, R.id.btn_cancelorder, "field 'btnCancelorder'", Button.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancelbackmoney, "field 'btnCancelbackmoney' and method 'onViewClicked'");
    target.btnCancelbackmoney = Utils.castView(view, R.id.btn_cancelbackmoney, "field 'btnCancelbackmoney'", Button.class);
    cancelBackMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_backmoney, "field 'btnBackmoney' and method 'onViewClicked'");
    target.btnBackmoney = Utils.castView(view, R.id.btn_backmoney, "field 'btnBackmoney'", Button.class);
    backMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paymoney, "field 'btnPaymoney' and method 'onViewClicked'");
    target.btnPaymoney = Utils.castView(view, R.id.btn_paymoney, "field 'btnPaymoney'", Button.class);
    payMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom LinearLayout is itself clickable, so taps on its empty area also reach
    // onViewClicked with R.id.detail_bottom.
    view = Utils.findRequiredView(source, R.id.detail_bottom, "field 'detailBottom' and method 'onViewClicked'");
    target.detailBottom = Utils.castView(view, R.id.detail_bottom, "field 'detailBottom'", LinearLayout.class);
    detailBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text rows from here down are display-only. They get fields but no listeners, so unbind
    // only nulls them.
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.txtDatetime = Utils.findRequiredViewAsType(source, R.id.txt_datetime, "field 'txtDatetime'", TextView.class);
    target.txtCartype = Utils.findRequiredViewAsType(source, R.id.txt_cartype, "field 'txtCartype'", TextView.class);
    target.txtDetailtype = Utils.findRequiredViewAsType(source, R.id.txt_detailtype, "field 'txtDetailtype'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    // The field keeps its snake_case name as declared, and the description string matches it.
    target.txt_couponmoney = Utils.findRequiredViewAsType(source, R.id.txt_couponmoney, "field 'txt_couponmoney'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarOrderDetailActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the activity is released even though the work
    // below continues on the local copy.
    this.target = null;

    // Nulling these fields keeps the activity from holding on to views after unbind.
    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.btnCancelorder = null;
    target.btnCancelbackmoney = null;
    target.btnBackmoney = null;
    target.btnPaymoney = null;
    target.detailBottom = null;
    target.txtState = null;
    target.txtNumber = null;
    target.txtDatetime = null;
    target.txtCartype = null;
    target.txtDetailtype = null;
    target.txtMoney = null;
    target.txt_couponmoney = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtRemark = null;

    // Every listener captures target, so each of the six views has its listener removed, in the
    // order the constructor attached them.
    mainBackView.setOnClickListener(null);
    mainBackView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    cancelBackMoneyView.setOnClickListener(null);
    cancelBackMoneyView = null;
    backMoneyView.setOnClickListener(null);
    backMoneyView = null;
    payMoneyView.setOnClickListener(null);
    payMoneyView = null;
    detailBottomView.setOnClickListener(null);
    detailBottomView = null;
  }
}
