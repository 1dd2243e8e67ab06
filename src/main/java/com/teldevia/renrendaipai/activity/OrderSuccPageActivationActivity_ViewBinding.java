/*
 * Connects OrderSuccPageActivationActivity to its layout. The constructor looks up each view by
 * id, stores it in the activity's matching field, and routes clicks on eight views to
 * onViewClicked. The one-argument constructor searches from the window's decor view, so it must
 * run after setContentView. Every view that gets a click listener is also kept in a field here so
 * that unbind can detach the listener. unbind nulls the activity's fields and these listeners, and
 * may run only once.
 */
package com.teldevia.renrendaipai.activity;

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

public class OrderSuccPageActivationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private OrderSuccPageActivationActivity target;

  /**
   * Kept only so its click listener can be removed later; lay_bid_apply has no matching field in
   * the activity, so this is the only reference to it.
   */
  private View viewLayBidApply;

  private View viewButton1;

  private View viewButton2;

  private View viewTxtFollow;

  private View viewTxtNotify;

  private View viewToorbarLayoutMainBack;

  private View viewTetSubmit;

  private View viewImgNotify;

  @UiThread
  public OrderSuccPageActivationActivity_ViewBinding(OrderSuccPageActivationActivity target) {
    // Searches from the decor view, which covers the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccPageActivationActivity_ViewBinding(final OrderSuccPageActivationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity field, remembered here,
    // and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in the error message.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    viewToorbarLayoutMainBack = view;
    // DebouncingOnClickListener ignores a second click arriving before the first has been handled,
    // so quick double taps do not open two pages or send two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'onViewClicked'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", Button.class);
    viewButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
    viewButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tet_submit, "field 'tet_submit' and method 'onViewClicked'");
    target.tet_submit = Utils.castView(view, R.id.tet_submit, "field 'tet_submit'", TextView.class);
    viewTetSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txt_tip'", TextView.class);
    target.linear_appli = Utils.findRequiredViewAsType(source, R.id.linear_appli, "field 'linear_appli'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_follow, "field 'txt_follow' and method 'onViewClicked'");
    target.txt_follow = Utils.castView(view, R.id.txt_follow, "field 'txt_follow'", TextView.class);
    viewTxtFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_notify, "field 'txt_notify' and method 'onViewClicked'");
    target.txt_notify = Utils.castView(view, R.id.txt_notify, "field 'txt_notify'", TextView.class);
    viewTxtNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relay_app_notify = Utils.findRequiredViewAsType(source, R.id.relay_app_notify, "field 'relay_app_notify'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_notify, "field 'img_notify' and method 'onViewClicked'");
    target.img_notify = Utils.castView(view, R.id.img_notify, "field 'img_notify'", ImageView.class);
    viewImgNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here, but the layout must still contain lay_bid_apply or this lookup
    // throws.
    view = Utils.findRequiredView(source, R.id.lay_bid_apply, "method 'onViewClicked'");
    viewLayBidApply = view;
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
    OrderSuccPageActivationActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.topImg = null;
    target.content = null;
    target.button1 = null;
    target.button2 = null;
    target.tet_submit = null;
    target.txt_time = null;
    target.txt_tip = null;
    target.linear_appli = null;
    target.txt_follow = null;
    target.txt_notify = null;
    target.relay_app_notify = null;
    target.img_notify = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    viewToorbarLayoutMainBack.setOnClickListener(null);
    viewToorbarLayoutMainBack = null;
    viewButton1.setOnClickListener(null);
    viewButton1 = null;
    viewButton2.setOnClickListener(null);
    viewButton2 = null;
    viewTetSubmit.setOnClickListener(null);
    viewTetSubmit = null;
    viewTxtFollow.setOnClickListener(null);
    viewTxtFollow = null;
    viewTxtNotify.setOnClickListener(null);
    viewTxtNotify = null;
    viewImgNotify.setOnClickListener(null);
    viewImgNotify = null;
    viewLayBidApply.setOnClickListener(null);
    viewLayBidApply = null;
  }
}
