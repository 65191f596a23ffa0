/*
 * Shows a shimmering headline and two buttons that open system settings: the Wi-Fi settings screen
 * and the data usage screen of the settings app. Clicks within a second of the last accepted one
 * are ignored, and the action bar's up arrow behaves like back.
 */
package com.master.phone.cleaner.smartactivities;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

public class NetworkLimitSmartActivity extends AppCompatActivity implements View.OnClickListener {
    private Shimmer shimmer;
    ShimmerTextView textView ;   Button setLimit ;   Button setWifi ;
    private long mLastClickTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.networklimit);
        textView  = findViewById(R.id.tsdddd114);
        shimmer = new Shimmer();
        // Starts the shimmer effect on the headline text view.
        shimmer.start(textView);

        setLimit = findViewById(R.id.btn_net_limit_smart) ;
        setWifi = findViewById(R.id.btn_wifi_set_smart) ;
        setLimit.setOnClickListener(this);
        setWifi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }else {
            mLastClickTime = SystemClock.elapsedRealtime();
        }


        switch (v.getId()) {
            case R.id.btn_net_limit_smart:
                OpensettingsMobileData();
                break;
            case R.id.btn_wifi_set_smart:
                Opensettingswifi();
                break;
        }
    }
    private void Opensettingswifi() {

            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }

    private void OpensettingsMobileData()  {
        try {
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            // Targets the settings app's data usage activity by explicit component name rather
            // than by a public action.
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(this,"not found on this device",Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        // Returning true tells AppCompat that the up navigation was handled.
        return true;
    }

}
