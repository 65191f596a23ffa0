/*
 * Opened from the device-test menu, it only inflates the screentestingactivities layout, so
 * everything it shows comes from that layout.
 */
package com.master.phone.cleaner.testingofdevice;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;

public class BlackScreenTestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screentestingactivities);
    }
}
