package com.teldevia.renrendaipai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeMyAccountFragmentTest {

    /** The home tabs' requests still on the way would answer into the next test's screens. */
    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void accountTabWithoutTokenSendsEveryEntryToLogin() {
        AppState.token = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_account).performClick();
        ShadowLooper.idleMainLooper();

        boolean shown = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof HomeMyAccountFragment && f.isVisible();
        }
        assertTrue(shown);
        View login = main.findViewById(R.id.txt_account_login);
        assertEquals(View.VISIBLE, login.getVisibility());

        main.findViewById(R.id.layout_account_bank).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("com.teldevia.renrendaipai.activity.LoginActivity", next.getComponent().getClassName());
    }
}
