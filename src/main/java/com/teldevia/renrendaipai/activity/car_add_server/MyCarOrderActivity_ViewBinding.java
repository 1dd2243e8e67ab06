/*
 * Connects MyCarOrderActivity's view fields to the views in its layout by resource id, and sends
 * clicks on the back bar to the activity's onViewClicked. The constructor fills every field in one
 * pass. unbind undoes that work: it clears the fields and detaches the listener, and it can run
 * only once per binding. All work happens on the UI thread, and the views must already be inflated
 * when the constructor runs.
 */
package com.teldevia.renrendaipai.activity.car_add_server;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.XListView;

public class MyCarOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields get filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private MyCarOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back bar.
   */
  private View mainBackView;

  @UiThread
  public MyCarOrderActivity_ViewBinding(MyCarOrderActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarOrderActivity_ViewBinding(final MyCarOrderActivity target, View source) {
    this.target = target;

    View view;
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // One lookup serves both the field and the click handler. The description text names both, so
    // an error about a missing view says which binding failed.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    mainBackView = view;
    // A debouncing listener ignores taps that follow another too quickly, so a fast double tap on
    // the back bar reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarOrderActivity target = this.target;
    // Reading target and then clearing it makes a repeated unbind fail here, before it touches
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.xListView = null;
    target.progressbar = null;
    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;

    // The anonymous listener captures target, so removing it breaks the link from the view back to
    // the activity.
    mainBackView.setOnClickListener(null);
    mainBackView = null;
  }
}
