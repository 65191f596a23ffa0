/*
 * Home-screen battery widget provider that keeps MonitorService alive while any of its widgets is
 * placed. Enabling or updating a widget starts the service. Each update also sends UpdateService a
 * widget-update action carrying the updated ids. Deleting widgets stops the service once none
 * remain, a count taken by getNumberOfWidgets, which BatteryActivity also uses.
 */
package com.master.phone.cleaner.batteryactivities;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class BatteryWidget extends AppWidgetProvider {

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        context.startService(new Intent(context, MonitorService.class));
    }

    @SuppressLint("NewApi")
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        context.startService(new Intent(context, MonitorService.class));
        Intent updateService = new Intent(context, UpdateService.class);
        // The action name and extra key are plain strings, so they must stay identical to the
        // names the receiving service reads.
        updateService.setAction("com.techsoul.mcleanfaster.Battery.action.WIDGET_UPDATE");
        updateService.putExtra("com.techsoul.mcleanfaster.Battery.extra.WIDGET_IDS", appWidgetIds);
        context.startService(updateService);
    }

    @Override
    public void onDeleted(Context context, int appWidgetIds[]) {
        super.onDeleted(context, appWidgetIds);
        // Stops the service only when no widget of this provider remains.
        if (getNumberOfWidgets(context) == 0) {
            context.stopService(new Intent(context, MonitorService.class));
        }
    }

    public static int getNumberOfWidgets(Context context) {
        int[] appWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(
                        new ComponentName(context, BatteryWidget.class));
        // A null array is treated as no widgets, so callers can simply compare the count with 0.
        if (appWidgetIds != null) {
            return appWidgetIds.length;
        } else {
            return 0;
        }
    }
}
