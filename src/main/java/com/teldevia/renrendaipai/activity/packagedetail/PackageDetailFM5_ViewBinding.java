/*
 * Binds the RecyclerView and the empty layout of a PackageDetailFM5 into its fields by id after a
 * type check, and nulls both fields on unbind; a second unbind throws because target is cleared
 * first.
 */
package com.teldevia.renrendaipai.activity.packagedetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class PackageDetailFM5_ViewBinding implements Unbinder {
  private PackageDetailFM5 target;

  @UiThread
  public PackageDetailFM5_ViewBinding(PackageDetailFM5 target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.empt_lay = Utils.findRequiredViewAsType(source, R.id.empt_lay, "field 'empt_lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageDetailFM5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empt_lay = null;
  }
}
