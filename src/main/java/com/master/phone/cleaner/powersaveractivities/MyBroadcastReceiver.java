/*
 * On any broadcast it receives, posts a notification with a custom layout; tapping it opens the
 * battery optimization screen.
 */
package com.master.phone.cleaner.powersaveractivities;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.master.phone.cleaner.R;

/**
 * this BroadcastReceiver shows a custom "Battery Low" notification when a broadcast is received
 */


public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {


            // Uses the legacy constructor, which takes the small icon, the ticker text and a
            // timestamp; the body comes only from the RemoteViews set below.
            Notification notification = new Notification(R.mipmap.ic_btry_low, "Battery Low", System.currentTimeMillis());
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            RemoteViews notificationView= new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.custom_notification);
            notificationView.setImageViewResource(R.id.image, R.mipmap.ic_btry_low);
            notification.contentView = notificationView;
            //the intent that is started when the notification is clicked
            Intent notificationIntent = new Intent(context, BsOptActi.class);
            // Uses request code 0 and no flags, so repeated broadcasts produce an equivalent
            // PendingIntent for the same target.
            PendingIntent pendingNotificationIntent = PendingIntent.getActivity( context,0, notificationIntent,0);
            notification.contentIntent = pendingNotificationIntent;
            // Auto-cancel removes the notification once it is tapped; lights, vibration and sound
            // use the device defaults.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;
            // Because the id is fixed at 1, each new broadcast replaces the previous notification
            // instead of adding another.
            notificationManager.notify(1, notification);



    }

}
