/*
 * Shows internal storage totals, used and free space and a percentage ring, and offers a start
 * button that leads to cleaning. A click, filtered to at most one per second, shows the
 * interstitial ad when one is loaded; otherwise it calls start. start opens CCActivity below
 * KitKat, JunkCleanActivity when external storage write permission is held, or asks for that
 * permission. The permission result travels through onRequestPermissionsResult to EasyPermissions,
 * which calls onPermissionsGranted or onPermissionsDenied.
 */
package com.master.phone.cleaner.cpucooleractivities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdsManager;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.memoryinformation.DeviceMemory;
import com.master.phone.cleaner.memoryinformation.DeviceMemoryInfo;
import com.master.phone.cleaner.ui.JunkCleanActivity;
import com.master.phone.cleaner.util.ContextUtil;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CCjActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private NativeAdsManager manager;
    private InterstitialAd interstitialAd;
    private static final String TAG = "CCj";
    TextView Txtfree;
    Shimmer shimmer;
    private static final int RC_STORAGE_PERM = 123;
    Button btnstart;
    private NativeAdScrollView nativeAdScrollView;
    private DonutProgress progressIndicator;
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; starting at 0 lets the
     * first click through once a second has passed since boot.
     */
    private long mLastClickTime = 0;
    private String[] permissionArray = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ShimmerTextView usedSpacepercentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.secondstorage);
        // The click listener is this activity itself; onClick tells buttons apart by view id.
        btnstart = findViewById(R.id.btn_start_ccj);
        btnstart.setOnClickListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Set on KitKat and above, the versions on which start can open JunkCleanActivity.
            ContextUtil.sApplicationContext = getApplicationContext();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks under 1000 ms apart are ignored: with the last click at 5000, a click at 5600
        // returns here and one at 6200 is handled.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {

            case R.id.btn_start_ccj:
                // When an ad is shown, start is not called from this click.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else
                    start();
                break;

        }
    }

    private void start() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Unlike the widget route, no flags or finish() are used, so Back returns to this
            // screen.
            startActivity(new Intent(this, CCActivity.class));

        } else  if (EasyPermissions.hasPermissions(this, permissionArray)) {
            Intent sIntent = new Intent(this, JunkCleanActivity.class);
            startActivity(sIntent);
        } else {
// Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), RC_STORAGE_PERM, permissionArray);
        }
    }

    @Override
    public void onStart() {
        // Runs on each onStart, so the figures are re-read whenever the screen comes back into
        // view.
        updateInternalMemoryInfo();
        super.onStart();
    }

    private void updateInternalMemoryInfo() {
        TextView totalText = findViewById(R.id.tv_total_mem_ccj);
        TextView usedText = findViewById(R.id.tv_used_mem_ccj);

        TextView freeMbText = findViewById(R.id.tv_free_mem_ccj);
        usedSpacepercentText = findViewById(R.id.tv_percent_ccj);
        // A new Shimmer is created on every onStart and started on the same view again, after the
        // previous one is cancelled.
        if (shimmer != null) shimmer.cancel();
        shimmer = new Shimmer();
        shimmer.start(usedSpacepercentText);

        Txtfree = findViewById(R.id.tv_freegb_ccj);
        progressIndicator = findViewById(R.id.progbar_ccj);
        // Values are cast to int, so fractions are dropped, e.g. 57.8 % shows as 57 %.
        int progressValue = (int) DeviceMemory.getInternalUsedSpacepercnt();
        int totalMemMb = (int) DeviceMemory.getInternalStorageSpace();
        int usedMemprogress = (int) DeviceMemory.getInternalUsedSpace();
        int freeMemMb = (int) DeviceMemory.getInternalFreeSpace();
        String totalMemory = Formatter.formatFileSize(this, DeviceMemoryInfo.getTotalInternalMemorySize());
        String useSpace = Formatter.formatFileSize(this, DeviceMemoryInfo.getUsedInternalMemorySize());
        // Free space is shown twice: formatted here into Txtfree and as a raw MB count in
        // freeMbText.
        String Freemem = Formatter.formatFileSize(this, DeviceMemoryInfo.getAvailableInternalMemorySize());

        totalText.setText(" " + totalMemory);
        usedText.setText(" " + useSpace);
        Txtfree.setText(" " + Freemem);

        if (usedSpacepercentText != null) {
            usedSpacepercentText.setText(progressValue + " %");
        }

        if (freeMbText != null) {
            freeMbText.setText(freeMemMb + "  MB");
        }
        if (progressIndicator != null) {

            // The ring's maximum is total space and its progress is used space, so it fills by the
            // used share.
            progressIndicator.setMax(totalMemMb);
            progressIndicator.setProgress(usedMemprogress);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
// Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // Opens JunkCleanActivity for any request code and leaves this screen on the back stack.
        Intent sIntent = new Intent(this, JunkCleanActivity.class);
        startActivity(sIntent);

    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Logs e.g. onPermissionsDenied:123:1 for one refused permission.
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
// Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // If so, the app's settings screen is offered.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the toolbar up arrow as a back press; returning true marks the navigation as
        // handled.
        super.onBackPressed();
        return true;

    }

}
