/*
 * Fills the eleven view fields of a coupon pop-up holder nested in HomeMyAccountFragment from an
 * inflated view, and clears them again in unbind(). No listeners are attached, so the binding
 * keeps no view references of its own, and the holder's fields are the only state it touches.
 */
package com.teldevia.renrendaipai.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class HomeMyAccountFragment$viewCouponPopHolder_ViewBinding implements Unbinder {
  private HomeMyAccountFragment.viewCouponPopHolder target;

  /**
   * Each lookup throws an IllegalStateException naming the field if source lacks the id or the
   * view has another class. Construction then stops partway, and the fields assigned before the
   * failure stay set on the holder.
   */
  @UiThread
  public HomeMyAccountFragment$viewCouponPopHolder_ViewBinding(HomeMyAccountFragment.viewCouponPopHolder target,
      View source) {
    this.target = target;

    target.mycouonItemMoney = Utils.findRequiredViewAsType(source, R.id.mycouon_item_money, "field 'mycouonItemMoney'", TextView.class);
    target.txtY = Utils.findRequiredViewAsType(source, R.id.txt_y, "field 'txtY'", TextView.class);
    target.txtZ = Utils.findRequiredViewAsType(source, R.id.txt_z, "field 'txtZ'", TextView.class);
    target.mycouponItemUsemoney = Utils.findRequiredViewAsType(source, R.id.mycoupon_item_usemoney, "field 'mycouponItemUsemoney'", TextView.class);
    target.mycouponLayout = Utils.findRequiredViewAsType(source, R.id.mycoupon_layout, "field 'mycouponLayout'", RelativeLayout.class);
    target.mycouponItemSuittype = Utils.findRequiredViewAsType(source, R.id.mycoupon_item_suittype, "field 'mycouponItemSuittype'", TextView.class);
    target.mycouponItemTime = Utils.findRequiredViewAsType(source, R.id.mycoupon_item_time, "field 'mycouponItemTime'", TextView.class);
    target.mycouponItemMsg = Utils.findRequiredViewAsType(source, R.id.mycoupon_item_msg, "field 'mycouponItemMsg'", TextView.class);
    target.couponType = Utils.findRequiredViewAsType(source, R.id.coupon_type, "field 'couponType'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.relay_bot = Utils.findRequiredViewAsType(source, R.id.relay_bot, "field 'relay_bot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMyAccountFragment.viewCouponPopHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mycouonItemMoney = null;
    target.txtY = null;
    target.txtZ = null;
    target.mycouponItemUsemoney = null;
    target.mycouponLayout = null;
    target.mycouponItemSuittype = null;
    target.mycouponItemTime = null;
    target.mycouponItemMsg = null;
    target.couponType = null;
    target.txt_time = null;
    target.relay_bot = null;
  }
}
