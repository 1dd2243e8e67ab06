/*
 * Binds MyBankActivity's empty-state image, title, message and container, each of which must exist
 * in the layout. unbind nulls them and throws if called a second time. No click handlers are bound
 * here, so unbind has no listeners to remove.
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

public class MyBankActivity_ViewBinding implements Unbinder {
  private MyBankActivity target;

  @UiThread
  public MyBankActivity_ViewBinding(MyBankActivity target) {
    // The activity's window decor view is the root for all the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankActivity_ViewBinding(MyBankActivity target, View source) {
    this.target = target;

    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;
  }
}
