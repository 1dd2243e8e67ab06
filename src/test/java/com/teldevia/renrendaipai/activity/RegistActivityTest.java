package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.activity.LoginActivityTest.type;
import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-up from the login screen, through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper runs
        DSLApplication.getRequestQueue().cancelAll(request -> true);
        AppState.bidStatus = 0;
    }

    private RegistActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_txt_toregist).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(RegistActivity.class, next).setup().get();
    }

    @Test
    public void signUpSendsTheCodeRegistersAndReturnsToLogin() throws Exception {
        AppState.bidStatus = 0;
        RegistActivity regist = openFromLogin();
        type(regist, R.id.regist_activity_phonenum, "13812345678");
        regist.findViewById(R.id.regist_btn_getcode).performClick();
        waitFor(() -> "验证码发送成功，请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        type(regist, R.id.regist_txt_code, "123456");
        type(regist, R.id.regist_activity_pwd, "abc12345");
        type(regist, R.id.regist_activity_pwd2, "abc12345");
        type(regist, R.id.regist_activity_invite, "INV01");
        regist.findViewById(R.id.regist_btn).performClick();

        waitFor(() -> AppState.bidStatus == 3);
        waitFor(regist::isFinishing);
    }

    @Test
    public void signUpStopsAtAWeakOrUnmatchedPasswordOrAMissingCode() {
        RegistActivity regist = openFromLogin();
        type(regist, R.id.regist_activity_phonenum, "13812345678");
        type(regist, R.id.regist_activity_pwd, "abc123");
        regist.findViewById(R.id.regist_btn).performClick();
        assertEquals("密码长度少于8位!", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.regist_activity_pwd, "abcdefgh");
        regist.findViewById(R.id.regist_btn).performClick();
        assertEquals("登录密码为8-16位数字和字母的组合!", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.regist_activity_pwd, "abc12345");
        type(regist, R.id.regist_activity_pwd2, "abc12346");
        regist.findViewById(R.id.regist_btn).performClick();
        assertEquals("两次密码不一致!", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.regist_activity_pwd2, "abc12345");
        regist.findViewById(R.id.regist_btn).performClick();
        assertEquals("请输入手机验证码!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementPageShowsTheAgreementItsCallerAsksFor() {
        RegistActivity regist = openFromLogin();
        regist.findViewById(R.id.regist_argument).performClick();
        Intent next = shadowOf(regist).getNextStartedActivity();
        ArgumentActivity argument = Robolectric.buildActivity(ArgumentActivity.class, next).setup().get();
        assertEquals("注册协议", ((android.widget.TextView) argument.findViewById(R.id.argument_title)).getText().toString());
        assertEquals("https://m.app-host.example//pages/common/agreement_register_fit.jsp?channel=android",
                shadowOf((android.webkit.WebView) argument.findViewById(R.id.webview)).getLastLoadedUrl());

        Intent intermediary = new Intent(argument, ArgumentActivity.class).putExtra("argument_code", 1);
        argument = Robolectric.buildActivity(ArgumentActivity.class, intermediary).setup().get();
        assertEquals("居间协议", ((android.widget.TextView) argument.findViewById(R.id.argument_title)).getText().toString());
        assertEquals("https://m.app-host.example//pages/common/agreement_intermediary_fit.jsp?channel=android",
                shadowOf((android.webkit.WebView) argument.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
