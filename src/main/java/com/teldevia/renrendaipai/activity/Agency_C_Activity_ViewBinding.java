/*
 * Binds the Agency_C_Activity layout's views into the activity's fields and routes clicks on the
 * back layout and the submit button to onViewClicked. The constructors look up each id under a
 * root view, cast the view and assign it to the target. unbind() clears those fields and the two
 * click listeners exactly once.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class Agency_C_Activity_ViewBinding implements Unbinder {
  private Agency_C_Activity target;

  /**
   * The clickable views are held here so unbind() can remove their listeners after it has nulled
   * the target's fields.
   */
  private View backView;

  private View submitView;

  @UiThread
  public Agency_C_Activity_ViewBinding(Agency_C_Activity target) {
    // Defaults the lookup root to the window decor view. Any required id missing from it raises an
    // error that carries the quoted field and method description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Agency_C_Activity_ViewBinding(final Agency_C_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back' and method 'onViewClicked'");
    target.toorbar_layout_main_back = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbar_txt_main_title = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbar_txt_main_title'", TextView.class);
    target.peeback_phonenum = Utils.findRequiredViewAsType(source, R.id.peeback_phonenum, "field 'peeback_phonenum'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.allow_num = Utils.findRequiredViewAsType(source, R.id.allow_num, "field 'allow_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClicked'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    submitView = view;
    // The listener is debounced, so taps on submit in quick succession are collapsed before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Agency_C_Activity target = this.target;
    // Clearing target first makes any repeated unbind() throw here rather than reach views it has
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toorbar_layout_main_back = null;
    target.toorbar_txt_main_title = null;
    target.peeback_phonenum = null;
    target.content = null;
    target.allow_num = null;
    target.submit_btn = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
