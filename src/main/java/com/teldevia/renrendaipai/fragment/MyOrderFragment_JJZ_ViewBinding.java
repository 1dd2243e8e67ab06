/*
 * Assigns the four empty-state views of MyOrderFragment_JJZ from its inflated layout and nulls
 * them again on unbind.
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

public class MyOrderFragment_JJZ_ViewBinding implements Unbinder {
  private MyOrderFragment_JJZ target;

  /**
   * Each lookup throws, naming the field, when the id is missing or the view has another type, so
   * the layout must contain all four.
   */
  @UiThread
  public MyOrderFragment_JJZ_ViewBinding(MyOrderFragment_JJZ fragmentDqr, View source) {
    this.target = fragmentDqr;
    fragmentDqr.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    fragmentDqr.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    fragmentDqr.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    fragmentDqr.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
  }

  /**
   * target is nulled on the first call, so a second unbind throws instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment_JJZ fragmentDqr = this.target;
    if (fragmentDqr == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    fragmentDqr.emptyImg = null;
    fragmentDqr.emptyTitle = null;
    fragmentDqr.emptyMsg = null;
    fragmentDqr.linearEmptyView = null;
  }
}
