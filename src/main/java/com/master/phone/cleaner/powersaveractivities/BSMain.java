/*
 * Shows battery state and links to battery-related screens. On create it sets a status label from
 * free memory and Bluetooth. Between onStart and onStop, a receiver for ACTION_BATTERY_CHANGED
 * writes the charge level to the arc and the temperature to a text view. Its buttons open display
 * settings, the battery usage summary, BatteryActivity, or RBProActi on its cool-down path, and
 * taps within one second of the last accepted one are ignored.
 */
package com.master.phone.cleaner.powersaveractivities;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.batteryactivities.BatteryActivity;
import com.master.phone.cleaner.newrambooster.RBProActi;
import com.master.phone.cleaner.reportsactivities.AlreadyBS;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

public class BSMain extends AppCompatActivity implements View.OnClickListener {

    /**
     * Registered in registerBatteryReceiver from onStart and unregistered in onStop, so each
     * visible period holds one registration.
     */
    private BroadcastReceiver mBatInfoReceiver = new BatteryInfoReceiver();
    ImageView btnBtryDetail, btnBtryUsage, Settingdisplay;
    TextView textbatterytemprature;
    ArcProgress pb;
    ShimmerTextView txBatteryStatus;
    int level;
    int temperature;
    LinearLayout BtnBack;
    RelativeLayout BtnOptimize;
    Shimmer shimmer;
    //Native ads
    private NativeAdsManager manager;
    private NativeAdScrollView nativeAdScrollView;
    private AdView mAdView;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bgs_bs_main);
        txBatteryStatus = findViewById(R.id.txt_battery_status_saver);
        shimmer = new Shimmer();
        showBatteryStatus();
        Settingdisplay = findViewById(R.id.btn_displaySet_bs);
        BtnBack = findViewById(R.id.btn_back_bs);
        BtnOptimize = findViewById(R.id.btn_optimize_saver);
        btnBtryDetail = findViewById(R.id.btn_btrydetail_bs);
        btnBtryUsage = findViewById(R.id.btn_btryusage_bs);


        Settingdisplay.setOnClickListener(this);
        BtnBack.setOnClickListener(this);
        BtnOptimize.setOnClickListener(this);
        btnBtryDetail.setOnClickListener(this);
        btnBtryUsage.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Only accepted taps update mLastClickTime: with taps at 5000, 5600 and 6100 ms, the
        // second is ignored and the third passes, 1100 ms after the first.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {
            case R.id.btn_displaySet_bs:
                Opensettingsdisplay();
                break;
            case R.id.btn_back_bs:
                goback();
                break;
            case R.id.btn_optimize_saver:
                openBSopt();
                break;
            case R.id.btn_btrydetail_bs:
                startActivity(new Intent(this, BatteryActivity.class));
                break;
            case R.id.btn_btryusage_bs:
                startActivity(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
                break;
        }
    }

    private void BSCCleaned() {
        openBSopt();
    }

    private void launchccleaned() {
        startActivity(new Intent(this, AlreadyBS.class));
    }

    private void openBSopt() {
        // RBProActi checks only that this extra is present, so it never reads the value "FS".
        startActivity(new Intent(this, RBProActi.class).putExtra("fromfstoRB", "FS"));
    }

    private void goback() {
        // Runs the inherited back handling directly.
        super.onBackPressed();
    }

    private void Opensettingsdisplay() {
        startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
    }

    private void showBatteryStatus() {
        BluetoothAdapter mBlueAdapter = BluetoothAdapter.getDefaultAdapter();
        ActivityManager mActivityManager =
                (ActivityManager) getBaseContext().getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        mActivityManager.getMemoryInfo(memoryInfo);

        int freeRam = (int) (memoryInfo.availMem / 1020000);

        // Below API 16 the label keeps its layout text.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            //Nothing here
        } else {
            // totalMem is only available from API 16
            int lowRamLimit = (int) (memoryInfo.totalMem / 4500000);
            // Trace with availMem 1,530,000,000 and totalMem 4,500,000,000: freeRam is 1500 and
            // lowRamLimit is 1000, so the label reads Excellent unless Bluetooth is enabled. Free
            // memory at or below the limit, or an enabled adapter, gives Fast Draining.
            if (freeRam <= lowRamLimit || (mBlueAdapter != null && mBlueAdapter.isEnabled())) {
                txBatteryStatus.setText("Fast Draining");
                txBatteryStatus.setTextColor(getResources().getColor(R.color.black));
            } else {
                txBatteryStatus.setText("Excellent");
                txBatteryStatus.setTextColor(Color.GREEN);
            }
        }

    }

    private void registerBatteryReceiver() {
        textbatterytemprature = findViewById(R.id.txt_battery_temp_saver);
        pb = findViewById(R.id.progressbar_battery_saver);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current values
        // right after registering, not only at the next change.
        registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

    }

    @Override
    protected void onStart() {
        registerBatteryReceiver();
        // The views are looked up in registerBatteryReceiver() before any broadcast can reach the
        // receiver.
        super.onStart();
    }

    @Override
    protected void onStop() {
        unregisterReceiver(mBatInfoReceiver);
        super.onStop();
    }

    class BatteryInfoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            level = intent.getIntExtra("level", 0);
            // The temperature extra is in tenths of a degree Celsius, and integer division drops
            // the fraction, so 315 becomes 31. The level goes to the arc as it arrives, or 0 when
            // the extra is missing.
            temperature = intent.getIntExtra("temperature", 0) / 10;
            pb.setProgress(level);
            textbatterytemprature.setText(temperature + " " + "\u00B0" + "C temperature");
        }
    }
}
