package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.phone.PhoneBindingTest;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.login.config.LoginUiFactory;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One-tap (carrier) login: the quick-login stand-in reaches no carrier, and the app falls back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {

    @Before
    public void takeClicks() throws Exception {
        PhoneBindingTest.takeClicksAgain();
    }

    @After
    public void dropAnswersStillOnTheWay() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper runs
        DSLApplication.getRequestQueue().cancelAll(request -> true);
        AppState.address = "";
    }

    @Test
    public void oneTapLoginFallsBackToTheLoginScreen() throws Exception {
        AppState.token = "";
        Agency_A_Activity agency = Robolectric.buildActivity(Agency_A_Activity.class).setup().get();
        agency.findViewById(R.id.btn_1).performClick();
        Intent next = waitFor(() -> shadowOf(agency).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        AppState.address = "prefetched-token"; // a number prefetched earlier goes straight to one-tap login
        shadowOf(Looper.getMainLooper()).idle();
        agency.findViewById(R.id.btn_2).performClick();
        next = waitFor(() -> shadowOf(agency).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void quickLoginPagesOtherWayButtonOpensTheLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        DSLApplication.getInstance().initQuickLogin();
        View otherLogin = LoginUiFactory.createFullScreenLoginConfig(app).customViews.get(0);
        otherLogin.findViewById(R.id.btn_other).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
