package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.select_bid.MyBidDetailActivity;
import com.teldevia.renrendaipai.dialog.PrivacyDialog;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetTheSession() {
        AppState.token = "";
        AppState.userId = "";
    }

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        return splash;
    }

    private Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof PrivacyDialog && dialog.isShowing() ? dialog : null;
    }

    private boolean privacyAgreed() {
        return app.getSharedPreferences("Privacy", Context.MODE_PRIVATE).getBoolean("privacy", false);
    }

    @Test
    public void agreeingStoresConsentAndLeadsToTheGuideOnFirstRun() throws Exception {
        SplashActivity splash = start();
        privacyDialog().findViewById(R.id.button_ok).performClick();
        waitFor(() -> splash.findViewById(R.id.open_img).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        assertTrue(privacyAgreed());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void decliningMovesTheTaskBackAndStoresNothing() {
        SplashActivity splash = start();
        privacyDialog().findViewById(R.id.txt_btn_no).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        assertTrue(shadowOf(splash).isTaskMovedToBack());
        assertFalse(privacyAgreed());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aLaterStartSkipsTheDialogAndOpensMainAfterTheGuide() throws Exception {
        app.getSharedPreferences("Privacy", Context.MODE_PRIVATE).edit().putBoolean("privacy", true).commit();
        app.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putString("guide_activity", "false").commit();
        SplashActivity splash = start();
        waitFor(() -> splash.findViewById(R.id.open_img).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        assertNull(privacyDialog());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStoredTokenLogsInAgainBeforeTheSplash() throws Exception {
        app.getSharedPreferences("Privacy", Context.MODE_PRIVATE).edit().putBoolean("privacy", true).commit();
        app.getSharedPreferences("ZD_DENGLU", Context.MODE_PRIVATE).edit()
                .putBoolean("check", true).putString("token", "stored-token").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 50 && !"10001".equals(AppState.userId); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("10001", AppState.userId);
        assertEquals("stored-token", AppState.token);
        assertEquals("stored-token", app.getSharedPreferences("ZD_DENGLU", Context.MODE_PRIVATE).getString("token", ""));
    }

    @Test
    public void aLinkOpensTheScreenOfItsMessageIdWithItsParameters() {
        app.getSharedPreferences("Privacy", Context.MODE_PRIVATE).edit().putBoolean("privacy", true).commit();
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("renrendaipai://open?message_id=10&bidNumber=88001"))).setup();

        Intent linked = null;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            linked = next.getComponent().getClassName().equals(MyBidDetailActivity.class.getName()) ? next : linked;
        }
        assertEquals("88001", linked.getStringExtra("bidNumber"));
    }
}
