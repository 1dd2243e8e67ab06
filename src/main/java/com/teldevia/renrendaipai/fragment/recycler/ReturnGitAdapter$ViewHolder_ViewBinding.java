/*
 * Binds a ReturnGitAdapter.ViewHolder's three TextViews, txt_amount, txt_full_reduction and
 * txt_receive, to the views with those ids under a row's root, and clears them in unbind. Lookups
 * run in the constructor on the UI thread and throw if a view is missing or of another type.
 * unbind works only once for each instance.
 */
package com.teldevia.renrendaipai.fragment.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class ReturnGitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReturnGitAdapter.ViewHolder target;

  @UiThread
  public ReturnGitAdapter$ViewHolder_ViewBinding(ReturnGitAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", TextView.class);
    target.txt_full_reduction = Utils.findRequiredViewAsType(source, R.id.txt_full_reduction, "field 'txt_full_reduction'", TextView.class);
    target.txt_receive = Utils.findRequiredViewAsType(source, R.id.txt_receive, "field 'txt_receive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnGitAdapter.ViewHolder target = this.target;
    // The check fails on a repeated unbind because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_amount = null;
    target.txt_full_reduction = null;
    target.txt_receive = null;
  }
}
