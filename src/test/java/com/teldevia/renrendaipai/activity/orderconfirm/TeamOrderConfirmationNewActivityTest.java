package com.teldevia.renrendaipai.activity.orderconfirm;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.OrderSuccPageActivationActivity;
import com.teldevia.renrendaipai.activity.OrderSuccPageActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.PriceTimeDialog;
import com.teldevia.renrendaipai.style.WheelView2;
import com.teldevia.renrendaipai.utils.AppState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Ordering a team package on its confirmation screen's order tab (OrderConfirmFM_One). */
@RunWith(RobolectricTestRunner.class)
public class TeamOrderConfirmationNewActivityTest {
    private TeamOrderConfirmationNewActivity screen;

    /** Opens the package's confirmation signed in and answers the question about a demand waiting for renewal. */
    private void open(String type, String packageId) throws Exception {
        AppState.token = "token-13912345678";
        AppState.phoneNumber = "13912345678";
        AppState.userType = "1";
        screen = Robolectric.buildActivity(TeamOrderConfirmationNewActivity.class, new Intent().putExtra("agentId", "12")
                .putExtra("packageId", packageId).putExtra("orderAmount", "5800").putExtra("type", type).putExtra("packageType", "1")).setup().get();
        TextView bid = screen.findViewById(R.id.team_order_select_binding);
        String chosen = AppState.selectedBidNumber.isEmpty() ? "52056789" : AppState.selectedBidNumber;
        TextView compensation = screen.findViewById(R.id.teamorder_txt_single_payment);
        // the package info too: the order's confirmation computes from its amount
        waitFor(() -> chosen.equals(bid.getText().toString()) && compensation.getText().toString().contains("赔"));
        // the demand list with a demand waiting for renewal: the first submit asks about it, "继续下单" goes on
        Dialog pending = waitFor(() -> {
            screen.findViewById(R.id.txt_submit).performClick();
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown instanceof ConfirmDialog && shown.isShowing() && ((TextView) shown.findViewById(R.id.content))
                    .getText().toString().startsWith("您还有待续标订单未处理") ? shown : null;
        });
        pending.findViewById(R.id.button1).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's click listeners take one click per looper turn
    }

    @After
    public void signOut() {
        AppState.token = "";
        AppState.phoneNumber = "";
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void submittedOrderOpensTheActivationPage() throws Exception {
        open("1", "301");
        chooseTimesAndConfirm();

        Intent next = waitFor(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(OrderSuccPageActivationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("52056789", next.getStringExtra("bidNumber"));
    }

    @Test
    public void orderWithABidUnderReviewAsksForTheApplicationDate() throws Exception {
        AppState.selectedBidNumber = "52067890"; // its order answers 5008: the bid is not examined yet
        open("1", "301");
        chooseTimesAndConfirm();

        Intent next = waitFor(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(OrderSuccPageActivationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ShowAppliTime", false));
    }

    @Test
    public void doubleBidOrderSendsBothBidDocuments() throws Exception {
        open("doublebind", "302");
        assertEquals("52067890", ((TextView) screen.findViewById(R.id.team_order_select_binding_two)).getText().toString());
        chooseTimesAndConfirm();

        Intent next = waitFor(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(OrderSuccPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void doubleBidTimesStopAtTheFewestTimesLeft() throws Exception {
        open("doublebind", "302");
        screen.findViewById(R.id.lay_select_times).performClick();
        ShadowLooper.idleMainLooper();
        WheelView2 wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wheel);
        assertEquals(4, wheel.updateItemCount(false)); // 标书一 52056789 has 4 times left, the package and 标书二 6
    }

    @Test
    public void discountPackageTotalTakesNoCoupon() throws Exception {
        List<Request<?>> done = new CopyOnWriteArrayList<>();
        RequestQueue.RequestFinishedListener<Object> keep = done::add;
        DSLApplication.getRequestQueue().addRequestFinishedListener(keep);
        AppState.token = "token-13912345678";
        screen = Robolectric.buildActivity(TeamOrderConfirmationNewActivity.class, new Intent().putExtra("agentId", "12").putExtra("packageId", "42")
                .putExtra("orderAmount", "4800").putExtra("type", "1").putExtra("isDiscount", true)).setup().get();
        waitFor(() -> done.stream().filter(r -> r.getUrl().contains("canUsediscountCouponList")).count() == 2); // at the start and after the package
        DSLApplication.getRequestQueue().removeRequestFinishedListener(keep);
        assertEquals("4800", ((TextView) screen.findViewById(R.id.txt_amount)).getText().toString()); // the usable 300 coupon stays off
    }

    private void chooseTimesAndConfirm() throws Exception {
        screen.findViewById(R.id.lay_select_times).performClick();
        ShadowLooper.idleMainLooper();
        View times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View wheel = times.findViewById(R.id.wheel);
        wheel.layout(0, 0, 300, 150);
        wheel.draw(new Canvas(Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888)));
        times.findViewById(R.id.right).performClick();
        screen.findViewById(R.id.txt_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PriceTimeDialog ? ShadowDialog.getLatestDialog() : null)
                .findViewById(R.id.button2).performClick();
    }

    @Test
    public void submitWithoutTimesNamesThem() throws Exception {
        open("1", "301");
        screen.findViewById(R.id.txt_submit).performClick();
        assertEquals("请选择代拍次数", ShadowToast.getTextOfLatestToast());
    }
}
