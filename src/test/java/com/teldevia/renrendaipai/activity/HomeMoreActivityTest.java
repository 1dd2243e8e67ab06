package com.teldevia.renrendaipai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** "More", from the account tab: its pages and the push switch. */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
        AppState.token = "";
    }

    @Test
    public void theAccountTabOpensMoreAndItsRowsOpenTheirPages() {
        AppState.token = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_account).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.layout_account_more).performClick();
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, more.findViewById(R.id.layout_destroy).getVisibility());

        more.findViewById(R.id.layout_more1).performClick();
        AboutDaipai about = Robolectric.buildActivity(AboutDaipai.class, shadowOf(more).getNextStartedActivity()).setup().get();
        assertEquals(ApiUrls.aboutUsPageUrl, shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());

        int[] rows = {R.id.layout_more13, R.id.layout_more10, R.id.layout_help, R.id.layout_yh, R.id.layout_ys, R.id.txt_icp};
        String[] screens = {"Agency_A_Activity", "ClapInActivity", "HelpCenterActivity", "AoTuWebviewActivity", "AoTuWebviewActivity", "AoTuWebviewActivity"};
        for (int i = 0; i < rows.length; i++) {
            more.findViewById(rows[i]).performClick();
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(more).getNextStartedActivity();
            assertTrue(next.getComponent().getClassName().endsWith("." + screens[i]));
            if (i == rows.length - 1) {
                assertEquals("https://beian.miit.gov.cn/#/home", next.getStringExtra("url"));
            }
        }
    }

    @Test
    public void thePushSwitchStopsAndResumesPushAndShowsIt() {
        AppState.token = "token-1";
        JPushInterface.resumePush(DSLApplication.getInstance());
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        assertEquals(View.VISIBLE, more.findViewById(R.id.layout_destroy).getVisibility());
        Switch push = more.findViewById(R.id.switch_notify);
        assertTrue(push.isChecked());
        push.performClick();
        assertTrue(JPushInterface.isPushStopped(DSLApplication.getInstance()));

        HomeMoreActivity again = Robolectric.buildActivity(HomeMoreActivity.class).setup().get();
        Switch shown = again.findViewById(R.id.switch_notify);
        assertFalse(shown.isChecked());
        shown.performClick();
        assertFalse(JPushInterface.isPushStopped(DSLApplication.getInstance()));
    }
}
