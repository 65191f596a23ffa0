package com.master.phone.cleaner.applicationsharing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.ui.SoftwareManageFragment;

/** App sharing: hosts the installed-apps list, where tapping an app shares its APK. */
public class AppShareMain extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SoftwareManageFragment()).commit();
        }
    }
}
