/*
 * Routes a tap on the home screen widget to a cleaning screen and then closes itself. Below KitKat
 * it opens CCActivity at once. Otherwise, if external storage write permission is held, it stores
 * the application context in ContextUtil and opens JunkCleanActivity. Without the permission it
 * asks through EasyPermissions. The system's answer comes back in onRequestPermissionsResult,
 * which hands it to EasyPermissions, and that calls onPermissionsGranted or onPermissionsDenied.
 * Only the granted path leaves; after a denial the activity stays on its own layout.
 */
package com.master.phone.cleaner.cleanerwidgetbygs;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.cpucooleractivities.CCActivity;
import com.master.phone.cleaner.ui.JunkCleanActivity;
import com.master.phone.cleaner.util.ContextUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CleanerWidgetActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "MainActivity";
    /**
     * Request code handed to the permission request; the grant callback opens the next screen
     * without checking it.
     */
    private static final int RC_STORAGE_PERM = 123;
    private String[] permissionArray = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cleaner_wdget_activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent sIntent = new Intent(this, CCActivity.class);
            sIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(sIntent);
            finish();

        } else if (EasyPermissions.hasPermissions(this, permissionArray)) {
            // Set before JunkCleanActivity starts, the same as in onPermissionsGranted.
            ContextUtil.sApplicationContext = getApplicationContext();
            Intent sIntent = new Intent(this, JunkCleanActivity.class);
            sIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(sIntent);
            // finish() right after the launch removes this routing screen, so Back does not return
            // to it.
            finish();
        } else {
// Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), RC_STORAGE_PERM, permissionArray);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
// Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ContextUtil.sApplicationContext = getApplicationContext();
        Intent sIntent = new Intent(this, JunkCleanActivity.class);
        sIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(sIntent);
        finish();
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Logs the request code and how many permissions were refused, e.g.
        // onPermissionsDenied:123:1 for the single storage permission.
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
// Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        EasyPermissions.somePermissionPermanentlyDenied(this, perms);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
