/*
 * Binds the views of WeChartBindPhoneActivity's layout to the activity's fields and sends taps on
 * eight of them to the single onViewClicked handler; unbind undoes all of it. The constructor
 * looks up each id under the given root, casts the view to its widget class and assigns the
 * activity field. For each clickable view it also keeps the View in a private field, so unbind can
 * detach its listener later. unbind may run only once, and afterwards every bound field on the
 * activity is null.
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

public class WeChartBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what marks the binding as
   * already released.
   */
  private WeChartBindPhoneActivity target;

  /**
   * These View fields exist only so unbind can remove click listeners. The activity fields hold
   * the same objects, cast to their widget types.
   */
  private View layoutRealView;

  private View txtCloseView;

  private View layoutLiearView;

  private View loginDelSmsView;

  private View kaptchaImgView;

  private View loginBtnGetcodeSmsView;

  private View txtVoiceSmsView;

  private View smsLoginBtnView;

  @UiThread
  public WeChartBindPhoneActivity_ViewBinding(WeChartBindPhoneActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChartBindPhoneActivity_ViewBinding(final WeChartBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, when the id is absent under source. A
    // layout missing any of these ids therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.layout_real, "field 'layout_real' and method 'onViewClicked'");
    target.layout_real = Utils.castView(view, R.id.layout_real, "field 'layout_real'", RelativeLayout.class);
    layoutRealView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once. Every clickable view funnels into the same method, which must tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_close, "field 'txt_close' and method 'onViewClicked'");
    target.txt_close = Utils.castView(view, R.id.txt_close, "field 'txt_close'", ImageView.class);
    txtCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Views bound with findRequiredViewAsType get no listener and need no saved reference, so
    // unbind only nulls their fields.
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

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and clearing it first makes a second unbind throw instead of touching views
    // that were already released.
    WeChartBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads any of these fields gets null, so it must not
    // use them once unbinding has happened.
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

    // Removing the listeners stops the views from holding anonymous classes that capture the
    // activity.
    layoutRealView.setOnClickListener(null);
    layoutRealView = null;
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
