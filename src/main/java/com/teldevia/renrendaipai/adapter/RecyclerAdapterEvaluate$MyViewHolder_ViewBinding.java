/*
 * Binds the single name TextView of a RecyclerAdapterEvaluate row into MyViewHolder.txt_name. The
 * constructor throws if the row has no TextView with R.id.txt_name.
 */
package com.teldevia.renrendaipai.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class RecyclerAdapterEvaluate$MyViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterEvaluate.MyViewHolder target;
  
  @UiThread
  public RecyclerAdapterEvaluate$MyViewHolder_ViewBinding(RecyclerAdapterEvaluate.MyViewHolder target, View source) {
    this.target = target;
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
  }
  
  @CallSuper
  public void unbind() {
    RecyclerAdapterEvaluate.MyViewHolder myViewHolder = this.target;
    if (myViewHolder == null)
      throw new IllegalStateException("Bindings already cleared."); 
    // Clearing the target first makes a second unbind throw instead of passing silently.
    this.target = null;
    myViewHolder.txt_name = null;
  }
}
