package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.phone.PhoneBindingTest;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The login screen's password and SMS-code logins, through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void signedOut() throws Exception {
        PhoneBindingTest.takeClicksAgain();
        AppState.token = "";
        AppState.phoneNumber = "";
        AppState.bidStatus = 0;
    }

    @After
    public void dropAnswersStillOnTheWay() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper runs
        DSLApplication.getRequestQueue().cancelAll(request -> true);
        AppState.token = "";
        AppState.phoneNumber = "";
        AppState.bidStatus = 0;
        AppState.mainTab = 0;
    }

    static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginKeepsTheUserAndOpensTheAccountTab() throws Exception {
        AppState.bidStatus = 1;
        List<Request<?>> sent = new CopyOnWriteArrayList<>();
        RequestQueue.RequestFinishedListener<Object> keep = sent::add;
        DSLApplication.getRequestQueue().addRequestFinishedListener(keep);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.imgArgument).performClick();
        type(login, R.id.login_activity_phonenum, "13912345678");
        type(login, R.id.login_activity_password, "abc12345");
        login.findViewById(R.id.login_btn).performClick();

        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        Request<?> realName = waitFor(() -> sent.stream().filter(r -> r.getUrl().contains("getRealNameAuth")).findFirst().orElse(null));
        DSLApplication.getRequestQueue().removeRequestFinishedListener(keep);
        assertTrue(new String(realName.getBody()).contains("token=token-13912345678")); // sent with the answer's token
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, AppState.mainTab);
        assertEquals("token-13912345678", AppState.token);
        assertEquals("13912345678", AppState.phoneNumber);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("token-13912345678", app.getSharedPreferences("ZD_DENGLU", Context.MODE_PRIVATE).getString("token", null));
        assertEquals("10001", app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginFromAPageGoesBackToThatPage() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("url", "https://m.app.example/pages/x.jsp").putExtra("title", "X");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        login.findViewById(R.id.imgArgument).performClick();
        type(login, R.id.login_activity_phonenum, "13912345678");
        type(login, R.id.login_activity_password, "abc12345");
        login.findViewById(R.id.login_btn).performClick();

        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(AoTuWebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.app.example/pages/x.jsp", next.getStringExtra("url"));
    }

    @Test
    public void loginStopsAtAnUntickedBoxOrAMissingFieldAndSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_activity_phonenum, "13912345678");
        type(login, R.id.login_activity_password, "abc12345");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("请先勾选底部同意用户注册协议和隐私协议", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.imgArgument).performClick();
        type(login, R.id.login_activity_phonenum, "");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_activity_phonenum, "1391234");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("手机号码格式不正确!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_activity_phonenum, "13912345678");
        type(login, R.id.login_activity_password, "");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("请输入登录密码!", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", AppState.token);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsLoginSendsTheCodeCountsDownOffersAVoiceCodeAndLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.layout_sms).performClick();
        assertEquals(View.GONE, login.findViewById(R.id.paw_include).getVisibility());
        login.findViewById(R.id.imgArgument).performClick();
        type(login, R.id.login_activity_phonenum_sms, "13712345678");
        login.findViewById(R.id.login_btn_getcode_sms).performClick();
        waitFor(() -> "验证码发送成功，请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        Button getCode = login.findViewById(R.id.login_btn_getcode_sms);
        assertTrue(getCode.getText().toString().endsWith("秒"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", getCode.getText().toString());
        login.findViewById(R.id.txt_voice_sms).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TitleContentDialog);

        type(login, R.id.login_txt_code_sms, "123456");
        login.findViewById(R.id.sms_login_btn).performClick();
        waitFor(login::isFinishing);
        assertEquals("token-13712345678", AppState.token);
        assertEquals("13712345678", AppState.phoneNumber);
    }

    @Test
    public void weChatLoginSaysWeChatIsNotInstalled() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.imgArgument).performClick();
        login.findViewById(R.id.login_weixin).performClick();
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenTheRegistrationAndPrivacyPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txtRegistArgument).performClick();
        assertEquals("https://m.app-host.example//pages/common/agreement_register_fit.jsp?channel=android",
                shadowOf(login).getNextStartedActivity().getStringExtra("url"));
        login.findViewById(R.id.txtPrivacyArgument).performClick();
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertEquals(AoTuWebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://m.app-host.example//pages/common/privacyPolicy.jsp?channel=android&mask=false", privacy.getStringExtra("url"));
    }

    @Test
    public void anAnswerAskingForThePictureCaptchaShowsItAndMakesItRequired() throws Exception {
        AppState.sessionId = "";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> "JSESSIONID=backend-stand-in".equals(AppState.sessionId)); // the captcha image and its session
        login.findViewById(R.id.layout_sms).performClick();
        Field answer = LoginActivity.class.getDeclaredField("responseJson");
        answer.setAccessible(true);
        answer.set(login, "{\"errorCode\":\"1026\",\"errorMsg\":\"\"}");
        login.handler.sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_chapt_cood).getVisibility());

        type(login, R.id.login_activity_phonenum_sms, "13712345678");
        login.findViewById(R.id.login_btn_getcode_sms).performClick();
        assertEquals("请输入图形验证码!", ShadowToast.getTextOfLatestToast());
    }
}
