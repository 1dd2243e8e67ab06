/*
 * Binds only the four empty-state views of the transaction record screen; the list, progress bar
 * and title bar are found by hand in setupViews. The constructor assigns each field from the
 * source root and fails on a missing id, and unbind nulls them, throwing if it is called a second
 * time.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class OrderTransactionRecord_ViewBinding implements Unbinder {
  private OrderTransactionRecord target;

  @UiThread
  public OrderTransactionRecord_ViewBinding(OrderTransactionRecord target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTransactionRecord_ViewBinding(OrderTransactionRecord target, View source) {
    this.target = target;

    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    // emptyMsg is bound here and cleared in unbind like the other three, even though only the
    // image, title and container are changed by the activity.
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTransactionRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;
  }
}
