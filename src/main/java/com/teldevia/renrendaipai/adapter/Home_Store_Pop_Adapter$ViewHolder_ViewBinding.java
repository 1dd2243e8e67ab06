/*
 * Connects the single address TextView of a Home_Store_Pop_Adapter.ViewHolder to its row view and
 * nulls it again on unbind. Construction fails if txt_addr is absent or is not a TextView.
 */
package com.teldevia.renrendaipai.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class Home_Store_Pop_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Home_Store_Pop_Adapter.ViewHolder target;

  @UiThread
  public Home_Store_Pop_Adapter$ViewHolder_ViewBinding(Home_Store_Pop_Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtAddr = Utils.findRequiredViewAsType(source, R.id.txt_addr, "field 'txtAddr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_Store_Pop_Adapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddr = null;
  }
}
