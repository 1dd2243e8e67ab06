package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Deleting the account: the agreement, the check, step two, the cancellation, logged out on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DestroyActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
        AppState.token = "";
    }

    @Test
    public void theAccountIsDeletedInTwoStepsAndTheUserLoggedOut() throws Exception {
        AppState.token = "token-1";
        AppState.userId = "42";
        DestroyActivity destroy = Robolectric.buildActivity(DestroyActivity.class).setup().get();
        destroy.findViewById(R.id.next_btn).performClick();
        assertEquals("请勾选下方我已阅读并同意《注销协议》", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper();
        destroy.findViewById(R.id.imgArgument).performClick();
        ShadowLooper.idleMainLooper();
        destroy.findViewById(R.id.next_btn).performClick();
        waitFor(() -> destroy.findViewById(R.id.lay_destroy_2).getVisibility() == View.VISIBLE);
        assertEquals(ApiUrls.destroyStep2PageUrl, ((com.tencent.smtt.sdk.WebView) destroy.findViewById(R.id.tbs_webview)).getUrl());

        ShadowLooper.idleMainLooper();
        destroy.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> AppState.token.isEmpty());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("", AppState.userId);
        done.findViewById(R.id.button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(destroy).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AppState.mainTabIndex);
    }
}
