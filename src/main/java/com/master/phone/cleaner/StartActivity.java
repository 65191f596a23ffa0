package com.master.phone.cleaner;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * First run: the user agrees to the terms, which is stored as "agreement" = "agree" in the
 * "session" preferences, then goes on to the permission screen.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // This is the only place the flag is written here; apply() saves it asynchronously.
            getSharedPreferences("session", MODE_PRIVATE).edit().putString("agreement", "agree").apply();
            startActivity(new Intent(this, PermissionActivity.class));
            // Finishing keeps Back from returning to the agreement screen.
            finish();
        });
    }
}
