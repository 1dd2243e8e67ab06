package com.teldevia.renrendaipai.activity.allpackagedetaill.orderconfirm;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.OrderSuccPageActivationActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Ordering from the packages tab's best combination on OrderConfirmActivity. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    @After
    public void signOut() {
        AppState.token = "";
        AppState.phoneNumber = "";
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void submittedOrderOpensTheActivationPage() throws Exception {
        AppState.token = "token-13912345678";
        AppState.phoneNumber = "13912345678";
        AppState.userType = "1";
        OrderConfirmActivity screen = Robolectric.buildActivity(OrderConfirmActivity.class, new Intent().putExtra("packageId", "31")
                .putExtra("agentId", "7").putExtra("type", "high").putExtra("agentName", "张师傅团队").putExtra("bidTimes", "6")).setup().get();
        TextView bid = screen.findViewById(R.id.txt_add_bid1);
        TextView amount = screen.findViewById(R.id.txt_package_amount);
        // the package info too: the submit reads the package's name and amount
        waitFor(() -> "更换标书".equals(bid.getText().toString()) && amount.length() > 0);
        // a demand waits for renewal: the submit asks about it first, "继续下单" orders
        Dialog pending = waitFor(() -> {
            ShadowLooper.idleMainLooper();
            screen.findViewById(R.id.txt_submit).performClick();
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown instanceof ConfirmDialog && shown.isShowing() ? shown : null;
        });
        pending.findViewById(R.id.button1).performClick();

        Intent next = waitFor(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(OrderSuccPageActivationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("52056789", next.getStringExtra("bidNumber"));
    }
}
