/*
 * ButterKnife binding for the fragment. The constructor looks up each view by id, stores it in the
 * fragment's fields and sends clicks on both sort layouts to onViewClicked. unbind reverses all of
 * this and may be called only once.
 */
package com.teldevia.renrendaipai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class HomeProductTeampackageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeProductTeampackageFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View layWtView;

  private View layXjView;

  @UiThread
  public HomeProductTeampackageFragment_ViewBinding(final HomeProductTeampackageFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has a different type.
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
    target.imgWt = Utils.findRequiredViewAsType(source, R.id.img_wt, "field 'imgWt'", ImageView.class);
    target.txtWt = Utils.findRequiredViewAsType(source, R.id.txt_wt, "field 'txtWt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_wt, "field 'layWt' and method 'onViewClicked'");
    target.layWt = Utils.castView(view, R.id.lay_wt, "field 'layWt'", RelativeLayout.class);
    layWtView = view;
    // Repeated clicks in quick succession are dropped; both layouts share one handler, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgXj = Utils.findRequiredViewAsType(source, R.id.img_xj, "field 'imgXj'", ImageView.class);
    target.txtXj = Utils.findRequiredViewAsType(source, R.id.txt_xj, "field 'txtXj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_xj, "field 'layXj' and method 'onViewClicked'");
    target.layXj = Utils.castView(view, R.id.lay_xj, "field 'layXj'", RelativeLayout.class);
    layXjView = view;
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
    HomeProductTeampackageFragment target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;
    target.imgWt = null;
    target.txtWt = null;
    target.layWt = null;
    target.imgXj = null;
    target.txtXj = null;
    target.layXj = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    layWtView.setOnClickListener(null);
    layWtView = null;
    layXjView.setOnClickListener(null);
    layXjView = null;
  }
}
