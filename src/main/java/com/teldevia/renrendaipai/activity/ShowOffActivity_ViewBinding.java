/*
 * ButterKnife binding for ShowOffActivity, which looks up R.id.progressbar in the given view, by
 * default the window's decor view, and stores it in the activity. An absent view makes the lookup
 * throw.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

/**
 * Binds only progressbar and keeps the target until unbind() clears it.
 */
public class ShowOffActivity_ViewBinding implements Unbinder {
  private ShowOffActivity target;

  @UiThread
  public ShowOffActivity_ViewBinding(ShowOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowOffActivity_ViewBinding(ShowOffActivity target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowOffActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
  }
}
