package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.closeAll;
import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.open;
import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.shown;
import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.teldevia.renrendaipai.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From a demand's or an order's detail to its quotes or its bidding attempts. */
@RunWith(RobolectricTestRunner.class)
public class MyNeedOrderAttemptsTest {

    @After
    public void closeScreens() {
        closeAll();
    }

    private static View next(MyNeedOrderDetailActivity detail, int row) throws Exception {
        waitFor(() -> detail.findViewById(row).isShown());
        detail.findViewById(row).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends BaseActivity> type = (Class<? extends BaseActivity>) Class.forName(intent.getComponent().getClassName());
        return open(type, intent).getWindow().getDecorView();
    }

    @Test
    public void aDemandInBiddingShowsItsQuotes() throws Exception {
        MyNeedOrderDetailActivity detail = open(MyNeedOrderDetailActivity.class, new Intent()
                .putExtra("demandid", "2001").putExtra("demandStatus", "0").putExtra("orderid", ""));
        View quotes = next(detail, R.id.layout_detail_jin);
        waitFor(() -> shown(quotes, "竞价成功"));
        assertNotNull(shown(quotes, "320元"));
        assertNotNull(shown(quotes, "竞价失败"));
        assertEquals(View.GONE, detail.findViewById(R.id.include_dd).getVisibility());
    }

    @Test
    public void anOrderShowsEachMonthsAttempt() throws Exception {
        MyNeedOrderDetailActivity detail = open(MyNeedOrderDetailActivity.class, new Intent()
                .putExtra("demandid", "2005").putExtra("orderid", "3002").putExtra("payStatus", "0").putExtra("ordertype", "1"));
        View attempts = next(detail, R.id.layout_or_go);
        waitFor(() -> shown(attempts, "1月"));
        assertNotNull(shown(attempts, "未拍中"));
        assertNotNull(shown(attempts, "待打款"));
        assertNotNull(shown(attempts, "未开始"));
    }
}
