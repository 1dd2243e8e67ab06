package com.teldevia.renrendaipai.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pulling the list down at the top asks for a refresh, pulling it up at the bottom for more. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XListViewTest {
    private XListView list;
    private final int[] calls = new int[2];

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new XListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        list.setPullLoadEnable(true);
        list.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                calls[0]++;
            }

            @Override
            public void onLoadMore() {
                calls[1]++;
            }
        });
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 5, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullDownRefreshesOnceUntilStopped() {
        drag(10, 40);
        assertEquals(0, calls[0]);
        drag(10, 400);
        assertEquals(1, calls[0]);
        drag(10, 400);
        assertEquals(1, calls[0]);
        list.stopRefresh();
        drag(10, 400);
        assertEquals(2, calls[0]);
    }

    @Test
    public void headerShowsOnlyWhilePulledOrRefreshing() {
        assertEquals(0, list.getChildAt(0).getHeight());
        drag(10, 400);
        assertEquals(60, list.getChildAt(0).getHeight());
        list.stopRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildAt(0).getHeight());
    }

    @Test
    public void pullUpLoadsMoreOnceUntilStopped() {
        drag(400, 10);
        assertEquals(1, calls[1]);
        drag(400, 10);
        assertEquals(1, calls[1]);
        list.stopLoadMore();
        list.setPullLoadEnable(false);
        drag(400, 10);
        assertEquals(1, calls[1]);
        assertEquals(0, calls[0]);
    }
}
