/*
 * Lets the user reach the main screen only once READ_EXTERNAL_STORAGE is held. If the permission
 * is already granted, onCreate goes straight on; otherwise it shows a button that asks through
 * EasyPermissions. The system's answer is handed to EasyPermissions, which calls
 * onPermissionsGranted or onPermissionsDenied. Only a grant opens the main screen; a denial leaves
 * this screen up so the button can be pressed again.
 */
package com.master.phone.cleaner;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.util.PermissionUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Asks for read-storage permission; once it is granted the main screen opens.
 */
public class PermissionActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code that ties the button's request to the callbacks below.
     */
    private static final int RC_STORAGE_PERM = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PermissionUtils.hasReadStoragePermission(this)) {
            openMain();
            // Returns before setContentView, so no layout is inflated when the activity finishes
            // at once.
            return;
        }
        setContentView(R.layout.activity_permission);
        findViewById(R.id.btn_allow).setOnClickListener(v -> EasyPermissions.requestPermissions(this,
                getString(R.string.rationale_storage), RC_STORAGE_PERM, Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls the two callbacks below on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        openMain();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    private void openMain() {
        startActivity(new Intent(this, Majestic_MainActivity_Studio.class));
        // finish removes this screen from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }
}
