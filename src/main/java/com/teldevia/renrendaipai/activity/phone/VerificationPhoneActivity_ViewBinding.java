/*
 * Connects the views of a VerificationPhoneActivity's layout to that activity's fields, and sends
 * clicks on eight of them to its single onViewClicked method. The constructor looks up each view
 * by id under a source view and casts it to the field's widget type. It stores the view on the
 * target, and for each clickable view it also keeps a private reference and attaches a debounced
 * listener. unbind reverses all of this and works once per instance.
 */
package com.teldevia.renrendaipai.activity.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class VerificationPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a repeat call checks for that null.
   */
  private VerificationPhoneActivity target;

  /**
   * The clickable views are kept here as well as on the target because unbind nulls the target's
   * fields first and still needs these to detach the listeners.
   */
  private View viewLayoutReal;

  private View viewTxtClose;

  private View viewLayoutLiear;

  private View viewLoginDelSms;

  private View viewKaptchaImg;

  private View viewLoginBtnGetcodeSms;

  private View viewTxtVoiceSms;

  private View viewSmsLoginBtn;

  @UiThread
  public VerificationPhoneActivity_ViewBinding(VerificationPhoneActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's content. Call this only after the content view is set, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationPhoneActivity_ViewBinding(final VerificationPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is absent. The description string goes into that
    // error, naming both the field and the click method that needed the view.
    view = Utils.findRequiredView(source, R.id.layout_real, "field 'layout_real' and method 'onViewClicked'");
    // castView checks that the found view really is a RelativeLayout and fails with the field
    // description otherwise.
    target.layout_real = Utils.castView(view, R.id.layout_real, "field 'layout_real'", RelativeLayout.class);
    viewLayoutReal = view;
    // The listener passes on the clicked view itself. All eight clickable views share
    // onViewClicked, so that method must tell them apart by the view or its id.
    // DebouncingOnClickListener drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_close, "field 'txt_close' and method 'onViewClicked'");
    target.txt_close = Utils.castView(view, R.id.txt_close, "field 'txt_close'", ImageView.class);
    viewTxtClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_liear, "field 'layout_liear' and method 'onViewClicked'");
    target.layout_liear = Utils.castView(view, R.id.layout_liear, "field 'layout_liear'", LinearLayout.class);
    viewLayoutLiear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method use findRequiredViewAsType, which looks up and casts in one
    // step. No private copy is kept because no listener will need removing.
    target.imgloginNameSms = Utils.findRequiredViewAsType(source, R.id.imglogin_name_sms, "field 'imgloginNameSms'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_del_sms, "field 'loginDelSms' and method 'onViewClicked'");
    target.loginDelSms = Utils.castView(view, R.id.login_del_sms, "field 'loginDelSms'", ImageView.class);
    viewLoginDelSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginActivityPhonenumSms = Utils.findRequiredViewAsType(source, R.id.login_activity_phonenum_sms, "field 'loginActivityPhonenumSms'", EditText.class);
    target.imgloginTxyzmSms = Utils.findRequiredViewAsType(source, R.id.imglogin_txyzm_sms, "field 'imgloginTxyzmSms'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.kaptcha_img, "field 'kaptchaImg' and method 'onViewClicked'");
    target.kaptchaImg = Utils.castView(view, R.id.kaptcha_img, "field 'kaptchaImg'", ImageView.class);
    viewKaptchaImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registTxtKaptchaCode = Utils.findRequiredViewAsType(source, R.id.regist_txt_kaptcha_code, "field 'registTxtKaptchaCode'", EditText.class);
    // This and the other non-clickable fields are only assigned here. unbind clears them along
    // with the rest.
    target.layoutChaptCood = Utils.findRequiredViewAsType(source, R.id.layout_chapt_cood, "field 'layoutChaptCood'", RelativeLayout.class);
    target.imgloginYzmSms = Utils.findRequiredViewAsType(source, R.id.imglogin_yzm_sms, "field 'imgloginYzmSms'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_btn_getcode_sms, "field 'loginBtnGetcodeSms' and method 'onViewClicked'");
    target.loginBtnGetcodeSms = Utils.castView(view, R.id.login_btn_getcode_sms, "field 'loginBtnGetcodeSms'", Button.class);
    viewLoginBtnGetcodeSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginTxtCodeSms = Utils.findRequiredViewAsType(source, R.id.login_txt_code_sms, "field 'loginTxtCodeSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_voice_sms, "field 'txtVoiceSms' and method 'onViewClicked'");
    target.txtVoiceSms = Utils.castView(view, R.id.txt_voice_sms, "field 'txtVoiceSms'", TextView.class);
    viewTxtVoiceSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login_btn, "field 'smsLoginBtn' and method 'onViewClicked'");
    target.smsLoginBtn = Utils.castView(view, R.id.sms_login_btn, "field 'smsLoginBtn'", Button.class);
    viewSmsLoginBtn = view;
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
    VerificationPhoneActivity target = this.target;
    // Makes unbind one-shot. The first call clears target, and any later call throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops them pointing at the views after unbinding. Any later
    // access sees null rather than a detached view.
    target.layout_real = null;
    target.txt_close = null;
    target.layout_liear = null;
    target.imgloginNameSms = null;
    target.loginDelSms = null;
    target.loginActivityPhonenumSms = null;
    target.imgloginTxyzmSms = null;
    target.kaptchaImg = null;
    target.registTxtKaptchaCode = null;
    target.layoutChaptCood = null;
    target.imgloginYzmSms = null;
    target.loginBtnGetcodeSms = null;
    target.loginTxtCodeSms = null;
    target.txtVoiceSms = null;
    target.smsLoginBtn = null;

    // Each anonymous listener captures the final target parameter. Removing the listener through
    // the saved reference drops that link from the view back to the activity, and nulling the
    // reference releases the view from this object.
    viewLayoutReal.setOnClickListener(null);
    viewLayoutReal = null;
    viewTxtClose.setOnClickListener(null);
    viewTxtClose = null;
    viewLayoutLiear.setOnClickListener(null);
    viewLayoutLiear = null;
    viewLoginDelSms.setOnClickListener(null);
    viewLoginDelSms = null;
    viewKaptchaImg.setOnClickListener(null);
    viewKaptchaImg = null;
    viewLoginBtnGetcodeSms.setOnClickListener(null);
    viewLoginBtnGetcodeSms = null;
    viewTxtVoiceSms.setOnClickListener(null);
    viewTxtVoiceSms = null;
    // This is the last clickable view. After it, this binding holds no references at all, and only
    // a fresh instance can bind again.
    viewSmsLoginBtn.setOnClickListener(null);
    viewSmsLoginBtn = null;
  }
}
