// Generated code from Butter Knife (butterknife-compiler 10.2.3, run once over this class). Do not modify!
package com.teldevia.renrendaipai.activity;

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
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyNeedOrderDetailActivity_ViewBinding implements Unbinder {
  private MyNeedOrderDetailActivity target;

  private View view7f09059b;

  private View view7f09059c;

  private View view7f09059d;

  private View view7f09059e;

  private View view7f09059f;

  @UiThread
  public MyNeedOrderDetailActivity_ViewBinding(MyNeedOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNeedOrderDetailActivity_ViewBinding(final MyNeedOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.include_jj = Utils.findRequiredView(source, R.id.include_jj, "field 'include_jj'");
    target.include_tc = Utils.findRequiredView(source, R.id.include_tc, "field 'include_tc'");
    target.layout_p = Utils.findRequiredViewAsType(source, R.id.layout_p, "field 'layout_p'", RelativeLayout.class);
    target.include_dd = Utils.findRequiredView(source, R.id.include_dd, "field 'include_dd'");
    target.txtTraceName = Utils.findRequiredViewAsType(source, R.id.txt_traceName, "field 'txtTraceName'", TextView.class);
    target.img_pk = Utils.findRequiredViewAsType(source, R.id.img_pk, "field 'img_pk'", ImageView.class);
    target.lay_jj = Utils.findRequiredViewAsType(source, R.id.lay_jj, "field 'lay_jj'", LinearLayout.class);
    target.layout_pf = Utils.findRequiredView(source, R.id.layout_pf, "field 'layout_pf'");
    view = Utils.findRequiredView(source, R.id.layout_detail_jin, "field 'layout_detail_jin' and method 'onViewClicked'");
    target.layout_detail_jin = Utils.castView(view, R.id.layout_detail_jin, "field 'layout_detail_jin'", RelativeLayout.class);
    view7f09059b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_or_go, "field 'layout_or_go' and method 'onViewClicked'");
    target.layout_or_go = Utils.castView(view, R.id.layout_or_go, "field 'layout_or_go'", RelativeLayout.class);
    view7f09059c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_CopyBid, "field 'txt_CopyBid' and method 'onViewClicked'");
    target.txt_CopyBid = Utils.castView(view, R.id.txt_CopyBid, "field 'txt_CopyBid'", TextView.class);
    view7f09059d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_CopyOrder, "field 'txt_CopyOrder' and method 'onViewClicked'");
    target.txt_CopyOrder = Utils.castView(view, R.id.txt_CopyOrder, "field 'txt_CopyOrder'", TextView.class);
    view7f09059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_CopyXqOrder, "field 'txt_CopyXqOrder' and method 'onViewClicked'");
    target.txt_CopyXqOrder = Utils.castView(view, R.id.txt_CopyXqOrder, "field 'txt_CopyXqOrder'", TextView.class);
    view7f09059f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.two1_ordernumber = Utils.findRequiredViewAsType(source, R.id.two1_ordernumber, "field 'two1_ordernumber'", TextView.class);
    target.two1_xq_number = Utils.findRequiredViewAsType(source, R.id.two1_xq_number, "field 'two1_xq_number'", TextView.class);
    target.two_xq_addtime = Utils.findRequiredViewAsType(source, R.id.two_xq_addtime, "field 'two_xq_addtime'", TextView.class);
    target.txt_endAmount = Utils.findRequiredViewAsType(source, R.id.txt_endAmount, "field 'txt_endAmount'", TextView.class);
    target.txt_invoice = Utils.findRequiredViewAsType(source, R.id.txt_invoice, "field 'txt_invoice'", TextView.class);
    target.txt_agnentName = Utils.findRequiredViewAsType(source, R.id.txt_agnentName, "field 'txt_agnentName'", TextView.class);
    target.txt_packageName = Utils.findRequiredViewAsType(source, R.id.txt_packageName, "field 'txt_packageName'", TextView.class);
    target.txt_result = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txt_result'", TextView.class);
    target.txt_demandAmount = Utils.findRequiredViewAsType(source, R.id.txt_demandAmount, "field 'txt_demandAmount'", TextView.class);
    target.txt_pk_agentName = Utils.findRequiredViewAsType(source, R.id.txt_pk_agentName, "field 'txt_pk_agentName'", TextView.class);
    target.txt_successMonth = Utils.findRequiredViewAsType(source, R.id.txt_successMonth, "field 'txt_successMonth'", TextView.class);
    target.two1_couponmount = Utils.findRequiredViewAsType(source, R.id.two1_couponmount, "field 'two1_couponmount'", TextView.class);
    target.txt_pk_couponmoney1 = Utils.findRequiredViewAsType(source, R.id.txt_pk_couponmoney1, "field 'txt_pk_couponmoney1'", TextView.class);
    target.txt_pk_times = Utils.findRequiredViewAsType(source, R.id.txt_pk_times, "field 'txt_pk_times'", TextView.class);
    target.two_compensateCouponAmount = Utils.findRequiredViewAsType(source, R.id.two_compensateCouponAmount, "field 'two_compensateCouponAmount'", TextView.class);
    target.two_compensateResult = Utils.findRequiredViewAsType(source, R.id.two_compensateResult, "field 'two_compensateResult'", TextView.class);
    target.txt_packageAmount = Utils.findRequiredViewAsType(source, R.id.txt_packageAmount, "field 'txt_packageAmount'", TextView.class);
    target.layout_coupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layout_coupon'", RelativeLayout.class);
    target.relay_compensateCouponAmount = Utils.findRequiredViewAsType(source, R.id.relay_compensateCouponAmount, "field 'relay_compensateCouponAmount'", RelativeLayout.class);
    target.txt_ExtraName = Utils.findRequiredViewAsType(source, R.id.txt_ExtraName, "field 'txt_ExtraName'", TextView.class);
    target.layout_carserver = Utils.findRequiredViewAsType(source, R.id.layout_carserver, "field 'layout_carserver'", RelativeLayout.class);
    target.layout_carserverFq = Utils.findRequiredViewAsType(source, R.id.layout_carserverFq, "field 'layout_carserverFq'", RelativeLayout.class);
    target.txt_fq = Utils.findRequiredViewAsType(source, R.id.txt_fq, "field 'txt_fq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNeedOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_jj = null;
    target.include_tc = null;
    target.layout_p = null;
    target.include_dd = null;
    target.txtTraceName = null;
    target.img_pk = null;
    target.lay_jj = null;
    target.layout_pf = null;
    target.layout_detail_jin = null;
    target.layout_or_go = null;
    target.txt_CopyBid = null;
    target.txt_CopyOrder = null;
    target.txt_CopyXqOrder = null;
    target.two1_ordernumber = null;
    target.two1_xq_number = null;
    target.two_xq_addtime = null;
    target.txt_endAmount = null;
    target.txt_invoice = null;
    target.txt_agnentName = null;
    target.txt_packageName = null;
    target.txt_result = null;
    target.txt_demandAmount = null;
    target.txt_pk_agentName = null;
    target.txt_successMonth = null;
    target.two1_couponmount = null;
    target.txt_pk_couponmoney1 = null;
    target.txt_pk_times = null;
    target.two_compensateCouponAmount = null;
    target.two_compensateResult = null;
    target.txt_packageAmount = null;
    target.layout_coupon = null;
    target.relay_compensateCouponAmount = null;
    target.txt_ExtraName = null;
    target.layout_carserver = null;
    target.layout_carserverFq = null;
    target.txt_fq = null;

    view7f09059b.setOnClickListener(null);
    view7f09059b = null;
    view7f09059c.setOnClickListener(null);
    view7f09059c = null;
    view7f09059d.setOnClickListener(null);
    view7f09059d = null;
    view7f09059e.setOnClickListener(null);
    view7f09059e = null;
    view7f09059f.setOnClickListener(null);
    view7f09059f = null;
  }
}
