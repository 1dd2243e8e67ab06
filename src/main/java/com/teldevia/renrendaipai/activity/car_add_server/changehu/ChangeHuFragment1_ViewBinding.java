/*
 * Binds ChangeHuFragment1's labels, input fields, table and clickable areas from the fragment's
 * root view, and routes six clickable views to one onViewClicked. The captcha image, the code and
 * voice-code controls, the submit button and the two relative layouts each get a debouncing
 * listener. Each is also stored in a matching field so unbind can detach it. The constructor must
 * run on the UI thread once the view exists, and unbind may run only once before it throws.
 */
package com.teldevia.renrendaipai.activity.car_add_server.changehu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;

public class ChangeHuFragment1_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as a second call and rejects
   * it.
   */
  private ChangeHuFragment1 target;

  private View viewKaptchaImg;

  private View viewRegistBtnGetcode;

  private View viewTxtVoiceSms;

  private View viewSubmitBtn;

  /**
   * The two relative layouts get listeners while img1 and img2 are bound without one, so clicks
   * bound here arrive with relativeO or relativeT as the view.
   */
  private View viewRelativeO;

  private View viewRelativeT;

  @UiThread
  public ChangeHuFragment1_ViewBinding(final ChangeHuFragment1 target, View source) {
    this.target = target;

    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt_3, "field 'txt3'", TextView.class);
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.txt_4, "field 'txt4'", TextView.class);
    target.txt5 = Utils.findRequiredViewAsType(source, R.id.txt_5, "field 'txt5'", TextView.class);
    target.txt6 = Utils.findRequiredViewAsType(source, R.id.txt_6, "field 'txt6'", TextView.class);
    // The field edit_address is bound from R.id.address, so the field name and the ID differ;
    // renaming either one must keep this pairing.
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.address, "field 'edit_address'", ClearEditText.class);
    target.txt_city_go = Utils.findRequiredViewAsType(source, R.id.txt_city_go, "field 'txt_city_go'", TextView.class);
    target.clapinName = Utils.findRequiredViewAsType(source, R.id.clapin_name, "field 'clapinName'", ClearEditText.class);
    target.clapinPhone = Utils.findRequiredViewAsType(source, R.id.clapin_phone, "field 'clapinPhone'", ClearEditText.class);
    target.registTxtKaptchaCode = Utils.findRequiredViewAsType(source, R.id.regist_txt_kaptcha_code, "field 'registTxtKaptchaCode'", EditText.class);
    // For each clickable view the local view is found, cast into the fragment field, stored in its
    // viewXxx field and then given a listener; unbind relies on all six stored fields being set.
    View view = Utils.findRequiredView(source, R.id.kaptcha_img, "field 'kaptchaImg' and method 'onViewClicked'");
    target.kaptchaImg = Utils.castView(view, R.id.kaptcha_img, "field 'kaptchaImg'", ImageView.class);
    viewKaptchaImg = view;
    // Every listener forwards to the same onViewClicked, which has to tell the six views apart by
    // ID; the debouncing base class ignores a click that arrives before the previous click's
    // re-enable has run.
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
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt11 = Utils.findRequiredViewAsType(source, R.id.txt_11, "field 'txt11'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativeO, "field 'relativeO' and method 'onViewClicked'");
    target.relativeO = Utils.castView(view, R.id.relativeO, "field 'relativeO'", RelativeLayout.class);
    viewRelativeO = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt12 = Utils.findRequiredViewAsType(source, R.id.txt_12, "field 'txt12'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativeT, "field 'relativeT' and method 'onViewClicked'");
    target.relativeT = Utils.castView(view, R.id.relativeT, "field 'relativeT'", RelativeLayout.class);
    viewRelativeT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two lookups attach no listener.
    target.table3 = Utils.findRequiredViewAsType(source, R.id.table3, "field 'table3'", TableLayout.class);
    target.txt_partcity = Utils.findRequiredViewAsType(source, R.id.txt_partcity, "field 'txt_partcity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeHuFragment1 target = this.target;
    // Fails fast on a second unbind instead of calling setOnClickListener on fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four view fields go back to null so the fragment keeps no views after unbind;
    // reading them afterwards yields null.
    target.txt2 = null;
    target.txt3 = null;
    target.txt4 = null;
    target.txt5 = null;
    target.txt6 = null;
    target.edit_address = null;
    target.txt_city_go = null;
    target.clapinName = null;
    target.clapinPhone = null;
    target.registTxtKaptchaCode = null;
    target.kaptchaImg = null;
    target.layoutChaptCood = null;
    target.registTxtCode = null;
    target.registBtnGetcode = null;
    target.txtVoiceSms = null;
    target.submitBtn = null;
    target.txt11 = null;
    target.img1 = null;
    target.relativeO = null;
    target.txt12 = null;
    target.img2 = null;
    target.relativeT = null;
    target.table3 = null;
    target.txt_partcity = null;

    // Removing each listener frees the anonymous listener that captures the fragment before the
    // stored reference is dropped.
    viewKaptchaImg.setOnClickListener(null);
    viewKaptchaImg = null;
    viewRegistBtnGetcode.setOnClickListener(null);
    viewRegistBtnGetcode = null;
    viewTxtVoiceSms.setOnClickListener(null);
    viewTxtVoiceSms = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewRelativeO.setOnClickListener(null);
    viewRelativeO = null;
    viewRelativeT.setOnClickListener(null);
    viewRelativeT = null;
  }
}
