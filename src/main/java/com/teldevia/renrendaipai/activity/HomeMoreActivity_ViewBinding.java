/*
 * Fills HomeMoreActivity's six view fields from a root view and sends taps on the toolbar back
 * layout, the only clickable view here, to onViewClicked(View). The constructor performs the
 * lookups and keeps the back view in its own field. unbind() nulls the activity's fields and then
 * detaches that view's listener.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.FrameLayout;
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

public class HomeMoreActivity_ViewBinding implements Unbinder {
  private HomeMoreActivity target;

  private View toorbarLayoutMainBackView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  @UiThread
  public HomeMoreActivity_ViewBinding(HomeMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMoreActivity_ViewBinding(final HomeMoreActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, makes the constructor throw and names the field.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toorbarLayoutMainBackView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is looked up only, with no listener, which matches the single id in the activity's
    // @OnClick.
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.contentHome = Utils.findRequiredViewAsType(source, R.id.content_home, "field 'contentHome'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMoreActivity target = this.target;
    // Throws on a second unbind(). target is cleared before the fields, so the instance counts as
    // unbound from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.contentHome = null;

    // The back view's listener is removed through the stored reference, because the activity field
    // is already null.
    toorbarLayoutMainBackView.setOnClickListener(null);
    toorbarLayoutMainBackView = null;
  }
}
