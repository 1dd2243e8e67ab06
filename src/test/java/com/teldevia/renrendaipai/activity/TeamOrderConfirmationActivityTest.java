package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.style.WheelView2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older order confirmation, from its package info to its submit. */
@RunWith(RobolectricTestRunner.class)
public class TeamOrderConfirmationActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void submittedOrderShowsTheSuccessDialog() throws Exception {
        TeamOrderConfirmationActivity screen = Robolectric.buildActivity(TeamOrderConfirmationActivity.class, new Intent()
                .putExtra("agentId", "12").putExtra("packageId", "301").putExtra("orderAmount", "5800").putExtra("type", "1")).setup().get();
        waitFor(() -> screen.findViewById(R.id.teamorder_selectbank_btn).isEnabled()
                && "52056789".equals(((TextView) screen.findViewById(R.id.team_order_select_binding)).getText().toString())
                && ((TextView) screen.findViewById(R.id.teamorder_allprice)).getText().toString().endsWith("元"));
        screen.findViewById(R.id.team_order_select_times).performClick();
        View times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelView2 wheel = times.findViewById(R.id.wheel);
        // the wheel offers the bid document's most times once /bid/getMaxBidTimes.do answers
        waitFor(() -> {
            wheel.layout(0, 0, 300, 150);
            wheel.draw(new Canvas(Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888)));
            return wheel.getCenterItem();
        });
        times.findViewById(R.id.right).performClick();
        screen.findViewById(R.id.teamorder_selectbank_btn).performClick();
        ((TitleContentDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.button).performClick();

        Dialog done = waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals("下单成功", ((TextView) done.findViewById(R.id.title)).getText().toString());
    }
}
