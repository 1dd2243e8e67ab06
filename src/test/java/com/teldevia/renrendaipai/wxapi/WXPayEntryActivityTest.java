package com.teldevia.renrendaipai.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.teldevia.renrendaipai.activity.OrderDetailActivity;
import com.teldevia.renrendaipai.activity.car_add_server.CarOrderDetailActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import de.greenrobot.event.EventBus;

/** WeChat returning from a payment it did not complete, to both pay screens that wait for it. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** Screens of earlier tests that were never destroyed would still be subscribed: a fresh bus. */
    @Before
    public void freshEventBus() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void aCancelledWeChatPaymentIsShownOnTheOrderAndTheCarOrderScreens() {
        ActivityController<OrderDetailActivity> order = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderIds", "A100")).setup();
        ActivityController<CarOrderDetailActivity> carOrder = Robolectric.buildActivity(CarOrderDetailActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        int before = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(entry.isFinishing());
        assertEquals(before + 2, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
        assertEquals("您取消了支付！", ShadowToast.getTextOfLatestToast());
        order.destroy();
        carOrder.destroy();
    }
}
