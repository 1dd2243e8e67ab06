package com.teldevia.renrendaipai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The home tabs' requests still on the way would answer into the next test's screens. */
    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void appStateChoosesTheTabOnceAndIsCleared() {
        AppState.couponState = 5;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.findViewById(R.id.tab_package).isSelected());
        assertFalse(main.findViewById(R.id.tab_home).isSelected());
        assertEquals(0, AppState.couponState);

        AppState.mainTabIndex = 2;
        AppState.mainSubTabIndex = 1;
        main.refreshHomeProduct();
        assertTrue(main.findViewById(R.id.tab_product).isSelected());
        assertEquals(1, AppState.pushSwitch);

        main.refreshHomeProduct();
        assertTrue(main.findViewById(R.id.tab_product).isSelected());
    }
}
