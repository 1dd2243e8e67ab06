package com.teldevia.renrendaipai.fragment;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.activity.allpackagedetaill.AllPackageDetailactivity;
import com.teldevia.renrendaipai.activity.packagedetail.PackageDetailActivity;
import com.teldevia.renrendaipai.dialog.AdvertDialog;
import com.teldevia.renrendaipai.dialog.AdvertListDialog;
import com.teldevia.renrendaipai.dialog.BidWinDialog;
import com.teldevia.renrendaipai.dialog.DiscountRecordsDialog;
import com.teldevia.renrendaipai.activity.message.MessageNewActivity;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HomepageFragmentTest {

    /**
     * ButterKnife's click debouncer turns itself on again through a message on the main looper;
     * Robolectric drops that message when an earlier test ends, so it is turned on here as the
     * looper would have.
     */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Signs out, and drops the home tabs' requests still on the way: they would answer into the next test's screens. */
    @After
    public void signOut() {
        AppState.token = "";
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void homeMessageIconOpensTheInboxOfASignedInUser() {
        AppState.token = "token-1";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.homepage_title).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MessageNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeFeedShowsEachSectionsRowsAndOpensATappedPackage() throws Exception {
        AppState.token = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "沪牌高赔付套餐".equals(text(main, R.id.hotTitle1)));
        // packageType 3 shows one compensation, type 4 the amount times two
        assertEquals("¥600", text(main, R.id.hotCompensation1));
        assertEquals("¥400X2", text(main, R.id.hotCompensation2));
        waitFor(() -> count(main, R.id.homepage_package_listview) == 2 && count(main, R.id.double_package_listview) == 2
                && count(main, R.id.homepage_listview) == 2 && count(main, R.id.recyclerViewSmallMenu) == 4
                && "专属特权套餐".equals(text(main, R.id.packageName)));
        XListView list = main.findViewById(R.id.xListView);
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> count(main, R.id.homepage_listview_pj) == 2 && count(main, R.id.homepage_food_listview) == 2
                && "98%好评".equals(text(main, R.id.txt_evaluatePercent)));

        main.findViewById(R.id.linear_eva_voice).performClick();
        assertEquals(2, waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.recycler_voice)).getAdapter().getItemCount()).intValue());

        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.layHot1).performClick();
        assertEquals(PackageDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ListView packages = main.findViewById(R.id.homepage_package_listview);
        packages.performItemClick(null, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AllPackageDetailactivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("packageId"));
    }

    @Test
    public void homePopUpsShowWhenTheirAnswersSaySoAndClose() throws Exception {
        AppState.token = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] kinds = {AdvertDialog.class, AdvertListDialog.class, BidWinDialog.class, DiscountRecordsDialog.class};
        for (Class<?> kind : kinds) {
            android.app.Dialog dialog = waitFor(() -> {
                for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                    if (kind.isInstance(shown) && shown.isShowing()) {
                        return shown;
                    }
                }
                return null;
            });
            dialog.findViewById(R.id.del_img).performClick();
            assertEquals(false, dialog.isShowing());
        }

        // the return gift: one coupon to claim, one claimed that leads to the packages tab
        waitFor(() -> main.findViewById(R.id.include_return).isShown() && count(main, R.id.recyclerview) == 2);
        assertEquals("2026.12.01～2026.12.31", text(main, R.id.txt_return_date));
        androidx.recyclerview.widget.RecyclerView gifts = main.findViewById(R.id.recyclerview);
        gifts.getChildAt(0).performClick();
        waitFor(() -> "领取成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("去下单", ((TextView) gifts.getChildAt(0).findViewById(R.id.txt_receive)).getText().toString());
        gifts.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, main.findViewById(R.id.tab_package).isSelected());

        // the share-order card opens the show-off page of the won bid
        main.findViewById(R.id.tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> main.findViewById(R.id.include_bidwin).isShown());
        main.findViewById(R.id.btn_fxxy).performClick();
        assertEquals(true, shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("bidNumber=52345678"));
    }

    static String text(MainActivity main, int id) {
        TextView view = main.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    static int count(MainActivity main, int id) {
        android.view.View view = main.findViewById(id);
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            return ((ListView) view).getAdapter().getCount();
        }
        if (view instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() != null) {
            return ((androidx.recyclerview.widget.RecyclerView) view).getAdapter().getItemCount();
        }
        return -1;
    }
}
