/*
 * Finds the txt_name TextView in a label row and stores it on the holder; unbind clears it again
 * and throws if called a second time.
 */
package com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class AppraiseLabelRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppraiseLabelRecyclerAdapter.ViewHolder holder;

  @UiThread
  public AppraiseLabelRecyclerAdapter$ViewHolder_ViewBinding(AppraiseLabelRecyclerAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws if txt_name is missing from the layout or is not a TextView, so a mismatch fails when
    // the holder is built.
    holder.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseLabelRecyclerAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.txtName = null;
  }
}
