/*
 * Builds a silent, persistent notification with custom small and expanded layouts, first making
 * sure its channel exists on Android 8.0 and later so the builder's channel ID refers to a real
 * channel. The caller supplies the layouts, the tap intent and the channel details, and gets back
 * the built notification to post.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.talmeza.sentencemaster.sm.R;

public class NotificationUtils {

    public static Notification createCustomViewNotification(
            Context context,
            RemoteViews smallContentView,
            RemoteViews largeContentView,
            PendingIntent pendingIntent,
            CharSequence channelName,
            String channelDescription,
            String channelID
    ) {
        // The channel is created before the builder is used because on Android 8.0 and later a
        // notification posted to a channel that does not exist is not shown.
        createNotificationChannel(context, channelName, channelDescription, channelID);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelID);
        builder.setCustomContentView(smallContentView);
        builder.setCustomBigContentView(largeContentView);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(getNotificationIcon(builder));

        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // No defaults, a zero vibration pattern and a null sound keep the notification silent
        // before Android 8.0, where channel settings do not apply.
        builder.setDefaults(0);
        builder.setVibrate(new long[]{0L});
        builder.setSound(null);
        builder.setAutoCancel(false);

        Notification notification = builder.build();
        // Assigning rather than OR-ing makes FLAG_ONGOING_EVENT the only flag, so the notification
        // cannot be swiped away.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        return notification;
    }

    private static void createNotificationChannel(Context context, CharSequence channelName, String channelDescription, String channelID) {
        // Notification channels exist only from API 26 (Android 8.0); below that this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            channel.setSound(null, null);
            channel.enableVibration(false);
            channel.enableLights(false);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private static int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
        // Both branches return the same drawable; on Android 8.0 and later the builder also gets
        // an accent color as a side effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return R.drawable.small_notification_icon_logo;
        } else {
            notificationBuilder.setColor(32768);
            return R.drawable.small_notification_icon_logo;
        }
    }
}
