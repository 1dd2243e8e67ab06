/*
 * ButterKnife binding for TeamHomepageDetailActivity: the constructors assign lay_Top from the
 * view with id lay_top, found under the window's decor view unless another source view is given,
 * and unbind clears that field again.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class TeamHomepageDetailActivity_ViewBinding implements Unbinder {
  private TeamHomepageDetailActivity target;

  @UiThread
  public TeamHomepageDetailActivity_ViewBinding(TeamHomepageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamHomepageDetailActivity_ViewBinding(TeamHomepageDetailActivity target, View source) {
    this.target = target;

    target.lay_Top = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'lay_Top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamHomepageDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_Top = null;
  }
}
