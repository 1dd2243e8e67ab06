/*
 * Fills MapStoreAcyivity's view fields from the layout and sends clicks on the back toolbar layout
 * and the two map-type buttons to its onViewClicked, whose annotation lists the same ids. The
 * constructor searches the source view for each id. For the three clickable views it also keeps a
 * private reference, so unbind can detach their listeners. unbind nulls all sixteen target fields,
 * map included, and works only once.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.teldevia.renrendaipai.R;

public class MapStoreAcyivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MapStoreAcyivity target;

  /**
   * These references let unbind remove click listeners after the target's own fields have been
   * nulled.
   */
  private View toorbarLayoutMainBackView;
  private View btn1View;
  private View btn2View;

  @UiThread
  public MapStoreAcyivity_ViewBinding(MapStoreAcyivity target) {
    // With no source given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapStoreAcyivity_ViewBinding(final MapStoreAcyivity target, View source) {
    this.target = target;

    View view;
    target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
    target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
    // For clickable views, findRequiredView runs first, with a description naming both field and
    // method. The same view is then assigned to the field, kept in a private reference and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toorbarLayoutMainBackView = view;
    // Passes the clicked view through, so onViewClicked can switch on its id; clicks that come too
    // close together are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    // This is the MapView that the activity's lifecycle methods forward to. ButterKnife.bind runs
    // before map.onCreate in the activity, so the field is filled in time.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.txtStroename = Utils.findRequiredViewAsType(source, R.id.txt_stroename, "field 'txtStroename'", TextView.class);
    target.imgTime = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'imgTime'", ImageView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.realLay = Utils.findRequiredViewAsType(source, R.id.real_lay, "field 'realLay'", RelativeLayout.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    target.txtMd = Utils.findRequiredViewAsType(source, R.id.txt_md, "field 'txtMd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapStoreAcyivity target = this.target;
    // The target is read once and then cleared, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImgGoback = null;
    target.loginTxtGoback = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.map = null;
    target.btn1 = null;
    target.btn2 = null;
    target.imgBanner = null;
    target.txtStroename = null;
    target.imgTime = null;
    target.txtTime = null;
    target.realLay = null;
    target.imgLocation = null;
    target.txtMsg = null;
    target.txtMd = null;

    // Clearing each listener removes the reference from that view back to the target through its
    // anonymous listener.
    toorbarLayoutMainBackView.setOnClickListener(null);
    toorbarLayoutMainBackView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
