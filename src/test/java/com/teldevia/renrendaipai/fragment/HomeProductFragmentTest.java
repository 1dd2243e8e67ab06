package com.teldevia.renrendaipai.fragment;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.ClapYourHandsActivity;
import com.teldevia.renrendaipai.activity.CreateNewNeedActivity;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.allpackagedetaill.AllPackageDetailactivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeProductFragmentTest {

    /** ButterKnife's clicks, which an earlier test may have left shut. */
    @Before
    public void clicksEnabled() throws Exception {
        new HomepageFragmentTest().clicksEnabled();
    }

    /** Signs out, and drops the tabs' requests still on the way: they would answer into the next test's screens. */
    @After
    public void signOut() {
        AppState.token = "";
        AppState.phoneNumber = "";
        AppState.platformType = "";
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void teamsTabListsTeamsAndDemandsAndOpensTheirScreens() throws Exception {
        AppState.token = "token-1";
        AppState.phoneNumber = "13800138000";
        AppState.platformType = "3";
        AppState.productSubTab = 1;
        AppState.mainTab = 2;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // the team list: an advert row, then the teams; a team opens its packages
        ListView teams = waitFor(() -> list(main, HomeProductTeampackageFragment.class, 3));
        teams.performItemClick(null, 2, 0);
        Intent team = shadowOf(main).getNextStartedActivity();
        assertEquals(AllPackageDetailactivity.class.getName(), team.getComponent().getClassName());
        assertEquals("7", team.getStringExtra("agentId"));

        // the demand sub-tab: an open demand opens for an agent, an ended one says so
        main.findViewById(R.id.homeproductfragment_radiobutton_clap).performClick();
        ListView demands = waitFor(() -> list(main, HomeProductClapYourHandsFragment.class, 2));
        assertEquals(2, AppState.productSubTab);
        demands.performItemClick(null, 1, 0);
        Intent demand = shadowOf(main).getNextStartedActivity();
        assertEquals(ClapYourHandsActivity.class.getName(), demand.getComponent().getClassName());
        assertEquals("D201", demand.getStringExtra("demandId"));
        demands.performItemClick(null, 2, 0);
        assertEquals("竞价已结束", ShadowToast.getTextOfLatestToast());

        // publishing a demand is for users, not agents
        main.findViewById(R.id.img_chui).performClick();
        assertEquals("拍手不能发布竞价!", ShadowToast.getTextOfLatestToast());
        AppState.platformType = "1";
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.img_chui).performClick();
        assertEquals(CreateNewNeedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDemandTabOutlivesItsViewAndListsAgainWhenTheViewComesBack() throws Exception {
        AppState.productSubTab = 2;
        AppState.mainTab = 2;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> list(main, HomeProductClapYourHandsFragment.class, 2));
        HomeProductClapYourHandsFragment clap = null;
        for (Fragment parent : main.getSupportFragmentManager().getFragments()) {
            if (parent instanceof HomeProductFragment) {
                clap = (HomeProductClapYourHandsFragment) parent.getChildFragmentManager().findFragmentByTag("homeProductClapYourHandsFragment");
            }
        }
        boolean[] answered = {false};
        DSLApplication.getRequestQueue().addRequestFinishedListener(r -> answered[0] |= r.getUrl().contains("getDemandList"));
        // a pull-down reload, and the view goes before its answer and the tip's two seconds, and comes back
        clap.onRefresh();
        clap.getParentFragmentManager().beginTransaction().detach(clap).commitNow();
        waitFor(() -> answered[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        clap.getParentFragmentManager().beginTransaction().attach(clap).commitNow();
        waitFor(() -> list(main, HomeProductClapYourHandsFragment.class, 2));
    }

    /** The list of the shown child tab of the teams tab, once its adapter holds rows. */
    static ListView list(MainActivity main, Class<?> tab, int rows) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment parent : main.getSupportFragmentManager().getFragments()) {
            if (parent instanceof HomeProductFragment && parent.isAdded()) {
                for (Fragment child : parent.getChildFragmentManager().getFragments()) {
                    if (tab.isInstance(child) && child.isVisible()) {
                        ListView list = child.getView().findViewById(R.id.xListView);
                        // the adapter counts the pull-to-refresh header and footer rows too
                        return list.getAdapter() != null && list.getAdapter().getCount() - 2 >= rows ? list : null;
                    }
                }
            }
        }
        return null;
    }
}
