/*
 * Binds the back area, title text, XListView and empty-state text of a CampaignActivity_exercise
 * to its fields, and routes clicks on the back area to the activity's no-argument onViewClicked.
 * unbind() nulls those fields, detaches the listener and may be called only once.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class CampaignActivity_exercise_ViewBinding implements Unbinder {
  private CampaignActivity_exercise target;

  private View toorbarLayoutMainBackView;

  @UiThread
  public CampaignActivity_exercise_ViewBinding(CampaignActivity_exercise target) {
    // Searches the window's decor view, so the content view must already be set for the required
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignActivity_exercise_ViewBinding(final CampaignActivity_exercise target,
      View source) {
    this.target = target;

    View view;
    // The back area is fetched untyped so the same object serves the cast field and the stored
    // listener view; its handler takes no view because there is a single source.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back' and method 'onViewClicked'");
    target.toorbar_layout_main_back = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back'", LinearLayout.class);
    toorbarLayoutMainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toorbar_txt_main_title = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbar_txt_main_title'", TextView.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.campaign_loan_txt = Utils.findRequiredViewAsType(source, R.id.campaign_loan_txt, "field 'campaign_loan_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignActivity_exercise target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toorbar_layout_main_back = null;
    target.toorbar_txt_main_title = null;
    target.xListView = null;
    target.campaign_loan_txt = null;

    // Removing the listener drops the anonymous object that references the activity, so the view
    // no longer keeps it reachable.
    toorbarLayoutMainBackView.setOnClickListener(null);
    toorbarLayoutMainBackView = null;
  }
}
