/*
 * Binds the views of the Agency_B_Activity layout into the activity's fields and wires three
 * clickable views to its onViewClicked method. Either constructor looks each view up under a root
 * view, which is the window's decor view by default. It casts each view to its field's type and
 * stores it on the target. The back layout, the get-code button and the submit button also get a
 * debounced click listener. unbind() reverses all of this once: it nulls every field on the target
 * and detaches the three listeners, and a second call throws.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;

public class Agency_B_Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind() sets it to null, and a null value here is how
   * a repeated unbind() is detected.
   */
  private Agency_B_Activity target;

  /**
   * The three clickable views are kept here as well as on the target, so unbind() can still remove
   * their listeners after it has cleared the target's fields.
   */
  private View backView;

  private View getCodeView;

  private View submitView;

  @UiThread
  public Agency_B_Activity_ViewBinding(Agency_B_Activity target) {
    // Uses the activity's whole window decor view as the lookup root, so every id below must exist
    // in the inflated content. A missing id makes the required-view lookup fail with the quoted
    // field and method description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Agency_B_Activity_ViewBinding(final Agency_B_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back' and method 'onViewClicked'");
    target.toorbar_layout_main_back = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back'", LinearLayout.class);
    backView = view;
    // The listener is debounced, so taps in quick succession are collapsed. It passes the tapped
    // view on, and onViewClicked tells the three buttons apart by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbar_txt_main_title = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbar_txt_main_title'", TextView.class);
    target.clapin_name = Utils.findRequiredViewAsType(source, R.id.clapin_name, "field 'clapin_name'", ClearEditText.class);
    target.clapin_phone = Utils.findRequiredViewAsType(source, R.id.clapin_phone, "field 'clapin_phone'", ClearEditText.class);
    target.kaptcha_img = Utils.findRequiredViewAsType(source, R.id.kaptcha_img, "field 'kaptcha_img'", ImageView.class);
    target.regist_txt_kaptcha_code = Utils.findRequiredViewAsType(source, R.id.regist_txt_kaptcha_code, "field 'regist_txt_kaptcha_code'", EditText.class);
    target.layout_chapt_cood = Utils.findRequiredViewAsType(source, R.id.layout_chapt_cood, "field 'layout_chapt_cood'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.regist_btn_getcode, "field 'regist_btn_getcode' and method 'onViewClicked'");
    target.regist_btn_getcode = Utils.castView(view, R.id.regist_btn_getcode, "field 'regist_btn_getcode'", Button.class);
    getCodeView = view;
    // This is the same routing as the back layout. The get-code button reaches the same
    // onViewClicked and is told apart only by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regist_txt_code = Utils.findRequiredViewAsType(source, R.id.regist_txt_code, "field 'regist_txt_code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.clapin_submit_btn, "field 'clapin_submit_btn' and method 'onViewClicked'");
    target.clapin_submit_btn = Utils.castView(view, R.id.clapin_submit_btn, "field 'clapin_submit_btn'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Agency_B_Activity target = this.target;
    // On a second call target is already null, so the method fails here instead of touching
    // listeners and views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toorbar_layout_main_back = null;
    target.toorbar_txt_main_title = null;
    target.clapin_name = null;
    target.clapin_phone = null;
    target.kaptcha_img = null;
    target.regist_txt_kaptcha_code = null;
    target.layout_chapt_cood = null;
    target.regist_btn_getcode = null;
    target.regist_txt_code = null;
    target.clapin_submit_btn = null;
    target.progressbar = null;

    // Clearing the listeners on the views themselves drops the anonymous classes' captured
    // reference to the activity, which the constructor's final parameter holds.
    backView.setOnClickListener(null);
    backView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
