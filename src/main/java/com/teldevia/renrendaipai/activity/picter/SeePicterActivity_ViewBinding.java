/*
 * Binds SeePicterActivity's view fields to views found by id under a root view, and sends clicks
 * on the time-position text and the top layout to the activity's onViewClicked. The constructor
 * fills every field and keeps the two clickable views, so unbind can detach their listeners later.
 * unbind clears the activity's fields and may run only once.
 */
package com.teldevia.renrendaipai.activity.picter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

public class SeePicterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private SeePicterActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after that field
   * is nulled.
   */
  private View txtTimepositionView;

  private View laytopView;

  @UiThread
  public SeePicterActivity_ViewBinding(SeePicterActivity target) {
    // The activity form searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeePicterActivity_ViewBinding(final SeePicterActivity target, View source) {
    this.target = target;

    target.loopViewpagerSyzy = Utils.findRequiredViewAsType(source, R.id.loop_viewpager_syzy, "field 'loopViewpagerSyzy'", BannerViewPager.class);
    target.bottomLayoutSyzy = Utils.findRequiredViewAsType(source, R.id.bottom_layout_syzy, "field 'bottomLayoutSyzy'", TransIndicator.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.real = Utils.findRequiredViewAsType(source, R.id.real, "field 'real'", RelativeLayout.class);
    View view;
    // Found untyped so the same object can be cast for the field, saved for unbind, and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_timeposition, "field 'txtTimeposition' and method 'onViewClicked'");
    target.txtTimeposition = Utils.castView(view, R.id.txt_timeposition, "field 'txtTimeposition'", TextView.class);
    txtTimepositionView = view;
    // The debouncing listener drops a click that comes too soon after one already handled. Both
    // clickable views call the same target method, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SeePicterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second unbind fails at the null check above.
    this.target = null;

    target.loopViewpagerSyzy = null;
    target.bottomLayoutSyzy = null;
    target.txtTitle = null;
    target.real = null;
    target.txtTimeposition = null;
    target.laytop = null;

    txtTimepositionView.setOnClickListener(null);
    txtTimepositionView = null;
    laytopView.setOnClickListener(null);
    laytopView = null;
  }
}
