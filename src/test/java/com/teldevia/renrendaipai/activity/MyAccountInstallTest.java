package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Account and security, and the payment password reset it opens, through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountInstallTest {

    @Before
    public void signIn() {
        AppState.token = "token-13800138000";
        AppState.phoneNumber = "13800138000";
        AppState.unionId = "";
        AppState.nickName = "";
    }

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void unverifiedUserIsSentToTheCardScreenAndLogsOut() throws Exception {
        MyAccountInstall screen = Robolectric.buildActivity(MyAccountInstall.class).setup().get();
        waitFor(() -> screen.findViewById(R.id.lay_realname_no).isShown());
        assertEquals("13800138000", ((TextView) screen.findViewById(R.id.txt_bid_phone)).getText().toString());

        screen.findViewById(R.id.txt_myaccountinstall_to_Verification).performClick();
        assertEquals(AddbankcardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.lay_bid_weixin).performClick();
        assertEquals("失败：", ShadowToast.getTextOfLatestToast().toString().substring(0, 3));

        screen.findViewById(R.id.btn_login_out).performClick();
        Intent main = waitFor(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("账号已退出", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppState.token);
        assertEquals("", AppState.phoneNumber);
    }

    @Test
    public void verifiedUserSeesTheNameAndAMaskedIdNumber() throws Exception {
        MyAccountInstall screen = Robolectric.buildActivity(MyAccountInstall.class).setup().get();
        Field answer = MyAccountInstall.class.getDeclaredField("userInfo");
        answer.setAccessible(true);
        answer.set(screen, new Gson().fromJson("{\"errorCode\":\"0000\",\"data\":{\"realName\":\"张三\",\"idCardNo\":\"11010519491231002X\"}}", ZhuCeModel.class));
        screen.updateRealNameView();
        assertEquals("11**********2X", ((TextView) screen.findViewById(R.id.txt_myaccountinstall_cara_number)).getText().toString());
        assertEquals(true, screen.findViewById(R.id.lay_realname_yes).isShown());
        assertEquals(false, screen.findViewById(R.id.lay_realname_no).isShown());
    }

    @Test
    public void payPasswordResetGoesFromTheCodeToTheNewPasswordTwice() throws Exception {
        MyAccountInstall account = Robolectric.buildActivity(MyAccountInstall.class).setup().get();
        account.findViewById(R.id.lay_myaccountinstall_resent_pay_password).performClick();
        ForgetPayPwd forget = Robolectric.buildActivity(ForgetPayPwd.class, shadowOf(account).getNextStartedActivity()).setup().get();
        ((EditText) forget.findViewById(R.id.reset_pwd_pay_phonenum)).setText("13800138000");
        forget.findViewById(R.id.btn_pay_getcode).performClick();
        waitFor(() -> "验证码发送成功，请注意查收!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((EditText) forget.findViewById(R.id.reset_pwd_pay_code)).setText("123456");
        forget.findViewById(R.id.reset_pay_btn).performClick();

        SettingNewPayPwd setting = Robolectric.buildActivity(SettingNewPayPwd.class,
                waitFor(() -> shadowOf(forget).getNextStartedActivity())).setup().get();
        EditText first = setting.findViewById(R.id.reset_pay_pwd1);
        EditText second = setting.findViewById(R.id.reset_pay_pwd2);
        first.setText("abc12345");
        second.setText("abc12346");
        setting.findViewById(R.id.reset_pay_btn).performClick();
        assertEquals("两次输入的支付密码不一致！", ShadowToast.getTextOfLatestToast());
        second.setText("abc12345");
        setting.findViewById(R.id.reset_pay_btn).performClick();
        waitFor(() -> "设置成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void anEmptyAnswerToTheCodeRequestSaysTheNetworkFailed() throws Exception {
        ForgetPayPwd forget = Robolectric.buildActivity(ForgetPayPwd.class).setup().get();
        Field answer = ForgetPayPwd.class.getDeclaredField("response");
        answer.setAccessible(true);
        answer.set(forget, "");
        forget.handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(forget.getString(R.string.net_error2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payPasswordChecksComeBeforeTheBackend() {
        ForgetPayPwd forget = Robolectric.buildActivity(ForgetPayPwd.class).setup().get();
        ((EditText) forget.findViewById(R.id.reset_pwd_pay_phonenum)).setText("1380013800");
        forget.findViewById(R.id.reset_pay_btn).performClick();
        assertEquals("手机号码格式不正确!", ShadowToast.getTextOfLatestToast());
        SettingNewPayPwd setting = Robolectric.buildActivity(SettingNewPayPwd.class).setup().get();
        ((EditText) setting.findViewById(R.id.reset_pay_pwd1)).setText("abcdefgh");
        setting.findViewById(R.id.reset_pay_btn).performClick();
        assertEquals("密码长度为8到16位子母和数字的组合!", ShadowToast.getTextOfLatestToast());
    }
}
