/*
 * Registers the app's five notification channels with the system in one call.
 * PushNotificationHelper posts on CHANNEL_IMPORTANCE, so this must run before it shows anything on
 * Android 8.0 and later. The constants are the channel IDs, and the display names come from string
 * resources.
 */
package com.teldevia.renrendaipai.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.teldevia.renrendaipai.R;

import java.util.Arrays;

/**
 * 通知信道
 * */
public class NotificationChannels {

    public static final String CHANNEL_CRITICAL = "critical";
    public static final String CHANNEL_IMPORTANCE = "importance";
    public static final String CHANNEL_DEFAULT = "default";
    public static final String CHANNEL_LOW = "low";
    public static final String CHANNEL_MEDIA = "media";

    /**
     * NotificationChannel exists only from API 26, so callers must check the SDK level before
     * calling this.
     */
    @TargetApi(26)
    public static void createChannels(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }

        // Importance by channel: critical is HIGH, importance is DEFAULT, default is LOW and low
        // is MIN; media is DEFAULT but has no sound or vibration.
        NotificationChannel criticalChannel = new NotificationChannel(CHANNEL_CRITICAL, context.getString(R.string
                .channel_critical), NotificationManager.IMPORTANCE_HIGH);

        NotificationChannel importanceChannel = new NotificationChannel(CHANNEL_IMPORTANCE, context.getString(R.string
                .channel_importance), NotificationManager.IMPORTANCE_DEFAULT);

        NotificationChannel defaultChannel = new NotificationChannel(CHANNEL_DEFAULT, context.getString(R.string
                .channel_default), NotificationManager.IMPORTANCE_LOW);

        NotificationChannel lowChannel = new NotificationChannel(CHANNEL_LOW, context.getString(R.string.channel_low),
                NotificationManager.IMPORTANCE_MIN);

        //media 通知声音设置为null
        NotificationChannel mediaChannel = new NotificationChannel(CHANNEL_MEDIA, context.getString(R.string
                .channel_media), NotificationManager.IMPORTANCE_DEFAULT);
        mediaChannel.setSound(null, null);
        mediaChannel.setVibrationPattern(null);


        // Creating a channel whose ID already exists does not reset it, so repeated calls keep any
        // importance the user has changed.
        notificationManager.createNotificationChannels(Arrays.asList(criticalChannel, importanceChannel, defaultChannel,
                lowChannel, mediaChannel));
    }
}
