/*
 * Butter Knife view binding for TeamPackagefargment_Two. The constructor looks up the progressbar
 * and lay_top views in the source view by id and assigns them to the target's fields. unbind later
 * clears those fields and drops the reference to the target.
 */
package com.teldevia.renrendaipai.fragment.teampackage;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class TeamPackagefargment_Two_ViewBinding implements Unbinder {
  private TeamPackagefargment_Two target;

  @UiThread
  public TeamPackagefargment_Two_ViewBinding(TeamPackagefargment_Two target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.lay_top = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'lay_top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPackagefargment_Two target = this.target;
    // This reference is cleared on the first unbind, so a second call throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.lay_top = null;
  }
}
