package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;
import com.zenbevio.secure.service.PayService;
import com.zenbevio.secure.ui.Res;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Card payment as a user runs it on the order screen, through the pay part to the backend stand-in (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    private OrderDetailActivity order;

    @Before
    public void bindPayService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PayService.class),
                Robolectric.setupService(PayService.class).onBind(null));
    }

    @After
    public void resetPlatform() {
        AppState.platformType = "";
        DSLApplication.getRequestQueue().cancelAll(request -> true);
        DSLApplication.getRequestQueue().start();
    }

    @Test
    public void cardPaymentShowsTheUnpaidAnswer() throws Exception {
        AppState.platformType = "3";
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderIds", "A100")).setup().get();
        TextView amount = order.findViewById(R.id.txt_od_money);
        waitFor(() -> "2800.00元".equals(amount.getText().toString()));
        assertEquals("￥2800.00", ((TextView) order.findViewById(R.id.txt_end_money)).getText().toString());

        SelectOpenBank_OrderActivity cards = Robolectric.buildActivity(SelectOpenBank_OrderActivity.class).setup().get();
        ListView list = cards.findViewById(R.id.mybank_listviiew);
        waitFor(() -> list.getCount() == 2);
        list.performItemClick(null, 1, 1);
        assertEquals("单笔最高5000元", ((TextView) order.findViewById(R.id.txt_onceLimit)).getText().toString());
        assertEquals("尾号4567", ((TextView) order.findViewById(R.id.txt_order_bankcard)).getText().toString());
        order.findViewById(R.id.order_radio_bank).performClick();
        order.findViewById(R.id.reset_pay_txt).performClick();

        com.zenbevio.secure.activity.BaseActivity card = Robolectric.buildActivity(com.zenbevio.secure.activity.BaseActivity.class,
                waitFor(() -> shadowOf(order).getNextStartedActivity())).setup().get();
        ((EditText) card.findViewById(Res.Id.cardNoInput)).setText("6222021234567890123");
        waitFor(() -> card.findViewById(Res.Id.nameInput).isShown());
        ((EditText) card.findViewById(Res.Id.nameInput)).setText("张三");
        ((EditText) card.findViewById(Res.Id.idNoInput)).setText("11010519491231002X");
        ((EditText) card.findViewById(Res.Id.phoneInput)).setText("13800138000");
        card.findViewById(Res.Id.submitButton).performClick();
        waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(card.isFinishing());
        View confirm = card.findViewById(Res.Id.confirmButton);
        assertFalse(confirm.isEnabled());
        ((EditText) card.findViewById(Res.Id.smsCodeInput)).setText("123456");
        waitFor(confirm::isEnabled);
        confirm.performClick();

        AlertDialog shown = waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "提示".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()) ? ShadowAlertDialog.getLatestAlertDialog() : null);
        assertEquals("未支付，交易状态码:9999", shadowOf(shown).getMessage().toString());
    }

    @Test
    public void alipayEndsUnpaid() throws Exception {
        order = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderIds", "A100")).setup().get();
        order.findViewById(R.id.order_radio_alipay).performClick();
        order.findViewById(R.id.reset_pay_txt).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void chosenCouponChangesTheAmountDue() throws Exception {
        Mycoupon_Select_Activity select = openCoupons();
        select.<XListView>findViewById(R.id.xListView).performItemClick(null, 2, 2);
        assertTrue(select.isFinishing());
        assertEquals("2666.0元", ((TextView) order.findViewById(R.id.txt_end_money)).getText().toString());
    }

    @Test
    public void expiredCouponIsRefusedAndNoCouponPaysInFull() throws Exception {
        Mycoupon_Select_Activity select = openCoupons();
        select.<XListView>findViewById(R.id.xListView).performItemClick(null, 3, 3);
        assertEquals("优惠券已过期", ShadowToast.getTextOfLatestToast());
        select.findViewById(R.id.mycoupon_select_lay).performClick();
        assertTrue(select.isFinishing());
        assertEquals("2806.0元", ((TextView) order.findViewById(R.id.txt_end_money)).getText().toString());
    }

    /** The order screen with its coupon section, and the coupon list its coupon row opens. */
    private Mycoupon_Select_Activity openCoupons() throws Exception {
        order = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderIds", "A100")
                .putExtra("paymoney", "2800.00").putExtra("isshow_coupon", "true").putExtra("invoiceMoney", "6.00")).setup().get();
        TextView coupons = order.findViewById(R.id.team_order_select_coupon_num);
        waitFor(() -> coupons.getText().toString().startsWith("有可用抵现券(2)"));
        order.findViewById(R.id.team_order_select_coupon).performClick();
        Mycoupon_Select_Activity select = Robolectric.buildActivity(Mycoupon_Select_Activity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        XListView list = select.findViewById(R.id.xListView);
        waitFor(() -> list.getCount() >= 4);
        return select;
    }

    @Test
    public void payingBeforeTheOrderLoadsNeedsAMethodAndACard() {
        DSLApplication.getRequestQueue().stop();
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderIds", "A100")).setup().get();
        order.findViewById(R.id.reset_pay_txt).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        order.findViewById(R.id.order_radio_bank).performClick();
        order.findViewById(R.id.reset_pay_txt).performClick();
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).getNextStartedActivity());
    }
}
