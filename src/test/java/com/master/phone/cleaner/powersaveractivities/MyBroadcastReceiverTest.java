/*
 * Sends a low-battery broadcast, lets the main looper deliver it, then checks that notification 1
 * is posted with a tap intent aimed at BsOptActi.
 */
package com.master.phone.cleaner.powersaveractivities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyBroadcastReceiverTest {

    @Test
    public void lowBatteryNotificationOpensBatteryOptimizer() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        // Robolectric delivers broadcasts through the main looper, so without this idle the
        // notification would not exist yet.
        shadowOf(getMainLooper()).idle();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        // The saved intent is the one wrapped in the notification's PendingIntent, so its target
        // is read without firing it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(BsOptActi.class.getName(), tap.getComponent().getClassName());
    }
}
