/*
 * Wires the views of SelectBidActivity's layout into its fields and routes four of them to its
 * click handler, following ButterKnife's Unbinder contract. The constructor looks up each required
 * id under a root view, casts it to the field's type and stores it on the target. The toolbar back
 * area, the get-code button, the submit button and the create-bid text also get a debouncing
 * listener that forwards to target.onViewClicked. unbind reverses all of this exactly once.
 */
package com.teldevia.renrendaipai.activity.select_bid;

import android.view.View;
import android.widget.Button;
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
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;

public class SelectBidActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind clears it, which is how a second unbind call is
   * detected.
   */
  private SelectBidActivity target;

  /**
   * Kept apart from the target's field because unbind nulls that field before it removes this
   * view's click listener.
   */
  private View viewToolbarBack;

  private View viewBtnGetcode;

  private View viewSubmitBtn;

  private View viewTxtCreatbid;

  @UiThread
  public SelectBidActivity_ViewBinding(SelectBidActivity target) {
    // Uses the window's decor view as the search root, so any id in the window is found; must run
    // after setContentView, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBidActivity_ViewBinding(final SelectBidActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another class; the quoted description names the field in that message.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // Fetched as a plain View first so one reference can be cast into the typed field and also
    // kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    viewToolbarBack = view;
    // DebouncingOnClickListener ignores a further click that arrives before the current one is
    // handled, so a quick double tap calls onViewClicked once; the listener captures target, which
    // is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call one handler with the clicked view, so onViewClicked has to tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
    target.txtCardNum = Utils.findRequiredViewAsType(source, R.id.txt_card_num, "field 'txtCardNum'", ClearEditText.class);
    target.imgloginName = Utils.findRequiredViewAsType(source, R.id.imglogin_name, "field 'imgloginName'", ImageView.class);
    target.resetPwdPhonenum = Utils.findRequiredViewAsType(source, R.id.reset_pwd_phonenum, "field 'resetPwdPhonenum'", ClearEditText.class);
    target.txCode = Utils.findRequiredViewAsType(source, R.id.tx_code, "field 'txCode'", ImageView.class);
    target.kaptchaImg = Utils.findRequiredViewAsType(source, R.id.kaptcha_img, "field 'kaptchaImg'", ImageView.class);
    target.txtKaptchaCode = Utils.findRequiredViewAsType(source, R.id.txt_kaptcha_code, "field 'txtKaptchaCode'", ClearEditText.class);
    target.layoutChaptCood = Utils.findRequiredViewAsType(source, R.id.layout_chapt_cood, "field 'layoutChaptCood'", RelativeLayout.class);
    target.yzmSms = Utils.findRequiredViewAsType(source, R.id.yzm_sms, "field 'yzmSms'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
    viewBtnGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_creatbid, "field 'txtCreatbid' and method 'onViewClicked'");
    target.txtCreatbid = Utils.castView(view, R.id.txt_creatbid, "field 'txtCreatbid'", TextView.class);
    viewTxtCreatbid = view;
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
    SelectBidActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the activity instance lives
    // on.
    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.imgCard = null;
    target.txtCardNum = null;
    target.imgloginName = null;
    target.resetPwdPhonenum = null;
    target.txCode = null;
    target.kaptchaImg = null;
    target.txtKaptchaCode = null;
    target.layoutChaptCood = null;
    target.yzmSms = null;
    target.btnGetcode = null;
    target.phoneCode = null;
    target.submitBtn = null;
    target.txtTips = null;
    target.txtCreatbid = null;

    // Removing the listener breaks the path from the view back to the activity through the
    // anonymous class.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewTxtCreatbid.setOnClickListener(null);
    viewTxtCreatbid = null;
  }
}
