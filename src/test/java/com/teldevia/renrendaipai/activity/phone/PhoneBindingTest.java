package com.teldevia.renrendaipai.activity.phone;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.Agency_A_Activity;
import com.teldevia.renrendaipai.activity.Agency_C_Activity;
import com.teldevia.renrendaipai.activity.MyAccountInstall;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.PhoneCode;
import com.teldevia.renrendaipai.event.WinbackState;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;

/** Verifying and binding a phone by SMS code on the phone screens, through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindingTest {

    /** Stands for a screen waiting for the phone screens' events. */
    public static class Waiting {
        final List<Object> got = new ArrayList<>();

        public void onEventMainThread(WinbackState event) {
            got.add(event);
        }

        public void onEventMainThread(PhoneCode event) {
            got.add(event);
        }
    }

    private final Waiting waiting = new Waiting();

    /**
     * ButterKnife's click listeners ignore clicks until the main looper has run the post that takes them again; a test
     * that ended right after such a click leaves that post dropped with its looper, and every later click ignored.
     */
    public static void takeClicksAgain() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Before
    public void start() throws Exception {
        takeClicksAgain();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AppState.token = "";
        AppState.phoneNumber = "";
        EventBus.getDefault().register(waiting);
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper runs
        EventBus.getDefault().unregister(waiting);
        DSLApplication.getRequestQueue().cancelAll(request -> true);
        AppState.token = "";
        AppState.phoneNumber = "";
    }

    /** Types the phone, asks for the code, types it and submits, as the user does on each phone screen. */
    static void enterPhoneAndCode(Activity screen, String phone) throws Exception {
        ((EditText) screen.findViewById(R.id.login_activity_phonenum_sms)).setText(phone);
        screen.findViewById(R.id.login_btn_getcode_sms).performClick();
        waitFor(() -> "验证码发送成功，请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.login_txt_code_sms)).setText("123456");
        screen.findViewById(R.id.sms_login_btn).performClick();
    }

    @Test
    public void agencyPageSendsAUserWithoutPhoneToVerifyItThenGoesOn() throws Exception {
        AppState.token = "token-agent";
        MyAccountInstall account = Robolectric.buildActivity(MyAccountInstall.class).setup().get(); // waits for WinbackState
        Agency_A_Activity agency = Robolectric.buildActivity(Agency_A_Activity.class).setup().get();
        agency.findViewById(R.id.btn_1).performClick();
        Intent next = shadowOf(agency).getNextStartedActivity();
        assertEquals(VerificationPhoneActivity.class.getName(), next.getComponent().getClassName());

        VerificationPhoneActivity verify = Robolectric.buildActivity(VerificationPhoneActivity.class, next).setup().get();
        enterPhoneAndCode(verify, "13612345678");
        waitFor(verify::isFinishing);
        assertEquals("13612345678", AppState.phoneNumber);
        assertEquals("token-agent", AppState.token);
        assertEquals("13612345678", ((TextView) account.findViewById(R.id.txt_bid_phone)).getText().toString());

        agency.findViewById(R.id.btn_1).performClick();
        assertEquals(Agency_C_Activity.class.getName(), shadowOf(agency).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void verifyingWhileSignedOutSignsInByTheCode() throws Exception {
        VerificationPhoneActivity verify = Robolectric.buildActivity(VerificationPhoneActivity.class).setup().get();
        enterPhoneAndCode(verify, "13612345678");
        waitFor(verify::isFinishing);
        assertEquals("token-13612345678", AppState.token);
        assertEquals("13612345678", AppState.phoneNumber);
    }

    @Test
    public void carVerificationHandsThePhoneAndCodeBack() throws Exception {
        CarVerificationPhoneActivity verify = Robolectric.buildActivity(CarVerificationPhoneActivity.class).setup().get();
        enterPhoneAndCode(verify, "13512345678");
        waitFor(verify::isFinishing);
        PhoneCode code = (PhoneCode) waiting.got.get(0);
        assertEquals("13512345678", code.getPhone());
        assertEquals("123456", code.getCode());
    }

    @Test
    public void weChatUserBindsAPhoneAndIsSignedInWithTheWeChatToken() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WeChartBindPhoneActivity.class).putExtra("token", "token-wx");
        WeChartBindPhoneActivity bind = Robolectric.buildActivity(WeChartBindPhoneActivity.class, start).setup().get();
        enterPhoneAndCode(bind, "13412345678");
        waitFor(bind::isFinishing);
        assertEquals("token-wx", AppState.token);
        assertEquals("13412345678", AppState.phoneNumber);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("token-wx", app.getSharedPreferences("ZD_DENGLU", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void bindingAPhoneShowsTheNewUserPage() throws Exception {
        AppState.token = "token-new";
        List<Request<?>> sent = new CopyOnWriteArrayList<>();
        RequestQueue.RequestFinishedListener<Object> keep = sent::add;
        DSLApplication.getRequestQueue().addRequestFinishedListener(keep);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("moreThanMinute", "1").putExtra("isFirstLogin", "true");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, start).setup().get();
        enterPhoneAndCode(bind, "13312345678");
        Intent next = waitFor(() -> shadowOf(bind).getNextStartedActivity());
        DSLApplication.getRequestQueue().removeRequestFinishedListener(keep);
        String body = new String(sent.stream().filter(r -> r.getUrl().contains("bindPhone.do")).findFirst().get().getBody());
        assertTrue(body, body.contains("appVersionName=1.0") && body.contains("appVersionCode=1")); // the manifest's version
        assertEquals(AoTuWebviewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/pages/common/getNewUserJD.jsp?isFirstLogin=true"));
        assertEquals("13312345678", AppState.phoneNumber);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newUserBindsAPhoneAndClaimsTheCoupon() throws Exception {
        AppState.token = "token-new";
        BindPhoneDialogActivity bind = Robolectric.buildActivity(BindPhoneDialogActivity.class).setup().get();
        enterPhoneAndCode(bind, "13212345678");
        waitFor(bind::isFinishing);
        assertEquals("领券成功，已发放至您账户中", ShadowToast.getTextOfLatestToast());
        assertEquals("13212345678", AppState.phoneNumber);
        assertTrue(((WinbackState) waiting.got.get(0)).isWinBack());
    }
}
