/* Stand-in for the com.quavoza dialog helper library: builds a plain two-button message dialog. */
package com.quavoza;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class DialogUtils {

    public interface DialogListener {
        void onPositiveButton();

        void onNegativeButton();
    }

    /** A dialog with the title, the message and two buttons that report to the listener. */
    public static Dialog createDialogMessage(Context context, String title, String message, String negativeText,
                                             String positiveText, boolean cancelable, final DialogListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(negativeText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onNegativeButton();
                    }
                })
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onPositiveButton();
                    }
                })
                .create();
    }
}
