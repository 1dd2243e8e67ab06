/*
 * Looks up R.id.txt_name in a RecyclerAdapterC row and stores that TextView on the row's holder;
 * unbind clears the field and drops the target.
 */
package com.teldevia.renrendaipai.activity.package_carserver_detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class RecyclerAdapterC$MyViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterC.MyViewHolder target;

  @UiThread
  public RecyclerAdapterC$MyViewHolder_ViewBinding(RecyclerAdapterC.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the row layout has no txt_name of type TextView.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterC.MyViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
  }
}
