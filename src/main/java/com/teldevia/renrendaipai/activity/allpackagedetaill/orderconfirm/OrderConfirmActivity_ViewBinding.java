/*
 * Connects OrderConfirmActivity's fields to views in its layout and sends clicks on seventeen of
 * those views to the activity's onViewClicked or onClick handlers; unbind undoes all of it. The
 * two-argument constructor looks up every id under the given root and fails on the first one that
 * is missing or of the wrong type. The one-argument form uses the window's decor view as that
 * root. Clickable views are also kept in this binding's own fields, because unbind nulls the
 * activity's fields first and still needs those views to remove the listeners. Construction must
 * come before unbind, and unbind works once.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill.orderconfirm;

import android.view.View;
import android.widget.FrameLayout;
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

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.teldevia.renrendaipai.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set to null by unbind, and that null is what makes a second
     * unbind throw.
     */
    private OrderConfirmActivity activity;
    /**
     * This and the following sixteen fields hold the raw View of each view that got a click
     * listener. They are kept here, apart from the activity's fields, so unbind can still reach
     * the views after the activity fields are cleared.
     */
    private View relayAppointView;
    private View relayBid1View;
    private View relayBid2View;
    private View relayBycarView;
    private View relayCompensateCouponView;
    private View relayCouponView;
    private View relayInvoiceView;
    private View relayRemarkView;
    private View remarkTxt1View;
    private View remarkTxt2View;
    private View remarkTxt3View;
    private View remarkTxt4View;
    private View remarkTxt5View;
    private View remarkTxt6View;
    private View toorbarLayoutMainBackView;
    private View txtSubmitView;
    private View frameArgumentView;

    /**
     * Searches the whole window by passing the decor view as the root. The layout must therefore
     * already be set on the activity, or the lookups fail.
     */
    @UiThread
    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity orderConfirmActivity) {
        this(orderConfirmActivity, orderConfirmActivity.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        OrderConfirmActivity orderConfirmActivity = this.activity;
        // A second unbind, or one on a binding whose activity was already released, throws instead
        // of silently doing nothing.
        if (orderConfirmActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is cleared before anything else, so a repeat call hits the guard
        // above even if the rest of this method were to throw.
        this.activity = null;
        // Nulling these fields drops the activity's references to the views. After this, any
        // activity code that still reads them gets null.
        orderConfirmActivity.loginImgGoback = null;
        orderConfirmActivity.loginTxtGoback = null;
        orderConfirmActivity.toorbarLayoutMainBack = null;
        orderConfirmActivity.toorbarTxtMainTitle = null;
        orderConfirmActivity.activityMainToolbar = null;
        orderConfirmActivity.txtSubmit = null;
        orderConfirmActivity.txtEndMoney = null;
        orderConfirmActivity.txtY = null;
        orderConfirmActivity.txtHi = null;
        orderConfirmActivity.bt1 = null;
        orderConfirmActivity.txtBtYh = null;
        orderConfirmActivity.progressbar = null;
        orderConfirmActivity.relBt = null;
        orderConfirmActivity.imgBsbz1 = null;
        orderConfirmActivity.txtBidnum1 = null;
        orderConfirmActivity.txtBid1 = null;
        orderConfirmActivity.imgGo1 = null;
        orderConfirmActivity.relayBid1 = null;
        orderConfirmActivity.imgBsbz2 = null;
        orderConfirmActivity.txtBidnum2 = null;
        orderConfirmActivity.txtBid2 = null;
        orderConfirmActivity.imgGo2 = null;
        orderConfirmActivity.relayBid2 = null;
        orderConfirmActivity.imgPackagePic = null;
        orderConfirmActivity.txtPackageName = null;
        orderConfirmActivity.txtPackageAmount = null;
        orderConfirmActivity.txtPackageTimes = null;
        orderConfirmActivity.txtCompany = null;
        orderConfirmActivity.imgGo4 = null;
        orderConfirmActivity.txtInvoice = null;
        orderConfirmActivity.relayInvoice = null;
        orderConfirmActivity.imgGo5 = null;
        orderConfirmActivity.txtRemark = null;
        orderConfirmActivity.relayRemark = null;
        orderConfirmActivity.txtPackageAmount1 = null;
        orderConfirmActivity.imgYhq = null;
        orderConfirmActivity.imgGo6 = null;
        orderConfirmActivity.txtCouponSelectTip = null;
        orderConfirmActivity.txtCoupon = null;
        orderConfirmActivity.linearCoupon = null;
        orderConfirmActivity.relayCoupon = null;
        orderConfirmActivity.txtEndMoney1 = null;
        orderConfirmActivity.relayContract = null;
        orderConfirmActivity.imgGo7 = null;
        orderConfirmActivity.frameArgument = null;
        orderConfirmActivity.imgBycar = null;
        orderConfirmActivity.relayBycar = null;
        orderConfirmActivity.txt_add_bid1 = null;
        orderConfirmActivity.txt_add_bid2 = null;
        orderConfirmActivity.txt_invoiceAmount = null;
        orderConfirmActivity.remark_txt_1 = null;
        orderConfirmActivity.remark_txt_2 = null;
        orderConfirmActivity.remark_txt_3 = null;
        orderConfirmActivity.remark_txt_4 = null;
        orderConfirmActivity.remark_txt_5 = null;
        orderConfirmActivity.remark_txt_6 = null;
        orderConfirmActivity.linear_bid_tips = null;
        orderConfirmActivity.relay_appoint = null;
        orderConfirmActivity.txt_appoint = null;
        orderConfirmActivity.txt_appoint_team = null;
        orderConfirmActivity.relay_conpensate_coupon = null;
        orderConfirmActivity.txt_compensate_coupon_select_tip = null;
        orderConfirmActivity.linear_conpensate_coupon = null;
        orderConfirmActivity.txt_conpensate_coupon = null;
        orderConfirmActivity.relay_coupon_new = null;
        orderConfirmActivity.txt_coupon_new = null;
        orderConfirmActivity.txt_coupon_old = null;
        orderConfirmActivity.txt_company_new = null;
        // Removing the listener also drops the anonymous listener, which holds the activity. The
        // saved view is then nulled so the binding keeps no view either.
        this.toorbarLayoutMainBackView.setOnClickListener(null);
        this.toorbarLayoutMainBackView = null;
        this.txtSubmitView.setOnClickListener(null);
        this.txtSubmitView = null;
        this.relayBid1View.setOnClickListener(null);
        this.relayBid1View = null;
        this.relayBid2View.setOnClickListener(null);
        this.relayBid2View = null;
        this.relayInvoiceView.setOnClickListener(null);
        this.relayInvoiceView = null;
        this.relayRemarkView.setOnClickListener(null);
        this.relayRemarkView = null;
        this.relayCouponView.setOnClickListener(null);
        this.relayCouponView = null;
        this.frameArgumentView.setOnClickListener(null);
        this.frameArgumentView = null;
        this.relayBycarView.setOnClickListener(null);
        this.relayBycarView = null;
        // The six remark_txt views are unhooked the same way. Each of them was given its own
        // listener in the constructor.
        this.remarkTxt1View.setOnClickListener(null);
        this.remarkTxt1View = null;
        this.remarkTxt2View.setOnClickListener(null);
        this.remarkTxt2View = null;
        this.remarkTxt3View.setOnClickListener(null);
        this.remarkTxt3View = null;
        this.remarkTxt4View.setOnClickListener(null);
        this.remarkTxt4View = null;
        this.remarkTxt5View.setOnClickListener(null);
        this.remarkTxt5View = null;
        this.remarkTxt6View.setOnClickListener(null);
        this.remarkTxt6View = null;
        this.relayAppointView.setOnClickListener(null);
        this.relayAppointView = null;
        // After this last pair, the binding holds neither views nor the activity. Binding again
        // needs a new instance.
        this.relayCompensateCouponView.setOnClickListener(null);
        this.relayCompensateCouponView = null;
    }

    /**
     * The parameter is final because every anonymous click listener below captures it. Lookups run
     * in layout order, and the first missing or wrongly typed id throws IllegalStateException. The
     * fields assigned before that point stay set on the activity.
     */
    @UiThread
    public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity orderConfirmActivity, View view) {
        // The activity is stored before any lookup, so unbind can later find it.
        this.activity = orderConfirmActivity;
        // findRequiredViewAsType does a required lookup and a cast in one call. The quoted text is
        // used only to name the field in the failure message.
        orderConfirmActivity.loginImgGoback = Utils.findRequiredViewAsType(view, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
        orderConfirmActivity.loginTxtGoback = Utils.findRequiredViewAsType(view, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
        // Clickable views use two steps: findRequiredView keeps the untyped View for listener
        // removal, and castView then assigns the typed field. The lookup message names both the
        // field and the handler method.
        View backView = Utils.findRequiredView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
        orderConfirmActivity.toorbarLayoutMainBack = Utils.castView(backView, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
        this.toorbarLayoutMainBackView = backView;
        // DebouncingOnClickListener passes a click on to doClick only while a shared flag is on.
        // It turns the flag off and posts a task to turn it back on. So a second tap on this or
        // any other bound view, made before the main thread runs that task, is dropped.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                // The clicked view is passed on so that one handler can serve several views. Here
                // the handler is onViewClicked, which is also used by submit and the six
                // remark_txt views.
                orderConfirmActivity.onViewClicked(clickedView);
            }
        });
        orderConfirmActivity.toorbarTxtMainTitle = Utils.findRequiredViewAsType(view, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
        orderConfirmActivity.activityMainToolbar = Utils.findRequiredViewAsType(view, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
        // The submit view is bound the same way as the back view and goes to the same
        // onViewClicked handler.
        View submitView = Utils.findRequiredView(view, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
        orderConfirmActivity.txtSubmit = Utils.castView(submitView, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
        this.txtSubmitView = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onViewClicked(clickedView);
            }
        });
        // Views from here to relBt are plain field bindings with no listener. Each one must still
        // exist in the layout with the stated type, or construction fails.
        orderConfirmActivity.txtEndMoney = Utils.findRequiredViewAsType(view, R.id.txt_end_money, "field 'txtEndMoney'", TextView.class);
        orderConfirmActivity.txtY = Utils.findRequiredViewAsType(view, R.id.txt_y, "field 'txtY'", TextView.class);
        orderConfirmActivity.txtHi = Utils.findRequiredViewAsType(view, R.id.txt_hi, "field 'txtHi'", TextView.class);
        orderConfirmActivity.bt1 = Utils.findRequiredViewAsType(view, R.id.bt1, "field 'bt1'", RelativeLayout.class);
        orderConfirmActivity.txtBtYh = Utils.findRequiredViewAsType(view, R.id.txt_bt_yh, "field 'txtBtYh'", TextView.class);
        orderConfirmActivity.progressbar = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        orderConfirmActivity.relBt = Utils.findRequiredViewAsType(view, R.id.rel_bt, "field 'relBt'", RelativeLayout.class);
        orderConfirmActivity.imgBsbz1 = Utils.findRequiredViewAsType(view, R.id.img_bsbz_1, "field 'imgBsbz1'", ImageView.class);
        orderConfirmActivity.txtBidnum1 = Utils.findRequiredViewAsType(view, R.id.txt_bidnum_1, "field 'txtBidnum1'", TextView.class);
        orderConfirmActivity.txtBid1 = Utils.findRequiredViewAsType(view, R.id.txt_bid_1, "field 'txtBid1'", TextView.class);
        orderConfirmActivity.imgGo1 = Utils.findRequiredViewAsType(view, R.id.img_go_1, "field 'imgGo1'", ImageView.class);
        // relay_bid_1 goes to onClick, not onViewClicked. Clicks are split between these two
        // handlers by view, so a view moved to the other group must change here as well.
        View bid1View = Utils.findRequiredView(view, R.id.relay_bid_1, "field 'relayBid1' and method 'onClick'");
        orderConfirmActivity.relayBid1 = Utils.castView(bid1View, R.id.relay_bid_1, "field 'relayBid1'", RelativeLayout.class);
        this.relayBid1View = bid1View;
        bid1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onClick(clickedView);
            }
        });
        orderConfirmActivity.imgBsbz2 = Utils.findRequiredViewAsType(view, R.id.img_bsbz_2, "field 'imgBsbz2'", ImageView.class);
        orderConfirmActivity.txtBidnum2 = Utils.findRequiredViewAsType(view, R.id.txt_bidnum_2, "field 'txtBidnum2'", TextView.class);
        orderConfirmActivity.txtBid2 = Utils.findRequiredViewAsType(view, R.id.txt_bid_2, "field 'txtBid2'", TextView.class);
        orderConfirmActivity.imgGo2 = Utils.findRequiredViewAsType(view, R.id.img_go_2, "field 'imgGo2'", ImageView.class);
        // Same pattern as relay_bid_1: the view's raw View is saved for unbind and its clicks go
        // to onClick.
        View bid2View = Utils.findRequiredView(view, R.id.relay_bid_2, "field 'relayBid2' and method 'onClick'");
        orderConfirmActivity.relayBid2 = Utils.castView(bid2View, R.id.relay_bid_2, "field 'relayBid2'", RelativeLayout.class);
        this.relayBid2View = bid2View;
        bid2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onClick(clickedView);
            }
        });
        // The package picture must be a SquareAvatarImageView. Any other view type under this id
        // makes castView throw during construction.
        orderConfirmActivity.imgPackagePic = Utils.findRequiredViewAsType(view, R.id.img_package_pic, "field 'imgPackagePic'", SquareAvatarImageView.class);
        orderConfirmActivity.txtPackageName = Utils.findRequiredViewAsType(view, R.id.txt_package_name, "field 'txtPackageName'", TextView.class);
        orderConfirmActivity.txtPackageAmount = Utils.findRequiredViewAsType(view, R.id.txt_package_amount, "field 'txtPackageAmount'", TextView.class);
        orderConfirmActivity.txtPackageTimes = Utils.findRequiredViewAsType(view, R.id.txt_package_times, "field 'txtPackageTimes'", TextView.class);
        orderConfirmActivity.txtCompany = Utils.findRequiredViewAsType(view, R.id.txt_company, "field 'txtCompany'", TextView.class);
        orderConfirmActivity.imgGo4 = Utils.findRequiredViewAsType(view, R.id.img_go_4, "field 'imgGo4'", ImageView.class);
        orderConfirmActivity.txtInvoice = Utils.findRequiredViewAsType(view, R.id.txt_invoice, "field 'txtInvoice'", TextView.class);
        // relay_invoice sends its clicks to onClick.
        View invoiceView = Utils.findRequiredView(view, R.id.relay_invoice, "field 'relayInvoice' and method 'onClick'");
        orderConfirmActivity.relayInvoice = Utils.castView(invoiceView, R.id.relay_invoice, "field 'relayInvoice'", RelativeLayout.class);
        this.relayInvoiceView = invoiceView;
        invoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onClick(clickedView);
            }
        });
        orderConfirmActivity.imgGo5 = Utils.findRequiredViewAsType(view, R.id.img_go_5, "field 'imgGo5'", ImageView.class);
        orderConfirmActivity.txtRemark = Utils.findRequiredViewAsType(view, R.id.txt_remark, "field 'txtRemark'", TextView.class);
        // relay_remark sends its clicks to onClick, unlike the remark_txt views further down,
        // which use onViewClicked.
        View remarkView = Utils.findRequiredView(view, R.id.relay_remark, "field 'relayRemark' and method 'onClick'");
        orderConfirmActivity.relayRemark = Utils.castView(remarkView, R.id.relay_remark, "field 'relayRemark'", RelativeLayout.class);
        this.relayRemarkView = remarkView;
        remarkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onClick(clickedView);
            }
        });
        orderConfirmActivity.txtPackageAmount1 = Utils.findRequiredViewAsType(view, R.id.txt_package_amount1, "field 'txtPackageAmount1'", TextView.class);
        orderConfirmActivity.imgYhq = Utils.findRequiredViewAsType(view, R.id.img_yhq, "field 'imgYhq'", ImageView.class);
        orderConfirmActivity.imgGo6 = Utils.findRequiredViewAsType(view, R.id.img_go_6, "field 'imgGo6'", ImageView.class);
        orderConfirmActivity.txtCouponSelectTip = Utils.findRequiredViewAsType(view, R.id.txt_coupon_select_tip, "field 'txtCouponSelectTip'", TextView.class);
        orderConfirmActivity.txtCoupon = Utils.findRequiredViewAsType(view, R.id.txt_coupon, "field 'txtCoupon'", TextView.class);
        orderConfirmActivity.linearCoupon = Utils.findRequiredViewAsType(view, R.id.linear_coupon, "field 'linearCoupon'", LinearLayout.class);
        // relay_coupon sends its clicks to onClick. Its text views, linear_coupon and the select
        // tip above it are bound without listeners.
        View couponView = Utils.findRequiredView(view, R.id.relay_coupon, "field 'relayCoupon' and method 'onClick'");
        orderConfirmActivity.relayCoupon = Utils.castView(couponView, R.id.relay_coupon, "field 'relayCoupon'", RelativeLayout.class);
        this.relayCouponView = couponView;
        couponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onClick(clickedView);
            }
        });
        orderConfirmActivity.txtEndMoney1 = Utils.findRequiredViewAsType(view, R.id.txt_end_money1, "field 'txtEndMoney1'", TextView.class);
        // relay_contract is bound as a field only, so this binding does not handle clicks on it.
        // In this area, only frame_argument gets a listener.
        orderConfirmActivity.relayContract = Utils.findRequiredViewAsType(view, R.id.relay_contract, "field 'relayContract'", RelativeLayout.class);
        orderConfirmActivity.imgGo7 = Utils.findRequiredViewAsType(view, R.id.img_go_7, "field 'imgGo7'", ImageView.class);
        // frame_argument is the FrameLayout that receives clicks here and sends them to onClick.
        View argumentView = Utils.findRequiredView(view, R.id.frame_argument, "field 'frameArgument' and method 'onClick'");
        orderConfirmActivity.frameArgument = Utils.castView(argumentView, R.id.frame_argument, "field 'frameArgument'", FrameLayout.class);
        this.frameArgumentView = argumentView;
        argumentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onClick(clickedView);
            }
        });
        orderConfirmActivity.imgBycar = Utils.findRequiredViewAsType(view, R.id.img_bycar, "field 'imgBycar'", ImageView.class);
        // relay_bycar sends its clicks to onClick, while img_bycar is bound only as a field.
        View bycarView = Utils.findRequiredView(view, R.id.relay_bycar, "field 'relayBycar' and method 'onClick'");
        orderConfirmActivity.relayBycar = Utils.castView(bycarView, R.id.relay_bycar, "field 'relayBycar'", RelativeLayout.class);
        this.relayBycarView = bycarView;
        bycarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onClick(clickedView);
            }
        });
        // These two bid texts and the invoice amount are plain fields set by the activity. They
        // have no listeners.
        orderConfirmActivity.txt_add_bid1 = Utils.findRequiredViewAsType(view, R.id.txt_add_bid1, "field 'txt_add_bid1'", TextView.class);
        orderConfirmActivity.txt_add_bid2 = Utils.findRequiredViewAsType(view, R.id.txt_add_bid2, "field 'txt_add_bid2'", TextView.class);
        orderConfirmActivity.txt_invoiceAmount = Utils.findRequiredViewAsType(view, R.id.txt_invoiceAmount, "field 'txt_invoiceAmount'", TextView.class);
        // remark_txt_1 to remark_txt_6 each get their own listener, and all of them go to
        // onViewClicked. The activity tells them apart by the view it receives.
        View remark1View = Utils.findRequiredView(view, R.id.remark_txt_1, "field 'remark_txt_1' and method 'onViewClicked'");
        orderConfirmActivity.remark_txt_1 = Utils.castView(remark1View, R.id.remark_txt_1, "field 'remark_txt_1'", TextView.class);
        this.remarkTxt1View = remark1View;
        remark1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onViewClicked(clickedView);
            }
        });
        View remark2View = Utils.findRequiredView(view, R.id.remark_txt_2, "field 'remark_txt_2' and method 'onViewClicked'");
        orderConfirmActivity.remark_txt_2 = Utils.castView(remark2View, R.id.remark_txt_2, "field 'remark_txt_2'", TextView.class);
        this.remarkTxt2View = remark2View;
        remark2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onViewClicked(clickedView);
            }
        });
        View remark3View = Utils.findRequiredView(view, R.id.remark_txt_3, "field 'remark_txt_3' and method 'onViewClicked'");
        orderConfirmActivity.remark_txt_3 = Utils.castView(remark3View, R.id.remark_txt_3, "field 'remark_txt_3'", TextView.class);
        this.remarkTxt3View = remark3View;
        remark3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onViewClicked(clickedView);
            }
        });
        View remark4View = Utils.findRequiredView(view, R.id.remark_txt_4, "field 'remark_txt_4' and method 'onViewClicked'");
        orderConfirmActivity.remark_txt_4 = Utils.castView(remark4View, R.id.remark_txt_4, "field 'remark_txt_4'", TextView.class);
        this.remarkTxt4View = remark4View;
        remark4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onViewClicked(clickedView);
            }
        });
        View remark5View = Utils.findRequiredView(view, R.id.remark_txt_5, "field 'remark_txt_5' and method 'onViewClicked'");
        orderConfirmActivity.remark_txt_5 = Utils.castView(remark5View, R.id.remark_txt_5, "field 'remark_txt_5'", TextView.class);
        this.remarkTxt5View = remark5View;
        remark5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onViewClicked(clickedView);
            }
        });
        // This is the last remark view. Its listener is removed in unbind together with the other
        // five.
        View remark6View = Utils.findRequiredView(view, R.id.remark_txt_6, "field 'remark_txt_6' and method 'onViewClicked'");
        orderConfirmActivity.remark_txt_6 = Utils.castView(remark6View, R.id.remark_txt_6, "field 'remark_txt_6'", TextView.class);
        this.remarkTxt6View = remark6View;
        remark6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onViewClicked(clickedView);
            }
        });
        // linear_bid_tips is bound without a listener.
        orderConfirmActivity.linear_bid_tips = Utils.findRequiredViewAsType(view, R.id.linear_bid_tips, "field 'linear_bid_tips'", LinearLayout.class);
        // relay_appoint sends its clicks to onClick. txt_appoint and txt_appoint_team below it are
        // plain fields.
        View appointView = Utils.findRequiredView(view, R.id.relay_appoint, "field 'relay_appoint' and method 'onClick'");
        orderConfirmActivity.relay_appoint = Utils.castView(appointView, R.id.relay_appoint, "field 'relay_appoint'", RelativeLayout.class);
        this.relayAppointView = appointView;
        appointView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onClick(clickedView);
            }
        });
        orderConfirmActivity.txt_appoint = Utils.findRequiredViewAsType(view, R.id.txt_appoint, "field 'txt_appoint'", TextView.class);
        orderConfirmActivity.txt_appoint_team = Utils.findRequiredViewAsType(view, R.id.txt_appoint_team, "field 'txt_appoint_team'", TextView.class);
        // The resource id and the activity field are spelled relay_conpensate_coupon, but this
        // binding's own field is relayCompensateCouponView. A search for one spelling will not
        // find the other.
        View compensateCouponView = Utils.findRequiredView(view, R.id.relay_conpensate_coupon, "field 'relay_conpensate_coupon' and method 'onClick'");
        orderConfirmActivity.relay_conpensate_coupon = Utils.castView(compensateCouponView, R.id.relay_conpensate_coupon, "field 'relay_conpensate_coupon'", RelativeLayout.class);
        this.relayCompensateCouponView = compensateCouponView;
        compensateCouponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                orderConfirmActivity.onClick(clickedView);
            }
        });
        // The remaining lookups bind views without listeners. Each must still be present in the
        // layout with the stated type, even if it is usually hidden, or the constructor throws at
        // that id.
        orderConfirmActivity.txt_compensate_coupon_select_tip = Utils.findRequiredViewAsType(view, R.id.txt_compensate_coupon_select_tip, "field 'txt_compensate_coupon_select_tip'", TextView.class);
        orderConfirmActivity.linear_conpensate_coupon = Utils.findRequiredViewAsType(view, R.id.linear_conpensate_coupon, "field 'linear_conpensate_coupon'", LinearLayout.class);
        orderConfirmActivity.txt_conpensate_coupon = Utils.findRequiredViewAsType(view, R.id.txt_conpensate_coupon, "field 'txt_conpensate_coupon'", TextView.class);
        orderConfirmActivity.relay_coupon_new = Utils.findRequiredViewAsType(view, R.id.relay_coupon_new, "field 'relay_coupon_new'", RelativeLayout.class);
        orderConfirmActivity.txt_coupon_new = Utils.findRequiredViewAsType(view, R.id.txt_coupon_new, "field 'txt_coupon_new'", TextView.class);
        orderConfirmActivity.txt_coupon_old = Utils.findRequiredViewAsType(view, R.id.txt_coupon_old, "field 'txt_coupon_old'", TextView.class);
        // This is the last lookup. If construction gets past it, every field listed in unbind has
        // been set.
        orderConfirmActivity.txt_company_new = Utils.findRequiredViewAsType(view, R.id.txt_company_new, "field 'txt_company_new'", TextView.class);
    }
}
