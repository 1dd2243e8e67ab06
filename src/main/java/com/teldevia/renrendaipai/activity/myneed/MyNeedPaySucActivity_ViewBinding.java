/*
 * Connects MyNeedPaySucActivity to its layout: the constructor looks up every annotated view under
 * a root view, assigns it to the activity's field and, for the five clickable ones, installs a
 * listener that forwards to onViewClicked. References to those five views are kept here so unbind
 * can later detach their listeners and clear all the activity's fields. Construction must happen
 * on the UI thread after the layout is set, and unbind may run only once.
 */
package com.teldevia.renrendaipai.activity.myneed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class MyNeedPaySucActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private MyNeedPaySucActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View backView;
  private View buttonView;

  private View selectNumberView;
  private View inviteView;
  private View stageView;

  @UiThread
  public MyNeedPaySucActivity_ViewBinding(MyNeedPaySucActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNeedPaySucActivity_ViewBinding(final MyNeedPaySucActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description appears in that error.
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    View view;
    // findRequiredView and castView are split here because the same view is needed both for the
    // field and for the listener below.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run again, so a fast double tap does not call onViewClicked twice, for example starting
    // two evaluation screens.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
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
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select_number, "field 'img_select_number' and method 'onViewClicked'");
    target.img_select_number = Utils.castView(view, R.id.img_select_number, "field 'img_select_number'", ImageView.class);
    selectNumberView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_invite, "field 'img_invite' and method 'onViewClicked'");
    target.img_invite = Utils.castView(view, R.id.img_invite, "field 'img_invite'", ImageView.class);
    inviteView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_stage, "field 'img_stage' and method 'onViewClicked'");
    target.img_stage = Utils.castView(view, R.id.img_stage, "field 'img_stage'", ImageView.class);
    stageView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNeedPaySucActivity target = this.target;
    // A second unbind call fails here, since target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.topImg = null;
    target.title = null;
    target.content = null;
    target.button = null;
    target.img_select_number = null;
    target.img_invite = null;
    target.img_stage = null;

    // Removing listeners drops the reference each anonymous listener holds to the activity.
    backView.setOnClickListener(null);
    backView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    selectNumberView.setOnClickListener(null);
    selectNumberView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    stageView.setOnClickListener(null);
    stageView = null;
  }
}
