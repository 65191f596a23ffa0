package com.master.phone.cleaner.applicationsharing;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context where classes without one (ContextUtil, the fragments) can
 * read it.
 */
public class AppData extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays null until the application's onCreate has run.
        sContext = getApplicationContext();
    }

    /**
     * Returns the application context, not an activity, so it outlives every screen.
     */
    public static Context getContext() {
        return sContext;
    }
}
