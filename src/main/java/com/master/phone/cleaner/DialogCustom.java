package com.master.phone.cleaner;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Confirmation dialog: "Yes" finishes the activity, "No" only closes the dialog.
 */
public class DialogCustom {

    /**
     * Takes an activity rather than a plain context, because the dialog shows on it and Yes calls
     * its finish().
     */
    public static void build(String title, String message, final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Yes", (dialog, which) -> activity.finish())
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
