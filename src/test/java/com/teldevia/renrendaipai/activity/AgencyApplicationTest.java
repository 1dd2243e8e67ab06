package com.teldevia.renrendaipai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.phone.VerificationPhoneActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Becoming an agent (Agency_A, Agency_C) and applying as a team (ClapInActivity). */
@RunWith(RobolectricTestRunner.class)
public class AgencyApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forget() {
        AppState.token = "";
        AppState.phoneNumber = "";
        AppState.mainTab = 0;
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    private void waitForAnswers() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void theRecruitmentPageSendsAUserWithoutAPhoneToVerifyItFirst() {
        AppState.token = "tok-1";
        Agency_A_Activity page = Robolectric.buildActivity(Agency_A_Activity.class).setup().get();
        page.findViewById(R.id.btn_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VerificationPhoneActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        AppState.phoneNumber = "13800000000";
        page.findViewById(R.id.btn_2).performClick();
        assertEquals(Agency_C_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAgentApplicationNeedsANameAndIsConfirmed() throws Exception {
        AppState.token = "tok-1";
        Agency_C_Activity form = Robolectric.buildActivity(Agency_C_Activity.class).setup().get();
        ((EditText) form.findViewById(R.id.content)).setText("十年拍牌经验");
        form.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertNull(shown(TitleContentDialog.class));

        ((EditText) form.findViewById(R.id.peeback_phonenum)).setText("张三");
        form.findViewById(R.id.submit_btn).performClick();
        waitForAnswers();
        assertEquals(true, shown(TitleContentDialog.class) != null);
    }

    @Test
    public void aLongPastedDescriptionIsCutToTheLimit() {
        Agency_C_Activity form = Robolectric.buildActivity(Agency_C_Activity.class).setup().get();
        EditText content = form.findViewById(R.id.content);
        content.getText().insert(0, new String(new char[30000]).replace('\0', '拍'));
        assertEquals(1000, content.length());
    }

    @Test
    public void aTeamApplicationStopsAtTheFirstMissingFieldThenGoesHome() throws Exception {
        ClapInActivity form = Robolectric.buildActivity(ClapInActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.clapin_name)).setText("李四");
        ((EditText) form.findViewById(R.id.clapin_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.clapin_teamname)).setText("拍牌先锋");
        form.findViewById(R.id.clapin_submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入手机验证码!", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.regist_txt_code)).setText("123456");
        ((EditText) form.findViewById(R.id.clapin_teamintroduc)).setText("专业团队");
        form.findViewById(R.id.clapin_submit_btn).performClick();
        waitForAnswers();
        Dialog done = shown(ConfirmDialog.class);
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.content)).getText().toString());
        done.findViewById(R.id.button2).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AppState.mainTab);
    }

    @Test
    public void anAgencyContactGetsItsCodeAndSignsUp() throws Exception {
        Agency_B_Activity form = Robolectric.buildActivity(Agency_B_Activity.class).setup().get();
        ((EditText) form.findViewById(R.id.clapin_name)).setText("王五");
        ((EditText) form.findViewById(R.id.clapin_phone)).setText("13800000000");
        form.findViewById(R.id.regist_btn_getcode).performClick();
        waitForAnswers();
        assertEquals("验证码发送成功，请注意查收!", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.regist_txt_code)).setText("123456");
        form.findViewById(R.id.clapin_submit_btn).performClick();
        waitForAnswers();
        assertEquals(true, shown(ConfirmDialog.class) != null);
    }
}
