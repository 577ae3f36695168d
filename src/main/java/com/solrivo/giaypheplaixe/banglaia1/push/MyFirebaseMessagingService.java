/*
 * Receives Firebase Cloud Messaging callbacks. A new registration token is passed through
 * handleNewToken to sendRegistrationToServer. For each incoming message, the data payload and the
 * notification payload are checked independently. A non-empty data map is logged and triggers
 * execWork, and a notification part has its body posted as a system notification that opens
 * MainActivity.
 */
package com.solrivo.giaypheplaixe.banglaia1.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.main.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        handleNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {
            Log.d("fcm.debug","Message data payload: " + remoteMessage.getData());

            execWork();
        }

        if (remoteMessage.getNotification() != null) {
            // getBody may be null when the notification carries only a title, and the null is
            // passed on as the content text.
            String text = remoteMessage.getNotification().getBody();
            showNotification(text);
        }
    }

    private void showNotification(String text) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task instead of
        // stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fcm_notification", "Y");

        // Android 12 (API 31) and later reject a PendingIntent without an explicit mutability
        // flag, so FLAG_MUTABLE is chosen there. Older versions get FLAG_ONE_SHOT, which lets the
        // intent fire only once.
        int pendingFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            ? PendingIntent.FLAG_MUTABLE
            : PendingIntent.FLAG_ONE_SHOT;

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, pendingFlags);

        String channelId = getString(R.string.default_notification_channel_id);
        // From Oreo on, the channel's settings decide the sound. The builder's setSound only takes
        // effect on older versions.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_stat_motorcycle)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(text)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves its importance and sound
            // unchanged, so repeating this on every notification does not reset the user's
            // choices.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new notification replace the one already shown instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    private void execWork() {

    }

    private void handleNewToken(String token) {
        sendRegistrationToServer(token);
    }

    public void sendRegistrationToServer(String token) {

    }
}
