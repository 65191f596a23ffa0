/*
 * Static helpers for reading string resources and making an activity's window fullscreen. String
 * lookups go through one application context, captured when the class first loads.
 */
package com.master.phone.cleaner.util;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.master.phone.cleaner.applicationsharing.AppData;

public class ContextUtil {

    /**
     * Read once when the class initializes and never refreshed, so it holds whatever AppData
     * returns at that moment.
     */
    public static Context sApplicationContext = AppData.getContext();

    public static String getString(int stringResourceId)
    {
        return sApplicationContext.getResources().getString(stringResourceId);
    }

    public static void hideStatusBar(Activity activity)
    {
        Window window = activity.getWindow();
        // Passing the flag as both value and mask turns fullscreen on without touching the
        // window's other flags.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
