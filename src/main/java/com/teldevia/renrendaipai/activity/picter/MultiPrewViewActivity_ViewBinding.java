/*
 * Connects MultiPrewViewActivity's four annotated fields to views under the given root and routes
 * taps on laytop to onViewClicked; unbind reverses this. All four ids are required, so a layout
 * lacking one fails here with that field named in the message. Only laytop gets a listener, so it
 * is the only View this class keeps.
 */
package com.teldevia.renrendaipai.activity.picter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

public class MultiPrewViewActivity_ViewBinding implements Unbinder {
  private MultiPrewViewActivity target;

  private View laytopView;

  @UiThread
  public MultiPrewViewActivity_ViewBinding(MultiPrewViewActivity target) {
    // Looks up from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiPrewViewActivity_ViewBinding(final MultiPrewViewActivity target, View source) {
    this.target = target;

    target.loopViewpagerSyzy = Utils.findRequiredViewAsType(source, R.id.loop_viewpager_syzy, "field 'loopViewpagerSyzy'", BannerViewPager.class);
    target.bottomLayoutSyzy = Utils.findRequiredViewAsType(source, R.id.bottom_layout_syzy, "field 'bottomLayoutSyzy'", TransIndicator.class);
    target.real = Utils.findRequiredViewAsType(source, R.id.real, "field 'real'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.laytop, "field 'laytop' and method 'onViewClicked'");
    target.laytop = Utils.castView(view, R.id.laytop, "field 'laytop'", RelativeLayout.class);
    laytopView = view;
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
    MultiPrewViewActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loopViewpagerSyzy = null;
    target.bottomLayoutSyzy = null;
    target.real = null;
    target.laytop = null;

    // Detaching the listener releases the anonymous class that holds the activity.
    laytopView.setOnClickListener(null);
    laytopView = null;
  }
}
