/*
 * Keeps a battery-change receiver registered for as long as the service lives: it is registered in
 * onCreate and removed in onDestroy. Each broadcast becomes a BatteryInfo that is saved to the
 * default preferences. The receiver then starts UpdateService with the ids of every placed
 * BatteryWidget, and UpdateService redraws those widgets from the saved state.
 */
package com.master.phone.cleaner.batteryactivities;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.preference.PreferenceManager;

/**
 * While running, stores every battery change in the default preferences (read by BatteryActivity
 * at start) and asks UpdateService to redraw the placed battery widgets.
 */
public class MonitorService extends Service {
    private final BroadcastReceiver batteryReceiver = new BatteryReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        // Sticky broadcast: the current state arrives right after registering.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed, so the receiver comes back;
        // the start intent itself is not used.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; a receiver left registered would outlive the
        // service.
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            new BatteryInfo(intent).save(PreferenceManager.getDefaultSharedPreferences(context));
            Intent update = new Intent(context, UpdateService.class);
            update.setAction(UpdateService.ACTION_WIDGET_UPDATE);
            // The ids may be an empty array when no widget is placed; UpdateService skips only
            // null, so an empty array reaches updateAppWidget with nothing to draw.
            update.putExtra(UpdateService.EXTRA_WIDGET_IDS, AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(new ComponentName(context, BatteryWidget.class)));
            context.startService(update);
        }
    }
}
