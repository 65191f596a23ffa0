/*
 * Reports whether the given activity's app currently holds the read-external-storage permission,
 * by comparing the check result with PERMISSION_GRANTED.
 */
package com.master.phone.cleaner.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean hasReadStoragePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
