/*
 * Shows the power-saving result and offers shortcuts to system settings. Each onStart rechecks the
 * network and Bluetooth. The Wi-Fi or mobile-data row appears only for the connected active
 * network type, and the Bluetooth row only while the adapter is on. The buttons open display,
 * Bluetooth, Wi-Fi, data-usage and battery-usage screens, with taps within one second of the last
 * accepted one ignored. The back key and the up arrow both return to the main screen with
 * CLEAR_TOP and close this activity.
 */
package com.master.phone.cleaner.powersaveractivities;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.Majestic_MainActivity_Studio;
import com.master.phone.cleaner.R;

public class BSResult extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "Battery Saver";
    /**
     * Static, so shared by all instances of this activity; written only when an active network is
     * connected, and read right after within checkNetworkConnection.
     */
    private static boolean mobileConnected = false;
    private static boolean wifiConnected = false;
    Button BtnSettingdisplayaa;
    Button BtnSettingdisplaybb;
    Button Btnbluetoothset;
    Button BtnWifiSet;
    Button BtnMobileData;
    Button BtnBtryUsage;
    Animation LayoutAnimation;
    LinearLayout layoutMainPSR;
    Animation CircleAnimation;
    ImageView Circle;
    LinearLayout lyBlutooth, lyMobileData, lyWifi;

    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView and needs the theme to supply an action bar;
        // onSupportNavigateUp handles the up arrow it shows.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.powersaverreport);
        BtnSettingdisplayaa = findViewById(R.id.btn_display_settings_aa_ps);
        BtnSettingdisplaybb = findViewById(R.id.btn_display_settings_bb_psr);
        Btnbluetoothset = findViewById(R.id.btn_bluetooth_set_psr);
        BtnWifiSet = findViewById(R.id.btn_wifi_set_psr);
        BtnMobileData = findViewById(R.id.btn_mobile_data_psr);
        BtnBtryUsage = findViewById(R.id.btn_btryusage_bsr);


        BtnSettingdisplayaa.setOnClickListener(this);
        BtnSettingdisplaybb.setOnClickListener(this);
        Btnbluetoothset.setOnClickListener(this);
        BtnWifiSet.setOnClickListener(this);
        BtnMobileData.setOnClickListener(this);
        BtnBtryUsage.setOnClickListener(this);

        lyBlutooth = findViewById(R.id.layout_bluetooth_psr);
        lyMobileData = findViewById(R.id.layout_mobiledata_psr);
        lyWifi = findViewById(R.id.layout_wifi_psr);
        layoutMainPSR = findViewById(R.id.layout_main_psr);
        LayoutAnimation = AnimationUtils.loadAnimation(this, R.anim.trans_main_layout);
        layoutMainPSR.startAnimation(LayoutAnimation);
        Circle = findViewById(R.id.img_circle_psr);
        Circle.setImageResource(R.drawable.
                circle_of_sheild_png);
        CircleAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_anim);
        Circle.startAnimation(CircleAnimation);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just on create, so the rows follow changes made in the settings
        // screens opened from here.
        checkNetworkConnection();
        checkBluetooth();
    }

    private void checkBluetooth() {
        // The default adapter is null on devices without Bluetooth; the row stays hidden then.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            lyBlutooth.setVisibility(View.VISIBLE);
        } else {
            lyBlutooth.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is redirected: it opens the main screen with CLEAR_TOP, which closes
        // activities above an existing main screen in its task, and finishes this one. Every key,
        // back included, still reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent(this, Majestic_MainActivity_Studio.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void checkNetworkConnection() {
        // Both rows start hidden, so neither shows when there is no active network or it is not
        // connected.
        lyWifi.setVisibility(View.GONE);
        lyMobileData.setVisibility(View.GONE);
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.isConnected()) {
                // A connection of another type, such as Ethernet, sets both flags false and ends
                // in the last branch, which keeps both rows hidden.
                wifiConnected = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
                mobileConnected = activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
                if (wifiConnected) {
                    lyWifi.setVisibility(View.VISIBLE);
                    if (mobileConnected) {
                        lyMobileData.setVisibility(View.VISIBLE);
                    }
                } else if (mobileConnected) {
                    lyMobileData.setVisibility(View.VISIBLE);
                } else {
                    lyWifi.setVisibility(View.GONE);
                    lyMobileData.setVisibility(View.GONE);
                }
            }

        }
    }

    public void onClick(View v) {

        // Same one-second guard as in BSMain: an ignored tap leaves mLastClickTime unchanged.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {
            case R.id.btn_display_settings_aa_ps:
                Opensettingsdisplay();
                break;
            case R.id.btn_display_settings_bb_psr:
                Opensettingsdisplay();
                break;
            case R.id.btn_bluetooth_set_psr:
                Opensettingsbluetooth();
                break;
            case R.id.btn_wifi_set_psr:
                Opensettingswifi();
                break;
            case R.id.btn_mobile_data_psr:
                OpensettingsMobileData();
                break;
            case R.id.btn_btryusage_bsr:
                startActivity(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
        }
    }

    private void Opensettingsdisplay() {
        startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
    }

    private void Opensettingsbluetooth() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(intent);
    }

    private void Opensettingswifi() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    private void OpensettingsMobileData() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Targets the system settings data-usage activity by explicit class name; where that
        // activity does not exist, a message says so.
        intent.setComponent(new ComponentName("com.android.settings",
                "com.android.settings.Settings$DataUsageSummaryActivity"));
        // setFlags replaces any flags already on the intent, unlike the addFlags calls elsewhere.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "not found on this device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the back key's route to the main screen; returning true marks the up navigation as
     * handled.
     */
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent(this, Majestic_MainActivity_Studio.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        return true;
    }

}
