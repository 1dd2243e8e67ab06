package com.teldevia.renrendaipai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.fragment.teampackage.Fragment_PJ;
import com.teldevia.renrendaipai.fragment.teampackage.TeamPackagefargment_One1;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class TeamPackageActivityTest {


    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    /** The team page of agent 7, once its header and its package tab have both had their answers. */
    static TeamPackageActivity openTeam(RecyclerView[] packages) throws Exception {
        AppState.token = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamPackageActivity.class).putExtra("agentId", "7");
        TeamPackageActivity page = Robolectric.buildActivity(TeamPackageActivity.class, intent).setup().get();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof TeamPackagefargment_One1) {
                    packages[0] = f.getView().findViewById(R.id.recycler_view);
                }
            }
            if (packages[0] != null && packages[0].getAdapter().getItemCount() == 2
                    && ((TextView) page.findViewById(R.id.txt_tj)).length() > 0) {
                break;
            }
            Thread.sleep(50);
        }
        packages[0].measure(0, 0);
        packages[0].layout(0, 0, 480, 800);
        return page;
    }

    @Test
    public void theTeamsPageShowsItsHeaderAndOrdersTheChosenPackage() throws Exception {
        RecyclerView[] packages = new RecyclerView[1];
        TeamPackageActivity page = openTeam(packages);
        assertEquals("沪牌代拍7队", ((TextView) page.findViewById(R.id.team_head_txt_teamname)).getText().toString());
        assertEquals("1280人选择", ((TextView) page.findViewById(R.id.txt_tj)).getText().toString());
        assertEquals(2, ((android.view.ViewGroup) page.findViewById(R.id.lay_labs)).getChildCount());
        // The first package is a double-bid one: the bid tips pop up.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        packages[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        page.findViewById(R.id.reset_pay_txt).performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(TeamOrderConfirmationNewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("41", order.getStringExtra("packageId"));
        assertEquals("7600", order.getStringExtra("orderAmount"));
        assertEquals("doublebind", order.getStringExtra("type"));
    }

    @Test
    public void aPackageRowsOrderButtonOpensTheDoubleBidOrderAsTheOrderButtonDoes() throws Exception {
        RecyclerView[] packages = new RecyclerView[1];
        TeamPackageActivity page = openTeam(packages);
        packages[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.team_item_buy).performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals("doublebind", order.getStringExtra("type"));
        TeamOrderConfirmationNewActivity confirmation = Robolectric.buildActivity(TeamOrderConfirmationNewActivity.class, order).setup().get();
        assertTrue(confirmation.findViewById(R.id.team_order_select_binding_two).isShown());
    }

    @Test
    public void anActivityPackageWithoutActivationsLeftCannotBeChosen() throws Exception {
        RecyclerView[] packages = new RecyclerView[1];
        TeamPackageActivity page = openTeam(packages);
        packages[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("套餐售罄", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.reset_pay_txt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aTeamAnswerWithoutDataLeavesItsPackagesToChoose() throws Exception {
        String url = ApiUrls.agentInfoUrl;
        ApiUrls.agentInfoUrl = url.replace("agentInfo", "noSuchInfo"); // the backend answers 9001
        RecyclerView[] packages = new RecyclerView[1];
        try {
            openTeam(packages);
        } finally {
            ApiUrls.agentInfoUrl = url;
        }
        packages[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        packages[0].measure(0, 0);
        packages[0].layout(0, 0, 480, 800);
        assertEquals(Color.parseColor("#FFF3E0"), ((ColorDrawable) packages[0].findViewHolderForAdapterPosition(0).itemView.getBackground()).getColor());
    }

    @Test
    public void theReviewsTabListsEachReviewOnceWhenItsViewIsMadeAgain() throws Exception {
        TeamPackageActivity page = openTeam(new RecyclerView[1]);
        Fragment reviews = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            reviews = f instanceof Fragment_PJ ? f : reviews;
        }
        RecyclerView list = reviews.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 3; i++) { // two reviews and the footer
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        boolean[] answered = {false};
        RequestQueue.RequestFinishedListener<Object> listen = request -> answered[0] |= request.getUrl().contains("appraiseListPage");
        DSLApplication.getRequestQueue().addRequestFinishedListener(listen);
        page.getSupportFragmentManager().beginTransaction().detach(reviews).commitNow();
        page.getSupportFragmentManager().beginTransaction().attach(reviews).commitNow();
        for (int i = 0; i < 200 && !answered[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        DSLApplication.getRequestQueue().removeRequestFinishedListener(listen);
        assertEquals(3, ((RecyclerView) reviews.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
