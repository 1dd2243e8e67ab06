package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.closeAll;
import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.open;
import static com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivityTest.shown;
import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older demand list: its rows' end-bidding action goes through MyNeedActivity.endBid to the backend. */
@RunWith(RobolectricTestRunner.class)
public class MyNeedActivityTest {

    @After
    public void closeScreens() {
        closeAll();
    }

    @Test
    public void aRowEndsItsBidding() throws Exception {
        MyNeedActivity needs = open(MyNeedActivity.class, new Intent());
        View root = needs.getWindow().getDecorView();
        waitFor(() -> shown(root, "结束竞价")).performClick();
        waitFor(() -> "结束竞价成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
