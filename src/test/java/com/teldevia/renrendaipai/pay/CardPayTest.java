package com.teldevia.renrendaipai.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.service.PayService;
import com.zenbevio.secure.ui.Res;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * The app's pay task through the pay service and card screens: the card screen's input checks and the
 * bank-app path. The card payment and binding flows run from their screens in OrderDetailActivityTest
 * and AddbankcardActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardPayTest {
    private final String[] result = new String[1];
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            result[0] = (String) msg.obj;
        }
    };
    private Activity caller;

    @Before
    public void bindService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PayService.class),
                Robolectric.setupService(PayService.class).onBind(null));
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void cardScreenRejectsBadInputWithoutPosting() throws Exception {
        BaseActivity screen = openCardScreen();
        EditText idNo = screen.findViewById(Res.Id.idNoInput);
        ((EditText) screen.findViewById(Res.Id.nameInput)).setText("张三");
        ((EditText) screen.findViewById(Res.Id.phoneInput)).setText("13800138000");
        idNo.setText("110105194912310021");
        screen.findViewById(Res.Id.submitButton).performClick();
        assertEquals(Res.Str.idNoError, ShadowToast.getTextOfLatestToast());

        idNo.setText("11010519491231002X");
        ((EditText) screen.findViewById(Res.Id.cardNoInput)).setText("622202123456789012");
        screen.findViewById(Res.Id.submitButton).performClick();
        assertEquals(Res.Str.cardLengthError, ShadowToast.getTextOfLatestToast());
        assertNull(result[0]);

        screen.onBackPressed();
        waitFor(() -> result[0] != null);
        assertEquals("LE0001", new JSONObject(result[0]).getString("ret_code"));
    }

    @Test
    public void cardNumberTypedBeforeItsBankIsKnownGoesOnToTheForm() throws Exception {
        new PayTask().payProduct1("{\"oid_partner\":\"2014\",\"no_order\":\"A100\",\"money_order\":\"0.01\","
                + "\"mAddParams\":{\"010200001\":\"0100000\"}}", handler, 1, caller, false);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class,
                waitFor(() -> shadowOf(caller).getNextStartedActivity())).setup().get();
        ((EditText) screen.findViewById(Res.Id.cardNoInput)).setText("6222021234567");
        waitFor(() -> screen.findViewById(Res.Id.formContainer).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bankPaymentGoesToTheBanksPageAndEndsThereUnknown() throws Exception {
        new PayTask().payDefault("{\"oid_partner\":\"2014\",\"no_order\":\"A100\",\"pay_way_provider\":\"ICBC\"}",
                handler, 1, caller, false);
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class,
                waitFor(() -> shadowOf(caller).getNextStartedActivity())).setup();
        waitFor(() -> screen.pause().resume().get().isFinishing());
        waitFor(() -> result[0] != null);
        assertEquals("LE0002", new JSONObject(result[0]).getString("ret_code"));
    }

    /** Starts a payment, opens the card screen the service asks for, and enters a card the backend knows. */
    private BaseActivity openCardScreen() throws Exception {
        new PayTask().payProduct1("{\"oid_partner\":\"2014\",\"no_order\":\"A100\",\"money_order\":\"0.01\"}",
                handler, 1, caller, false);
        Intent intent = waitFor(() -> shadowOf(caller).getNextStartedActivity());
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(Res.Id.cardNoInput)).setText("6222021234567890123");
        waitFor(() -> screen.findViewById(Res.Id.formContainer).getVisibility() == View.VISIBLE);
        return screen;
    }

    public static <T> T waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
