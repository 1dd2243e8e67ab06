/*
 * Connects `OfflineStoreActivity`'s annotated fields to the views in its layout and routes clicks
 * on the back layout to `onViewClicked`. The one-argument constructor uses the window's decor view
 * as the search root; the two-argument one does the lookups. `unbind` nulls every field and
 * removes the click listener, and may run only once.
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

public class OfflineStoreActivity_ViewBinding implements Unbinder {
  private OfflineStoreActivity target;

  /**
   * Kept so `unbind` can detach the click listener it installed.
   */
  private View sourceView;

  @UiThread
  public OfflineStoreActivity_ViewBinding(OfflineStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineStoreActivity_ViewBinding(final OfflineStoreActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the view is absent or of
    // the wrong type.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    sourceView = view;
    // ButterKnife's `DebouncingOnClickListener` drops rapid repeat clicks, so one tap reaches
    // `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineStoreActivity target = this.target;
    // A second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.xListView = null;

    // Removes the listener so the view no longer calls into the released target.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
