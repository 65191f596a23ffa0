/*
 * Shows the result screen of the full device scan: free RAM, the junk text kept by
 * JunkCleanActivity, live battery temperature, and shortcut buttons into system settings. onCreate
 * binds the views and fills in the RAM and junk text once. It also stores the current hour under
 * "cfdateFSR", the key FSActivity reads on its next start. Each onStart rechecks Wi-Fi, mobile
 * data and Bluetooth so only rows for active links show, then registers the battery receiver.
 * onStop unregisters that receiver, so temperature updates arrive only while the screen is
 * visible. Back, whether the on-screen button or the key, returns to the main activity.
 */
package com.master.phone.cleaner.fulldevicescanactivities;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.Majestic_MainActivity_Studio;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.ui.JunkCleanActivity;

import java.text.DecimalFormat;
import java.util.Date;

public class FSReport extends AppCompatActivity implements View.OnClickListener {


    LinearLayout btnBack;
    TextView TXfreeram, txjnk, txtempi;
    String formattedFreeRam;
    //temperature
    int temperature;

    private ProgressBar Tempprogbar;
    Button BtnSettingdisplayaa,BtnSettingdisplaybb,
            Btnbluetoothset,
            BtnWifiSet,

    BtnMobileData,BtnbtryUsage;


    LinearLayout lyBlutooth,lyMobileData,lyWifi;
    public static final String TAG = "Battery Saver";
    /**
     * Holds the time of the last accepted click on the elapsedRealtime clock. The start value of 0
     * lets the first click through.
     */
    private long mLastClickTime = 0;

    ImageView Circle;
    Animation CircleAnimation;
    Context context = this;


