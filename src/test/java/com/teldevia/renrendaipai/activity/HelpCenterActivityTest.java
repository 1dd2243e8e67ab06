package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** The help centre: its questions and their answers, a guide, the guidance notice, online service and the hotline. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
        AppState.token = "";
    }

    private static Intent next(HelpCenterActivity help, int id) {
        ShadowLooper.idleMainLooper();
        help.findViewById(id).performClick();
        return shadowOf(help).getNextStartedActivity();
    }

    @Test
    public void aQuestionOpensItsAnswerAndTheGuidesAndServiceOpen() throws Exception {
        AppState.token = "token-1";
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        waitFor(() -> help.findViewById(R.id.layout_what2).getVisibility() == View.VISIBLE
                && help.findViewById(R.id.relay_guidance_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, help.findViewById(R.id.layout_what3).getVisibility());
        assertEquals("您的标书已审核通过，可以下单了", ((TextView) help.findViewById(R.id.txt_type_name)).getText().toString());

        HelpCenterDetailActivity answer = Robolectric.buildActivity(HelpCenterDetailActivity.class, next(help, R.id.txt_what1)).setup().get();
        assertEquals("未中标怎么赔付？", ((TextView) answer.findViewById(R.id.toorbar_txt_main_title)).getText().toString());

        Intent guide = next(help, R.id.img_one);
        assertEquals(PopGrideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("2", guide.getStringExtra("id"));
        assertEquals("com.meiqia.meiqiasdk.activity.MQConversationActivity", next(help, R.id.img_help_zxkf).getComponent().getClassName());
        assertEquals(Intent.ACTION_DIAL, next(help, R.id.img_help_ptrx).getAction());

        next(help, R.id.linear_2);
        waitFor(() -> help.findViewById(R.id.relay_guidance_login).getVisibility() == View.GONE);
    }
}
