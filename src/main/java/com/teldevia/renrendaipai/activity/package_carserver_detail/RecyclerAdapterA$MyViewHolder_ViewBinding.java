/*
 * Finds the single txt_name TextView inside one row of RecyclerAdapterA and stores it on that
 * row's view holder; unbind clears it again and cannot be called twice.
 */
package com.teldevia.renrendaipai.activity.package_carserver_detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class RecyclerAdapterA$MyViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterA.MyViewHolder target;

  @UiThread
  public RecyclerAdapterA$MyViewHolder_ViewBinding(RecyclerAdapterA.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the row layout lacks txt_name or it is not a TextView.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterA.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
  }
}
