/*
 * A short-lived service that handles one widget update per start. For ACTION_WIDGET_UPDATE with an
 * id array, it builds RemoteViews from the BatteryInfo saved in the default preferences and
 * applies them to those widgets. It then stops that start. The views show the level with a percent
 * sign and a status string, and a tap opens BatteryActivity. Any other action only stops the
 * service.
 */
package com.master.phone.cleaner.batteryactivities;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.master.phone.cleaner.R;

/**
 * Draws the battery widgets whose ids come with the update action, from the state MonitorService
 * stored; a tap on a widget opens BatteryActivity.
 */
public class UpdateService extends Service {
    /**
     * Action and extra names shared with MonitorService, which builds the start intent; both sides
     * must use these same constants.
     */
    static final String ACTION_WIDGET_UPDATE = "com.techsoul.mcleanfaster.Battery.action.WIDGET_UPDATE";
    static final String EXTRA_WIDGET_IDS = "com.techsoul.mcleanfaster.Battery.extra.WIDGET_IDS";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Assumes a non-null intent; with START_NOT_STICKY the system does not restart the service
        // with a null one after a kill.
        if (ACTION_WIDGET_UPDATE.equals(intent.getAction())) {
            int[] appWidgetIds = intent.getIntArrayExtra(EXTRA_WIDGET_IDS);
            if (appWidgetIds != null) {
                AppWidgetManager.getInstance(this).updateAppWidget(appWidgetIds, buildViews());
            }
        }
        // stopSelf(startId) stops the service only if no later start has arrived, so a queued
        // update still runs.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private RemoteViews buildViews() {
        BatteryInfo info = new BatteryInfo(PreferenceManager.getDefaultSharedPreferences(this));
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.widget_battery);
        // The level is shown as it is, so 57 becomes "57%"; scale is not applied, so the text is a
        // true percent only when scale is 100.
        views.setTextViewText(R.id.widget_battery_level, info.getLevel() + "%");
        int state;
        switch (info.getStatus()) {
            case BatteryManager.BATTERY_STATUS_CHARGING: state = R.string.batteryStatusCharging; break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING: state = R.string.batteryStatusDischarging; break;
            case BatteryManager.BATTERY_STATUS_FULL: state = R.string.batteryStatusFull; break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING: state = R.string.batteryStatusNotCharging; break;
            // BATTERY_STATUS_UNKNOWN and any value not listed, including the default when nothing
            // was saved, show the Unknown string.
            default: state = R.string.Unknown; break;
        }
        views.setTextViewText(R.id.widget_battery_state, getString(state));
        // One RemoteViews is applied to all the ids, so every widget in the batch gets this same
        // tap target.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, BatteryActivity.class), 0);
        views.setOnClickPendingIntent(R.id.widget_battery_root, open);
        return views;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
