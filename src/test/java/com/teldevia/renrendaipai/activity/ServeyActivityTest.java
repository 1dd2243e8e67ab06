package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The survey: the section the backend chooses, its coupon sent, a reason answered. */
@RunWith(RobolectricTestRunner.class)
public class ServeyActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void theCouponSectionShowsAndSendsItsCoupon() throws Exception {
        AppState.token = "token-1";
        ServeyActivity survey = Robolectric.buildActivity(ServeyActivity.class).setup().get();
        waitFor(() -> survey.findViewById(R.id.include4).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, survey.findViewById(R.id.include1).getVisibility());
        assertEquals("新用户专享券", ((TextView) survey.findViewById(R.id.txt_coupon_name)).getText().toString());
        assertEquals("200", ((TextView) survey.findViewById(R.id.id4_couon_money)).getText().toString());
        survey.findViewById(R.id.relay_r).performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(survey::isFinishing);
    }

    @Test
    public void aReasonIsNeededBeforeItIsSent() throws Exception {
        AppState.token = "token-1";
        ServeyActivity survey = Robolectric.buildActivity(ServeyActivity.class).setup().get();
        survey.findViewById(R.id.id1_txt_submit).performClick();
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        survey.findViewById(R.id.id1_txt_price).performClick();
        ShadowLooper.idleMainLooper();
        survey.findViewById(R.id.id1_txt_submit).performClick();
        waitFor(survey::isFinishing);
    }
}
