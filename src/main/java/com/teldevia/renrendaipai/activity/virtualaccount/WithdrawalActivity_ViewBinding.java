/*
 * Binds the withdrawal screen's views into the matching fields of a WithdrawalActivity and later
 * releases them. The constructor looks up every view by id under a root view, checks its type and
 * stores it in the activity. Three views also get click handlers that forward to the activity's
 * onViewClicked: the toolbar back area, the no-account layout and the submit button. References to
 * those three views are kept here so that unbind can first clear every activity field and then
 * detach the listeners. Calls must run in order: construct after the layout is inflated, then
 * unbind exactly once.
 */
package com.teldevia.renrendaipai.activity.virtualaccount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, so a null value means the bindings
   * were already released.
   */
  private WithdrawalActivity target;

  /**
   * Kept only so unbind can remove the back area's click listener, since the activity field is
   * cleared first.
   */
  private View toorbarLayoutMainBackView;

  private View layNoAccountView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run or
   * the required-view lookups fail.
   */
  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or a view of the wrong class makes Utils throw,
   * and the quoted description names the field (and method) in the error.
   */
  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // Looked up untyped first so the same view object can serve as the typed field, the stored
    // reference and the click-listener host.
    View view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toorbarLayoutMainBackView = view;
    // The anonymous listener captures the final target parameter; the debouncing base class drops
    // a repeat tap that arrives while a previous one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler, so the activity must branch on the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.laySuccesssWithdrawal = Utils.findRequiredViewAsType(source, R.id.lay_SuccesssWithdrawal, "field 'laySuccesssWithdrawal'", RelativeLayout.class);
    target.txtEnableTips = Utils.findRequiredViewAsType(source, R.id.txt_enable_tips, "field 'txtEnableTips'", TextView.class);
    target.txtEnableAmount = Utils.findRequiredViewAsType(source, R.id.txt_enable_amount, "field 'txtEnableAmount'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt1'", TextView.class);
    target.imgAccountLogo = Utils.findRequiredViewAsType(source, R.id.img_account_logo, "field 'imgAccountLogo'", ImageView.class);
    target.layHaveAccount = Utils.findRequiredViewAsType(source, R.id.lay_haveAccount, "field 'layHaveAccount'", RelativeLayout.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt2'", TextView.class);
    // The local view variable is reused for each clickable view; each one's reference is copied
    // into its own field before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.lay_noAccount, "field 'layNoAccount' and method 'onViewClicked'");
    target.layNoAccount = Utils.castView(view, R.id.lay_noAccount, "field 'layNoAccount'", RelativeLayout.class);
    layNoAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt_3, "field 'txt3'", TextView.class);
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.txt_4, "field 'txt4'", TextView.class);
    target.exitWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.exit_WithdrawalAmount, "field 'exitWithdrawalAmount'", EditText.class);
    target.layLinear = Utils.findRequiredViewAsType(source, R.id.lay_linear, "field 'layLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.txt_AccountName = Utils.findRequiredViewAsType(source, R.id.txt_AccountName, "field 'txt_AccountName'", TextView.class);
    target.txt_AccountCode = Utils.findRequiredViewAsType(source, R.id.txt_AccountCode, "field 'txt_AccountCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind call fails fast with IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer points at the activity, even when
    // it is itself kept alive.
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.viewFlipper = null;
    target.laySuccesssWithdrawal = null;
    target.txtEnableTips = null;
    target.txtEnableAmount = null;
    target.txt1 = null;
    target.imgAccountLogo = null;
    target.layHaveAccount = null;
    target.txt2 = null;
    target.layNoAccount = null;
    target.txt3 = null;
    target.txt4 = null;
    target.exitWithdrawalAmount = null;
    target.layLinear = null;
    target.btnSubmit = null;
    target.progressbar = null;
    target.txt_AccountName = null;
    target.txt_AccountCode = null;

    // Detaching drops the listener, which captured the activity, so the views no longer hold a
    // path back to the released activity.
    toorbarLayoutMainBackView.setOnClickListener(null);
    toorbarLayoutMainBackView = null;
    layNoAccountView.setOnClickListener(null);
    layNoAccountView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
