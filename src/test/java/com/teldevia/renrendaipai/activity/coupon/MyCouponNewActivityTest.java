package com.teldevia.renrendaipai.activity.coupon;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.MyCouponActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My coupons (the tabbed screen and the older one): coupons, the teams a coupon is for, redeeming a code, through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponNewActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void unusedCouponsShowTheirTeamsAndACodeIsRedeemed() throws Exception {
        AppState.token = "token-13800138000";
        MyCouponNewActivity coupons = Robolectric.buildActivity(MyCouponNewActivity.class).setup().get();
        View unused = ((MyCouponFragment) coupons.getSupportFragmentManager().getFragments().get(0)).getView();
        ListView list = unused.findViewById(R.id.xListView);
        waitFor(() -> list.getAdapter().getCount() == 4); // pull header, two coupons, load footer
        shadowOf(list).populateItems();
        View cash = list.getChildAt(1);
        assertEquals("200", text(cash.findViewById(R.id.mycouon_item_money)));
        assertEquals("仅限部分团队使用", text(cash.findViewById(R.id.mycoupon_item_suittype)));
        assertEquals("9.5", text(list.getChildAt(2).findViewById(R.id.mycouon_item_money)));

        cash.findViewById(R.id.mycoupon_item_btn).performClick();
        PopupWindow teams = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView teamList = teams.getContentView().findViewById(R.id.listview_team);
        assertEquals(2, teamList.getAdapter().getCount());
        teams.dismiss();

        ((EditText) unused.findViewById(R.id.mycoupon_code_editext)).setText("HP2026");
        unused.findViewById(R.id.btn_code).performClick();
        waitFor(() -> "兑换成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void olderCouponScreenListsEveryStateAndOpensACouponsTeams() throws Exception {
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        ListView list = coupons.findViewById(R.id.xListView);
        waitFor(() -> list.getAdapter().getCount() == 5); // pull header, unused, used and expired, load footer
        shadowOf(list).populateItems();
        assertEquals("100", text(list.getChildAt(2).findViewById(R.id.mycouon_item_money)));
        list.getChildAt(1).findViewById(R.id.mycoupon_item_btn).performClick();
        ListView teams = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listview_team);
        assertEquals(2, teams.getAdapter().getCount());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
