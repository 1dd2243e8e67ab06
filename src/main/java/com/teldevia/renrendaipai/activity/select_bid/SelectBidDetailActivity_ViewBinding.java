/*
 * Binds SelectBidDetailActivity's views into its fields and connects the toolbar back area and the
 * submit button to its onViewClicked handler. Each required id is looked up under a root view and
 * cast to the field's type. The two clickable views are also kept in this object, so unbind can
 * detach their listeners after the activity fields are nulled. unbind may run only once per
 * binding.
 */
package com.teldevia.renrendaipai.activity.select_bid;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class SelectBidDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; the null check in unbind relies on
   * this.
   */
  private SelectBidDetailActivity target;

  private View viewToolbarBack;

  private View viewSubmitBtn;

  @UiThread
  public SelectBidDetailActivity_ViewBinding(SelectBidDetailActivity target) {
    // Searches the whole window through the decor view, so it must be called after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBidDetailActivity_ViewBinding(final SelectBidDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw with the quoted field name,
    // so the layout and the fields must stay in step.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // Looked up as View first because the same reference is cast into the field and kept for
    // removing the listener.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    viewToolbarBack = view;
    // Debounced, so a rapid double tap reaches onViewClicked once, and the event is posted and the
    // screen finished only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.txtPerson = Utils.findRequiredViewAsType(source, R.id.txt_person, "field 'txtPerson'", TextView.class);
    target.txtIdcard = Utils.findRequiredViewAsType(source, R.id.txt_idcard, "field 'txtIdcard'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtBidnum = Utils.findRequiredViewAsType(source, R.id.txt_bidnum, "field 'txtBidnum'", TextView.class);
    target.txtBidpassword = Utils.findRequiredViewAsType(source, R.id.txt_bidpassword, "field 'txtBidpassword'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtDatetime = Utils.findRequiredViewAsType(source, R.id.txt_datetime, "field 'txtDatetime'", TextView.class);
    target.txtBidstate = Utils.findRequiredViewAsType(source, R.id.txt_bidstate, "field 'txtBidstate'", TextView.class);
    target.txtSendtime = Utils.findRequiredViewAsType(source, R.id.txt_sendtime, "field 'txtSendtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
    // The submit button shares onViewClicked with the back area, and the handler treats both ids
    // alike.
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
    SelectBidDetailActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.txtPerson = null;
    target.txtIdcard = null;
    target.txtPhone = null;
    target.txtBidnum = null;
    target.txtBidpassword = null;
    target.txtTime = null;
    target.txtDatetime = null;
    target.txtBidstate = null;
    target.txtSendtime = null;
    target.submitBtn = null;

    // Clearing the listeners removes the views' reference to the activity through the anonymous
    // classes.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
