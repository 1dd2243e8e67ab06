/*
 * Binds MyBindActivity's four empty-state views by id from a root view, and sets those fields back
 * to null on unbind.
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

public class MyBindActivity_ViewBinding implements Unbinder {
  private MyBindActivity target;

  @UiThread
  public MyBindActivity_ViewBinding(MyBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBindActivity_ViewBinding(MyBindActivity target, View source) {
    this.target = target;

    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBindActivity target = this.target;
    // The target is cleared on the first unbind, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;
  }
}
