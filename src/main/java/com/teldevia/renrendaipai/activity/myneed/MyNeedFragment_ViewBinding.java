/*
 * Connects a MyNeedFragment to views found under the given root. The constructor looks up each
 * required view by id and stores it in the fragment's matching field. It also routes clicks on the
 * prompt text, the order button and the follow layout to the fragment's single onViewClicked
 * handler. unbind reverses this, clearing the fragment's fields and detaching the three listeners,
 * so it must follow the constructor and run only once.
 */
package com.teldevia.renrendaipai.activity.myneed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.XListView;

public class MyNeedFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MyNeedFragment target;

  /**
   * The three clickable views are kept apart from the fragment's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View topTxtPromptView;

  private View btnOrderView;

  private View relayGoFollowView;

  @UiThread
  public MyNeedFragment_ViewBinding(final MyNeedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the message, so the layout must contain every one of these eight views.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    View view = Utils.findRequiredView(source, R.id.top_txt_prompt, "field 'top_txt_prompt' and method 'onViewClicked'");
    target.top_txt_prompt = Utils.castView(view, R.id.top_txt_prompt, "field 'top_txt_prompt'", TextView.class);
    topTxtPromptView = view;
    // The debounced listener drops a repeat click that arrives before the previous one has been
    // dispatched. All three clickable views call the same handler, which must tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_order = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layout_order'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btn_order' and method 'onViewClicked'");
    target.btn_order = Utils.castView(view, R.id.btn_order, "field 'btn_order'", Button.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_noneed = Utils.findRequiredViewAsType(source, R.id.img_noneed, "field 'img_noneed'", ImageView.class);
    target.empt_text = Utils.findRequiredViewAsType(source, R.id.empt_text, "field 'empt_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relay_go_follow, "field 'relay_go_follow' and method 'onViewClicked'");
    target.relay_go_follow = Utils.castView(view, R.id.relay_go_follow, "field 'relay_go_follow'", RelativeLayout.class);
    relayGoFollowView = view;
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
    MyNeedFragment target = this.target;
    // A second call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.progressbar = null;
    target.top_txt_prompt = null;
    target.layout_order = null;
    target.btn_order = null;
    target.img_noneed = null;
    target.empt_text = null;
    target.relay_go_follow = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment.
    topTxtPromptView.setOnClickListener(null);
    topTxtPromptView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    relayGoFollowView.setOnClickListener(null);
    relayGoFollowView = null;
  }
}
