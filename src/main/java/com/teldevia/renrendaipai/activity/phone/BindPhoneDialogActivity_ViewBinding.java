/*
 * Wires a BindPhoneDialogActivity's layout into its view fields and sends clicks on seven of those
 * views to the activity's onViewClicked, then undoes this on unbind. The constructor looks up each
 * view by resource id under a source view, casts it to the expected widget type and stores it on
 * the target. For each clickable view it also keeps its own reference so the listener can be
 * removed later. unbind is meant to run once, after construction; it nulls the target's fields and
 * detaches every listener.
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

public class BindPhoneDialogActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which also marks the binding as
   * already cleared.
   */
  private BindPhoneDialogActivity target;

  /**
   * This and the six View fields below hold the clickable views apart from the target's fields, so
   * unbind can still reach them to remove listeners after the target has been released.
   */
  private View txtCloseView;

  private View layoutLiearView;

  private View loginDelSmsView;

  private View kaptchaImgView;

  private View loginBtnGetcodeSmsView;

  private View txtVoiceSmsView;

  private View smsLoginBtnView;

  @UiThread
  public BindPhoneDialogActivity_ViewBinding(BindPhoneDialogActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneDialogActivity_ViewBinding(final BindPhoneDialogActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the quoted field if the id is absent under source or the view is
    // not a RelativeLayout; the string serves only that message.
    target.layout_real = Utils.findRequiredViewAsType(source, R.id.layout_real, "field 'layout_real'", RelativeLayout.class);
    // Clickable views take two steps, find then cast, so the uncast View can be kept in
    // txtCloseView and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_close, "field 'txt_close' and method 'onViewClicked'");
    target.txt_close = Utils.castView(view, R.id.txt_close, "field 'txt_close'", ImageView.class);
    txtCloseView = view;
    // The debouncing listener ignores a repeat click that arrives before the earlier click has
    // been handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_liear, "field 'layout_liear' and method 'onViewClicked'");
    target.layout_liear = Utils.castView(view, R.id.layout_liear, "field 'layout_liear'", LinearLayout.class);
    layoutLiearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only found, cast and assigned; nothing for them is kept
    // here.
    target.imgloginNameSms = Utils.findRequiredViewAsType(source, R.id.imglogin_name_sms, "field 'imgloginNameSms'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_del_sms, "field 'loginDelSms' and method 'onViewClicked'");
    target.loginDelSms = Utils.castView(view, R.id.login_del_sms, "field 'loginDelSms'", ImageView.class);
    loginDelSmsView = view;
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
    kaptchaImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registTxtKaptchaCode = Utils.findRequiredViewAsType(source, R.id.regist_txt_kaptcha_code, "field 'registTxtKaptchaCode'", EditText.class);
    target.layoutChaptCood = Utils.findRequiredViewAsType(source, R.id.layout_chapt_cood, "field 'layoutChaptCood'", RelativeLayout.class);
    target.imgloginYzmSms = Utils.findRequiredViewAsType(source, R.id.imglogin_yzm_sms, "field 'imgloginYzmSms'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_btn_getcode_sms, "field 'loginBtnGetcodeSms' and method 'onViewClicked'");
    target.loginBtnGetcodeSms = Utils.castView(view, R.id.login_btn_getcode_sms, "field 'loginBtnGetcodeSms'", Button.class);
    loginBtnGetcodeSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginTxtCodeSms = Utils.findRequiredViewAsType(source, R.id.login_txt_code_sms, "field 'loginTxtCodeSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_voice_sms, "field 'txtVoiceSms' and method 'onViewClicked'");
    target.txtVoiceSms = Utils.castView(view, R.id.txt_voice_sms, "field 'txtVoiceSms'", TextView.class);
    txtVoiceSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login_btn, "field 'smsLoginBtn' and method 'onViewClicked'");
    target.smsLoginBtn = Utils.castView(view, R.id.sms_login_btn, "field 'smsLoginBtn'", Button.class);
    smsLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing everything again.
    BindPhoneDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code in the activity that touches
    // them later sees null.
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

    // Removing the listeners drops the anonymous listeners, which capture target, from the views.
    // This relies on the constructor having set all seven view fields.
    txtCloseView.setOnClickListener(null);
    txtCloseView = null;
    layoutLiearView.setOnClickListener(null);
    layoutLiearView = null;
    loginDelSmsView.setOnClickListener(null);
    loginDelSmsView = null;
    kaptchaImgView.setOnClickListener(null);
    kaptchaImgView = null;
    loginBtnGetcodeSmsView.setOnClickListener(null);
    loginBtnGetcodeSmsView = null;
    txtVoiceSmsView.setOnClickListener(null);
    txtVoiceSmsView = null;
    smsLoginBtnView.setOnClickListener(null);
    smsLoginBtnView = null;
  }
}
