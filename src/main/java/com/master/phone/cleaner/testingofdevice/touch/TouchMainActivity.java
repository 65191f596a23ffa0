package com.master.phone.cleaner.testingofdevice.touch;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Touch test: a full-screen surface that leaves a mark wherever the screen is touched.
 */
public class TouchMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The theme must provide an action bar; getSupportActionBar() returns null without one.
        getSupportActionBar().hide();
        setContentView(new TouchView(this));
    }
}
