/*
 * Binds the views of a phone-binding screen to fields of a BindPhoneActivity and routes six
 * clickable views to that activity's single onViewClicked handler. The constructor looks up each
 * view by resource id under a source root, casts it to the field's widget type and stores it on
 * the target. Views that carry a click handler are also kept in this object's own fields, so
 * unbind can detach their listeners later. The target reference is the shared state: the
 * constructor sets it, and unbind clears it and may succeed only once.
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
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private BindPhoneActivity target;

  /**
   * This and the five fields below hold the raw views that got click listeners, apart from the
   * typed fields on the target, so unbind can still reach them after those target fields are
   * nulled.
   */
  private View viewToorbarLayoutMainBack;

  private View viewLoginDelSms;

  private View viewKaptchaImg;

  private View viewLoginBtnGetcodeSms;

  private View viewTxtVoiceSms;

  private View viewSmsLoginBtn;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // Clickable views are fetched untyped first and then cast, so one View instance both fills the
    // target field and receives the listener.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    viewToorbarLayoutMainBack = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once; each handler passes the tapped view, letting onViewClicked tell
    // the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so it holds the activity for
        // as long as the view keeps the listener.
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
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
    // Copies target to a local so its fields can still be nulled after this.target is cleared; a
    // second call finds null and throws.
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to these widgets.
    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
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

    // Listeners are removed through this object's own references because the target fields were
    // just nulled; without this step each view would keep a listener that still points at the
    // activity.
    viewToorbarLayoutMainBack.setOnClickListener(null);
    viewToorbarLayoutMainBack = null;
    viewLoginDelSms.setOnClickListener(null);
    viewLoginDelSms = null;
    viewKaptchaImg.setOnClickListener(null);
    viewKaptchaImg = null;
    viewLoginBtnGetcodeSms.setOnClickListener(null);
    viewLoginBtnGetcodeSms = null;
    viewTxtVoiceSms.setOnClickListener(null);
    viewTxtVoiceSms = null;
    viewSmsLoginBtn.setOnClickListener(null);
    viewSmsLoginBtn = null;
  }
}
