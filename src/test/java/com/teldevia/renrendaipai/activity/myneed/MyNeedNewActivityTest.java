package com.teldevia.renrendaipai.activity.myneed;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.ShowOffwebviewActivity;
import com.teldevia.renrendaipai.activity.allpackagedetaill.orderconfirm.OrderConfirmActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.MyNeedListModel;
import com.teldevia.renrendaipai.model.UserDoingOrderCountModel;
import com.teldevia.renrendaipai.utils.AppState;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** My demands: the two tabs split the backend's list, a row's action reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class MyNeedNewActivityTest {

    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /**
     * Starts a screen as its caller does; {@link #closeAll} ends it. ButterKnife takes clicks again even if an
     * earlier test ended before the looper ran its re-enabling message.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        AppState.token = "t1";
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(screen);
        return screen.get();
    }

    /** Ends the screens, their timers and their requests, so none answers into a later test; ButterKnife takes clicks again. */
    public static void closeAll() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<? extends Activity> screen : OPENED) {
            screen.pause().stop().destroy();
        }
        OPENED.clear();
        DSLApplication.getRequestQueue().cancelAll(request -> true);
        AppState.token = "";
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    /** The first shown view under root whose text is text, or null. */
    public static View shown(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What each row of a tab's list holds: its demand status or pay status, or the discount amount. */
    static String rows(MyNeedFragment tab) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < tab.xListView.getAdapter().getCount(); i++) {
            Object row = tab.xListView.getAdapter().getItem(i);
            if (row instanceof MyNeedListModel.data) {
                MyNeedListModel.data data = (MyNeedListModel.data) row;
                rows.append(data.getSixDiscountedAmount() != null ? "¥" + data.getSixDiscountedAmount()
                        : data.getDemandStatus() != null ? data.getDemandStatus() : "pay" + data.getPayStatus()).append(' ');
            }
        }
        return rows.toString().trim();
    }

    @Test
    public void endingABidClosesTheDemandAtTheBackend() throws Exception {
        MyNeedNewActivity needs = open(MyNeedNewActivity.class, new Intent());
        View root = needs.getWindow().getDecorView();
        View end = waitFor(() -> shown(root, "结束竞价"));
        waitFor(() -> shown(root, "再下2单即可享受更高赔付。"));

        end.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        waitFor(() -> "结束竞价成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theTabsSplitTheListAndAnEndedRowGetsItsDiscountRow() throws Exception {
        MyNeedNewActivity needs = open(MyNeedNewActivity.class, new Intent());
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) needs.viewpager.getAdapter();
        waitFor(() -> !rows((MyNeedFragment) tabs.getItem(0)).isEmpty() && !rows((MyNeedFragment) tabs.getItem(1)).isEmpty());
        assertEquals("0 9 pay0", rows((MyNeedFragment) tabs.getItem(0)));
        assertEquals("4 ¥60 2", rows((MyNeedFragment) tabs.getItem(1)));
    }
    /** Row i of a tab as its list adapter binds it. */
    static View row(MyNeedFragment tab, int i) {
        ListAdapter rows = ((HeaderViewListAdapter) tab.xListView.getAdapter()).getWrappedAdapter();
        return rows.getView(i, null, tab.xListView);
    }

    @Test
    public void rowsRenewAnOrderOrderAgainAndShowTheWin() throws Exception {
        MyNeedNewActivity needs = open(MyNeedNewActivity.class, new Intent());
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) needs.viewpager.getAdapter();
        MyNeedFragment have = (MyNeedFragment) tabs.getItem(0);
        MyNeedFragment ended = (MyNeedFragment) tabs.getItem(1);
        waitFor(() -> !rows(have).isEmpty() && !rows(ended).isEmpty());

        row(have, 1).findViewById(R.id.btn_item_renewbid).performClick();
        PopupWindow bids = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ListView list = bids.getContentView().findViewById(R.id.xListView_y);
        waitFor(() -> list.getAdapter().getCount() > 2);
        list.performItemClick(null, 1, 0);
        bids.getContentView().findViewById(R.id.btn_submit_y).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        waitFor(() -> "续标成功".equals(ShadowToast.getTextOfLatestToast()));

        row(ended, 1).findViewById(R.id.txt_submit).performClick();
        Intent order = waitFor(() -> shadowOf(needs).getNextStartedActivity());
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("5001", order.getStringExtra("packageId"));
        assertEquals("6", order.getStringExtra("bidTimes"));

        row(have, 2).findViewById(R.id.btn_item_show).performClick();
        Intent show = waitFor(() -> shadowOf(needs).getNextStartedActivity());
        assertEquals(ShowOffwebviewActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("3002", show.getStringExtra("orderId"));
    }

    @Test
    public void thePromptCountsTheOrdersLeftToTheNextStep() throws Exception {
        MyNeedNewActivity needs = open(MyNeedNewActivity.class, new Intent());
        TextView prompt = needs.findViewById(R.id.top_txt_prompt);
        String[] expected = {"代理人专享套餐，更高赔付等着您！", "您还下3单即可享受更高赔付。", null};
        int[] counts = {0, 7, 10};
        for (int i = 0; i < counts.length; i++) {
            UserDoingOrderCountModel model = new UserDoingOrderCountModel();
            model.setErrorCode("0000");
            model.setData(new UserDoingOrderCountModel.data());
            model.getData().setCount(counts[i]);
            needs.onOrderCountLoaded(model);
            assertEquals(expected[i] == null ? View.GONE : View.VISIBLE, prompt.getVisibility());
            if (expected[i] != null) {
                assertEquals(expected[i], prompt.getText().toString());
            }
        }
    }
}
