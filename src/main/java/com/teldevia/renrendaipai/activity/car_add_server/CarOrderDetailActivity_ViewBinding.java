/*
 * Binds four views of an order detail screen and sends taps on the pay text to the activity's
 * onViewClicked. Only that view gets a listener, so it is the only one kept for cleanup; unbind
 * nulls all four fields, detaches the listener and throws if run twice.
 */
package com.teldevia.renrendaipai.activity.car_add_server;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class CarOrderDetailActivity_ViewBinding implements Unbinder {
  private CarOrderDetailActivity target;

  /**
   * Kept only so unbind can detach the pay click listener.
   */
  private View tetMorPayView;

  @UiThread
  public CarOrderDetailActivity_ViewBinding(CarOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarOrderDetailActivity_ViewBinding(final CarOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing pay view makes construction fail at once because the view is looked up as
    // required.
    view = Utils.findRequiredView(source, R.id.tet_mor_pay, "field 'tet_mor_pay' and method 'onViewClicked'");
    target.tet_mor_pay = Utils.castView(view, R.id.tet_mor_pay, "field 'tet_mor_pay'", TextView.class);
    tetMorPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are display-only bindings with no listener, so unbind only needs to null their
    // fields.
    target.coupon_num = Utils.findRequiredViewAsType(source, R.id.coupon_num, "field 'coupon_num'", TextView.class);
    target.team_order_select_coupon_num = Utils.findRequiredViewAsType(source, R.id.team_order_select_coupon_num, "field 'team_order_select_coupon_num'", TextView.class);
    target.team_order_select_coupon = Utils.findRequiredViewAsType(source, R.id.team_order_select_coupon, "field 'team_order_select_coupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOrderDetailActivity target = this.target;
    // The target is set to null just after this check, so a repeated unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tet_mor_pay = null;
    target.coupon_num = null;
    target.team_order_select_coupon_num = null;
    target.team_order_select_coupon = null;

    // Detaching the listener keeps a late tap from reaching an activity whose fields were just
    // cleared.
    tetMorPayView.setOnClickListener(null);
    tetMorPayView = null;
  }
}
