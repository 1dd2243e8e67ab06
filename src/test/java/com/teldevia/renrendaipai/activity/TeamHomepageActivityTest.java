package com.teldevia.renrendaipai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.Refresh;
import com.teldevia.renrendaipai.model.TeamHomePageCLModel;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeamHomepageActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void anArticleOfTheListOpensAndASignedInUserLikesIt() throws Exception {
        AppState.token = "token-1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamHomepageActivity.class).putExtra("agentId", "7");
        TeamHomepageActivity list = Robolectric.buildActivity(TeamHomepageActivity.class, intent).setup().get();
        XListView articles = list.findViewById(R.id.xListView);
        // The pull header and the web header come before the two articles.
        waitFor(() -> articles.getAdapter().getCount() == 4);
        articles.performItemClick(null, 2, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(TeamHomepageDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("301", open.getStringExtra("id"));
        assertEquals("false", open.getStringExtra("praise"));

        TeamHomepageDetailActivity article = Robolectric.buildActivity(TeamHomepageDetailActivity.class, open).setup().get();
        View like = article.findViewById(R.id.temahomepagedetail_imagebutton);
        assertEquals(View.VISIBLE, like.getVisibility());
        like.performClick();
        waitFor(() -> "已赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已赞", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadMoreAsksForThatPageAgain() throws Exception {
        AppState.token = "token-1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamHomepageActivity.class).putExtra("agentId", "7");
        TeamHomepageActivity list = Robolectric.buildActivity(TeamHomepageActivity.class, intent).setup().get();
        XListView articles = list.findViewById(R.id.xListView);
        waitFor(() -> articles.getAdapter().getCount() == 5); // two headers, two articles, the load-more footer
        String url = ApiUrls.sysMessageListUrl;
        ApiUrls.sysMessageListUrl = url.replace("SysMessageList", "NoSuchList"); // the backend answers 9001
        try {
            list.onLoadMore();
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("no data"));
        } finally {
            ApiUrls.sysMessageListUrl = url;
        }
        list.onLoadMore();
        waitFor(() -> articles.getAdapter().getCount() == 7);
        assertEquals("本月拍牌策略：第2页", ((TeamHomePageCLModel.data.result) articles.getItemAtPosition(4)).getTitle());
    }

    @Test
    public void aRefreshTakesTheOldRowsOffTheListAtOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamHomepageActivity.class).putExtra("agentId", "7");
        TeamHomepageActivity list = Robolectric.buildActivity(TeamHomepageActivity.class, intent).setup().get();
        XListView articles = list.findViewById(R.id.xListView);
        waitFor(() -> articles.getCount() == 5);
        list.onEventMainThread(new Refresh("true"));
        assertEquals(3, articles.getCount()); // the headers and the footer, while the new first page is on its way
    }

    @Test
    public void likingWithoutSigningInLeadsToLogin() {
        AppState.token = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamHomepageDetailActivity.class)
                .putExtra("id", "301").putExtra("praise", "false");
        TeamHomepageDetailActivity article = Robolectric.buildActivity(TeamHomepageDetailActivity.class, intent).setup().get();
        article.findViewById(R.id.temahomepagedetail_imagebutton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.button2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }
}
