/*
 * Connects ClapInActivity's views to its fields and click handler. The constructor looks up each
 * required view in the source view, casts it to the field's type and stores it on the activity.
 * The five clickable views also get a DebouncingOnClickListener that forwards to onViewClicked,
 * and references to them are kept. unbind then clears every field, detaches those listeners, and
 * may be called only once.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;

public class ClapInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call to unbind is detected.
   */
  private ClapInActivity target;

  /**
   * Each kept clickable view lets unbind remove its listener later.
   */
  private View backView;

  private View kaptchaImgView;

  private View voiceSmsView;

  private View submitView;

  private View getCodeView;

  @UiThread
  public ClapInActivity_ViewBinding(ClapInActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClapInActivity_ViewBinding(final ClapInActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception ButterKnife throws when the id is missing,
    // so a layout without any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back' and method 'onViewClicked'");
    // castView checks the view against LinearLayout and names the field in the error if the type
    // does not match.
    target.toorbar_layout_main_back = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that come too close after another one, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbar_txt_main_title = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbar_txt_main_title'", TextView.class);
    target.clapin_name = Utils.findRequiredViewAsType(source, R.id.clapin_name, "field 'clapin_name'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_voice_sms, "field 'txt_voice_sms' and method 'onViewClicked'");
    target.txt_voice_sms = Utils.castView(view, R.id.txt_voice_sms, "field 'txt_voice_sms'", TextView.class);
    voiceSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clapin_phone = Utils.findRequiredViewAsType(source, R.id.clapin_phone, "field 'clapin_phone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.kaptcha_img, "field 'kaptcha_img' and method 'onViewClicked'");
    target.kaptcha_img = Utils.castView(view, R.id.kaptcha_img, "field 'kaptcha_img'", ImageView.class);
    kaptchaImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_lc = Utils.findRequiredViewAsType(source, R.id.img_lc, "field 'img_lc'", ImageView.class);
    // view_line is a plain View, so it needs no cast.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.regist_txt_kaptcha_code = Utils.findRequiredViewAsType(source, R.id.regist_txt_kaptcha_code, "field 'regist_txt_kaptcha_code'", EditText.class);
    target.layout_chapt_cood = Utils.findRequiredViewAsType(source, R.id.layout_chapt_cood, "field 'layout_chapt_cood'", LinearLayout.class);
    target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regist_btn_getcode, "field 'regist_btn_getcode' and method 'onViewClicked'");
    target.regist_btn_getcode = Utils.castView(view, R.id.regist_btn_getcode, "field 'regist_btn_getcode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regist_txt_code = Utils.findRequiredViewAsType(source, R.id.regist_txt_code, "field 'regist_txt_code'", ClearEditText.class);
    target.clapin_teamname = Utils.findRequiredViewAsType(source, R.id.clapin_teamname, "field 'clapin_teamname'", ClearEditText.class);
    target.clapin_teamintroduc = Utils.findRequiredViewAsType(source, R.id.clapin_teamintroduc, "field 'clapin_teamintroduc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clapin_submit_btn, "field 'clapin_submit_btn' and method 'onViewClicked'");
    target.clapin_submit_btn = Utils.castView(view, R.id.clapin_submit_btn, "field 'clapin_submit_btn'", Button.class);
    submitView = view;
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
    ClapInActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toorbar_layout_main_back = null;
    target.toorbar_txt_main_title = null;
    target.clapin_name = null;
    target.txt_voice_sms = null;
    target.clapin_phone = null;
    target.kaptcha_img = null;
    target.img_lc = null;
    target.view_line = null;
    target.regist_txt_kaptcha_code = null;
    target.layout_chapt_cood = null;
    target.txt_tips = null;
    target.regist_btn_getcode = null;
    target.regist_txt_code = null;
    target.clapin_teamname = null;
    target.clapin_teamintroduc = null;
    target.clapin_submit_btn = null;

    // Each listener is removed so the views no longer hold the inner classes that refer to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    voiceSmsView.setOnClickListener(null);
    voiceSmsView = null;
    kaptchaImgView.setOnClickListener(null);
    kaptchaImgView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
