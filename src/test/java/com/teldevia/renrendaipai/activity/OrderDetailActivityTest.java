package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.event.BankSelectedEvent;
import com.teldevia.renrendaipai.utils.AppState;
import com.zenbevio.secure.service.PayService;
import com.zenbevio.secure.ui.Res;

import de.greenrobot.event.EventBus;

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

    @Before
    public void bindPayService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PayService.class),
                Robolectric.setupService(PayService.class).onBind(null));
    }

    @After
    public void resetPlatform() {
        AppState.platformType = "";
    }

    @Test
    public void cardPaymentShowsTheUnpaidAnswer() throws Exception {
        AppState.platformType = "3";
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderIds", "A100")).setup().get();
        EventBus.getDefault().post(new BankSelectedEvent("7", "01020000", "中国工商银行", "6222021234567890123", "50000", "1"));
        assertEquals("单笔最高5万", ((TextView) order.findViewById(R.id.txt_onceLimit)).getText().toString());
        assertEquals("尾号0123", ((TextView) order.findViewById(R.id.txt_order_bankcard)).getText().toString());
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

        AlertDialog shown = waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "提示".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()) ? ShadowAlertDialog.getLatestAlertDialog() : null);
        assertEquals("未支付，交易状态码:9999", shadowOf(shown).getMessage().toString());
    }

    @Test
    public void payingNeedsAMethodAndACard() {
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
