/*
 * Wires AddbankcardActivity's views for ButterKnife. The constructor finds each bound id under the
 * given root view, casts it into the activity's field, and gives the five clickable ids a
 * debouncing listener that calls onViewClicked. The clickable views are also kept here so unbind
 * can detach their listeners after clearing every bound field of the activity.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class AddbankcardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as a guard so a second unbind throws.
   */
  private AddbankcardActivity target;

  /**
   * The five clickable views are kept only so unbind can remove their listeners.
   */
  private View imgGoBackView;
  private View txtGoBackView;
  private View selectBankView;
  private View selectBankBtnView;
  private View whatOpenBankView;

  @UiThread
  public AddbankcardActivity_ViewBinding(AddbankcardActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddbankcardActivity_ViewBinding(final AddbankcardActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout. The description names the field
    // and the click method so that error points at both.
    View imgGoBackClick = Utils.findRequiredView(source, R.id.mybank_img_goback, "field 'mybank_img_goback' and method 'onViewClicked'");
    target.mybank_img_goback = Utils.castView(imgGoBackClick, R.id.mybank_img_goback, "field 'mybank_img_goback'", ImageView.class);
    imgGoBackView = imgGoBackClick;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap makes one onViewClicked call.
    imgGoBackClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    View txtGoBackClick = Utils.findRequiredView(source, R.id.mybank_txt_goback, "field 'mybank_txt_goback' and method 'onViewClicked'");
    target.mybank_txt_goback = Utils.castView(txtGoBackClick, R.id.mybank_txt_goback, "field 'mybank_txt_goback'", TextView.class);
    txtGoBackView = txtGoBackClick;
    txtGoBackClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Views without click handling are found and cast in one step with findRequiredViewAsType.
    target.addbank_tolbar_title = Utils.findRequiredViewAsType(source, R.id.addbank_tolbar_title, "field 'addbank_tolbar_title'", TextView.class);
    target.txt_addbankname = Utils.findRequiredViewAsType(source, R.id.txt_addbankname, "field 'txt_addbankname'", TextView.class);
    target.txt_addbankno = Utils.findRequiredViewAsType(source, R.id.txt_addbankno, "field 'txt_addbankno'", TextView.class);
    target.lay_addbank = Utils.findRequiredViewAsType(source, R.id.lay_addbank, "field 'lay_addbank'", LinearLayout.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", EditText.class);
    target.real_card = Utils.findRequiredViewAsType(source, R.id.real_card, "field 'real_card'", EditText.class);
    target.lay_addbank_new = Utils.findRequiredViewAsType(source, R.id.lay_addbank_new, "field 'lay_addbank_new'", LinearLayout.class);
    target.img_select_bank = Utils.findRequiredViewAsType(source, R.id.img_select_bank, "field 'img_select_bank'", ImageView.class);
    target.txt_select_bankname = Utils.findRequiredViewAsType(source, R.id.txt_select_bankname, "field 'txt_select_bankname'", TextView.class);

    View selectBankClick = Utils.findRequiredView(source, R.id.lay_selectbank, "field 'lay_selectbank' and method 'onViewClicked'");
    target.lay_selectbank = Utils.castView(selectBankClick, R.id.lay_selectbank, "field 'lay_selectbank'", RelativeLayout.class);
    selectBankView = selectBankClick;
    selectBankClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    target.edit_bank_card = Utils.findRequiredViewAsType(source, R.id.edit_bank_card, "field 'edit_bank_card'", EditText.class);

    View selectBankBtnClick = Utils.findRequiredView(source, R.id.selectbank_btn, "field 'selectbank_btn' and method 'onViewClicked'");
    target.selectbank_btn = Utils.castView(selectBankBtnClick, R.id.selectbank_btn, "field 'selectbank_btn'", Button.class);
    selectBankBtnView = selectBankBtnClick;
    // This listener routes the submit button to onViewClicked, which starts validateAndSubmit.
    selectBankBtnClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    View whatOpenBankClick = Utils.findRequiredView(source, R.id.what_openbank, "field 'what_openbank' and method 'onViewClicked'");
    target.what_openbank = Utils.castView(whatOpenBankClick, R.id.what_openbank, "field 'what_openbank'", TextView.class);
    whatOpenBankView = whatOpenBankClick;
    whatOpenBankClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // The last field bound; every view listed in the activity's @BindView fields is set once this
    // constructor returns.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddbankcardActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybank_img_goback = null;
    target.mybank_txt_goback = null;
    target.addbank_tolbar_title = null;
    target.txt_addbankname = null;
    target.txt_addbankno = null;
    target.lay_addbank = null;
    target.real_name = null;
    target.real_card = null;
    target.lay_addbank_new = null;
    target.img_select_bank = null;
    target.txt_select_bankname = null;
    target.lay_selectbank = null;
    target.edit_bank_card = null;
    target.selectbank_btn = null;
    target.what_openbank = null;
    target.progressbar = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    imgGoBackView.setOnClickListener(null);
    imgGoBackView = null;
    txtGoBackView.setOnClickListener(null);
    txtGoBackView = null;
    selectBankView.setOnClickListener(null);
    selectBankView = null;
    selectBankBtnView.setOnClickListener(null);
    selectBankBtnView = null;
    whatOpenBankView.setOnClickListener(null);
    whatOpenBankView = null;
  }
}
