/*
 * Connects `OrderDetailActivity`'s `coupon_num` and `tet_mor_pay` fields to their layout views and
 * routes clicks on `tet_mor_pay` to `onViewClicked`. `unbind` clears both fields and the listener,
 * and a second call throws.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View sourceView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    target.coupon_num = Utils.findRequiredViewAsType(source, R.id.coupon_num, "field 'coupon_num'", TextView.class);
    // `tet_mor_pay` is both bound to a field and used as the click source, so it is kept in
    // `sourceView` for `unbind`.
    View view = Utils.findRequiredView(source, R.id.tet_mor_pay, "field 'tet_mor_pay' and method 'onViewClicked'");
    target.tet_mor_pay = Utils.castView(view, R.id.tet_mor_pay, "field 'tet_mor_pay'", TextView.class);
    sourceView = view;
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
    OrderDetailActivity target = this.target;
    // A second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_num = null;
    target.tet_mor_pay = null;

    // Detaching the listener stops clicks from reaching the released activity.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
