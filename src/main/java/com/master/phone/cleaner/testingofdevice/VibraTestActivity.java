/*
 * Vibrates the phone once for 5000 ms each time this screen is created, letting the user feel
 * whether the motor works; the layout only supplies the visuals.
 */
package com.master.phone.cleaner.testingofdevice;

import android.os.Bundle;
import android.os.Vibrator;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;

public class VibraTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vibration_testing);
        Vibrator vib =
                (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vib.vibrate(5000);
    }
}
