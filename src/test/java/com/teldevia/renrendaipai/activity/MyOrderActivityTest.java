package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.closeAll;
import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.open;
import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.shown;
import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teldevia.renrendaipai.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The agent's order manager: five tabs of orders by status, the quota header, paying the orders to confirm. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @After
    public void closeScreens() {
        closeAll();
    }

    @Test
    public void ordersToConfirmArePaidTogether() throws Exception {
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent());
        View root = orders.getWindow().getDecorView();
        waitFor(() -> shown(root, "王五"));
        assertEquals("剩余可接单数：8", ((TextView) orders.findViewById(R.id.txt_residue_quantity)).getText().toString());
        assertEquals("立即支付", ((TextView) orders.findViewById(R.id.dre_btn_submit)).getText().toString());

        orders.findViewById(R.id.dre_btn_submit).performClick();
        Intent pay = waitFor(() -> shadowOf(orders).getNextStartedActivity());
        assertEquals(OrderDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3101,3102", pay.getStringExtra("orderIds"));
    }

    @Test
    public void eachTabListsItsOwnOrdersAndAFailedBidCanBeBidAgain() throws Exception {
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent());
        View root = orders.getWindow().getDecorView();
        String[][] tabs = {{"tab_order_dsh", "孙七"}, {"tab_order_yjd", "周八"}, {"tab_order_ysx", "吴九"}, {"tab_order_jjz", "陈二"}};
        for (String[] tab : tabs) {
            orders.findViewById(orders.getResources().getIdentifier(tab[0], "id", orders.getPackageName())).performClick();
            waitFor(() -> shown(root, tab[1]));
            assertNull(shown(root, "王五"));
        }
        shown(root, "重新竞价").performClick();
        Intent quote = shadowOf(orders).getNextStartedActivity();
        assertEquals(ClapYourHandsActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals("2006", quote.getStringExtra("demandId"));
        assertNotNull(shown(root, "竞价失败"));
    }

    @Test
    public void aRecreatedScreenShowsItsTabsOnceAndOneAtATime() throws Exception {
        ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class).setup();
        screen.get().findViewById(R.id.tab_order_yjd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int tabs = 0;
        int visible = 0;
        for (Fragment tab : screen.get().getSupportFragmentManager().getFragments()) {
            tabs += tab.getId() == R.id.my_order_content ? 1 : 0;
            visible += tab.isVisible() ? 1 : 0;
        }
        screen.pause().stop().destroy();
        assertEquals(2, tabs);
        assertEquals(1, visible);
    }
}
