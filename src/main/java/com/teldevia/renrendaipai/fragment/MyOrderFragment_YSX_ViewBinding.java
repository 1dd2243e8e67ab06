/*
 * Connects a MyOrderFragment_YSX to four views under a given root view and later lets them go. The
 * constructor looks up the views with ids empty_img, empty_title, empty_msg and linear_empty_view
 * and stores each one in the matching fragment field. unbind sets those fields back to null. Both
 * run on the UI thread, and unbind may be called only once for each instance.
 */
package com.teldevia.renrendaipai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class MyOrderFragment_YSX_ViewBinding implements Unbinder {
  private MyOrderFragment_YSX target;

  @UiThread
  public MyOrderFragment_YSX_ViewBinding(MyOrderFragment_YSX target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing under source
    // or the view has another type.
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment_YSX target = this.target;
    // target is cleared before the fields are, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;
  }
}
