/*
 * Fills one TaskAdapter.ViewHolder with an ImageView, two TextViews and a plain View, all found by
 * id under a row's root, and clears them in unbind. The constructor does every lookup at once on
 * the UI thread. unbind clears target first, so it can run only once.
 */
package com.teldevia.renrendaipai.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class TaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskAdapter.ViewHolder target;

  @UiThread
  public TaskAdapter$ViewHolder_ViewBinding(TaskAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.txt_intro = Utils.findRequiredViewAsType(source, R.id.txt_intro, "field 'txt_intro'", TextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", TextView.class);
    // This field is a plain View, so it is fetched with findRequiredView and needs no type check,
    // unlike the three above.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields go back to null here, so the holder no longer refers to the row's views.
    target.img_pic = null;
    target.txt_intro = null;
    target.txt_status = null;
    target.view = null;
  }
}
