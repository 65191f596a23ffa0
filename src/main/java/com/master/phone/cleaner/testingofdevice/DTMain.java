/*
 * Acts as the menu of device tests. Seven buttons share one click handler, which drops taps that
 * come within a second of the last accepted one and starts the matching test screen. Each test
 * opens at once except the microphone test, which first checks the record-audio permission through
 * EasyPermissions. If the permission is missing, the system answer comes back through
 * onRequestPermissionsResult into onPermissionsGranted, which opens the test, or into
 * onPermissionsDenied, which offers the app settings when the denial is permanent. The action-bar
 * up arrow behaves like back.
 */
package com.master.phone.cleaner.testingofdevice;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.testingofdevice.touch.TouchMainActivity;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class DTMain extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private static final String TAG = "DTMain";

    Toolbar toolbar;
    /**
     * Every one of these buttons uses this activity as its listener, so onClick tells them apart
     * by view id.
     */
    Button btnWifiTest, BtnRGB, BtnSpeakerstest, BtnBlackScreenTest, BtnTouchTest, BtnVibraTest, btnTestmicrophone;

    // constant for permission request
    private static final int RC_MIC_PERM = 111;

    /**
     * Elapsed-realtime milliseconds of the last accepted tap; starting at zero lets the first tap
     * through, since time since boot is already well over a second.
     */
    private long mLastClickTime = 0;

    // array for our microphone permissions
    private String[] permissionArray = {Manifest.permission.RECORD_AUDIO};
    private AdView adView;
    private NativeAdsManager manager;
    private NativeAdScrollView nativeAdScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set up the actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar is styled before setContentView, and the title is wrapped in a font tag
        // so that Html.fromHtml renders it in white.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.mainbtnsss)));
        getSupportActionBar().setTitle(Html.fromHtml("<font color=#ffffff>" + getString(R.string.tx_device_testing) + "</font>"));
        setContentView(R.layout.allinonedevicetesting);

        // The views are looked up only after setContentView, because before that findViewById has
        // no layout to search.
        btnWifiTest = findViewById(R.id.btn_test_wifi_dtt);
        BtnRGB = findViewById(R.id.btn_rgb_test_dt);
        BtnSpeakerstest = findViewById(R.id.btn_speakers_test_dt);
        BtnBlackScreenTest = findViewById(R.id.btn_black_test_dt);
        BtnTouchTest = findViewById(R.id.btn_touch_dt);
        BtnVibraTest = findViewById(R.id.btn_vibration_dt);
        btnTestmicrophone = findViewById(R.id.btn_test_mic_dt);

        btnWifiTest.setOnClickListener(this);
        BtnRGB.setOnClickListener(this);
        BtnSpeakerstest.setOnClickListener(this);
        BtnBlackScreenTest.setOnClickListener(this);
        BtnTouchTest.setOnClickListener(this);
        BtnVibraTest.setOnClickListener(this);
        btnTestmicrophone.setOnClickListener(this);

    }


    //OnClickListner for Button clicks
    @Override
    public void onClick(View v) {
        // A tap at 10,500 ms after one accepted at 10,000 ms gives 500 < 1000 and is ignored, so a
        // quick double tap cannot open the same test twice; the time updates only for accepted
        // taps.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.btn_test_wifi_dtt:
                openWifiTesting();
                break;
            case R.id.btn_rgb_test_dt:
                openRgb();
                break;
            case R.id.btn_speakers_test_dt:
                openSpeakerTest();
                break;
            case R.id.btn_test_mic_dt:
                startMicro();
                break;
            case R.id.btn_black_test_dt:
                openBlackTest();
                break;
            case R.id.btn_touch_dt:
                openTouchTest();
                break;
            case R.id.btn_vibration_dt:
                openVibraTest();
                break;

        }
    }

    //Start the Microphone test through permission
    private void startMicro() {
        // If RECORD_AUDIO is already granted, the test starts at once. Otherwise the request shows
        // the rationale string and is tagged with RC_MIC_PERM, and the answer arrives later
        // through the permission callbacks.
        if (EasyPermissions.hasPermissions(this, permissionArray)) {
            // already have permission, start microphone test
            startActivity(new Intent(this, MicrophoneTestActivity.class));
        } else {
            // do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_mic), RC_MIC_PERM, permissionArray);

        }
    }

    //Open the Wifi Status Checker Activity
    private void openWifiTesting() {
        Intent intent = new Intent(this, TESTWifiActivity.class);
        startActivity(intent);
    }

    //Open the RGB Test Activity
    private void openRgb() {
        Intent intent = new Intent(this, RGBTestActivity.class);
        startActivity(intent);
    }

    //Open the SpeakerTest Activity
    private void openSpeakerTest() {
        Intent intent = new Intent(this, SpeakersTestActivity.class);
        startActivity(intent);
    }

    //Open the BlackScreenTest Activity
    private void openBlackTest() {
        Intent intent = new Intent(this, BlackScreenTestActivity.class);
        startActivity(intent);
    }

    //Open the TouchTest Activity
    private void openTouchTest() {
        Intent intent = new Intent(this, TouchMainActivity.class);
        startActivity(intent);
    }

    //Open the VibraTest Activity
    private void openVibraTest() {
        Intent intent = new Intent(this, VibraTestActivity.class);
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // let EasyPermissions handle the permission result
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // requestCode is not checked because the microphone request is the only one this screen
        // makes.
        startActivity(new Intent(this, MicrophoneTestActivity.class));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());

        // check whether permission is denied permanently or not; if so, offer the app's settings
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog lets the user grant the permission by hand. A denial that is not
            // permanent is only logged, and the next tap asks again.
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up navigation as handled once the back action has run.
        super.onBackPressed();
        return true;
    }
}
