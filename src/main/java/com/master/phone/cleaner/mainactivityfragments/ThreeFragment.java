/*
 * Shows a device status dashboard with text and progress bars for internal storage, RAM, battery
 * level and temperature, and Wi-Fi signal strength, plus four buttons that each open another
 * activity. onCreateView inflates the layout, looks up every view, starts one shimmer animation on
 * the four headings and makes the fragment the click listener for the buttons. Each onStart reads
 * storage, RAM and Wi-Fi once and registers the battery receiver, and onStop unregisters it, so
 * the battery views follow system broadcasts only while the fragment is started. The inner
 * receiver writes the shared level and temperature fields and the battery views directly.
 */
package com.master.phone.cleaner.mainactivityfragments;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.cpucooleractivities.CCjActivity;
import com.master.phone.cleaner.memoryinformation.DeviceMemory;
import com.master.phone.cleaner.memoryinformation.DeviceMemoryInfo;
import com.master.phone.cleaner.newrambooster.RBActivity;
import com.master.phone.cleaner.powersaveractivities.BSMain;
import com.master.phone.cleaner.smartactivities.NetworkLimitSmartActivity;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.text.DecimalFormat;

public class ThreeFragment extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout, kept after onCreateView returns it.
     */
    View view;
    String formattedFreeRam;
    Shimmer shimmer;
    TextView txtTotal, txtAvail, txtused, freeramtext, totalramtext, usedramtext, textbatterypercent,
            textbatterytemprature, txtwifiReceiving, txtwifiMissing;
    /**
     * Battery temperature in whole degrees Celsius, written only by BatteryInfoReceiver.
     */
    int temperature;
    LinearLayout CleanCC, CleanRB, optiBattery, btnWifi;
    /**
     * Raw battery level from the last battery broadcast, written only by BatteryInfoReceiver.
     */
    int level;
    ShimmerTextView txtInternalStorage, txtRam, txtbattery, txtwifi;
    private ProgressBar progressBar, ramprogressbar, batterprogbar, batteryTempprogbar, wifiprogressbar;
    /**
     * One receiver instance is kept so onStop can unregister exactly the object that
     * registerBatteryReceiver() registered.
     */
    private BroadcastReceiver mBatInfoReceiver = new BatteryInfoReceiver();
    /**
     * Elapsed-realtime stamp of the last accepted click; starting at 0 lets the first click
     * through once the device has been up for more than a second.
     */
    private long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_three, container, false);

        progressBar = view.findViewById(R.id.probar_strg_stmain);
        ramprogressbar = view.findViewById(R.id.probar_ram_stmain);
        batterprogbar = view.findViewById(R.id.probar_btry_stmain);
        batteryTempprogbar = view.findViewById(R.id.probar_temp_stmain);
        wifiprogressbar = view.findViewById(R.id.probar_wifi_stmain);

        txtTotal = view.findViewById(R.id.txt_total_interalstorage_stmain);
        txtAvail = view.findViewById(R.id.txt_free_internalstorage_stmain);
        txtused = view.findViewById(R.id.txt_used_internalstorage_stmain);
        freeramtext = view.findViewById(R.id.txt_free_ram_stmain);
        totalramtext = view.findViewById(R.id.txt_total_ram_stmain);
        usedramtext = view.findViewById(R.id.txt_used_stmain);
        textbatterypercent = view.findViewById(R.id.txt_battery_percent_stmain);
        textbatterytemprature = view.findViewById(R.id.txt_battery_temp_stmain);
        txtwifiReceiving = view.findViewById(R.id.txt_receiving_wifisig_status);
        txtwifiMissing = view.findViewById(R.id.txt_missing_wifisig_status);


        txtInternalStorage = view.findViewById(R.id.txt_internalstorage_shimmer_stmain);
        txtRam = view.findViewById(R.id.txt_ram_shimmer_stmain);
        txtbattery = view.findViewById(R.id.txt_battery_shimmer_stmain);
        txtwifi = view.findViewById(R.id.txt_wifi_shimmer_stmain);

        // A single Shimmer instance drives the animation on all four ShimmerTextViews.
        shimmer = new Shimmer();
        shimmer.start(txtInternalStorage);
        shimmer.start(txtRam);
        shimmer.start(txtbattery);
        shimmer.start(txtwifi);

        CleanCC = view.findViewById(R.id.btn_clean_cc_status);
        CleanRB = view.findViewById(R.id.btn_clean_rb_status);
        optiBattery = view.findViewById(R.id.btn_opti_battery_status);
        btnWifi = view.findViewById(R.id.btn_wifi_status);

        // The four buttons share one listener, and onClick tells them apart by view id.
        CleanCC.setOnClickListener(this);
        CleanRB.setOnClickListener(this);
        optiBattery.setOnClickListener(this);
        btnWifi.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks arriving within a second of the previous one
        if (SystemClock.elapsedRealtime() - mLastClickTime >= 1000) {
            // The stamp moves only on an accepted click, so taps that are ignored do not extend
            // the one-second window.
            mLastClickTime = SystemClock.elapsedRealtime();
            switch (v.getId()) {
                case R.id.btn_clean_cc_status:
                    startActivity(new Intent(getActivity(), CCjActivity.class));
                    break;
                case R.id.btn_clean_rb_status:
                    startActivity(new Intent(getActivity(), RBActivity.class));
                    break;
                case R.id.btn_opti_battery_status:
                    startActivity(new Intent(getActivity(), BSMain.class));
                    break;
                case R.id.btn_wifi_status:
                    startActivity(new Intent(getActivity(), NetworkLimitSmartActivity.class));
                    break;
            }
        }
    }


    @Override
    public void onStart() {
        // Storage, RAM and Wi-Fi are read once per start and are not refreshed while the fragment
        // stays visible; only the battery views get live updates.
        updateInternalMemoryInfo();
        updateRAMInfo();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state to the receiver right away instead of waiting for the next change.
        registerBatteryReceiver();
        UpdateWifiInfo();
        super.onStart();
    }

    @Override
    public void onStop() {
        // Unregisters the same receiver instance that onStart registered on the same activity,
        // keeping each registration paired with one removal.
        getActivity().unregisterReceiver(mBatInfoReceiver);
        super.onStop();
    }

    private void updateInternalMemoryInfo() {

        // Byte counts are turned into readable size strings by Android's Formatter, using the
        // activity context.
        String total = android.text.format.Formatter.formatFileSize(getActivity(),
                DeviceMemoryInfo.getTotalInternalMemorySize());
        String availible = android.text.format.Formatter.formatFileSize(getActivity(),
                DeviceMemoryInfo.getAvailableInternalMemorySize());

        String internalused = android.text.format.Formatter.formatFileSize(getActivity(),
                DeviceMemoryInfo.getUsedInternalMemorySize());


        txtTotal.setText(getString(R.string.tx_trotal) + " " + total + "");
        txtAvail.setText(getString(R.string.tx_free) + " " + availible + "");
        txtused.setText(getString(R.string.tx_used) + ": " + internalused + "");

        // The storage bar takes integer values, so the casts drop any fraction; only the
        // used-to-total ratio decides how full the bar looks.
        int totalMb = (int) DeviceMemory.getInternalStorageSpace();
        int usedMb = (int) DeviceMemory.getInternalUsedSpace();

        // Null checks let a layout without this bar skip the update instead of failing.
        if (progressBar != null) {
            progressBar.setMax(totalMb);
            progressBar.setProgress(usedMb);
        }


    }

    private void updateRAMInfo() {
        double total = 0;
        double used = 0;

        ActivityManager mActivityManager = (ActivityManager) getActivity().getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the MemoryInfo object passed in; availMem and totalMem are byte
        // counts.
        mActivityManager.getMemoryInfo(memoryInfo);

        formattedFreeRam = android.text.format.Formatter.formatFileSize(getActivity().getBaseContext(), memoryInfo.availMem);

        // totalMem exists only from API 16 (Jelly Bean), so total, used and the RAM bar are set
        // only there; older versions get a toast and only the free figure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            DecimalFormat df = new DecimalFormat(" 0.00 GB Total");
            // Megabytes and then gigabytes of 1000. Example: totalMem 4,000,000,000 gives 4000,
            // shown as " 4.00 GB Total".
            total = (memoryInfo.totalMem / 1000000.0);
            DecimalFormat df2 = new DecimalFormat(" 0.00 GB Used");
            // Total and available use the same unit, so the used figure is total minus free.
            used = (memoryInfo.totalMem / 1000000.0) - (memoryInfo.availMem / 1000000.0);

            if (totalramtext != null) {
                totalramtext.setText(df.format(total / 1000));
            }

            if (usedramtext != null) {
                usedramtext.setText(df2.format(used / 1000));
            }

            // Integer division gives whole megabytes for the bar. Example: totalMem 3,999,999,999
            // gives 3999, availMem 1,500,000,000 gives 1500, so max is 3999 and progress is 2499.
            int totalMb = (int) (memoryInfo.totalMem / 1000000);
            int usedMb = (int) ((memoryInfo.totalMem / 1000000) - (memoryInfo.availMem / 1000000));

            if (ramprogressbar != null) {
                ramprogressbar.setMax(totalMb);
                ramprogressbar.setProgress(usedMb);
            }
        } else {
            Toast.makeText(getActivity(), "You have an old version of Andoid that's why total RAM is not showing" + "", Toast.LENGTH_SHORT).show();
        }

        // availMem is present on every API level, so the free figure is set outside the version
        // branch. Example: availMem 1,234,000,000 gives 1234.0, divided by 1000 and shown as "
        // 1.23 GB Free".
        double free = (memoryInfo.availMem / 1000000.0);
        DecimalFormat df1 = new DecimalFormat(" 0.00 GB Free");

        if (freeramtext != null) {
            freeramtext.setText(df1.format(free / 1000));
        }

    }


    private void registerBatteryReceiver() {
        // Registration uses the activity context, which is why onStop unregisters through the
        // activity as well.
        getActivity().registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }


    private void UpdateWifiInfo() {

        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int numberOfLevels = 6;

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Maps RSSI to a level from 0 to 5, so a full signal fills the bar whose maximum is 5 and
        // no bar is reported missing.
        int wifiLevel = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), numberOfLevels);
        // Bars not received out of the five possible. Example: level 3 gives 2 missing.
        int misingsignal = 5 - wifiLevel;

        if (wifiprogressbar != null) {
            // The maximum is reset to 5 on every call so it matches the top level from
            // calculateSignalLevel.
            wifiprogressbar.setMax(5);
            wifiprogressbar.setProgress(wifiLevel);
        }

        if (txtwifiReceiving != null) {
            txtwifiReceiving.setText(getString(R.string.txt_receiving_wifisig) + " " + wifiLevel);
        }

        if (txtwifiMissing != null) {
            txtwifiMissing.setText(getString(R.string.txt_missing_wifisig) + " " + misingsignal);
        }
    }


    /**
     * An inner, non-static class, so onReceive can write the fragment's fields and views directly;
     * it runs on the main thread because it is registered without a handler.
     */
    class BatteryInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras fall back to 0. The level bar's maximum is not set here, so it keeps
            // whatever the layout defines.
            level = intent.getIntExtra("level", 0);
            // The extra is in tenths of a degree, and integer division truncates it. Example: 352
            // becomes 35, which is drawn against the fixed maximum of 50.
            temperature = intent.getIntExtra("temperature", 0) / 10;
            batterprogbar.setProgress(level);

            if (batteryTempprogbar != null) {
                batteryTempprogbar.setMax(50);
                batteryTempprogbar.setProgress(temperature);
            }

            textbatterypercent.setText(getString(R.string.textLevel) + " " + level + " %");
            textbatterytemprature.setText(getString(R.string.textTemperature) + " " + temperature + " \u00b0C");

        }
    }

}
