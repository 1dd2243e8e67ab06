/*
 * Links MyBidDetailActivity's fields to views in its layout by id, and routes clicks on the back
 * layout and the bid photo text to its onViewClicked. The one-argument constructor searches the
 * activity's whole window, and the two-argument one searches any given root view. unbind reverses
 * all of this: it nulls the fields, removes the two click listeners and can run only once per
 * binding object.
 */
package com.teldevia.renrendaipai.activity.select_bid;

import android.view.View;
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

public class MyBidDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private MyBidDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back layout; bidPicView does the
   * same for the photo text.
   */
  private View backLayoutView;

  private View bidPicView;

  @UiThread
  public MyBidDetailActivity_ViewBinding(MyBidDetailActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBidDetailActivity_ViewBinding(final MyBidDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has another type, and names
    // the field in the message. A layout change therefore fails here at binding time, not later in
    // fillViews.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // Views that also get a click handler are found with findRequiredView and cast separately, so
    // the same View can receive a listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backLayoutView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // settled. A fast double tap therefore calls onViewClicked once, for example opening the photo
    // viewer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.txtBidnum = Utils.findRequiredViewAsType(source, R.id.txt_bidnum, "field 'txtBidnum'", TextView.class);
    target.txtBidpassword = Utils.findRequiredViewAsType(source, R.id.txt_bidpassword, "field 'txtBidpassword'", TextView.class);
    target.txtBidactive = Utils.findRequiredViewAsType(source, R.id.txt_bidactive, "field 'txtBidactive'", TextView.class);
    target.txtDatetime = Utils.findRequiredViewAsType(source, R.id.txt_datetime, "field 'txtDatetime'", TextView.class);
    target.txtUsedtime = Utils.findRequiredViewAsType(source, R.id.txt_usedtime, "field 'txtUsedtime'", TextView.class);
    target.txtCanusetime = Utils.findRequiredViewAsType(source, R.id.txt_canusetime, "field 'txtCanusetime'", TextView.class);
    target.txtBidstate = Utils.findRequiredViewAsType(source, R.id.txt_bidstate, "field 'txtBidstate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_bidpic, "field 'txtBidpic' and method 'onViewClicked'");
    target.txtBidpic = Utils.castView(view, R.id.txt_bidpic, "field 'txtBidpic'", TextView.class);
    bidPicView = view;
    // Both listeners forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPerson = Utils.findRequiredViewAsType(source, R.id.txt_person, "field 'txtPerson'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtIdcard = Utils.findRequiredViewAsType(source, R.id.txt_idcard, "field 'txtIdcard'", TextView.class);
    target.txtSendtime = Utils.findRequiredViewAsType(source, R.id.txt_sendtime, "field 'txtSendtime'", TextView.class);
    target.txt_applytime = Utils.findRequiredViewAsType(source, R.id.txt_applytime, "field 'txt_applytime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBidDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to its views.
    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.txtBidnum = null;
    target.txtBidpassword = null;
    target.txtBidactive = null;
    target.txtDatetime = null;
    target.txtUsedtime = null;
    target.txtCanusetime = null;
    target.txtBidstate = null;
    target.txtBidpic = null;
    target.txtPerson = null;
    target.txtPhone = null;
    target.txtIdcard = null;
    target.txtSendtime = null;
    target.txt_applytime = null;

    // The listeners capture target, so they are removed explicitly. Nulling the fields alone would
    // leave these views still pointing at the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    bidPicView.setOnClickListener(null);
    bidPicView = null;
  }
}
