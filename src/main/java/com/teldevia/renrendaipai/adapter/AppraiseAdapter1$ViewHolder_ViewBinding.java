/*
 * Binds the single picture view of an AppraiseAdapter1 cell into its ViewHolder, failing if the
 * item layout has no ImageView with that id. unbind clears the field and throws
 * IllegalStateException on a repeat call.
 */
package com.teldevia.renrendaipai.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class AppraiseAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private AppraiseAdapter1.ViewHolder target;

  @UiThread
  public AppraiseAdapter1$ViewHolder_ViewBinding(AppraiseAdapter1.ViewHolder target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseAdapter1.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field so a second unbind reaches the guard.
    this.target = null;

    target.imgPic = null;
  }
}
