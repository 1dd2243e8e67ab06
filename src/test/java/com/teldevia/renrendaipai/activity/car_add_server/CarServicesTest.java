package com.teldevia.renrendaipai.activity.car_add_server;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.car_add_server.changebig.ChangeBigActivity;
import com.teldevia.renrendaipai.activity.car_add_server.changehu.ChangeHuActivity;
import com.teldevia.renrendaipai.activity.car_add_server.delay.DelayActivity;
import com.teldevia.renrendaipai.activity.car_add_server.newcar.NewCarActivity;
import com.teldevia.renrendaipai.activity.car_add_server.newcar.NumCarFragment1;
import com.teldevia.renrendaipai.activity.car_add_server.numselect.NumSelectActivity;
import com.teldevia.renrendaipai.activity.car_add_server.violationquery.CarVioQueryActivity;
import com.teldevia.renrendaipai.activity.car_add_server.violationquery.CarVioQueryDetailActivity;
import com.teldevia.renrendaipai.activity.phone.CarVerificationPhoneActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Car services: the hub, the service forms (apply to /carOrder/applyCarServer.do) and the violation query. */
@RunWith(RobolectricTestRunner.class)
public class CarServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        AppState.token = "tok-1";
        AppState.phoneNumber = "13800000000";
        AppState.nickname = "";
    }

    @After
    public void dropAnswersStillOnTheWay() {
        AppState.token = "";
        AppState.phoneNumber = "";
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextScreen() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theHubOpensEachServiceAndTheFormGoesOnToMyOrders() throws Exception {
        CarAddServerActivity hub = Robolectric.buildActivity(CarAddServerActivity.class).setup().get();
        tap(hub, R.id.linear_njdb);
        assertEquals(NewCarActivity.class.getName(), nextScreen());
        tap(hub, R.id.linear_xcsp);
        assertEquals(NumSelectActivity.class.getName(), nextScreen());
        tap(hub, R.id.linear_hpxh);
        assertEquals(ChangeHuActivity.class.getName(), nextScreen());
        tap(hub, R.id.linear_hczp);
        assertEquals(ChangeBigActivity.class.getName(), nextScreen());
        tap(hub, R.id.quary_wz_img);
        assertEquals(CarVioQueryActivity.class.getName(), nextScreen());

        NewCarActivity form = Robolectric.buildActivity(NewCarActivity.class).setup().get();
        assertTrue("the form shows down to its submit button", form.findViewById(R.id.submit_btn).getGlobalVisibleRect(new Rect()));
        type(form, R.id.clapin_name, "张三");
        tap(form, R.id.submit_btn);
        assertEquals("请输入手机验证码!", ShadowToast.getTextOfLatestToast());
        type(form, R.id.regist_txt_code, "123456");
        tap(form, R.id.submit_btn);
        Dialog done = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.findViewById(R.id.button2) != null && d.isShowing() ? d : null;
        });
        assertEquals("申请已提交", ((TextView) done.findViewById(R.id.title)).getText().toString());
        done.findViewById(R.id.button2).performClick();
        assertEquals(MyCarOrderActivity.class.getName(), nextScreen());
    }

    @Test
    public void numberSelectionAsksForThePlateCategoryFirst() throws Exception {
        NumSelectActivity form = Robolectric.buildActivity(NumSelectActivity.class).setup().get();
        type(form, R.id.clapin_name, "张三");
        type(form, R.id.regist_txt_code, "123456");
        tap(form, R.id.submit_btn);
        assertEquals("请选择靓号类型!", ShadowToast.getTextOfLatestToast());

        tap(form, R.id.team_order_select_type);
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        View wheel = popup.findViewById(R.id.wheel);
        wheel.layout(0, 0, 300, 150); // drawn as the screen draws it, so its rows have a height
        wheel.draw(new Canvas(Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888)));
        popup.findViewById(R.id.right).performClick();
        assertEquals("顺子号定制", ((TextView) form.findViewById(R.id.team_order_select_type)).getText().toString());
        tap(form, R.id.submit_btn);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button2) != null);
    }

    @Test
    public void anExtensionAsksForTheQuotaDateBeforeTheBidNumber() {
        DelayActivity form = Robolectric.buildActivity(DelayActivity.class).setup().get();
        type(form, R.id.clapin_name, "张三");
        type(form, R.id.regist_txt_code, "123456");
        tap(form, R.id.submit_btn);
        assertEquals("请选择额度有效期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerAskingForThePictureCaptchaShowsItAndMakesItRequired() throws Exception {
        NewCarActivity form = Robolectric.buildActivity(NewCarActivity.class).setup().get();
        Object fragment = null;
        for (Object f : form.getSupportFragmentManager().getFragments()) {
            if (f instanceof NumCarFragment1) fragment = f;
        }
        Field answer = NumCarFragment1.class.getDeclaredField("responseBody");
        answer.setAccessible(true);
        answer.set(fragment, "{\"errorCode\":\"1026\",\"errorMsg\":\"\"}");
        Field handler = NumCarFragment1.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((android.os.Handler) handler.get(fragment)).sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout_chapt_cood).getVisibility());
        tap(form, R.id.regist_btn_getcode);
        assertEquals("请输入图形验证码!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeAnswerAfterTheFormIsLeftIsDropped() throws Exception {
        org.robolectric.android.controller.ActivityController<NewCarActivity> controller = Robolectric.buildActivity(NewCarActivity.class).setup();
        Object fragment = null;
        for (Object f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof NumCarFragment1) fragment = f;
        }
        Field answer = NumCarFragment1.class.getDeclaredField("responseBody");
        answer.setAccessible(true);
        answer.set(fragment, "{\"errorCode\":\"0000\",\"errorMsg\":\"\"}");
        controller.pause().stop().destroy();
        Field handler = NumCarFragment1.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((android.os.Handler) handler.get(fragment)).sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void anApplicationAnswerAfterTheFormIsLeftIsDropped() throws Exception {
        org.robolectric.android.controller.ActivityController<NewCarActivity> controller = Robolectric.buildActivity(NewCarActivity.class).setup();
        type(controller.get(), R.id.clapin_name, "张三");
        type(controller.get(), R.id.regist_txt_code, "123456");
        tap(controller.get(), R.id.submit_btn);
        controller.pause().stop().destroy();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aViolationQueryAsksForThePhoneFirstThenListsTheViolationsAndTotals() throws Exception {
        AppState.phoneNumber = "";
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        CarVioQueryActivity query = Robolectric.buildActivity(CarVioQueryActivity.class).setup().get();
        tap(query, R.id.btn_select);
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        type(query, R.id.editext_carnum, "A12345");
        type(query, R.id.editext_carnum_f, "E8812");
        type(query, R.id.editext_carnum_c, "345678");
        tap(query, R.id.btn_select);

        CarVerificationPhoneActivity phone = Robolectric.buildActivity(CarVerificationPhoneActivity.class,
                shadowOf(query).getNextStartedActivity()).setup().get();
        type(phone, R.id.login_activity_phonenum_sms, "13612345678");
        type(phone, R.id.login_txt_code_sms, "123456");
        tap(phone, R.id.sms_login_btn);

        Intent result = waitFor(() -> shadowOf(query).getNextStartedActivity());
        assertEquals(CarVioQueryDetailActivity.class.getName(), result.getComponent().getClassName());
        CarVioQueryDetailActivity detail = Robolectric.buildActivity(CarVioQueryDetailActivity.class, result).setup().get();
        assertEquals("沪A12345", ((TextView) detail.findViewById(R.id.txt_carNo)).getText().toString());
        assertEquals("400", ((TextView) detail.findViewById(R.id.txt_fineTotal)).getText().toString());
        assertEquals("9", ((TextView) detail.findViewById(R.id.txt_integralTotal)).getText().toString());
        assertEquals(2, ((ListView) detail.findViewById(R.id.myListView)).getAdapter().getCount());
    }
}
