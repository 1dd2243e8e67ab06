/*
 * Looks up four MainActivity views by id and writes them into its fields. No click listeners are
 * attached, so unbind only has to null those fields. Construction runs on the UI thread, and
 * unbind works once; after that the target reference is gone.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.txtActiveNum = Utils.findRequiredViewAsType(source, R.id.txt_active_num, "field 'txtActiveNum'", TextView.class);
    target.relay_meiqia_msg = Utils.findRequiredViewAsType(source, R.id.relay_meiqia_msg, "field 'relay_meiqia_msg'", RelativeLayout.class);
    target.txt_meiqia_msg = Utils.findRequiredViewAsType(source, R.id.txt_meiqia_msg, "field 'txt_meiqia_msg'", TextView.class);
    target.relay_customer = Utils.findRequiredViewAsType(source, R.id.relay_customer, "field 'relay_customer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtActiveNum = null;
    target.relay_meiqia_msg = null;
    target.txt_meiqia_msg = null;
    target.relay_customer = null;
  }
}
