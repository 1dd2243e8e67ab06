/*
 * Turns incoming customer-service chat broadcasts into a system notification that opens the chat
 * screen when tapped. For the "new_msg_received_action" action, onReceive reads the message text
 * by the id in the intent, builds a PendingIntent for MQConversationActivity, fills a
 * Notification.Builder and posts the result under one fixed id. The flags field keeps state
 * between calls on the same receiver instance, so only the first notification built by that
 * instance asks for sound.
 */
package com.teldevia.renrendaipai.broadcastreceieer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.teldevia.renrendaipai.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.meiqia.core.MQMessageManager;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

/**
 * 用于接受即时通讯
 */
public class MessageReceiver extends BroadcastReceiver {

    /**
     * Holds the notification handed to NotificationManager; it is assigned only on API 16 and
     * above, through builder.build().
     */
    private Notification notification = null;
    /**
     * Kept so the rest of onReceive, including the fallback broadcast intent, uses this.context.
     */
    private Context context;
    private PendingIntent pendingIntent = null;
    /**
     * True until the first notification is built; while true the notification gets sound and
     * lights, and afterwards it gets lights only.
     */
    private boolean flags = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reports the broadcast to VdsAgent before the action is inspected.
        VdsAgent.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        this.context = context;
        if ("new_msg_received_action".equals(action)) {
            // The extra "msgId" only identifies the message; the text shown in the notification is
            // read back from MQMessageManager by this id.
            String mesId = intent.getStringExtra("msgId");
            String msgContent = MQMessageManager.getInstance(context).getMQMessage(mesId).getContent();
            Intent conversationIntent = new Intent(context, MQConversationActivity.class);
            // The VdsAgent before and after calls bracket PendingIntent.getActivity with the same
            // request code 0 and flags, and the after call also receives the created intent;
            // FLAG_UPDATE_CURRENT with request code 0 means each message updates one shared
            // PendingIntent.
            VdsAgent.onPendingIntentGetActivityShortBefore(context, 0, conversationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            pendingIntent =
                    PendingIntent.getActivity(context, 0,
                            conversationIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            VdsAgent.onPendingIntentGetActivityShortAfter(context, 0, conversationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, pendingIntent);

            // Notification.Builder exists from API 11, so notifications are built only from that
            // level up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Only if getActivity gave null, a broadcast PendingIntent for an empty action is
                // used instead, so setContentIntent never receives null.
                if (pendingIntent == null) {
                    Intent emptyIntent = new Intent("");
                    VdsAgent.onPendingIntentGetBroadcastBefore(this.context, 0, emptyIntent, 0);
                    PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 0, emptyIntent, 0);
                    VdsAgent.onPendingIntentGetBroadcastAfter(this.context, 0, emptyIntent, 0, broadcast);
                    pendingIntent = broadcast;
                }
                //android版本11以上使用下面较高版本api创建通知
                Notification.Builder builder = new Notification.Builder(this.context);
                // Both branches set the same fields except the last setDefaults call, which
                // replaces DEFAULT_ALL: lights only here, sound and lights in the first-time
                // branch.
                if (!flags) {
                    builder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)
                            .setWhen(System.currentTimeMillis())//设置通知时间
                            .setSmallIcon(R.mipmap.ic_launcher)//设置小图标
                            .setTicker("消息提醒")
                            .setContentTitle("客服回复")//设置通知标题
                            .setDefaults(Notification.DEFAULT_LIGHTS)//设置通知的默认参数 呼吸灯
                            .setContentText(msgContent)//设置通知内容
                            .setContentIntent(pendingIntent);//点击后的意图
                } else {
                    // Cleared before the build, so every later message from this instance takes
                    // the lights-only branch.
                    flags = false;
                    builder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)
                            .setWhen(System.currentTimeMillis())//设置通知时间
                            .setSmallIcon(R.mipmap.ic_launcher)//设置小图标
                            .setTicker("消息提醒")
                            .setContentTitle("客服回复")//设置通知标题
                            .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)//设置通知的默认参数 声音呼吸灯
                            .setContentText(msgContent)//设置通知内容
                            .setContentIntent(pendingIntent);
                }

                // build() needs API 16; below that the notification field is not assigned here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    notification = builder.build();
                }
            }
            NotificationManager manager = (NotificationManager) this.context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            try {
                NotificationManager notificationManager = manager;
                // A fixed id of 1001 makes each new message replace the notification already shown
                // instead of adding another.
                int id = 1001;
                notificationManager.notify(id, notification);
                VdsAgent.onNotify(notificationManager,id,notification);
            } catch (Exception e) {
                // The exception is printed and not rethrown, so onReceive returns normally.
                e.printStackTrace();
            }
        } else if ("agent_inputting_action".equals(action)) {
        }
    }
}
