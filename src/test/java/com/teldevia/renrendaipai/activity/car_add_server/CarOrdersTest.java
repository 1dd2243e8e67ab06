package com.teldevia.renrendaipai.activity.car_add_server;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.Mycoupon_Select_Activity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.activity.XListView;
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

/** My car orders: refunds on the list, the order's detail by status, and paying it, which ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CarOrdersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedInWithThePayServiceBound() {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PayService.class),
                Robolectric.setupService(PayService.class).onBind(null));
        AppState.token = "tok-1";
        AppState.platformType = "3";
    }

    @After
    public void dropAnswersStillOnTheWay() {
        AppState.token = "";
        AppState.platformType = "";
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    /** The row view the list shows for the order at index i. */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void aRefundIsAskedWithAReasonAndWithdrawn() throws Exception {
        MyCarOrderActivity orders = Robolectric.buildActivity(MyCarOrderActivity.class).setup().get();
        ListView list = orders.findViewById(R.id.xListView);
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 4);

        View inProgress = row(list, 1);
        assertEquals(View.GONE, inProgress.findViewById(R.id.btn_paymoney).getVisibility());
        inProgress.findViewById(R.id.btn_backmoney).performClick();
        View reasons = shadowOf(app).getLatestPopupWindow().getContentView();
        reasons.findViewById(R.id.right).performClick();
        assertEquals("请选择申请退款原因", ShadowToast.getTextOfLatestToast());
        reasons.findViewById(R.id.lay_m1).performClick();
        reasons.findViewById(R.id.right).performClick();
        waitFor(() -> "申请退款成功".equals(ShadowToast.getTextOfLatestToast()));

        row(list, 2).findViewById(R.id.btn_cancelbackmoney).performClick();
        waitFor(() -> "取消申请退款成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnpaidOrdersDetailOffersPayingWhichByCardEndsUnpaid() throws Exception {
        MyCarOrderDetailActivity detail = Robolectric.buildActivity(MyCarOrderDetailActivity.class,
                new Intent().putExtra("orderNo", "C2026121801")).setup().get();
        TextView state = detail.findViewById(R.id.txt_state);
        waitFor(() -> "待支付".equals(state.getText().toString()));
        assertEquals("C2026121801", ((TextView) detail.findViewById(R.id.txt_number)).getText().toString());
        assertEquals("300元", ((TextView) detail.findViewById(R.id.txt_money)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_backmoney).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_cancelorder).getVisibility());
        detail.findViewById(R.id.btn_paymoney).performClick();

        CarOrderDetailActivity pay = Robolectric.buildActivity(CarOrderDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("300.00元", ((TextView) pay.findViewById(R.id.txt_od_money)).getText().toString());
        TextView card = pay.findViewById(R.id.txt_order_bankcard);
        waitFor(() -> card.getText().toString().startsWith("尾号"));
        assertEquals("尾号0123", card.getText().toString());
        pay.findViewById(R.id.order_radio_bank).performClick();
        pay.findViewById(R.id.reset_pay_txt).performClick();

        com.zenbevio.secure.activity.BaseActivity cardPay = Robolectric.buildActivity(com.zenbevio.secure.activity.BaseActivity.class,
                waitFor(() -> shadowOf(pay).getNextStartedActivity())).setup().get();
        ((EditText) cardPay.findViewById(Res.Id.cardNoInput)).setText("6222021234567890123");
        waitFor(() -> cardPay.findViewById(Res.Id.nameInput).isShown());
        ((EditText) cardPay.findViewById(Res.Id.nameInput)).setText("张三");
        ((EditText) cardPay.findViewById(Res.Id.idNoInput)).setText("11010519491231002X");
        ((EditText) cardPay.findViewById(Res.Id.phoneInput)).setText("13800138000");
        cardPay.findViewById(Res.Id.submitButton).performClick();
        ((EditText) cardPay.findViewById(Res.Id.smsCodeInput)).setText("123456");
        View confirm = cardPay.findViewById(Res.Id.confirmButton);
        waitFor(confirm::isEnabled);
        confirm.performClick();
        AlertDialog shown = waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "提示".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()) ? ShadowAlertDialog.getLatestAlertDialog() : null);
        assertEquals("未支付，交易状态码:9999", shadowOf(shown).getMessage().toString());
    }

    @Test
    public void aChosenCouponLowersTheAmountAndAlipayEndsUnpaid() throws Exception {
        CarOrderDetailActivity pay = Robolectric.buildActivity(CarOrderDetailActivity.class, new Intent()
                .putExtra("orderNo", "C2026121801").putExtra("paymoney", "300.00").putExtra("isshow_coupon", "true")).setup().get();
        pay.findViewById(R.id.team_order_select_coupon).performClick();
        Mycoupon_Select_Activity select = Robolectric.buildActivity(Mycoupon_Select_Activity.class,
                shadowOf(pay).getNextStartedActivity()).setup().get();
        XListView coupons = select.findViewById(R.id.xListView);
        waitFor(() -> coupons.getCount() >= 4);
        coupons.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100.0元", ((TextView) pay.findViewById(R.id.txt_end_money)).getText().toString());

        pay.findViewById(R.id.order_radio_alipay).performClick();
        pay.findViewById(R.id.reset_pay_txt).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
