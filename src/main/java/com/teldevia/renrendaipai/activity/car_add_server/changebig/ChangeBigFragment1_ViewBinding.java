/*
 * Connects a ChangeBigFragment1 to the views under a given root view. The constructor looks up
 * each view by ID and stores it in the fragment's package-visible field. For seven clickable views
 * it also installs a ButterKnife debouncing listener that forwards the clicked view to the
 * fragment's single onViewClicked method, and keeps the view here so unbind can detach that
 * listener later. The constructor must run on the UI thread before the fragment reads any bound
 * field. unbind may run only once, and afterwards every bound field of the fragment is null again.
 */
package com.teldevia.renrendaipai.activity.car_add_server.changebig;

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

public class ChangeBigFragment1_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null value here means the
   * binding has already been released.
   */
  private ChangeBigFragment1 target;

  /**
   * This and the six View fields below are kept only so unbind can remove each click listener; the
   * fragment's own fields for the same views are nulled separately.
   */
  private View viewImg1;

  private View viewImg2;

  private View viewImg3;

  private View viewKaptchaImg;

  private View viewRegistBtnGetcode;

  private View viewTxtVoiceSms;

  private View viewSubmitBtn;

  @UiThread
  public ChangeBigFragment1_ViewBinding(final ChangeBigFragment1 target, View source) {
    this.target = target;

    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt_3, "field 'txt3'", TextView.class);
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.txt_4, "field 'txt4'", TextView.class);
    target.txt5 = Utils.findRequiredViewAsType(source, R.id.txt_5, "field 'txt5'", TextView.class);
    // One local view variable is reused for every clickable view: each is found, cast into the
    // fragment field, remembered in its viewXxx field and then given a listener, always in that
    // order.
    View view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", ImageView.class);
    viewImg1 = view;
    // All seven listeners call the same onViewClicked, so the fragment must tell the views apart
    // by the clicked view's ID; the debouncing base class ignores a click that comes before the
    // re-enable posted by the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img_2, "field 'img2'", ImageView.class);
    viewImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img_3, "field 'img3'", ImageView.class);
    viewImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups attach no listener, so the fragment only receives the references.
    target.txt_11 = Utils.findRequiredViewAsType(source, R.id.txt_11, "field 'txt_11'", TextView.class);
    target.txt_12 = Utils.findRequiredViewAsType(source, R.id.txt_12, "field 'txt_12'", TextView.class);
    target.txt_13 = Utils.findRequiredViewAsType(source, R.id.txt_13, "field 'txt_13'", TextView.class);
    target.clapinName = Utils.findRequiredViewAsType(source, R.id.clapin_name, "field 'clapinName'", ClearEditText.class);
    target.clapinPhone = Utils.findRequiredViewAsType(source, R.id.clapin_phone, "field 'clapinPhone'", ClearEditText.class);
    target.registTxtKaptchaCode = Utils.findRequiredViewAsType(source, R.id.regist_txt_kaptcha_code, "field 'registTxtKaptchaCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.kaptcha_img, "field 'kaptchaImg' and method 'onViewClicked'");
    target.kaptchaImg = Utils.castView(view, R.id.kaptcha_img, "field 'kaptchaImg'", ImageView.class);
    viewKaptchaImg = view;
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
    viewRegistBtnGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_voice_sms, "field 'txtVoiceSms' and method 'onViewClicked'");
    target.txtVoiceSms = Utils.castView(view, R.id.txt_voice_sms, "field 'txtVoiceSms'", TextView.class);
    viewTxtVoiceSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.allowNum = Utils.findRequiredViewAsType(source, R.id.allow_num, "field 'allowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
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
    // Copies the target to a local before clearing the field, so a second unbind call fails fast
    // with IllegalStateException instead of running the clearing steps again.
    ChangeBigFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment holds no view references after
    // unbind; the fragment must not read these fields from then on.
    target.txt2 = null;
    target.txt3 = null;
    target.txt4 = null;
    target.txt5 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.txt_11 = null;
    target.txt_12 = null;
    target.txt_13 = null;
    target.clapinName = null;
    target.clapinPhone = null;
    target.registTxtKaptchaCode = null;
    target.kaptchaImg = null;
    target.layoutChaptCood = null;
    target.registTxtCode = null;
    target.registBtnGetcode = null;
    target.txtVoiceSms = null;
    target.content = null;
    target.allowNum = null;
    target.submitBtn = null;

    // Removing each listener drops the anonymous listener that captures the fragment, so the views
    // no longer keep it reachable; the stored reference is cleared right after.
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewImg2.setOnClickListener(null);
    viewImg2 = null;
    viewImg3.setOnClickListener(null);
    viewImg3 = null;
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
