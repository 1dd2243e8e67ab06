package com.teldevia.renrendaipai.activity.package_carserver_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.application.DSLApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class PackageCarServerDetailactivity1Test {


    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    private static SelectPackageCarServerActivity chooser(Intent intent) throws Exception {
        SelectPackageCarServerActivity chooser = Robolectric.buildActivity(SelectPackageCarServerActivity.class, intent).setup().get();
        ListView services = chooser.findViewById(R.id.listview_one);
        for (int i = 0; i < 200 && services.getAdapter().getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return chooser;
    }

    @Test
    public void theServiceChosenOnTheListShowsOnTheDetailAndGoesWithTheOrder() throws Exception {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), PackageCarServerDetailactivity1.class)
                .putExtra("agentId", "7").putExtra("packageId", "42").putExtra("orderAmount", "5800").putExtra("type", "3");
        ActivityController<PackageCarServerDetailactivity1> detail = Robolectric.buildActivity(PackageCarServerDetailactivity1.class, tap).setup();
        detail.get().findViewById(R.id.lay_selectCarServer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent choose = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(SelectPackageCarServerActivity.class.getName(), choose.getComponent().getClassName());

        SelectPackageCarServerActivity chooser = chooser(choose);
        ListView services = chooser.findViewById(R.id.listview_one);
        assertEquals(2, services.getAdapter().getCount());
        services.performItemClick(null, 1, 1);
        chooser.findViewById(R.id.txt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chooser.isFinishing());

        assertEquals("已选择", ((TextView) detail.get().findViewById(R.id.txtCarServer)).getText().toString());
        detail.get().findViewById(R.id.txt_submit).performClick();
        Intent order = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(TeamOrderConfirmationNewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("selectA", -1));
        assertEquals(-1, order.getIntExtra("selectB", 0));
        detail.destroy();
    }

    @Test
    public void submittingWithoutAServiceAsksForOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPackageCarServerActivity.class)
                .putExtra("selectA", -1).putExtra("selectB", -1);
        SelectPackageCarServerActivity chooser = chooser(intent);
        chooser.findViewById(R.id.txt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chooser.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
