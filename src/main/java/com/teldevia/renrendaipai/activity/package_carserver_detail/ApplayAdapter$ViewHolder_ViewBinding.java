/*
 * Looks up the pic ImageView and name TextView in an ApplayAdapter row and assigns them to its
 * holder; unbind clears both and throws if called again.
 */
package com.teldevia.renrendaipai.activity.package_carserver_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class ApplayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplayAdapter.ViewHolder target;

  @UiThread
  public ApplayAdapter$ViewHolder_ViewBinding(ApplayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
  }
}
