package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Campaigns: the paged list; a campaign opens its page. */
@RunWith(RobolectricTestRunner.class)
public class CampaignActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void aCampaignOpensItsPage() throws Exception {
        CampaignActivity_exercise campaigns = Robolectric.buildActivity(CampaignActivity_exercise.class).setup().get();
        ListView list = campaigns.findViewById(R.id.xListView);
        waitFor(() -> list.getAdapter().getCount() > 4);
        list.performItemClick(null, 2, 2);
        Intent page = shadowOf(campaigns).getNextStartedActivity();
        assertEquals(AoTuWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("银行卡绑定成功", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/pages/activity/share.jsp?id=11&nav=none&footer=none&channel=android"));
    }
}
