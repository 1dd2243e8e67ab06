package com.teldevia.renrendaipai.activity.allpackagedetaill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.utils.chart.MyBarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class AllPackageDetailactivityTest {


    @Test
    public void aTappedPackageLoadsFromTheBackendAndItsOrderButtonOrdersIt() throws Exception {
        // The extras the home and package lists send with a tapped package.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), AllPackageDetailactivity.class)
                .putExtra("agentId", "7").putExtra("packageId", "42").putExtra("orderAmount", "5800").putExtra("type", "2");
        AllPackageDetailactivity page = Robolectric.buildActivity(AllPackageDetailactivity.class, tap).setup().get();
        TextView name = page.findViewById(R.id.txt_packageName);
        androidx.recyclerview.widget.RecyclerView reviews = page.findViewById(R.id.recycler_viewpj);
        androidx.recyclerview.widget.RecyclerView voices = page.findViewById(R.id.recycler_voice);
        for (int i = 0; i < 200 && !(name.getText().toString().endsWith("42") && reviews.getAdapter().getItemCount() == 2
                && voices.getAdapter().getItemCount() == 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("高端套餐42", name.getText().toString());
        assertEquals("5800", ((TextView) page.findViewById(R.id.txt_Amount)).getText().toString());
        assertEquals("300元/次", ((TextView) page.findViewById(R.id.txt_Compensation)).getText().toString());
        assertEquals(2, reviews.getAdapter().getItemCount());
        assertEquals(2, voices.getAdapter().getItemCount());
        // The hit chance of six months, a bar each.
        assertEquals(6, ((MyBarChart) page.findViewById(R.id.chart2)).getData().getMaxEntryCount());

        page.findViewById(R.id.txt_submit).performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(TeamOrderConfirmationNewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("42", order.getStringExtra("packageId"));
        assertEquals("7", order.getStringExtra("agentId"));
        assertEquals("5800", order.getStringExtra("orderAmount"));
    }
}
