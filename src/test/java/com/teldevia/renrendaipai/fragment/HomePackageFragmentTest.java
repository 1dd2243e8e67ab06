package com.teldevia.renrendaipai.fragment;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.allpackagedetaill.AllPackageDetailactivity;
import com.teldevia.renrendaipai.activity.allpackagedetaill.orderconfirm.OrderConfirmActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.CustomerServiceStaffListModel;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePackageFragmentTest {

    /** Drops the tabs' requests still on the way: they would answer into the next test's screens. */
    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void packagesTabShowsItsCardsAndPackagesAndOpensAPackage() throws Exception {
        AppState.token = "";
        AppState.mainTab = 5;
        AppState.packageSubTab = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePackageFragment_High[] tab = new HomePackageFragment_High[1];
        View high = waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment parent : main.getSupportFragmentManager().getFragments()) {
                if (parent instanceof HomePackageFragment && parent.isVisible()) {
                    for (Fragment child : parent.getChildFragmentManager().getFragments()) {
                        if (child instanceof HomePackageFragment_High && child.isVisible()) {
                            tab[0] = (HomePackageFragment_High) child;
                            return child.getView();
                        }
                    }
                }
            }
            return null;
        });
        ListView list = high.findViewById(R.id.xListView);
        // the two packages, and the staff row after the first
        android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        waitFor(() -> rows.getCount() == 3 && header(high, R.id.include_bestcombination) && header(high, R.id.include_friend_amepackage));
        assertEquals("好友同款高赔付套餐", ((TextView) high.findViewById(R.id.packageName)).getText().toString());
        assertEquals("沪牌高赔付套餐", ((TextView) high.findViewById(R.id.txt_best_pkname)).getText().toString());
        assertEquals(CustomerServiceStaffListModel.class, rows.getItem(1).getClass());

        list.performItemClick(null, 2, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AllPackageDetailactivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("41", detail.getStringExtra("packageId"));
        assertEquals(ServiceMode.DOUBLE.getName(), detail.getStringExtra("type"));

        // the best combination's order button orders its package
        headerView(list).findViewById(R.id.txt_best_xd).performClick();
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("31", order.getStringExtra("packageId"));

        // the staff's QR code is downloaded (OkHttpManager) and put in the gallery
        tab[0].saveQrCodeImage(
                ((CustomerServiceStaffListModel) rows.getItem(1)).getData().get(0).getQrCodeUrl());
        waitFor(() -> "保存成功，请您到 相册/图库 中查看".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The list's own header, the cards above the packages. */
    static View headerView(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.include_bestcombination) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no header");
    }

    static boolean header(View tab, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View card = tab.findViewById(id);
        return card != null && card.getVisibility() == View.VISIBLE;
    }
}
