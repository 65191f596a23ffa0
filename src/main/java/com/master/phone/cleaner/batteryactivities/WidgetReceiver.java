/*
 * Restarts MonitorService on any broadcast it receives, but only when at least one BatteryWidget
 * is on the home screen.
 */
package com.master.phone.cleaner.batteryactivities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WidgetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BatteryWidget.getNumberOfWidgets(context) > 0)  {
            // Keep the monitoring service running while widgets are placed
            context.startService(new Intent(context, MonitorService.class));
        }
    }

}
