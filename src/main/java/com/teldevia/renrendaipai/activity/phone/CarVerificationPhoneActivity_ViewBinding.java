/*
 * Binds the views of the activity's layout to its fields and routes clicks on eight of them to its
 * single onViewClicked handler. The constructor runs first: it looks up each id under a root view,
 * casts it to the field's type and assigns it to the activity. For clickable views it also keeps
 * its own reference and attaches a Butter Knife debouncing listener, which drops rapid repeated
 * clicks. Calling unbind clears the activity's fields, detaches those listeners and releases the
 * activity, and it may be called only once.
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

/**
 * Holds the activity and the clickable views between binding and unbinding; the binding is live
 * only while target is non-null.
 */
public class CarVerificationPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second unbind.
   */
  private CarVerificationPhoneActivity target;

  /**
   * These eight references exist only so unbind can remove the click listeners, because the
   * activity's own fields are nulled before that step.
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
  public CarVerificationPhoneActivity_ViewBinding(CarVerificationPhoneActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarVerificationPhoneActivity_ViewBinding(final CarVerificationPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and method from
    // this description string.
    view = Utils.findRequiredView(source, R.id.layout_real, "field 'layout_real' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout, so the layout and the field type
    // must agree.
    target.layout_real = Utils.castView(view, R.id.layout_real, "field 'layout_real'", RelativeLayout.class);
    layoutRealView = view;
    // Every listener in this constructor calls the same onViewClicked, so that method must tell
    // views apart by the id of the view passed in.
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
    // Views with no click handler are found and cast in one call and get no saved reference, since
    // unbind has no listener to remove from them.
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
    // The kaptcha image is clickable, unlike the two icon images bound just before and after it.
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
    // The last binding; if any earlier lookup threw, this listener and the remaining fields are
    // never set.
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
    CarVerificationPhoneActivity target = this.target;
    // A second call fails here instead of dereferencing the already-cleared view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even though the following steps still use
    // the local copy.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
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

    // Removing each listener matters because the anonymous listeners capture the activity, and a
    // view that outlives it would otherwise keep it reachable.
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
