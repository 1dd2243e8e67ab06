package com.teldevia.renrendaipai.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class TeamPackageNewActivityTest {


    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void theTeamsHeaderShowsItsCountsAndTakesOneLike() throws Exception {
        AppState.token = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamPackageNewActivity.class).putExtra("agentId", "7");
        TeamPackageNewActivity page = Robolectric.buildActivity(TeamPackageNewActivity.class, intent).setup().get();
        TextView likes = page.findViewById(R.id.team_head_txt_zanperson);
        for (int i = 0; i < 200 && likes.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("沪牌代拍7队", ((TextView) page.findViewById(R.id.team_head_txt_teamname)).getText().toString());
        // Five digits or more are shown in ten thousands.
        assertEquals("1.2万", ((TextView) page.findViewById(R.id.team_head_txt_entrustperson)).getText().toString());
        assertEquals("9876", ((TextView) page.findViewById(R.id.team_head_txt_lookperson)).getText().toString());
        assertEquals("520", likes.getText().toString());

        page.findViewById(R.id.team_head_img_zan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("521", likes.getText().toString());
        page.findViewById(R.id.layout_dianzan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已赞", ShadowToast.getTextOfLatestToast());
        assertEquals("521", likes.getText().toString());
    }
}
