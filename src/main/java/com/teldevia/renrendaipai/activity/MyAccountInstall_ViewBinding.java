/*
 * Binds the phone and WeChat rows and their two text views into MyAccountInstall and routes row
 * clicks to its onViewClicked; unbind reverses all of it. The one-argument constructor searches
 * the activity's window decor view.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class MyAccountInstall_ViewBinding implements Unbinder {
  private MyAccountInstall target;

  private View phoneView;

  private View weixinView;

  @UiThread
  public MyAccountInstall_ViewBinding(MyAccountInstall target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountInstall_ViewBinding(final MyAccountInstall target, View source) {
    this.target = target;

    View view;
    // The view must exist in the layout, or the lookup fails and names the field and method given
    // here. The raw view is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.lay_bid_phone, "field 'layBidPhone' and method 'onViewClicked'");
    target.layBidPhone = Utils.castView(view, R.id.lay_bid_phone, "field 'layBidPhone'", RelativeLayout.class);
    phoneView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_bid_weixin, "field 'layBidWeixin' and method 'onViewClicked'");
    target.layBidWeixin = Utils.castView(view, R.id.lay_bid_weixin, "field 'layBidWeixin'", RelativeLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_bid_phone = Utils.findRequiredViewAsType(source, R.id.txt_bid_phone, "field 'txt_bid_phone'", TextView.class);
    target.txt_bid_weixin = Utils.findRequiredViewAsType(source, R.id.txt_bid_weixin, "field 'txt_bid_weixin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountInstall target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layBidPhone = null;
    target.layBidWeixin = null;
    target.txt_bid_phone = null;
    target.txt_bid_weixin = null;

    phoneView.setOnClickListener(null);
    phoneView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
  }
}
