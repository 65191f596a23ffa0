/*
 * Binds every placed booster widget's button to a PendingIntent that opens the RAM boost animation
 * screen.
 */
package com.master.phone.cleaner.ramboosterwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.master.phone.cleaner.R;

public class WidgetMain extends AppWidgetProvider {



    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {


        for (int widgetId : appWidgetIds) {

            // Built inside the loop but identical for each widget, because the intent, the request
            // code 0 and the flags are the same every time.
            PendingIntent pendingLaunch = PendingIntent.getActivity(
                    context, 0,
                    new Intent(context, RBWidgetActivity.class), 0);

            RemoteViews remoteViews = new RemoteViews(
                    context.getPackageName(),
                    R.layout.widget_view_booster);
            remoteViews.setOnClickPendingIntent(
                    R.id.btn_widget_booster,
                    pendingLaunch);

            // Replaces this widget's views with the layout that carries the click binding.
            appWidgetManager.updateAppWidget(widgetId, remoteViews);

        }

    }

}
