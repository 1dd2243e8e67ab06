/*
 * Fills HomeStoreFragment's view fields from the source view by id and routes clicks on the back
 * layout, the arrow image and the area bar to onViewClicked. Utils.findRequiredView and
 * findRequiredViewAsType throw when an id is absent or of the wrong type, so the layout must
 * contain all of them. unbind nulls every field and removes the three click listeners. A second
 * call throws, so it may run only once.
 */
package com.teldevia.renrendaipai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.XListView;

public class HomeStoreFragment_ViewBinding implements Unbinder {
  private HomeStoreFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewBack;

  private View viewImgDown;

  private View viewLayoutAddr;

  @UiThread
  public HomeStoreFragment_ViewBinding(final HomeStoreFragment target, View source) {
    this.target = target;

    View view;
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_down, "field 'imgDown' and method 'onViewClicked'");
    target.imgDown = Utils.castView(view, R.id.img_down, "field 'imgDown'", ImageView.class);
    viewImgDown = view;
    // DebouncingOnClickListener drops a repeat click that comes in right after an accepted one,
    // then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtDown = Utils.findRequiredViewAsType(source, R.id.txt_down, "field 'txtDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_addr, "field 'layoutAddr' and method 'onViewClicked'");
    target.layoutAddr = Utils.castView(view, R.id.layout_addr, "field 'layoutAddr'", RelativeLayout.class);
    viewLayoutAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'mtoolbar'", Toolbar.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back' and method 'onViewClicked'");
    target.toorbar_layout_main_back = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back'", LinearLayout.class);
    viewBack = view;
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
    HomeStoreFragment target = this.target;
    // The fragment calls this from onDestroyView; after target is cleared, any further call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toorbarTxtMainTitle = null;
    target.imgDown = null;
    target.txtDown = null;
    target.layoutAddr = null;
    target.mtoolbar = null;
    target.progressbar = null;
    target.xListView = null;
    target.toorbar_layout_main_back = null;

    // Removing the listeners stops the views from calling into the fragment once the fields are
    // null.
    viewImgDown.setOnClickListener(null);
    viewImgDown = null;
    viewLayoutAddr.setOnClickListener(null);
    viewLayoutAddr = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
