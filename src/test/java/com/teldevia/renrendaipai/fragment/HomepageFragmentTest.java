package com.teldevia.renrendaipai.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import butterknife.internal.DebouncingOnClickListener;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.message.MessageNewActivity;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HomepageFragmentTest {

    /**
     * ButterKnife's click debouncer turns itself on again through a message on the main looper;
     * Robolectric drops that message when an earlier test ends, so it is turned on here as the
     * looper would have.
     */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Signs out, and drops the home tabs' requests still on the way: they would answer into the next test's screens. */
    @After
    public void signOut() {
        AppState.token = "";
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void homeMessageIconOpensTheInboxOfASignedInUser() {
        AppState.token = "token-1";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.homepage_title).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MessageNewActivity.class.getName(), next.getComponent().getClassName());
    }
}
