/*
 * Wires an OrderConfirmFM_One_DouBind instance to its inflated layout. The constructor looks up
 * sixteen display views and seven tappable RelativeLayouts under the given root and stores each
 * one in a field of the target. It also points every tap at the target's single onViewClicked
 * method. The seven tappable views are kept here as well, so unbind can later detach their
 * listeners. unbind may run only once; afterwards every view field on the target is null and no
 * bound view holds a listener that references the target.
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

public class OrderConfirmFM_One_DouBind_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks that the bindings were already cleared.
     */
    private OrderConfirmFM_One_DouBind target;

    /**
     * These seven references duplicate the target's RelativeLayout fields. unbind needs them to
     * reach the views and remove their listeners after it has already nulled those fields.
     */
    private View layBuyCarBrandView;
    private View layRegistArgumentView;
    private View layInvoceView;
    private View laySelectCouponView;
    private View laySelectTimesView;
    private View laySelectbid2View;
    private View laySelectbid1View;

    /**
     * Must run on the main thread, with source as a root that contains every id below. Lookups
     * happen in order, so if one throws, the fields and listeners set before it stay in place.
     */
    @UiThread
    public OrderConfirmFM_One_DouBind_ViewBinding(final OrderConfirmFM_One_DouBind target, View source) {
        this.target = target;

        // Each typed lookup searches source for the id and casts the result to the given class. A
        // missing id, or a view of another class, throws, and the quoted text names the field in
        // that error.
        target.team_order_select_binding = Utils.findRequiredViewAsType(source, R.id.team_order_select_binding, "field 'team_order_select_binding'", TextView.class);
        target.team_order_select_binding_two = Utils.findRequiredViewAsType(source, R.id.team_order_select_binding_two, "field 'team_order_select_binding_two'", TextView.class);
        target.team_order_select_times = Utils.findRequiredViewAsType(source, R.id.team_order_select_times, "field 'team_order_select_times'", TextView.class);
        target.team_order_select_coupon_num = Utils.findRequiredViewAsType(source, R.id.team_order_select_coupon_num, "field 'team_order_select_coupon_num'", TextView.class);
        target.team_layout_binding_yes = Utils.findRequiredViewAsType(source, R.id.team_layout_binding_yes, "field 'team_layout_binding_yes'", LinearLayout.class);
        target.teamorder_txt_single_payment = Utils.findRequiredViewAsType(source, R.id.teamorder_txt_single_payment, "field 'teamorder_txt_single_payment'", TextView.class);
        target.txt_1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt_1'", TextView.class);
        target.txt_2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt_2'", TextView.class);
        target.txt_3 = Utils.findRequiredViewAsType(source, R.id.txt_3, "field 'txt_3'", TextView.class);
        target.txt_4 = Utils.findRequiredViewAsType(source, R.id.txt_4, "field 'txt_4'", TextView.class);
        target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.invoiceTitle, "field 'invoiceTitle'", TextView.class);
        target.txtX = Utils.findRequiredViewAsType(source, R.id.txt_x, "field 'txtX'", TextView.class);
        target.registArgument = Utils.findRequiredViewAsType(source, R.id.regist_argument, "field 'registArgument'", TextView.class);
        target.txt_explain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'txt_explain'", TextView.class);
        target.txtBrand = Utils.findRequiredViewAsType(source, R.id.txt_brand, "field 'txtBrand'", TextView.class);
        target.txtCarBrand = Utils.findRequiredViewAsType(source, R.id.txt_car_brand, "field 'txtCarBrand'", TextView.class);

        // Tappable views are fetched untyped first so one View instance can be cast into the
        // target's field, kept for unbind, and given a listener. The description names both the
        // field and the handler method.
        View lay_buy_car_brand = Utils.findRequiredView(source, R.id.lay_buy_car_brand, "field 'layBuyCarBrand' and method 'onViewClicked'");
        target.layBuyCarBrand = Utils.castView(lay_buy_car_brand, R.id.lay_buy_car_brand, "field 'layBuyCarBrand'", RelativeLayout.class);
        layBuyCarBrandView = lay_buy_car_brand;
        // The anonymous listener captures the final target parameter, so this view keeps the
        // fragment reachable until unbind sets the listener back to null.
        // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so
        // a quick double tap reaches doClick once.
        lay_buy_car_brand.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every tappable view forwards to this same handler, and the View argument is the
                // only thing that tells the seven apart. For example, a tap on lay_selectbid2
                // passes that RelativeLayout itself.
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

        View lay_invoce = Utils.findRequiredView(source, R.id.lay_invoce, "field 'lay_invoce' and method 'onViewClicked'");
        target.lay_invoce = Utils.castView(lay_invoce, R.id.lay_invoce, "field 'lay_invoce'", RelativeLayout.class);
        layInvoceView = lay_invoce;
        lay_invoce.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View lay_select_coupon = Utils.findRequiredView(source, R.id.lay_select_coupon, "field 'lay_select_coupon' and method 'onViewClicked'");
        target.lay_select_coupon = Utils.castView(lay_select_coupon, R.id.lay_select_coupon, "field 'lay_select_coupon'", RelativeLayout.class);
        laySelectCouponView = lay_select_coupon;
        lay_select_coupon.setOnClickListener(new DebouncingOnClickListener() {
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

        View lay_selectbid2 = Utils.findRequiredView(source, R.id.lay_selectbid2, "field 'lay_selectbid2' and method 'onViewClicked'");
        target.lay_selectbid2 = Utils.castView(lay_selectbid2, R.id.lay_selectbid2, "field 'lay_selectbid2'", RelativeLayout.class);
        laySelectbid2View = lay_selectbid2;
        lay_selectbid2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View lay_selectbid1 = Utils.findRequiredView(source, R.id.lay_selectbid1, "field 'lay_selectbid1' and method 'onViewClicked'");
        target.lay_selectbid1 = Utils.castView(lay_selectbid1, R.id.lay_selectbid1, "field 'lay_selectbid1'", RelativeLayout.class);
        laySelectbid1View = lay_selectbid1;
        lay_selectbid1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Reverses the constructor: it first clears the fragment's view fields, then removes the
     * listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local so the field can be cleared before the resets below.
        OrderConfirmFM_One_DouBind target = this.target;
        // A second call throws here, because the first call set target to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field on the fragment, the seven tappable ones included, so the
        // fragment holds no views once its layout is gone. Reading any of these fields after this
        // point gives null.
        target.team_order_select_binding = null;
        target.team_order_select_binding_two = null;
        target.team_order_select_times = null;
        target.team_order_select_coupon_num = null;
        target.team_layout_binding_yes = null;
        target.teamorder_txt_single_payment = null;
        target.txt_1 = null;
        target.txt_2 = null;
        target.txt_3 = null;
        target.txt_4 = null;
        target.invoiceTitle = null;
        target.txtX = null;
        target.registArgument = null;
        target.txt_explain = null;
        target.txtBrand = null;
        target.txtCarBrand = null;
        target.layBuyCarBrand = null;
        target.lay_regist_argument = null;
        target.lay_invoce = null;
        target.lay_select_coupon = null;
        target.lay_select_times = null;
        target.lay_selectbid2 = null;
        target.lay_selectbid1 = null;

        // Listeners are removed through the kept references because the fragment's own fields were
        // nulled above. Removing them drops the captured target from each view.
        layBuyCarBrandView.setOnClickListener(null);
        layBuyCarBrandView = null;
        layRegistArgumentView.setOnClickListener(null);
        layRegistArgumentView = null;
        layInvoceView.setOnClickListener(null);
        layInvoceView = null;
        laySelectCouponView.setOnClickListener(null);
        laySelectCouponView = null;
        laySelectTimesView.setOnClickListener(null);
        laySelectTimesView = null;
        laySelectbid2View.setOnClickListener(null);
        laySelectbid2View = null;
        laySelectbid1View.setOnClickListener(null);
        laySelectbid1View = null;
    }
}
