package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.activity.recommend.Fram1;
import com.teldevia.renrendaipai.activity.recommend.Fram2;
import com.teldevia.renrendaipai.activity.recommend.Fram3;
import com.teldevia.renrendaipai.activity.recommend.Fram4;
import com.teldevia.renrendaipai.activity.recommend.RecommendActivity;
import com.teldevia.renrendaipai.activity.recommend.RecommendResultActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Recommendation: four answers, the recommended packages, a package to the order confirmation. */
@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    private static void tap(RecommendActivity questions, Class<?> page, int id) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : questions.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                f.getView().findViewById(id).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fourAnswersRecommendPackagesAndOneIsOrdered() throws Exception {
        AppState.token = "";
        RecommendActivity questions = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        tap(questions, Fram1.class, R.id.relay_A);
        tap(questions, Fram2.class, R.id.relay_D);
        tap(questions, Fram4.class, R.id.btn_ok);
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        tap(questions, Fram3.class, R.id.relay_C);
        tap(questions, Fram4.class, R.id.relay_B);
        tap(questions, Fram4.class, R.id.btn_ok);

        Intent result = waitFor(() -> shadowOf(questions).getNextStartedActivity());
        RecommendResultActivity packages = Robolectric.buildActivity(RecommendResultActivity.class, result).setup().get();
        assertEquals("系统分析，您对沪牌的紧迫程度：中\n我们为您推荐了以下套餐：",
                ((TextView) packages.findViewById(R.id.txt_result)).getText().toString());
        RecyclerView list = packages.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        Intent order = shadowOf(packages).getNextStartedActivity();
        assertEquals(TeamOrderConfirmationNewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("102", order.getStringExtra("packageId"));
        assertEquals("8", order.getStringExtra("agentId"));
    }
}
