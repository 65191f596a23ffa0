/*
 * Shows a toolkit menu of eight buttons, each opening a separate activity. onCreateView binds
 * every button to this fragment as its single listener, and onClick debounces taps and dispatches
 * by view id, either launching directly or through a small private helper. onResume writes
 * "Toolkit" into a static title view held by the host activity class. The fragment also implements
 * that activity's back-press listener interface, whose doBack returns the same title, and
 * registerBackListener installs it by casting the host activity.
 */
package com.master.phone.cleaner.mainactivityfragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.master.phone.cleaner.Majestic_MainActivity_Studio;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.RamCleaner_Widgets;
import com.master.phone.cleaner.applicationsharing.AppShareMain;
import com.master.phone.cleaner.batteryactivities.BatteryActivity;
import com.master.phone.cleaner.mobileinformation.DInfoActivity;
import com.master.phone.cleaner.smartactivities.SmartActivity;
import com.master.phone.cleaner.smartymode.EasyModeAActivity;
import com.master.phone.cleaner.testingofdevice.DTMain;
import com.master.phone.cleaner.wallpaperadviser.WallpaperAdviserActivity;

public class TwoFragment extends Fragment implements View.OnClickListener, Majestic_MainActivity_Studio.OnBackPressedListener {

    View view;
    LinearLayout btnEasymodeActi, BtnWidgetActi, BtnSmart, BtnBatteryInfoActi, Btnwall, deviceInfo, DTmain, AppShare;
    /**
     * Elapsed-realtime stamp of the last accepted click, used by onClick to drop taps that come
     * less than a second apart.
     */
    private long mLastClickTime = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        view = inflater.inflate(R.layout.fragment_two, container, false);
        BtnBatteryInfoActi = view.findViewById(R.id.btn_battery_info);
        btnEasymodeActi = view.findViewById(R.id.btn_easy_mode_acti);
        BtnWidgetActi = view.findViewById(R.id.btn_widgets_acti);
        BtnSmart = view.findViewById(R.id.btn_smart_acti);
        Btnwall = view.findViewById(R.id.btn_wall_fragto);
        deviceInfo = view.findViewById(R.id.btn_dinfo_fragto);
        DTmain = view.findViewById(R.id.btn_dt_fragto);
        AppShare = view.findViewById(R.id.btn_shareapi_fragto);


        // All eight buttons share this listener, so a new button needs its id handled in onClick's
        // switch or its taps are ignored.
        BtnBatteryInfoActi.setOnClickListener(this);
        btnEasymodeActi.setOnClickListener(this);
        BtnWidgetActi.setOnClickListener(this);
        BtnSmart.setOnClickListener(this);
        Btnwall.setOnClickListener(this);
        deviceInfo.setOnClickListener(this);
        DTmain.setOnClickListener(this);
        AppShare.setOnClickListener(this);


        return view;
    }

    /**
     * Registers this fragment as the activity's back-press listener.
     */
    public void registerBackListener() {
        ((Majestic_MainActivity_Studio) getActivity()).setOnBackPressedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // tvTitle is a static field on the host class; setting it in onResume renames the title
        // each time this fragment becomes visible again.
        Majestic_MainActivity_Studio.tvTitle.setText("Toolkit");
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks arriving within a second of the previous one
        if (SystemClock.elapsedRealtime() - mLastClickTime >= 1000) {
            mLastClickTime = SystemClock.elapsedRealtime();
            // The activity is fetched once here so the four direct launches below share it.
            FragmentActivity act = getActivity();
            switch (v.getId()) {
                case R.id.btn_easy_mode_acti:
                    openEasyModeActi();
                    break;
                case R.id.btn_widgets_acti:
                    openWidgetActivity();
                    break;
                case R.id.btn_smart_acti:
                    openSmartActi();
                    break;
                case R.id.btn_battery_info:
                    openBatteryInfo();
                    break;
                case R.id.btn_wall_fragto:
                    startActivity(new Intent(act, WallpaperAdviserActivity.class));
                    break;
                case R.id.btn_dinfo_fragto:
                    startActivity(new Intent(act, DInfoActivity.class));

                    break;
                case R.id.btn_dt_fragto:
                    startActivity(new Intent(act, DTMain.class));

                    break;
                case R.id.btn_shareapi_fragto:
                    startActivity(new Intent(act, AppShareMain.class));

                    break;
            }
        }
    }


    /**
     * Each of the four open helpers starts one activity with the host as the context.
     */
    private void openEasyModeActi() {
        startActivity(new Intent(getActivity(), EasyModeAActivity.class));
    }


    private void openWidgetActivity() {
        startActivity(new Intent(getActivity(), RamCleaner_Widgets.class));
    }

    private void openBatteryInfo() {
        startActivity(new Intent(getActivity(), BatteryActivity.class));
    }

    private void openSmartActi() {
        startActivity(new Intent(getActivity(), SmartActivity.class));
    }


    /**
     * Returns the same "Toolkit" title that onResume sets, for the host's back-press handling.
     */
    @Override
    public String doBack() {
        return "Toolkit";
    }
}
