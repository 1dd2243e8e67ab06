/*
 * Looks up txt_front in the fragment's inflated view and stores it in txtFront, failing if the
 * view is missing or is not a TextView. unbind clears the field and throws if called a second
 * time.
 */
package com.teldevia.renrendaipai.fragment.teampackage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class TeamPackagefargment_Four_ViewBinding implements Unbinder {
  private TeamPackagefargment_Four target;

  @UiThread
  public TeamPackagefargment_Four_ViewBinding(TeamPackagefargment_Four target, View source) {
    this.target = target;

    target.txtFront = Utils.findRequiredViewAsType(source, R.id.txt_front, "field 'txtFront'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPackagefargment_Four target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFront = null;
  }
}
