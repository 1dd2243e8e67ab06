package com.teldevia.renrendaipai.activity.select_bid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.MyBindActivityTest;
import com.teldevia.renrendaipai.activity.WatchImagePhotoview;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MyBidDetailActivityTest {

    /** Also lets ButterKnife's debouncer turn clicks on again, as the main looper would. */
    @After
    public void dropAnswersStillOnTheWay() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void detailShowsTheBackendsBidAndOpensItsPicture() throws Exception {
        AppState.token = "token-1";
        Intent start = new Intent().putExtra("bidNumber", "52817364");
        MyBidDetailActivity page = Robolectric.buildActivity(MyBidDetailActivity.class, start).setup().get();
        TextView number = page.findViewById(R.id.txt_bidnum);
        MyBindActivityTest.await(() -> number.length() > 0);
        assertEquals("52817364", number.getText().toString());
        assertEquals("待审核", ((TextView) page.findViewById(R.id.txt_bidstate)).getText().toString());
        assertEquals("否", ((TextView) page.findViewById(R.id.txt_bidactive)).getText().toString());
        assertEquals("- -", ((TextView) page.findViewById(R.id.txt_applytime)).getText().toString());

        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        page.findViewById(R.id.txt_bidpic).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WatchImagePhotoview.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("position", 0));
        assertEquals("https://m.app-host.example/static/img/yangli.jpg", next.getStringExtra("pic_url"));
    }
}
