/*
 * Gives every placed instance of the widget a button that opens CleanerWidgetActivity through a
 * PendingIntent, then pushes the views to AppWidgetManager.
 */
package com.master.phone.cleaner.cleanerwidgetbygs;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.master.phone.cleaner.R;

public class CleanerWidgetMain extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        final int N = appWidgetIds.length;

        for (int i=0; i<N; i++) {

            int appWidgetId = appWidgetIds[i];


            Intent clean=new Intent(context,CleanerWidgetActivity.class);

            // Request code 0 and an identical intent are used for every instance, so the system
            // hands back one shared PendingIntent and all widget buttons open the same activity.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, clean, 0);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.widget_view_cleaner);

            remoteViews.setOnClickPendingIntent(R.id.btn_widget_cleaner, pendingIntent);
            // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

        }


    }
}
