/*
 * Binds an OrderConfirmFM_One instance to its layout: seventeen display views, among them
 * txt_showcoupon_num and the lay_CantSelectCoupon LinearLayout, plus seven tappable
 * RelativeLayouts. Taps on all seven go to the target's onViewClicked. Construction fills the
 * target's fields and attaches the listeners, and unbind reverses both. unbind can succeed only
 * once.
 */
package com.teldevia.renrendaipai.activity.orderconfirm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class OrderConfirmFM_One_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
     * detected.
     */
    private OrderConfirmFM_One target;

    /**
     * Kept copies of the seven tappable views. The fragment's fields pointing at them are cleared
     * first in unbind, so these are what let unbind reach the views and detach their listeners.
     */
    private View laySelectCouponView;
    private View layTeamBindingNoView;
    private View layBuyCarBrandView;
    private View layRegistArgumentView;
    private View laySelectTimesView;
    private View layInvoceView;
    private View laySelectbidView;

    /**
     * Main-thread only; source must contain every id looked up below. If a lookup throws partway
     * through, the fields and listeners assigned before it remain set on the target.
     */
    @UiThread
    public OrderConfirmFM_One_ViewBinding(final OrderConfirmFM_One target, View source) {
        this.target = target;

        // Each typed lookup finds the id under source and casts the view to the given class. A
        // missing id or a class mismatch throws an exception whose message uses the quoted field
        // text.
        target.team_order_select_binding = Utils.findRequiredViewAsType(source, R.id.team_order_select_binding, "field 'team_order_select_binding'", TextView.class);
        target.team_order_select_times = Utils.findRequiredViewAsType(source, R.id.team_order_select_times, "field 'team_order_select_times'", TextView.class);
        target.team_order_select_coupon_num = Utils.findRequiredViewAsType(source, R.id.team_order_select_coupon_num, "field 'team_order_select_coupon_num'", TextView.class);

        // lay_select_coupon is bound ahead of most display views. The interleaved order matters
        // only for which lookup fails first and what is left bound when it does.
        View lay_select_coupon = Utils.findRequiredView(source, R.id.lay_select_coupon, "field 'lay_select_coupon' and method 'onViewClicked'");
        target.lay_select_coupon = Utils.castView(lay_select_coupon, R.id.lay_select_coupon, "field 'lay_select_coupon'", RelativeLayout.class);
        laySelectCouponView = lay_select_coupon;
        // This listener captures the final target parameter, so the coupon row references the
        // fragment until unbind clears the listener. Debouncing drops rapid repeat taps.
        lay_select_coupon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // team_layout_binding_yes is looked up as a LinearLayout with no listener. Its counterpart
        // team_layout_binding_no, just below, is a tappable RelativeLayout. Changing either view's
        // class in the layout makes its cast throw.
        target.team_layout_binding_yes = Utils.findRequiredViewAsType(source, R.id.team_layout_binding_yes, "field 'team_layout_binding_yes'", LinearLayout.class);

        View team_layout_binding_no = Utils.findRequiredView(source, R.id.team_layout_binding_no, "field 'team_layout_binding_no' and method 'onViewClicked'");
        target.team_layout_binding_no = Utils.castView(team_layout_binding_no, R.id.team_layout_binding_no, "field 'team_layout_binding_no'", RelativeLayout.class);
        layTeamBindingNoView = team_layout_binding_no;
        team_layout_binding_no.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Same single handler as every other tappable view; the passed View is what tells
                // them apart.
                target.onViewClicked(view);
            }
        });

        target.teamorder_txt_single_payment = Utils.findRequiredViewAsType(source, R.id.teamorder_txt_single_payment, "field 'teamorder_txt_single_payment'", TextView.class);
        target.txt_no_bid = Utils.findRequiredViewAsType(source, R.id.txt_no_bid, "field 'txt_no_bid'", TextView.class);
        target.txt_1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt_1'", TextView.class);
        target.txt_2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt_2'", TextView.class);
        target.txt_3 = Utils.findRequiredViewAsType(source, R.id.txt_3, "field 'txt_3'", TextView.class);
        target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.invoiceTitle, "field 'invoiceTitle'", TextView.class);
        target.txt_explain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'txt_explain'", TextView.class);
        target.txtX = Utils.findRequiredViewAsType(source, R.id.txt_x, "field 'txtX'", TextView.class);
        target.registArgument = Utils.findRequiredViewAsType(source, R.id.regist_argument, "field 'registArgument'", TextView.class);
        target.txtBrand = Utils.findRequiredViewAsType(source, R.id.txt_brand, "field 'txtBrand'", TextView.class);
        target.txtCarBrand = Utils.findRequiredViewAsType(source, R.id.txt_car_brand, "field 'txtCarBrand'", TextView.class);

        // Fetched untyped so the one instance can be cast into the field, kept for unbind and
        // given a listener.
        View lay_buy_car_brand = Utils.findRequiredView(source, R.id.lay_buy_car_brand, "field 'layBuyCarBrand' and method 'onViewClicked'");
        target.layBuyCarBrand = Utils.castView(lay_buy_car_brand, R.id.lay_buy_car_brand, "field 'layBuyCarBrand'", RelativeLayout.class);
        layBuyCarBrandView = lay_buy_car_brand;
        lay_buy_car_brand.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View lay_regist_argument = Utils.findRequiredView(source, R.id.lay_regist_argument, "field 'lay_regist_argument' and method 'onViewClicked'");
        target.lay_regist_argument = Utils.castView(lay_regist_argument, R.id.lay_regist_argument, "field 'lay_regist_argument'", RelativeLayout.class);
        layRegistArgumentView = lay_regist_argument;
        lay_regist_argument.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View lay_select_times = Utils.findRequiredView(source, R.id.lay_select_times, "field 'lay_select_times' and method 'onViewClicked'");
        target.lay_select_times = Utils.castView(lay_select_times, R.id.lay_select_times, "field 'lay_select_times'", RelativeLayout.class);
        laySelectTimesView = lay_select_times;
        lay_select_times.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View lay_invoce = Utils.findRequiredView(source, R.id.lay_invoce, "field 'lay_invoce' and method 'onViewClicked'");
        target.lay_invoce = Utils.castView(lay_invoce, R.id.lay_invoce, "field 'lay_invoce'", RelativeLayout.class);
        layInvoceView = lay_invoce;
        lay_invoce.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Only one bid row, lay_selectbid, is tappable in this layout, so the handler sees a
        // single bid view from it.
        View lay_selectbid = Utils.findRequiredView(source, R.id.lay_selectbid, "field 'lay_selectbid' and method 'onViewClicked'");
        target.lay_selectbid = Utils.castView(lay_selectbid, R.id.lay_selectbid, "field 'lay_selectbid'", RelativeLayout.class);
        laySelectbidView = lay_selectbid;
        lay_selectbid.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // These two display views are looked up last, after every listener is attached. If either
        // id is missing, all seven listeners are already in place when the exception is thrown.
        target.txt_showcoupon_num = Utils.findRequiredViewAsType(source, R.id.txt_showcoupon_num, "field 'txt_showcoupon_num'", TextView.class);
        target.lay_CantSelectCoupon = Utils.findRequiredViewAsType(source, R.id.lay_CantSelectCoupon, "field 'lay_CantSelectCoupon'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy so the field can be cleared before the resets.
        OrderConfirmFM_One target = this.target;
        // Only the first call passes this check; any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all twenty-four view fields on the fragment so it keeps no views once its layout
        // is torn down. Reading them afterwards gives null.
        target.team_order_select_binding = null;
        target.team_order_select_times = null;
        target.team_order_select_coupon_num = null;
        target.lay_select_coupon = null;
        target.team_layout_binding_yes = null;
        target.team_layout_binding_no = null;
        target.teamorder_txt_single_payment = null;
        target.txt_no_bid = null;
        target.txt_1 = null;
        target.txt_2 = null;
        target.txt_3 = null;
        target.invoiceTitle = null;
        target.txt_explain = null;
        target.txtX = null;
        target.registArgument = null;
        target.txtBrand = null;
        target.txtCarBrand = null;
        target.layBuyCarBrand = null;
        target.lay_regist_argument = null;
        target.lay_select_times = null;
        target.lay_invoce = null;
        target.lay_selectbid = null;
        target.txt_showcoupon_num = null;
        target.lay_CantSelectCoupon = null;

        // Each listener is cleared before its reference is dropped, which removes the captured
        // fragment from the view. The kept references are needed here because the fragment's own
        // fields are already null.
        laySelectCouponView.setOnClickListener(null);
        laySelectCouponView = null;
        layTeamBindingNoView.setOnClickListener(null);
        layTeamBindingNoView = null;
        layBuyCarBrandView.setOnClickListener(null);
        layBuyCarBrandView = null;
        layRegistArgumentView.setOnClickListener(null);
        layRegistArgumentView = null;
        laySelectTimesView.setOnClickListener(null);
        laySelectTimesView = null;
        layInvoceView.setOnClickListener(null);
        layInvoceView = null;
        laySelectbidView.setOnClickListener(null);
        laySelectbidView = null;
    }
}
