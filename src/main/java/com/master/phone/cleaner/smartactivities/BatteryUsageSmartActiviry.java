/*
 * Offers two buttons on a battery information screen: one opens the app's BatteryActivity, the
 * other asks the system for its battery usage summary. Clicks within a second of the last accepted
 * one are ignored. This activity stays open, so back returns to it.
 */
package com.master.phone.cleaner.smartactivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.batteryactivities.BatteryActivity;

public class BatteryUsageSmartActiviry extends AppCompatActivity implements View.OnClickListener {

    ImageView btnbattery ; Button btnbatteryusage;
    private long mLastClickTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.batteryinformation);
        btnbatteryusage = findViewById(R.id.btn_battery_usage_smart) ;
        btnbattery = findViewById(R.id.btn_battery_from_smart);
        btnbatteryusage.setOnClickListener(this);
        btnbattery.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }else {
            mLastClickTime = SystemClock.elapsedRealtime();
        }


        switch (v.getId()){
            case R.id.btn_battery_from_smart:
                startActivity(new Intent(BatteryUsageSmartActiviry.this, BatteryActivity.class));
                break;
            case R.id.btn_battery_usage_smart:
                // An implicit intent with the standard ACTION_POWER_USAGE_SUMMARY action, which
                // the system resolves to its battery usage screen.
                startActivity(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
                break;
        }
    }

}
