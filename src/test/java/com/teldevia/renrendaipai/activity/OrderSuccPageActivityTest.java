package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivity;
import com.teldevia.renrendaipai.activity.myneed.MyNeedPaySucActivity;
import com.teldevia.renrendaipai.application.DSLApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The pages after ordering: the success page with its banner, and the activation page's application date. */
@RunWith(RobolectricTestRunner.class)
public class OrderSuccPageActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void successPageShowsTheBannerAndOpensMyDemands() throws Exception {
        OrderSuccPageActivity page = Robolectric.buildActivity(OrderSuccPageActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        assertEquals("竞价将会在平台审核通过后自动开始，24小时后结束。", ((TextView) page.findViewById(R.id.content)).getText().toString());
        ViewPager banner = page.findViewById(R.id.loop_viewpager_text);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 1);
        page.findViewById(R.id.button2).performClick();
        assertEquals(MyNeedNewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applicationDateIsNeededAndThenSaved() throws Exception {
        OrderSuccPageActivationActivity page = Robolectric.buildActivity(OrderSuccPageActivationActivity.class,
                new Intent().putExtra("bidNumber", "52056789").putExtra("ShowAppliTime", true)).setup().get();
        page.findViewById(R.id.tet_submit).performClick();
        assertEquals("请选择时间！", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        page.findViewById(R.id.lay_bid_apply).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.tet_submit).performClick();
        waitFor(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.findViewById(R.id.tet_submit).getVisibility());
    }

    @Test
    public void paidPageOpensTheReviewOfTheOrder() {
        MyNeedPaySucActivity page = Robolectric.buildActivity(MyNeedPaySucActivity.class,
                new Intent().putExtra("orderNo", "A100")).setup().get();
        page.findViewById(R.id.button).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(UserEvaluateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A100", next.getStringExtra("orderNo"));
    }
}