    RelativeLayout LYJunk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fgs_activity_fsreport);


        //memory
        TXfreeram = findViewById(R.id.tx_ram_fsr);


        //junk cleaner
        txjnk = findViewById(R.id.tx_jnk_fsr);
        // The static junk text is read only at creation, so a later change to it shows only when
        // the screen is rebuilt.
        txjnk.setText(JunkCleanActivity.jnkString + " " + getString(R.string.junk_cleaned));

        txtempi = findViewById(R.id.tx_tempi_fsr);


        //temperature
        Tempprogbar = findViewById(R.id.prbartemp_fsr);


        //settings shortcuts
        BtnSettingdisplayaa = findViewById(R.id.btn_disp_set_fsr);
        BtnSettingdisplaybb = findViewById(R.id.btn_dispset_bb_psr);
        Btnbluetoothset = findViewById(R.id.btn_blueth_fsr);
        BtnWifiSet  = findViewById(R.id.btn_wifiset_fsr);

        BtnMobileData = findViewById(R.id.btn_mobiledata_fsr);
        BtnbtryUsage = findViewById(R.id.btn_btryusage_fsr);


        btnBack = findViewById(R.id.btn_back_fs);


        BtnSettingdisplayaa.setOnClickListener(this);
        BtnSettingdisplaybb.setOnClickListener(this);
        Btnbluetoothset.setOnClickListener(this);
        BtnWifiSet.setOnClickListener(this);

        BtnMobileData.setOnClickListener(this);
        BtnbtryUsage.setOnClickListener(this);

        btnBack.setOnClickListener(this);


        lyBlutooth = findViewById(R.id.ly_blueth_fsr);
        lyMobileData = findViewById(R.id.ly_mobiledata_fsr);
        lyWifi = findViewById(R.id.ly_wifi_fsr);

        Circle = findViewById(R.id.img_circle_psr);
        Circle.setImageResource(R.drawable.circle_of_sheild_png);
        CircleAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_anim);
        Circle.startAnimation(CircleAnimation);
        // This runs on every creation, so reopening or recreating the report also overwrites the
        // stored hour.
        saveRunHour();


        LYJunk = findViewById(R.id.rlyout_junk);
        // Below KitKat the junk row is hidden, though its text was already set above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            LYJunk.setVisibility(View.GONE);
        }

        showFreeRam();

    }


    private void showFreeRam() {
        //Get MemoryInfo Object
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        formattedFreeRam = Formatter.formatFileSize(getBaseContext(), memoryInfo.availMem);
        // Megabytes and then gigabytes of 1000, the units of formattedFreeRam. For 2,000,000,000 bytes,
        // 2000 / 1000 prints 2.00 with the free-RAM suffix.
        double freeRamMb = memoryInfo.availMem / 1000000.0;

        // The string resource is appended to the pattern, so the output is two decimals followed
        // by that text.
        DecimalFormat precision = new DecimalFormat("0.00"+ getString(R.string.tx_ram_free_now));
        // If the layout lacks the view, the RAM text is simply left unset.
        if (TXfreeram != null) {
            TXfreeram.setText(precision.format(freeRamMb / 1000));
        }


    }





    /**
     * Writes the current two-digit hour to the same preferences file and key that FSActivity
     * reads. commit saves synchronously, on the UI thread, before onCreate goes on.
     */
    private void saveRunHour() {

        String currentHour = android.text.format.DateFormat.format("HH", new java.util.Date(new Date().getTime())).toString();
        SharedPreferences prefs = context.getSharedPreferences("com.master.phone.cleaner", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("cfdateFSR", currentHour);
        editor.commit();

    }


    //blueth
    private void checkBluetooth() {

        // getDefaultAdapter returns null on devices without Bluetooth; the row stays hidden then.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            lyBlutooth.setVisibility(View.VISIBLE);
        } else {
            lyBlutooth.setVisibility(View.GONE);
        }

    }
    //network
    private static boolean wifiConnected = false;
    /**
     * These flags are static, so the last result is shared by all instances. Both are written only
     * when a network is connected; otherwise they keep their previous values.
     */
    private static boolean mobileConnected = false;

    private void checkNetworkConnection() {

        // Both rows are hidden first, so a row shown on an earlier onStart disappears when no
        // network is connected now.
        lyWifi.setVisibility(View.GONE);
        lyMobileData.setVisibility(View.GONE);

        ConnectivityManager connMgr = (ConnectivityManager)   getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {

            // connected to the internet

            wifiConnected = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            // getActiveNetworkInfo describes the single default network, so its one type sets at
            // most one of the two flags.
            mobileConnected = networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;

            if (wifiConnected) {
                // if connected with wifi
                lyWifi.setVisibility(View.VISIBLE);

                if (mobileConnected) {
                    // If wifi and mobile data on

                    lyMobileData.setVisibility(View.VISIBLE);

                }


            }else if(mobileConnected){
                lyMobileData.setVisibility(View.VISIBLE);
            }else{
                //not on wifi and mobile data
                lyWifi.setVisibility(View.GONE);
                lyMobileData.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // A click less than 1000 ms after the last accepted one is dropped. For example, clicks at
        // 5000 and 5600 ms run only the first. The time is updated only for accepted clicks.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {


            // Both display buttons open the same settings page.
            case R.id.btn_disp_set_fsr:
            case R.id.btn_dispset_bb_psr:
                Opensettingsdisplay();
                break;

            case R.id.btn_blueth_fsr:
                Opensettingsbluetooth();
                break;

            case R.id.btn_wifiset_fsr:
                Opensettingswifi();
                break;

            case R.id.btn_mobiledata_fsr:
                OpensettingsMobileData();
                break;


            case R.id.btn_back_fs:
                goHome();
                break;

            case R.id.btn_btryusage_fsr:
                // Opens the system battery usage screen.
                Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                startActivity(intent);
                break;

            default:
                break;
        }

    }


    /**
     * The class is inner, not static, so it can write the activity's temperature field and views
     * directly.
     */
    class BatteryInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The extra is in tenths of a degree Celsius, and integer division drops the fraction:
            // 374 becomes 37. A missing extra gives 0.
            temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
            if (Tempprogbar != null) {
                // The bar is scaled from 0 to 50 degrees, so 37 fills 74% of it. ProgressBar
                // clamps higher values to full.
                Tempprogbar.setMax(50);
                Tempprogbar.setProgress(temperature);
            }
            txtempi.setText(getString(R.string.textTemperature) + " " + temperature + " °C");


        }
    }


    /**
     * One receiver instance is reused: registered in each onStart and unregistered in each onStop.
     */
    private BroadcastReceiver mBatInfoReceiver = new BatteryInfoReceiver();

    private void registerBatteryReceiver() {

        // ACTION_BATTERY_CHANGED is sticky, so the current battery state arrives right after
        // registering. The temperature therefore shows without waiting for a change.
        registerReceiver(mBatInfoReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));  // only for temperature sensor


    }


    private void Opensettingsdisplay() {
        final Intent sIntent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
        startActivity(sIntent);
    }

    private void Opensettingsbluetooth() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(intent);
    }


    private void Opensettingswifi() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    private void OpensettingsMobileData() {
        Intent it = new Intent(Intent.ACTION_MAIN);
        // Names a settings activity by class name; devices whose settings app lacks it get a
        // message instead.
        it.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(it);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "not found on this device", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        // This runs on each return to the screen, for example after a settings shortcut, so the
        // rows follow any link change made there.
        checkNetworkConnection();
        checkBluetooth();
        registerBatteryReceiver();
    }


    @Override
    public void onStop() {
        // This must pair with the onStart registration, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(mBatInfoReceiver);
        super.onStop();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // goHome finishes the activity, and the key is then also passed to the default
            // handling.
            goHome();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goHome() {

        // CLEAR_TOP removes activities above an existing main activity, and finish drops the
        // report, so back from the main screen does not return here.
        Intent i = new Intent(FSReport.this, Majestic_MainActivity_Studio.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

}
