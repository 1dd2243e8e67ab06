/*
 * ButterKnife view binding for CompensationMoney_Install: the constructor looks up the four
 * @BindView views by id in the source view and assigns them to the target's fields, and unbind
 * clears those fields again.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class CompensationMoney_Install_ViewBinding implements Unbinder {
  private CompensationMoney_Install target;

  @UiThread
  public CompensationMoney_Install_ViewBinding(CompensationMoney_Install target) {
    // Uses the window's decor view as the source, so it only finds the views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompensationMoney_Install_ViewBinding(CompensationMoney_Install target, View source) {
    this.target = target;

    // Each lookup passes the view id together with a field description naming the target field.
    target.txt_tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txt_tip'", TextView.class);
    target.bank_type = Utils.findRequiredViewAsType(source, R.id.bank_type, "field 'bank_type'", TextView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.layout_haveprompt = Utils.findRequiredViewAsType(source, R.id.layout_haveprompt, "field 'layout_haveprompt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompensationMoney_Install target = this.target;
    // A second unbind throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_tip = null;
    target.bank_type = null;
    target.img_bg = null;
    target.layout_haveprompt = null;
  }
}
