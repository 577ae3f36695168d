/*
 * Checks that a notification message handed to MyFirebaseMessagingService posts a system
 * notification. The notification must carry the message body as its text and a content intent that
 * opens MainActivity.
 */
package com.solrivo.giaypheplaixe.banglaia1.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.solrivo.giaypheplaixe.banglaia1.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aNotificationMessagePostsANotificationThatOpensHome() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle message = new Bundle();
        // These gcm keys are the raw bundle form RemoteMessage builds its notification part from;
        // only a body is given, with no title.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.notification.body", "Đề thi mới đã có");
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 expects the service to have posted one notification; if it posted none, get(0)
        // throws.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Đề thi mới đã có", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
