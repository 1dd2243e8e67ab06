/*
 * Binds the picture and delete-icon image views of an AppraiseAdapter cell into its ViewHolder,
 * throwing if either id is missing or is not an ImageView. unbind clears both fields and throws
 * IllegalStateException if called again.
 */
package com.teldevia.renrendaipai.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class AppraiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppraiseAdapter.ViewHolder target;

  @UiThread
  public AppraiseAdapter$ViewHolder_ViewBinding(AppraiseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind hit the guard instead of clearing fields
    // twice.
    this.target = null;

    target.imgPic = null;
    target.imgDel = null;
  }
}
