/*
 * Connects a DelayFragment1 to the views of its inflated layout. The constructor finds each
 * required view by id inside the given root, casts it and stores it in the fragment's fields.
 * Clicks on five of those views all go to the fragment's single onViewClicked(View). The five
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after it nulls the fragment's fields. The constructor needs the layout to exist already, and
 * unbind may run only once per binding.
 */
package com.teldevia.renrendaipai.activity.car_add_server.delay;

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

public class DelayFragment1_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the binding as already cleared.
   */
  private DelayFragment1 target;

  /**
   * These references exist only so unbind can remove the click listeners. The fragment's own
   * fields for the same views are cleared separately.
   */
  private View kaptchaImgView;

  private View registBtnGetcodeView;

  private View txtVoiceSmsView;

  private View submitBtnView;

  private View txtValdiyView;

  @UiThread
  public DelayFragment1_ViewBinding(final DelayFragment1 target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View and then cast into the
    // typed field. A missing id and a wrong type therefore fail with separate messages that name
    // the field.
    View view;
    // Each lookup throws if the id is absent from source or the view is not of the stated class. A
    // layout missing any of these views fails here instead of leaving a null field to fail later.
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt_3, "field 'txt3'", TextView.class);
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.txt_4, "field 'txt4'", TextView.class);
    target.txt5 = Utils.findRequiredViewAsType(source, R.id.txt_5, "field 'txt5'", TextView.class);
    target.clapinName = Utils.findRequiredViewAsType(source, R.id.clapin_name, "field 'clapinName'", ClearEditText.class);
    target.clapinPhone = Utils.findRequiredViewAsType(source, R.id.clapin_phone, "field 'clapinPhone'", ClearEditText.class);
    target.registTxtKaptchaCode = Utils.findRequiredViewAsType(source, R.id.regist_txt_kaptcha_code, "field 'registTxtKaptchaCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.kaptcha_img, "field 'kaptchaImg' and method 'onViewClicked'");
    target.kaptchaImg = Utils.castView(view, R.id.kaptcha_img, "field 'kaptchaImg'", ImageView.class);
    kaptchaImgView = view;
    // Every listener captures target and calls the same onViewClicked, so the fragment has to tell
    // the five views apart by id. The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutChaptCood = Utils.findRequiredViewAsType(source, R.id.layout_chapt_cood, "field 'layoutChaptCood'", LinearLayout.class);
    target.registTxtCode = Utils.findRequiredViewAsType(source, R.id.regist_txt_code, "field 'registTxtCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.regist_btn_getcode, "field 'registBtnGetcode' and method 'onViewClicked'");
    target.registBtnGetcode = Utils.castView(view, R.id.regist_btn_getcode, "field 'registBtnGetcode'", TextView.class);
    registBtnGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_voice_sms, "field 'txtVoiceSms' and method 'onViewClicked'");
    target.txtVoiceSms = Utils.castView(view, R.id.txt_voice_sms, "field 'txtVoiceSms'", TextView.class);
    txtVoiceSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt6 = Utils.findRequiredViewAsType(source, R.id.txt_6, "field 'txt6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtValdiy, "field 'txtValdiy' and method 'onViewClicked'");
    target.txtValdiy = Utils.castView(view, R.id.txtValdiy, "field 'txtValdiy'", TextView.class);
    txtValdiyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt7 = Utils.findRequiredViewAsType(source, R.id.txt_7, "field 'txt7'", TextView.class);
    target.txtBidNumber = Utils.findRequiredViewAsType(source, R.id.txtBidNumber, "field 'txtBidNumber'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelayFragment1 target = this.target;
    // A second call finds target null and throws, so unbind works only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means any later call fails fast.
    this.target = null;

    target.txt2 = null;
    target.txt3 = null;
    target.txt4 = null;
    target.txt5 = null;
    target.clapinName = null;
    target.clapinPhone = null;
    target.registTxtKaptchaCode = null;
    target.kaptchaImg = null;
    target.layoutChaptCood = null;
    target.registTxtCode = null;
    target.registBtnGetcode = null;
    target.txtVoiceSms = null;
    target.submitBtn = null;
    target.txt6 = null;
    target.txtValdiy = null;
    target.txt7 = null;
    target.txtBidNumber = null;

    // Each anonymous listener holds the fragment. Leaving the listeners attached would keep the
    // fragment reachable through these views after unbind.
    kaptchaImgView.setOnClickListener(null);
    kaptchaImgView = null;
    registBtnGetcodeView.setOnClickListener(null);
    registBtnGetcodeView = null;
    txtVoiceSmsView.setOnClickListener(null);
    txtVoiceSmsView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    txtValdiyView.setOnClickListener(null);
    txtValdiyView = null;
  }
}
