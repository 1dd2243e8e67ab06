package com.teldevia.renrendaipai.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.MessageActivity;
import com.teldevia.renrendaipai.activity.MessageDetailActivity;
import com.teldevia.renrendaipai.activity.MyBankActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The inbox (MessageActivity), a message's detail, and the message centre (MessageNewActivity). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        AppState.token = "tok-1";
    }

    @After
    public void dropAnswersStillOnTheWay() {
        AppState.token = "";
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    /** Runs the main looper until the backend's answers have come back. */
    private void waitForAnswers() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aMessageOpensItsDetailWhoseTapOpensTheScreenItNames() throws Exception {
        MessageActivity inbox = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitForAnswers();
        ListView list = inbox.findViewById(R.id.xListView);
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        list.performItemClick(null, 2, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("11", detail.getStringExtra("id"));

        MessageDetailActivity shown = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        waitForAnswers();
        TextView content = shown.findViewById(R.id.message_content);
        assertEquals(true, content.getText().toString().startsWith("消息 11"));
        content.performClick();
        assertEquals(MyBankActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLongPressedMessageIsDeletedAfterConfirming() throws Exception {
        MessageActivity inbox = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitForAnswers();
        ListView list = inbox.findViewById(R.id.xListView);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        waitForAnswers();

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void theMessageCentreShowsTheUnreadCountAndAnEndedCampaignSaysSo() throws Exception {
        MessageNewActivity centre = Robolectric.buildActivity(MessageNewActivity.class).setup().get();
        waitForAnswers();
        TextView unread = centre.findViewById(R.id.txt_active_num);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("2", unread.getText().toString());

        centre.findViewById(R.id.radiobutton_active).performClick();
        waitForAnswers();
        ListView campaigns = null;
        for (androidx.fragment.app.Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.teldevia.renrendaipai.activity.message.fragment.FragmentMessageActive) {
                campaigns = f.getView().findViewById(R.id.xListView);
            }
        }
        campaigns.performItemClick(null, 3, 0);
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMessageCentresHeaderMarksAllReadAndDropsTheCount() throws Exception {
        MessageNewActivity centre = Robolectric.buildActivity(MessageNewActivity.class).setup().get();
        waitForAnswers();
        TextView markAll = centre.findViewById(R.id.toorbar_txt_go);
        assertTrue(markAll.getGlobalVisibleRect(new Rect()));
        markAll.performClick();
        waitForAnswers();

        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, centre.findViewById(R.id.txt_active_num).getVisibility());
    }
}
