// Generated code from Butter Knife (butterknife-compiler 10.2.3, run once over this class). Do not modify!
package com.teldevia.renrendaipai.activity.car_add_server.numselect;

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
import java.lang.IllegalStateException;
import java.lang.Override;

public class NumselectFragment1_ViewBinding implements Unbinder {
  private NumselectFragment1 target;

  private View view7f0902f6;

  private View view7f09013c;

  private View view7f090139;

  private View view7f09017c;

  private View view7f0905e8;

  @UiThread
  public NumselectFragment1_ViewBinding(final NumselectFragment1 target, View source) {
    this.target = target;

    View view;
    target.clapinName = Utils.findRequiredViewAsType(source, R.id.clapin_name, "field 'clapinName'", ClearEditText.class);
    target.clapinPhone = Utils.findRequiredViewAsType(source, R.id.clapin_phone, "field 'clapinPhone'", ClearEditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.allowNum = Utils.findRequiredViewAsType(source, R.id.allow_num, "field 'allowNum'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt_3, "field 'txt3'", TextView.class);
    target.registTxtCode = Utils.findRequiredViewAsType(source, R.id.regist_txt_code, "field 'registTxtCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.regist_btn_getcode, "field 'registBtnGetcode' and method 'onViewClicked'");
    target.registBtnGetcode = Utils.castView(view, R.id.regist_btn_getcode, "field 'registBtnGetcode'", TextView.class);
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_voice_sms, "field 'txtVoiceSms' and method 'onViewClicked'");
    target.txtVoiceSms = Utils.castView(view, R.id.txt_voice_sms, "field 'txtVoiceSms'", TextView.class);
    view7f09013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.txt_4, "field 'txt4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kaptcha_img, "field 'kaptchaImg' and method 'onViewClicked'");
    target.kaptchaImg = Utils.castView(view, R.id.kaptcha_img, "field 'kaptchaImg'", ImageView.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registTxtKaptchaCode = Utils.findRequiredViewAsType(source, R.id.regist_txt_kaptcha_code, "field 'registTxtKaptchaCode'", EditText.class);
    target.layoutChaptCood = Utils.findRequiredViewAsType(source, R.id.layout_chapt_cood, "field 'layoutChaptCood'", LinearLayout.class);
    target.txt5 = Utils.findRequiredViewAsType(source, R.id.txt_5, "field 'txt5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_order_select_type, "field 'teamOrderSelectType' and method 'onViewClicked'");
    target.teamOrderSelectType = Utils.castView(view, R.id.team_order_select_type, "field 'teamOrderSelectType'", TextView.class);
    view7f0905e8 = view;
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
    NumselectFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clapinName = null;
    target.clapinPhone = null;
    target.content = null;
    target.allowNum = null;
    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.registTxtCode = null;
    target.registBtnGetcode = null;
    target.txtVoiceSms = null;
    target.txt4 = null;
    target.kaptchaImg = null;
    target.registTxtKaptchaCode = null;
    target.layoutChaptCood = null;
    target.txt5 = null;
    target.submitBtn = null;
    target.teamOrderSelectType = null;

    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f0905e8.setOnClickListener(null);
    view7f0905e8 = null;
  }
}
