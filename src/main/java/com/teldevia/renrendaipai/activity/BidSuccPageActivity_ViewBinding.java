/*
 * Binds the views of a BidSuccPageActivity to its fields by looking up layout ids under a source
 * view. Five of the views (the toolbar back area, both buttons, the invite image and the
 * more-package text) get a click listener that sends the clicked view to one onViewClicked(View)
 * method on the target. Creating the binding does all lookups and wiring at once. unbind()
 * reverses it by nulling the target's fields and detaching those listeners, and it may run only
 * once.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.listview.MyListView;

public class BidSuccPageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the binding as already cleared, which makes a
   * second unbind throw.
   */
  private BidSuccPageActivity target;

  /**
   * Each of these View fields keeps the raw view that received a click listener, so unbind can
   * detach the listener even though the target's field holds a cast copy of the same object.
   */
  private View toorbarLayoutMainBackView;

  private View button1View;

  private View button2View;

  private View imgInvitefriendView;

  private View txtMorePackageView;

  @UiThread
  public BidSuccPageActivity_ViewBinding(BidSuccPageActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity hierarchy; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidSuccPageActivity_ViewBinding(final BidSuccPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different class; the
    // quoted field name is only used in that error message.
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // Clickable views are fetched untyped first so the same object can be cast for the field and
    // also kept for the listener.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toorbarLayoutMainBackView = view;
    // The debouncing listener ignores a click that comes right after another debounced click, so a
    // quick double tap reaches onViewClicked once; passing the clicked view lets the target tell
    // the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'onViewClicked'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", Button.class);
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_invitefriend, "field 'imgInvitefriend' and method 'onViewClicked'");
    target.imgInvitefriend = Utils.castView(view, R.id.img_invitefriend, "field 'imgInvitefriend'", ImageView.class);
    imgInvitefriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_more_package, "field 'txt_more_package' and method 'onViewClicked'");
    target.txt_more_package = Utils.castView(view, R.id.txt_more_package, "field 'txt_more_package'", TextView.class);
    txtMorePackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.include_top = Utils.findRequiredView(source, R.id.include_top, "field 'include_top'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidSuccPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that touches any of these fields sees null instead of a
    // view.
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.topImg = null;
    target.title = null;
    target.content = null;
    target.button1 = null;
    target.button2 = null;
    target.imgInvitefriend = null;
    target.txt_more_package = null;
    target.myListView = null;
    target.include_top = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous objects that reference the activity, so the views
    // no longer keep it reachable.
    toorbarLayoutMainBackView.setOnClickListener(null);
    toorbarLayoutMainBackView = null;
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    imgInvitefriendView.setOnClickListener(null);
    imgInvitefriendView = null;
    txtMorePackageView.setOnClickListener(null);
    txtMorePackageView = null;
  }
}
