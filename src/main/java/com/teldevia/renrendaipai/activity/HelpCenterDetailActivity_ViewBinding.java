/*
 * Fills HelpCenterDetailActivity's six view fields from a root view and forwards taps on the
 * toolbar back layout and title to onViewClicked(View). The constructor does the lookups and
 * attaches debouncing listeners, keeping the two clicked views in its own fields. unbind() then
 * nulls the activity's fields and detaches those two listeners, and it throws if called a second
 * time.
 */
package com.teldevia.renrendaipai.activity;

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

public class HelpCenterDetailActivity_ViewBinding implements Unbinder {
  private HelpCenterDetailActivity target;

  private View toorbarLayoutMainBackView;

  private View toorbarTxtMainTitleView;

  /**
   * Searches from the activity window's decor view, so it only works after the content view has
   * been set.
   */
  @UiThread
  public HelpCenterDetailActivity_ViewBinding(HelpCenterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterDetailActivity_ViewBinding(final HelpCenterDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws at once if the id is missing under source or the view has
    // another type, and the message names the field.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toorbarLayoutMainBackView = view;
    // The listener is debounced, so a quick double tap on the back area reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle' and method 'onViewClicked'");
    target.toorbarTxtMainTitle = Utils.castView(view, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    toorbarTxtMainTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    // txtFront has no listener. It is the view showDetail fills with the rendered message.
    target.txtFront = Utils.findRequiredViewAsType(source, R.id.txt_front, "field 'txtFront'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterDetailActivity target = this.target;
    // A second unbind() sees target already null and throws. Clearing target before anything else
    // marks the instance as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.txtFront = null;

    // Listeners are cleared through the stored views, since the activity fields were just nulled.
    toorbarLayoutMainBackView.setOnClickListener(null);
    toorbarLayoutMainBackView = null;
    toorbarTxtMainTitleView.setOnClickListener(null);
    toorbarTxtMainTitleView = null;
  }
}
