/*
 * Fills every bound view field of OcrBidResultActivity from a root view, and sends clicks on the
 * back layout and the submit layout to its onViewClicked method. The one-argument constructor uses
 * the window's decor view as that root. Each required lookup fails with an exception naming the
 * field when the id is missing or the view has an unexpected type. unbind reverses all of this: it
 * clears the target, nulls every field and removes both click listeners, and it can run only once.
 */
package com.teldevia.renrendaipai.activity.ocr_upload;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class OcrBidResultActivity_ViewBinding implements Unbinder {
  private OcrBidResultActivity target;

  /**
   * The two clickable views are kept here because the target's fields are nulled in unbind before
   * the listeners are removed.
   */
  private View viewMainBack;

  private View viewLogin;

  @UiThread
  public OcrBidResultActivity_ViewBinding(OcrBidResultActivity target) {
    // The decor view contains the whole content set by setContentView, so every id in the layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OcrBidResultActivity_ViewBinding(final OcrBidResultActivity target, View source) {
    this.target = target;

    View view;
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // findRequiredView followed by castView is used because this view needs both a typed field and
    // a click listener, and the raw reference is stored in viewMainBack.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    viewMainBack = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.editxtBidNumber = Utils.findRequiredViewAsType(source, R.id.editxt_bidNumber, "field 'editxtBidNumber'", EditText.class);
    target.editxtBidpwd = Utils.findRequiredViewAsType(source, R.id.editxt_bidpwd, "field 'editxtBidpwd'", EditText.class);
    target.txtBidStatus = Utils.findRequiredViewAsType(source, R.id.txt_bidStatus, "field 'txtBidStatus'", TextView.class);
    target.layBidStatus = Utils.findRequiredViewAsType(source, R.id.lay_bidStatus, "field 'layBidStatus'", RelativeLayout.class);
    target.txtValidTime = Utils.findRequiredViewAsType(source, R.id.txt_validTime, "field 'txtValidTime'", TextView.class);
    target.layValidTime = Utils.findRequiredViewAsType(source, R.id.lay_validTime, "field 'layValidTime'", RelativeLayout.class);
    target.txtUsedTimes = Utils.findRequiredViewAsType(source, R.id.txt_usedTimes, "field 'txtUsedTimes'", TextView.class);
    target.layBidTimes = Utils.findRequiredViewAsType(source, R.id.lay_bidTimes, "field 'layBidTimes'", RelativeLayout.class);
    target.editxtName = Utils.findRequiredViewAsType(source, R.id.editxt_name, "field 'editxtName'", EditText.class);
    target.radioDL = Utils.findRequiredViewAsType(source, R.id.radio_DL, "field 'radioDL'", RadioButton.class);
    target.radioQT = Utils.findRequiredViewAsType(source, R.id.radio_QT, "field 'radioQT'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.editxtIdcard = Utils.findRequiredViewAsType(source, R.id.editxt_idcard, "field 'editxtIdcard'", EditText.class);
    target.editxtPhone = Utils.findRequiredViewAsType(source, R.id.editxt_phone, "field 'editxtPhone'", EditText.class);
    // The submit layout is handled in the same way as the back layout. Its raw reference goes into
    // viewLogin, and its clicks are debounced before validateAndSubmit runs.
    view = Utils.findRequiredView(source, R.id.lay_login, "field 'layLogin' and method 'onViewClicked'");
    target.layLogin = Utils.castView(view, R.id.lay_login, "field 'layLogin'", RelativeLayout.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OcrBidResultActivity target = this.target;
    // target is cleared before any other work, so a second call to unbind fails at this check
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.editxtBidNumber = null;
    target.editxtBidpwd = null;
    target.txtBidStatus = null;
    target.layBidStatus = null;
    target.txtValidTime = null;
    target.layValidTime = null;
    target.txtUsedTimes = null;
    target.layBidTimes = null;
    target.editxtName = null;
    target.radioDL = null;
    target.radioQT = null;
    target.radiogroup = null;
    target.editxtIdcard = null;
    target.editxtPhone = null;
    target.layLogin = null;
    target.progressbar = null;

    // The listeners are removed through the saved references, because the target's matching fields
    // were set to null above.
    viewMainBack.setOnClickListener(null);
    viewMainBack = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
