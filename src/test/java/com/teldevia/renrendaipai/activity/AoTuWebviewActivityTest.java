package com.teldevia.renrendaipai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.coupon.MyCouponNewActivity;
import com.teldevia.renrendaipai.activity.recommend.RecommendActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.LoginFlag;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Web pages: the page with its title, its links to app pages, its share. */
@RunWith(RobolectricTestRunner.class)
public class AoTuWebviewActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    private static AoTuWebviewActivity open(Intent intent) {
        return Robolectric.buildActivity(AoTuWebviewActivity.class, intent).setup().get();
    }

    @Test
    public void aPageShowsWithItsTitleAndItsShareGoesThroughTheShareService() {
        AppState.token = "";
        AoTuWebviewActivity page = open(new Intent().putExtra("url", "https://m.app-host.example/pages/more/aboutus.jsp")
                .putExtra("title", "关于我们").putExtra("showShareImg", true));
        assertEquals("关于我们", ((TextView) page.findViewById(R.id.toorbar_txt_main_title)).getText().toString());
        assertTrue(((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.tbs_webview)).getUrl()
                .startsWith("https://m.app-host.example/pages/more/aboutus.jsp?nav=none&mask=false"));

        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.toorbar_txt_imggo).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("WEIXIN", board.getListView().getAdapter().getItem(0).toString());
        shadowOf(board).clickOnItem(0);
        assertEquals("WEIXIN 分享失败啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksToAppPagesOpenTheirScreens() {
        String[] pages = {"pages/index.jsp", "pages/list_team.jsp", "pages/list_package.jsp", "pages/user/all_demand.jsp",
                "pages/apply_proxy.jsp", "pages/questions.jsp", "pages/shop_list.jsp", "pages/user/coupon_list.jsp"};
        Class<?>[] screens = {MainActivity.class, MainActivity.class, MainActivity.class, MainActivity.class,
                Agency_A_Activity.class, RecommendActivity.class, HomeStoreActivity.class, MyCouponNewActivity.class};
        int[] tabs = {1, 2, 5, 4, -1, -1, -1, 1};
        for (int i = 0; i < pages.length; i++) {
            AppState.mainTab = -1;
            AoTuWebviewActivity page = open(new Intent().putExtra("url", "https://m.app-host.example/" + pages[i]).putExtra("title", "页"));
            assertEquals(screens[i].getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            assertEquals(tabs[i], AppState.mainTab);
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void aLoginAfterALinkToAnotherSiteSendsThatSiteNoToken() {
        AppState.token = "";
        AoTuWebviewActivity page = open(new Intent().putExtra("url", "https://m.app-host.example/pages/more/aboutus.jsp").putExtra("title", "关于我们"));
        com.tencent.smtt.sdk.WebView web = page.findViewById(R.id.tbs_webview);
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://m.site.example/news.jsp");

        AppState.token = "tok-1";
        page.onEventMainThread(new LoginFlag(true));
        assertTrue(web.getUrl().startsWith("https://m.site.example/news.jsp?"));
        assertFalse(web.getUrl().contains("tok-1"));
    }
}
