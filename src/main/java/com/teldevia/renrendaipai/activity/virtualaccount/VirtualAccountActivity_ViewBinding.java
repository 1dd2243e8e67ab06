/*
 * Connects a VirtualAccountActivity to the views in its layout. The constructor looks up each view
 * by resource id, checks it against the field's declared type, and stores it on the activity. Six
 * of these views also get a debouncing click listener that forwards every click to the activity's
 * single onViewClicked handler. Those six views are also kept in this class's own fields so that
 * unbind can detach their listeners later. Binding runs on the UI thread once the layout exists,
 * and unbind clears the activity's view fields and the listeners, and can succeed only once.
 */
package com.teldevia.renrendaipai.activity.virtualaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class VirtualAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call detect that the bindings are already
   * gone.
   */
  private VirtualAccountActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners.
   */
  private View activityMainToolbarView;
  private View txtFrogentipsView;
  private View layoutTxView;
  private View layoutMxView;
  private View layoutZqView;
  /**
   * The layout view here has no matching activity field, so this is its only reference.
   */
  private View layVirtualFrogenAmountView;

  @UiThread
  public VirtualAccountActivity_ViewBinding(VirtualAccountActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirtualAccountActivity_ViewBinding(final VirtualAccountActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both an activity field and a click listener.
    View view;
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    target.toorbarLayoutMainBack = Utils.findRequiredViewAsType(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    // findRequiredView throws if the id is missing, using the description string in its message.
    // castView then checks that the view is a Toolbar before it is stored.
    view = Utils.findRequiredView(source, R.id.activity_main_toolbar, "field 'activityMainToolbar' and method 'onViewClicked'");
    target.activityMainToolbar = Utils.castView(view, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    activityMainToolbarView = view;
    // Each anonymous listener captures the final target parameter, so the views keep a reference
    // to the activity until unbind removes the listeners. The clicked view is passed through so
    // onViewClicked can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.virtualTotalAmount = Utils.findRequiredViewAsType(source, R.id.virtual_total_amount, "field 'virtualTotalAmount'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.virtualFrogenAmount = Utils.findRequiredViewAsType(source, R.id.virtual_frogen_amount, "field 'virtualFrogenAmount'", TextView.class);
    // The same lookup, cast, store and listener pattern repeats for the frozen-amount tips text
    // and for the three row layouts below.
    view = Utils.findRequiredView(source, R.id.txt_frogentips, "field 'txtFrogentips' and method 'onViewClicked'");
    target.txtFrogentips = Utils.castView(view, R.id.txt_frogentips, "field 'txtFrogentips'", TextView.class);
    txtFrogentipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.virtualWithdrawableAmount = Utils.findRequiredViewAsType(source, R.id.virtual_withdrawable_amount, "field 'virtualWithdrawableAmount'", TextView.class);
    target.imgTx = Utils.findRequiredViewAsType(source, R.id.img_tx, "field 'imgTx'", ImageView.class);
    target.imgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'imgGo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_tx, "field 'layoutTx' and method 'onViewClicked'");
    target.layoutTx = Utils.castView(view, R.id.layout_tx, "field 'layoutTx'", RelativeLayout.class);
    layoutTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMx = Utils.findRequiredViewAsType(source, R.id.img_mx, "field 'imgMx'", ImageView.class);
    target.imgGo1 = Utils.findRequiredViewAsType(source, R.id.img_go1, "field 'imgGo1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_mx, "field 'layoutMx' and method 'onViewClicked'");
    target.layoutMx = Utils.castView(view, R.id.layout_mx, "field 'layoutMx'", RelativeLayout.class);
    layoutMxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgZq = Utils.findRequiredViewAsType(source, R.id.img_zq, "field 'imgZq'", ImageView.class);
    target.installImgGo9 = Utils.findRequiredViewAsType(source, R.id.install_img_go9, "field 'installImgGo9'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_zq, "field 'layoutZq' and method 'onViewClicked'");
    target.layoutZq = Utils.castView(view, R.id.layout_zq, "field 'layoutZq'", RelativeLayout.class);
    layoutZqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // Only a click listener is bound here. The description names just the method, and no activity
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.lay_virtual_frogen_amount, "method 'onViewClicked'");
    layVirtualFrogenAmountView = view;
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
    // Copied into a local before the field is cleared, so the activity's fields can still be reset
    // below.
    VirtualAccountActivity target = this.target;
    // A second call to unbind reaches this line with a null target and fails here instead of
    // touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field that the constructor set on the activity, so the activity no longer
    // refers to views from its old layout.
    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.virtualTotalAmount = null;
    target.textView7 = null;
    target.virtualFrogenAmount = null;
    target.txtFrogentips = null;
    target.virtualWithdrawableAmount = null;
    target.imgTx = null;
    target.imgGo = null;
    target.layoutTx = null;
    target.imgMx = null;
    target.imgGo1 = null;
    target.layoutMx = null;
    target.imgZq = null;
    target.installImgGo9 = null;
    target.layoutZq = null;
    target.progressbar = null;

    // Detaching each listener drops the captured activity reference from the view. Each field is
    // then nulled so this binding object no longer refers to the views.
    activityMainToolbarView.setOnClickListener(null);
    activityMainToolbarView = null;
    txtFrogentipsView.setOnClickListener(null);
    txtFrogentipsView = null;
    layoutTxView.setOnClickListener(null);
    layoutTxView = null;
    layoutMxView.setOnClickListener(null);
    layoutMxView = null;
    layoutZqView.setOnClickListener(null);
    layoutZqView = null;
    layVirtualFrogenAmountView.setOnClickListener(null);
    layVirtualFrogenAmountView = null;
  }
}
