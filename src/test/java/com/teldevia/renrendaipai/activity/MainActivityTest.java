package com.teldevia.renrendaipai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.fragment.HomePackageFragment;
import com.teldevia.renrendaipai.fragment.HomePackageFragment_High;
import com.teldevia.renrendaipai.fragment.HomeProductClapYourHandsFragment;
import com.teldevia.renrendaipai.fragment.HomeProductFragment;
import com.teldevia.renrendaipai.fragment.HomepageFragmentTest;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The home tabs' requests still on the way would answer into the next test's screens. */
    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void appStateChoosesTheTabOnceAndIsCleared() {
        AppState.mainTab = 5;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.findViewById(R.id.tab_package).isSelected());
        assertFalse(main.findViewById(R.id.tab_home).isSelected());
        assertEquals(0, AppState.mainTab);

        AppState.mainTabIndex = 2;
        AppState.mainSubTabIndex = 1;
        main.refreshHomeProduct();
        assertTrue(main.findViewById(R.id.tab_product).isSelected());
        assertEquals(1, AppState.productSubTab);

        main.refreshHomeProduct();
        assertTrue(main.findViewById(R.id.tab_product).isSelected());
    }

    @Test
    public void anotherScreenSendsTheUserToItsTabAndSubTab() throws Exception {
        new HomepageFragmentTest().clicksEnabled();
        AppState.packageSubTab = 2;
        BidSuccPageActivity done = Robolectric.buildActivity(BidSuccPageActivity.class).setup().get();
        done.findViewById(R.id.txt_more_package).performClick();
        Intent more = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), more.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, more).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.tab_package).isSelected());
        assertTrue(shown(main, HomePackageFragment.class, HomePackageFragment_High.class));

        // a screen opened on top sends the user to the demands of the teams tab
        controller.pause().stop();
        AppState.mainTab = 2;
        AppState.productSubTab = 2;
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.tab_product).isSelected());
        assertTrue(shown(main, HomeProductFragment.class, HomeProductClapYourHandsFragment.class));
    }

    @Test
    public void aRecreatedScreenShowsItsTabsOnceAndOneAtATime() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int tabs = 0;
        int visible = 0;
        for (Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            tabs += tab.getId() == R.id.main_content ? 1 : 0;
            visible += tab.isVisible() ? 1 : 0;
        }
        assertEquals(2, tabs);
        assertEquals(1, visible);
    }

    /** Whether the tab fragment of the first class shows its child of the second. */
    static boolean shown(MainActivity main, Class<?> tab, Class<?> child) {
        for (Fragment parent : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(parent) && parent.isVisible()) {
                for (Fragment inner : parent.getChildFragmentManager().getFragments()) {
                    if (child.isInstance(inner) && inner.isVisible()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
