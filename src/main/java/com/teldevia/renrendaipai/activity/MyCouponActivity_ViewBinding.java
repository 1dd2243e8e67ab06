/*
 * Binds the four empty-state views of MyCouponActivity by id from a root view and clears them
 * again on unbind. The single-argument constructor uses the activity's decor view as that root.
 * Each lookup requires the view to exist with the given type. unbind sets the fields to null and
 * throws if called a second time, because the first call clears the target reference.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.emptImg = Utils.findRequiredViewAsType(source, R.id.empt_img, "field 'emptImg'", ImageView.class);
    target.emptTxt = Utils.findRequiredViewAsType(source, R.id.empt_txt, "field 'emptTxt'", TextView.class);
    target.empt_txtmsg = Utils.findRequiredViewAsType(source, R.id.empt_txtmsg, "field 'empt_txtmsg'", TextView.class);
    target.empt_btn = Utils.findRequiredViewAsType(source, R.id.empt_btn, "field 'empt_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptImg = null;
    target.emptTxt = null;
    target.empt_txtmsg = null;
    target.empt_btn = null;
  }
}
