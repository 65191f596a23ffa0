/*
 * Shows the battery temperature while the screen is visible and offers a cool-down. A receiver
 * registered in onStart and removed in onStop rewrites the label on every battery change. The
 * button first asks the system to kill the background processes of up to forty running tasks and
 * up to forty running services. It then opens AfterCD and closes this screen.
 */
package com.master.phone.cleaner.newgs_cputemprature;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.reportsactivities.AfterCD;

/**
 * Temperature screen: shows the battery temperature and cools down by stopping the background
 * processes of running apps, then opens AfterCD.
 */
public class CDMain extends AppCompatActivity {
    /**
     * Upper bound passed to both the running-tasks query and the running-services query.
     */
    private static final int maxNum = 40;
    private final BroadcastReceiver mBatInfoReceiver = new BatteryInfoReceiver();
    TextView txtemp;
    Button btncooldown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cputemprature_main);
        txtemp = findViewById(R.id.tx_temp_cdmain);
        btncooldown = findViewById(R.id.btn_cooldown_cdmain);
        btncooldown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coolDown();
                startActivity(new Intent(CDMain.this, AfterCD.class));
                // Because this screen finishes, Back from AfterCD does not return here.
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        // Sticky broadcast: the current temperature shows right away.
        registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Mirrors onStart, so the receiver updates the view only while the activity is started.
        unregisterReceiver(mBatInfoReceiver);
        super.onStop();
    }

    private void coolDown() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // killBackgroundProcesses affects only processes the system holds as background, so an app
        // in the foreground keeps running.
        for (ActivityManager.RunningTaskInfo taskInfo : manager.getRunningTasks(maxNum)) {
            manager.killBackgroundProcesses(taskInfo.baseActivity.getPackageName());
        }
        for (ActivityManager.RunningServiceInfo serviceInfo : manager.getRunningServices(maxNum)) {
            manager.killBackgroundProcesses(serviceInfo.service.getPackageName());
        }
    }

    class BatteryInfoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // In tenths of a degree Celsius, truncated to whole degrees like the other screens.
            int temperature = intent.getIntExtra("temperature", 0) / 10;
            // For example, an extra of 352 becomes 35, shown after the textTemperature string as
            // "35 °C".
            txtemp.setText(getString(R.string.textTemperature) + " " + temperature + " \u00b0C");
        }
    }
}
