/*
 * Binds the views of a ServeyActivity layout into the activity's fields and routes clicks on
 * thirteen of them to the activity's single onClick method. Each view is found by id under a root
 * view and checked against the field's type, so a missing id or the wrong widget type fails at
 * construction. Views that get a listener are also kept in this object's own fields, so that
 * unbind can later detach those listeners. unbind clears the activity's fields and the listeners,
 * and it may run only once per binding.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.teldevia.renrendaipai.R;

/**
 * Ties one ServeyActivity to its views from construction until unbind; every click listener set
 * here captures that activity.
 */
public class ServeyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to refuse a
   * second unbind.
   */
  private ServeyActivity target;

  /**
   * Each of these thirteen fields holds a view that got a click listener in the constructor, so
   * unbind can remove that listener; views bound without a handler have no field here.
   */
  private View id1TxtPriceView;
  private View id1TxtCompensateView;
  private View id1TxtBidWinRateView;
  private View id1TxtDiscontentView;
  private View id1TxtOtherView;
  private View id1TxtSubmitView;
  private View id2TxtSubmitView;
  private View id3TxtCustomerView;
  private View relayRView;
  private View relayCouponView;
  private View id5TxtCustomerView;
  private View id5TxtAttemptView;
  private View closeImgView;

  @UiThread
  public ServeyActivity_ViewBinding(ServeyActivity target) {
    // Searches the window's decor view, so the activity must already have its content view set;
    // otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServeyActivity_ViewBinding(final ServeyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is not found under source; the
    // description string is used only in that error message.
    view = Utils.findRequiredView(source, R.id.id1_txt_price, "field 'id1TxtPrice' and method 'onClick'");
    // castView throws if the view found is not a TextView, so a layout change to another widget
    // type fails here rather than at first use.
    target.id1TxtPrice = Utils.castView(view, R.id.id1_txt_price, "field 'id1TxtPrice'", TextView.class);
    id1TxtPriceView = view;
    // Every listener in this constructor forwards to the same target.onClick, so the activity must
    // tell the views apart by id; the debouncing base class drops rapid repeat clicks before they
    // reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id1_txt_compensate, "field 'id1TxtCompensate' and method 'onClick'");
    target.id1TxtCompensate = Utils.castView(view, R.id.id1_txt_compensate, "field 'id1TxtCompensate'", TextView.class);
    id1TxtCompensateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id1_txt_bid_win_rate, "field 'id1TxtBidWinRate' and method 'onClick'");
    target.id1TxtBidWinRate = Utils.castView(view, R.id.id1_txt_bid_win_rate, "field 'id1TxtBidWinRate'", TextView.class);
    id1TxtBidWinRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id1_txt_discontent, "field 'id1TxtDiscontent' and method 'onClick'");
    target.id1TxtDiscontent = Utils.castView(view, R.id.id1_txt_discontent, "field 'id1TxtDiscontent'", TextView.class);
    id1TxtDiscontentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id1_txt_other, "field 'id1TxtOther' and method 'onClick'");
    target.id1TxtOther = Utils.castView(view, R.id.id1_txt_other, "field 'id1TxtOther'", TextView.class);
    id1TxtOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id1_txt_submit, "field 'id1TxtSubmit' and method 'onClick'");
    target.id1TxtSubmit = Utils.castView(view, R.id.id1_txt_submit, "field 'id1TxtSubmit'", TextView.class);
    id1TxtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so lookup and type check are done in one call and no copy
    // is kept for unbind.
    target.id2ImgPageIcon = Utils.findRequiredViewAsType(source, R.id.id2_img_page_icon, "field 'id2ImgPageIcon'", SquareAvatarImageView.class);
    target.id2_txt_packageAmount = Utils.findRequiredViewAsType(source, R.id.id2_txt_packageAmount, "field 'id2_txt_packageAmount'", TextView.class);
    target.id2TxtPkName = Utils.findRequiredViewAsType(source, R.id.id2_txt_pk_name, "field 'id2TxtPkName'", TextView.class);
    target.id2TxtCompensate = Utils.findRequiredViewAsType(source, R.id.id2_txt_compensate, "field 'id2TxtCompensate'", TextView.class);
    target.id2TxtY = Utils.findRequiredViewAsType(source, R.id.id2_txt_y, "field 'id2TxtY'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id2_txt_submit, "field 'id2TxtSubmit' and method 'onClick'");
    target.id2TxtSubmit = Utils.castView(view, R.id.id2_txt_submit, "field 'id2TxtSubmit'", TextView.class);
    id2TxtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id3_txt_customer, "field 'id3TxtCustomer' and method 'onClick'");
    target.id3TxtCustomer = Utils.castView(view, R.id.id3_txt_customer, "field 'id3TxtCustomer'", TextView.class);
    id3TxtCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtCouponName = Utils.findRequiredViewAsType(source, R.id.txt_coupon_name, "field 'txtCouponName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relay_r, "field 'relayR' and method 'onClick'");
    // relayR is checked as a RelativeLayout rather than a TextView, so its layout element must be
    // a RelativeLayout or a subclass of it.
    target.relayR = Utils.castView(view, R.id.relay_r, "field 'relayR'", RelativeLayout.class);
    relayRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id4CouonMoney = Utils.findRequiredViewAsType(source, R.id.id4_couon_money, "field 'id4CouonMoney'", TextView.class);
    target.id4CouponLayout = Utils.findRequiredViewAsType(source, R.id.id4_coupon_layout, "field 'id4CouponLayout'", RelativeLayout.class);
    target.id4CouponType = Utils.findRequiredViewAsType(source, R.id.id4_coupon_type, "field 'id4CouponType'", TextView.class);
    target.id4CouponSuittype = Utils.findRequiredViewAsType(source, R.id.id4_coupon_suittype, "field 'id4CouponSuittype'", TextView.class);
    target.id4CouponMsg = Utils.findRequiredViewAsType(source, R.id.id4_coupon_msg, "field 'id4CouponMsg'", TextView.class);
    target.id4_txt_receive = Utils.findRequiredViewAsType(source, R.id.id4_txt_receive, "field 'id4_txt_receive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relay_coupon, "field 'relayCoupon' and method 'onClick'");
    target.relayCoupon = Utils.castView(view, R.id.relay_coupon, "field 'relayCoupon'", RelativeLayout.class);
    relayCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id5_txt_customer, "field 'id5TxtCustomer' and method 'onClick'");
    target.id5TxtCustomer = Utils.castView(view, R.id.id5_txt_customer, "field 'id5TxtCustomer'", TextView.class);
    id5TxtCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // id5TxtAgent and id5TxtRate sit between two clickable views but only receive a field and no
    // listener.
    target.id5TxtAgent = Utils.findRequiredViewAsType(source, R.id.id5_txt_agent, "field 'id5TxtAgent'", TextView.class);
    target.id5TxtRate = Utils.findRequiredViewAsType(source, R.id.id5_txt_rate, "field 'id5TxtRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id5_txt_attempt, "field 'id5TxtAttempt' and method 'onClick'");
    target.id5TxtAttempt = Utils.castView(view, R.id.id5_txt_attempt, "field 'id5TxtAttempt'", TextView.class);
    id5TxtAttemptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'");
    // The activity field is img_close, while this binding keeps the same view as closeImgView for
    // unbind.
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six include views are bound as plain View with no type check, so any widget with these
    // ids is accepted.
    target.include1 = Utils.findRequiredView(source, R.id.include1, "field 'include1'");
    target.include2 = Utils.findRequiredView(source, R.id.include2, "field 'include2'");
    target.include3 = Utils.findRequiredView(source, R.id.include3, "field 'include3'");
    target.include4 = Utils.findRequiredView(source, R.id.include4, "field 'include4'");
    target.include5 = Utils.findRequiredView(source, R.id.include5, "field 'include5'");
    target.include6 = Utils.findRequiredView(source, R.id.include6, "field 'include6'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work, so a second
    // call throws instead of clearing twice.
    ServeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding on to views after unbind.
    target.id1TxtPrice = null;
    target.id1TxtCompensate = null;
    target.id1TxtBidWinRate = null;
    target.id1TxtDiscontent = null;
    target.id1TxtOther = null;
    target.id1TxtSubmit = null;
    target.id2ImgPageIcon = null;
    target.id2_txt_packageAmount = null;
    target.id2TxtPkName = null;
    target.id2TxtCompensate = null;
    target.id2TxtY = null;
    target.id2TxtSubmit = null;
    target.id3TxtCustomer = null;
    target.txtCouponName = null;
    target.relayR = null;
    target.id4CouonMoney = null;
    target.id4CouponLayout = null;
    target.id4CouponType = null;
    target.id4CouponSuittype = null;
    target.id4CouponMsg = null;
    target.id4_txt_receive = null;
    target.relayCoupon = null;
    target.id5TxtCustomer = null;
    target.id5TxtAgent = null;
    target.id5TxtRate = null;
    target.id5TxtAttempt = null;
    target.img_close = null;
    target.include1 = null;
    target.include2 = null;
    target.include3 = null;
    target.include4 = null;
    target.include5 = null;
    target.include6 = null;

    // Each listener is removed before its field is cleared, because the listener keeps a reference
    // to the activity for as long as the view holds it.
    id1TxtPriceView.setOnClickListener(null);
    id1TxtPriceView = null;
    id1TxtCompensateView.setOnClickListener(null);
    id1TxtCompensateView = null;
    id1TxtBidWinRateView.setOnClickListener(null);
    id1TxtBidWinRateView = null;
    id1TxtDiscontentView.setOnClickListener(null);
    id1TxtDiscontentView = null;
    id1TxtOtherView.setOnClickListener(null);
    id1TxtOtherView = null;
    id1TxtSubmitView.setOnClickListener(null);
    id1TxtSubmitView = null;
    id2TxtSubmitView.setOnClickListener(null);
    id2TxtSubmitView = null;
    id3TxtCustomerView.setOnClickListener(null);
    id3TxtCustomerView = null;
    relayRView.setOnClickListener(null);
    relayRView = null;
    relayCouponView.setOnClickListener(null);
    relayCouponView = null;
    id5TxtCustomerView.setOnClickListener(null);
    id5TxtCustomerView = null;
    id5TxtAttemptView.setOnClickListener(null);
    id5TxtAttemptView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
