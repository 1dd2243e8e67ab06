package com.teldevia.renrendaipai.myreceiver;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.MyBindActivity;
import com.teldevia.renrendaipai.activity.MyOrderActivity;
import com.teldevia.renrendaipai.activity.SplashActivity;
import com.teldevia.renrendaipai.activity.TeamPackageActivity;
import com.teldevia.renrendaipai.activity.coupon.MyCouponNewActivity;
import com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivity;
import com.teldevia.renrendaipai.activity.select_bid.MyBidDetailActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Push delivery as the JPush service hands it to the app's receiver (MyReceiver, from the manifest). */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forget() {
        AppState.platformType = "";
        DSLApplication.getInstance().getActivities().clear();
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    private Intent tap(String extra) {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private void aScreenIsAlive() {
        DSLApplication.getInstance().addActivity(Robolectric.buildActivity(Activity.class).get());
    }

    @Test
    public void theRegistrationIdIsKeptForUpload() {
        JPushInterface.init(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(19, JPushInterface.getRegistrationID(app).length());
        assertEquals(JPushInterface.getRegistrationID(app), AppState.registrationId);
    }

    @Test
    public void aTappedNotificationOpensTheScreenOfItsMessageIdWithItsExtras() {
        aScreenIsAlive();
        Intent team = tap("{\"message_id\":\"13\",\"agentId\":\"A7\"}");
        assertEquals(TeamPackageActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("A7", team.getStringExtra("agentId"));
        assertEquals(MyCouponNewActivity.class.getName(), tap("{\"message_id\":\"5\"}").getComponent().getClassName());
    }

    @Test
    public void ordersOrDemandsOpenByPlatformType() {
        aScreenIsAlive();
        assertEquals(MyNeedNewActivity.class.getName(), tap("{\"message_id\":\"4\"}").getComponent().getClassName());
        AppState.platformType = "3";
        assertEquals(MyOrderActivity.class.getName(), tap("{\"message_id\":\"9\"}").getComponent().getClassName());
    }

    @Test
    public void aMessageWithoutItsRequiredKeyOpensTheSplash() {
        aScreenIsAlive();
        assertEquals(SplashActivity.class.getName(), tap("{\"message_id\":\"13\"}").getComponent().getClassName());
    }

    @Test
    public void withNoScreenAliveTheTapGoesThroughTheSplashToItsScreen() throws Exception {
        app.getSharedPreferences("Privacy", Context.MODE_PRIVATE).edit().putBoolean("privacy", true).commit();
        app.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putString("guide_activity", "false").commit();
        Intent splash = tap("{\"message_id\":\"3\"}");
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        waitFor(() -> screen.findViewById(R.id.open_img).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyBindActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCustomMessageBecomesANotificationThatOpensItsScreen() {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra("cn.jpush.android.TITLE", "新消息")
                .putExtra("cn.jpush.android.MESSAGE", "您的标书已审核").putExtra(JPushInterface.EXTRA_EXTRA, "{\"message_id\":\"3\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals("您的标书已审核", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MyBindActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aLaterMessageForTheSameScreenOpensItWithItsOwnExtras() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (String bidNumber : new String[] {"52817364", "52056789"}) {
            app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                    .addCategory(app.getPackageName()).putExtra("cn.jpush.android.MESSAGE", "标书 " + bidNumber)
                    .putExtra(JPushInterface.EXTRA_EXTRA, "{\"message_id\":\"10\",\"bidNumber\":\"" + bidNumber + "\"}"));
            shadowOf(Looper.getMainLooper()).idle();
        }

        Intent opens = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(MyBidDetailActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("52056789", opens.getStringExtra("bidNumber"));
    }
}
