package com.teldevia.renrendaipai.fragment;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.coupon.MyCouponNewActivity;
import com.teldevia.renrendaipai.activity.virtualaccount.VirtualAccountActivity;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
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

    @Test
    public void signedInAccountTabShowsTheUserAndTheNewCouponAndOpensTheEntries() throws Exception {
        AppState.token = "token-1";
        AppState.nickname = "小王";
        AppState.mainTab = 4;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals("小王", ((TextView) main.findViewById(R.id.txt_account_name)).getText().toString());
            assertEquals(View.GONE, main.findViewById(R.id.txt_account_login).getVisibility());

            // popupFlag 1: the coupon just received, an amount with its threshold
            android.app.Dialog pop = waitFor(() -> {
                for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                    if (shown.isShowing() && shown.findViewById(R.id.relay_bot) != null) {
                        return shown;
                    }
                }
                return null;
            });
            assertEquals("200", ((TextView) pop.findViewById(R.id.mycouon_item_money)).getText().toString());
            assertEquals("满3000元可用", ((TextView) pop.findViewById(R.id.mycoupon_item_usemoney)).getText().toString());
            pop.findViewById(R.id.relay_bot).performClick();
            assertEquals(MyCouponNewActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

            main.findViewById(R.id.layout_account_purse).performClick();
            assertEquals(VirtualAccountActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AppState.token = "";
            AppState.nickname = "";
        }
    }
}
