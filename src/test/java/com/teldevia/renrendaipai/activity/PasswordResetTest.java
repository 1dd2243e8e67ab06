package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.activity.LoginActivityTest.type;
import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Resetting the login password (ForgetLoginPwd, and the older step two SettingNewpwd), through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @After
    public void dropAnswersStillOnTheWay() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper runs
        DSLApplication.getRequestQueue().cancelAll(request -> true);
        AppState.token = "";
        AppState.mainTab = 0;
    }

    @Test
    public void resetFromTheLoginScreenSendsTheCodeAndOpensTheAccountTab() throws Exception {
        AppState.token = "token-13912345678";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_ligin_forgetpassword).performClick();
        ForgetLoginPwd forget = Robolectric.buildActivity(ForgetLoginPwd.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(forget, R.id.reset_pwd_phonenum, "13912345678");
        forget.findViewById(R.id.btn_getcode).performClick();
        waitFor(() -> "验证码发送成功，请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.reset_pwd_code, "123456");
        type(forget, R.id.reset_password, "new12345");
        forget.findViewById(R.id.reset_btn).performClick();

        Intent next = waitFor(() -> shadowOf(forget).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, AppState.mainTab);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetStopsAtAMissingCodeOrAWeakPassword() {
        ForgetLoginPwd forget = Robolectric.buildActivity(ForgetLoginPwd.class).setup().get();
        type(forget, R.id.reset_pwd_phonenum, "13912345678");
        forget.findViewById(R.id.reset_btn).performClick();
        assertEquals("请输入手机验证码!", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.reset_pwd_code, "123456");
        type(forget, R.id.reset_password, "12345678");
        forget.findViewById(R.id.reset_btn).performClick();
        assertEquals("新密码由8-16位字母和数字组成!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void stepTwoSetsTheNewPasswordForTheGivenPhone() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SettingNewpwd.class).putExtra("user_phone", "13912345678");
        SettingNewpwd step = Robolectric.buildActivity(SettingNewpwd.class, start).setup().get();
        type(step, R.id.reset_pwd1, "new12345");
        type(step, R.id.reset_pwd2, "new12346");
        step.findViewById(R.id.reset_btn).performClick();
        assertEquals("两次输入的登录密码不一致！", ShadowToast.getTextOfLatestToast());
        type(step, R.id.reset_pwd2, "new12345");
        step.findViewById(R.id.reset_btn).performClick();

        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(step::isFinishing);
    }
}
