package com.teldevia.renrendaipai.activity.packagediscountdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.activity.packagediscountdetail.list.PackageDiscountListActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageDiscountDetailActivityTest {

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
    public void aDiscountPackageOfTheListOpensWithItsFaqAndOrdersAtTheDiscount() throws Exception {
        AppState.token = "";
        PackageDiscountListActivity list = Robolectric.buildActivity(PackageDiscountListActivity.class).setup().get();
        ListView packages = list.findViewById(R.id.myListView);
        waitFor(() -> packages.getAdapter().getCount() == 2);
        packages.performItemClick(null, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(PackageDiscountDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("4800", open.getStringExtra("orderAmount"));

        PackageDiscountDetailActivity page = Robolectric.buildActivity(PackageDiscountDetailActivity.class, open).setup().get();
        RecyclerView faq = page.findViewById(R.id.recycler_question);
        waitFor(() -> faq.getAdapter() != null && faq.getAdapter().getItemCount() == 2);
        assertEquals(2, faq.getAdapter().getItemCount());
        page.findViewById(R.id.txt_submit).performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(TeamOrderConfirmationNewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("42", order.getStringExtra("packageId"));
        assertEquals("4800", order.getStringExtra("orderAmount"));
        assertTrue(order.getBooleanExtra("isDiscount", false));
    }
}
