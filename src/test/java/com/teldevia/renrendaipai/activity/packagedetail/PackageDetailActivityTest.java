package com.teldevia.renrendaipai.activity.packagedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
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
public class PackageDetailActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void aPushedPackageShowsItsFaqAndOrdersWithTheAmountFromItsInfo() throws Exception {
        AppState.token = "";
        // Push 18 hands the package alone.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PackageDetailActivity.class).putExtra("packageId", "42");
        PackageDetailActivity page = Robolectric.buildActivity(PackageDetailActivity.class, push).setup().get();
        RecyclerView faq = page.findViewById(R.id.recycler_question);
        for (int i = 0; i < 200 && (faq.getAdapter().getItemCount() < 2 || page.getIntent().getStringExtra("orderAmount") == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, faq.getAdapter().getItemCount());

        page.findViewById(R.id.txt_submit).performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(TeamOrderConfirmationNewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("42", order.getStringExtra("packageId"));
        assertEquals("7", order.getStringExtra("agentId"));
        assertEquals("5800", order.getStringExtra("orderAmount"));
    }

    @Test
    public void aPushedPackageWhoseInfoFailsSaysSoAndAsksAgainBeforeOrdering() throws Exception {
        AppState.token = "";
        String url = ApiUrls.agentPackageInfoUrl;
        ApiUrls.agentPackageInfoUrl = url.replace("agentPackageInfo", "noSuchInfo"); // the backend answers 9001
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PackageDetailActivity.class).putExtra("packageId", "42");
        PackageDetailActivity page = Robolectric.buildActivity(PackageDetailActivity.class, push).setup().get();
        try {
            for (int i = 0; i < 100 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("no data"); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } finally {
            ApiUrls.agentPackageInfoUrl = url;
        }
        assertEquals("no data for /agent/noSuchInfo.do", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.txt_submit).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        for (int i = 0; i < 100 && page.getIntent().getStringExtra("orderAmount") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("5800", page.getIntent().getStringExtra("orderAmount"));
    }
}
