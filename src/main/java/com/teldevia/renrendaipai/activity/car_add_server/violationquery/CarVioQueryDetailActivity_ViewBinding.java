/*
 * Binds the views of CarVioQueryDetailActivity's layout to the activity's fields, and sends clicks
 * on the toolbar back layout to its onViewClicked through a debouncing listener. The one-argument
 * constructor searches from the window's decor view, so the activity must have set its content
 * view first. Each lookup throws if the id is missing or the view is not of the named type. unbind
 * nulls every bound field and detaches the listener, and may run only once.
 */
package com.teldevia.renrendaipai.activity.car_add_server.violationquery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class CarVioQueryDetailActivity_ViewBinding implements Unbinder {
  private CarVioQueryDetailActivity target;

  /**
   * Keeps the back layout so unbind can still remove its click listener after the activity's field
   * has been nulled.
   */
  private View toolbarBackView;

  @UiThread
  public CarVioQueryDetailActivity_ViewBinding(CarVioQueryDetailActivity target) {
    // The decor view is the root of the whole window, so this only finds the views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarVioQueryDetailActivity_ViewBinding(final CarVioQueryDetailActivity target, View source) {
    this.target = target;

    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // Looked up as a plain View first because the same view both fills a field and receives a
    // listener; the description string names both for the error message.
    View view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toolbarBackView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so
    // quick repeated taps on back call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    target.include1 = Utils.findRequiredViewAsType(source, R.id.include_1, "field 'include1'", ScrollView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.include2 = Utils.findRequiredViewAsType(source, R.id.include_2, "field 'include2'", RelativeLayout.class);
    target.txtCarNo = Utils.findRequiredViewAsType(source, R.id.txt_carNo, "field 'txtCarNo'", TextView.class);
    target.txtVioNum = Utils.findRequiredViewAsType(source, R.id.txt_vioNum, "field 'txtVioNum'", TextView.class);
    target.txtIntegralTotal = Utils.findRequiredViewAsType(source, R.id.txt_integralTotal, "field 'txtIntegralTotal'", TextView.class);
    target.txtFineTotal = Utils.findRequiredViewAsType(source, R.id.txt_fineTotal, "field 'txtFineTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarVioQueryDetailActivity target = this.target;
    // Copying into a local and nulling the field first makes a second call fail at once instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.myListView = null;
    target.include1 = null;
    target.imgCar = null;
    target.include2 = null;
    target.txtCarNo = null;
    target.txtVioNum = null;
    target.txtIntegralTotal = null;
    target.txtFineTotal = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
