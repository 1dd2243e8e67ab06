package com.teldevia.renrendaipai.broadcastreceieer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A chat message from the chat service while the home screen is open. */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void aChatMessageIsNotifiedAndCountedOnTheHomeScreenUntilTheChatOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.sendBroadcast(new Intent("new_msg_received_action").putExtra("msgId", "m1"));
        main.sendBroadcast(new Intent("new_msg_received_action").putExtra("msgId", "m2"));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1001);
        assertEquals("客服回复", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MQConversationActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(View.VISIBLE, main.findViewById(R.id.relay_meiqia_msg).getVisibility());
        assertEquals("2", ((TextView) main.findViewById(R.id.txt_meiqia_msg)).getText().toString());

        main.findViewById(R.id.relay_customer).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.relay_meiqia_msg).getVisibility());
    }
}
