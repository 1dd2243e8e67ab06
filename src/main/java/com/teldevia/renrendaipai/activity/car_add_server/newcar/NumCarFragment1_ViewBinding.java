/*
 * Binds the fragment's views by id into its fields and sends clicks on four of them to
 * onViewClicked through debouncing listeners; unbind reverses this. The constructor runs on the UI
 * thread with the inflated layout as its source. unbind may be called only once, because a second
 * call throws IllegalStateException.
 */
package com.teldevia.renrendaipai.activity.car_add_server.newcar;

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

public class NumCarFragment1_ViewBinding implements Unbinder {
  private NumCarFragment1 target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View viewKaptchaImg;

  private View viewRegistBtnGetcode;

  private View viewSubmitBtn;

  private View viewTxtVoiceSms;

  @UiThread
  public NumCarFragment1_ViewBinding(final NumCarFragment1 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type; the description
    // string names the field in that error.
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt_3, "field 'txt3'", TextView.class);
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.txt_4, "field 'txt4'", TextView.class);
    target.txt5 = Utils.findRequiredViewAsType(source, R.id.txt_5, "field 'txt5'", TextView.class);
    target.clapinName = Utils.findRequiredViewAsType(source, R.id.clapin_name, "field 'clapinName'", ClearEditText.class);
    target.clapinPhone = Utils.findRequiredViewAsType(source, R.id.clapin_phone, "field 'clapinPhone'", ClearEditText.class);
    target.registTxtKaptchaCode = Utils.findRequiredViewAsType(source, R.id.regist_txt_kaptcha_code, "field 'registTxtKaptchaCode'", EditText.class);
    // Each clickable view is found once, cast into its field, remembered, and given a listener
    // that forwards to onViewClicked; the debouncing listener drops a repeat click that comes
    // before the previous one is handled.
    view = Utils.findRequiredView(source, R.id.kaptcha_img, "field 'kaptchaImg' and method 'onViewClicked'");
    target.kaptchaImg = Utils.castView(view, R.id.kaptcha_img, "field 'kaptchaImg'", ImageView.class);
    viewKaptchaImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutChaptCood = Utils.findRequiredViewAsType(source, R.id.layout_chapt_cood, "field 'layoutChaptCood'", LinearLayout.class);
    target.registTxtCode = Utils.findRequiredViewAsType(source, R.id.regist_txt_code, "field 'registTxtCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.regist_btn_getcode, "field 'registBtnGetcode' and method 'onViewClicked'");
    target.registBtnGetcode = Utils.castView(view, R.id.regist_btn_getcode, "field 'registBtnGetcode'", TextView.class);
    viewRegistBtnGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_voice_sms, "field 'txtVoiceSms' and method 'onViewClicked'");
    target.txtVoiceSms = Utils.castView(view, R.id.txt_voice_sms, "field 'txtVoiceSms'", TextView.class);
    viewTxtVoiceSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumCarFragment1 target = this.target;
    // Clearing target first makes any later call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views after onDestroyView.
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

    // Removes the listeners, which refer to the fragment, before dropping the views.
    viewKaptchaImg.setOnClickListener(null);
    viewKaptchaImg = null;
    viewRegistBtnGetcode.setOnClickListener(null);
    viewRegistBtnGetcode = null;
    viewTxtVoiceSms.setOnClickListener(null);
    viewTxtVoiceSms = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
