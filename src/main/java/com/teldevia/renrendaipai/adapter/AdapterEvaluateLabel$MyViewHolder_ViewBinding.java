/*
 * Binds the label item's text view into MyViewHolder's txt_name field, failing if the inflated
 * item has no view of that id and class. unbind nulls the field once and throws
 * IllegalStateException on any later call.
 */
package com.teldevia.renrendaipai.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class AdapterEvaluateLabel$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterEvaluateLabel.MyViewHolder target;

  @UiThread
  public AdapterEvaluateLabel$MyViewHolder_ViewBinding(AdapterEvaluateLabel.MyViewHolder target,
      View source) {
    this.target = target;

    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterEvaluateLabel.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the holder, and so that a repeat call
    // reaches the guard above.
    this.target = null;

    target.txt_name = null;
  }
}
