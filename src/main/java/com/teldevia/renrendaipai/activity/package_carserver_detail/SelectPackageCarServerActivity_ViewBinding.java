/*
 * Connects SelectPackageCarServerActivity's @BindView fields and its @OnClick handler to the views
 * of its layout, and undoes that on unbind. The back area and the submit text each get a
 * DebouncingOnClickListener that forwards to onViewClicked, which tells them apart by view id.
 * Both clickable views are kept in fields so unbind can remove their listeners after it nulls the
 * activity's fields.
 */
package com.teldevia.renrendaipai.activity.package_carserver_detail;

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
import com.teldevia.renrendaipai.listview.MyListView;

public class SelectPackageCarServerActivity_ViewBinding implements Unbinder {
  private SelectPackageCarServerActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public SelectPackageCarServerActivity_ViewBinding(SelectPackageCarServerActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the content view must
    // already be set; the activity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPackageCarServerActivity_ViewBinding(final SelectPackageCarServerActivity target,
      View source) {
    this.target = target;

    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    View view;
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backView = view;
    // The debouncing listener drops clicks that arrive before the main thread has run again after
    // the last accepted one, so rapid repeat taps reach onViewClicked less often.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.listviewOne = Utils.findRequiredViewAsType(source, R.id.listview_one, "field 'listviewOne'", MyListView.class);
    target.listviewTwo = Utils.findRequiredViewAsType(source, R.id.listview_two, "field 'listviewTwo'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPackageCarServerActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.listviewOne = null;
    target.listviewTwo = null;
    target.txtSubmit = null;
    target.progressbar = null;

    // Removing the listeners stops them from calling back into an activity whose views are no
    // longer bound.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
