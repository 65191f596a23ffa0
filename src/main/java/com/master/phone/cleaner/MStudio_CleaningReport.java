/*
 * Shows the result screen after a cleaning run and offers shortcuts into the app's other tools.
 * onCreate colors the status bar, starts a shimmer on the headline, wires nine button rows to
 * onClick, and hides some rows depending on the API level or the "from" extra. onClick drops taps
 * that arrive within a second of the last accepted one and starts the matching tool screen. Back,
 * from either the key or the toolbar arrow, opens the main screen.
 */
package com.master.phone.cleaner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.master.phone.cleaner.applicationsharing.AppShareMain;
import com.master.phone.cleaner.batteryactivities.BatteryActivity;
import com.master.phone.cleaner.cpucooleractivities.CCjActivity;
import com.master.phone.cleaner.mobileinformation.DInfoActivity;
import com.master.phone.cleaner.newrambooster.RBActivity;
import com.master.phone.cleaner.powersaveractivities.BSMain;
import com.master.phone.cleaner.ramtaskmanager.TaskManagerMainActivty;
import com.master.phone.cleaner.testingofdevice.DTMain;
import com.master.phone.cleaner.ui.MemoryCleanActivity;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

public class MStudio_CleaningReport extends AppCompatActivity implements View.OnClickListener {


    LinearLayout btnappshare, msbtnbatterysaverapp, btntaskmanager, btnbooster, btndeviceinfo, msbtnbatteryinfoapp, msbtnhomeapp,btndevicetesting,btnStatus,Btndailwallpapers;
    /**
     * Elapsed-realtime timestamp of the last accepted click; because it starts at 0, the first
     * click goes through once the device has been up for more than a second.
     */
    private long mLastClickTime = 0;
    ImageView iv_back;
    ShimmerTextView tv;
    private Shimmer shimmer;

    /**
     * The back key is passed to onBackPressed before the default key handling runs as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.succesfullydone);

        // The status bar color set below only shows once translucent status is cleared and the
        // window draws system bar backgrounds, so these two flag changes must come first.
        Window window = this.getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));

        tv= findViewById(R.id.txt_succbold_sd);
        shimmer = new Shimmer();
        shimmer.start(tv);

        iv_back = findViewById(R.id.iv_back);
        btnappshare = findViewById(R.id.btn_apps_share_sdone);
        msbtnbatterysaverapp = findViewById(R.id.btn_battery_saver_sdone);
        btntaskmanager = findViewById(R.id.btn_task_manager_sdone);
        btnbooster = findViewById(R.id.btn_booster_sdone);
        btndeviceinfo = findViewById(R.id.btn_device_info_sdone);
        msbtnbatteryinfoapp = findViewById(R.id.btn_battery_info_sdone);
        msbtnhomeapp = findViewById(R.id.btn_home_sdone);
        btnStatus=findViewById(R.id.btn_status_sdone);
        btndevicetesting=findViewById(R.id.btn_device_testing_sdone);

        btnappshare.setOnClickListener(this);
        msbtnbatterysaverapp.setOnClickListener(this);
        btntaskmanager.setOnClickListener(this);
        btnbooster.setOnClickListener(this);
        btndeviceinfo.setOnClickListener(this);
        msbtnbatteryinfoapp.setOnClickListener(this);
        msbtnhomeapp.setOnClickListener(this);
        btnStatus.setOnClickListener(this);
        btndevicetesting.setOnClickListener(this);

        // From Android N on, the task manager row is hidden, so its click case can only be reached
        // below N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            btntaskmanager.setVisibility(View.GONE);
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // When the extra from equals "CCActivity", seven rows and the tvfunanduseful view are
        // hidden, leaving only device info and device testing among the shortcuts; a null or any
        // other value keeps every row.
        final String from = getIntent().getStringExtra("from");
        if(from!=null && from.equals("CCActivity")){
            findViewById(R.id.btn_home_sdone).setVisibility(View.GONE);
            findViewById(R.id.btn_status_sdone).setVisibility(View.GONE);
            findViewById(R.id.btn_battery_saver_sdone).setVisibility(View.GONE);
            findViewById(R.id.btn_task_manager_sdone).setVisibility(View.GONE);
            findViewById(R.id.btn_apps_share_sdone).setVisibility(View.GONE);
            findViewById(R.id.btn_battery_info_sdone).setVisibility(View.GONE);
            findViewById(R.id.btn_booster_sdone).setVisibility(View.GONE);
            findViewById(R.id.tvfunanduseful).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Ignored taps don't update mLastClickTime: after an accepted tap at 5000 ms, a tap at
        // 5600 ms (600 < 1000) is dropped and one at 6100 ms (1100) is handled.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
        } else {
            mLastClickTime = SystemClock.elapsedRealtime();
            switch (v.getId()) {
                case R.id.btn_apps_share_sdone:
                    startActivity(new Intent(this, AppShareMain.class));
                    break;
                case R.id.btn_battery_saver_sdone:
                    startActivity(new Intent(this, BSMain.class));
                    break;
                case R.id.btn_task_manager_sdone:

                    // Above KitKat (API 19) this opens MemoryCleanActivity, otherwise
                    // TaskManagerMainActivty; since the row is gone from N on, only API 20 to 23
                    // reach the first branch.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        startActivity(new Intent(this, MemoryCleanActivity.class));
                    } else {
                        startActivity(new Intent(this, TaskManagerMainActivty.class));
                    }
                    break;
                case R.id.btn_booster_sdone:
                    startActivity(new Intent(this, RBActivity.class));
                    break;
                case R.id.btn_device_info_sdone:
                    startActivity(new Intent(this, DInfoActivity.class));

                    break;
                case R.id.btn_battery_info_sdone:
                    startActivity(new Intent(this, BatteryActivity.class));

                    break;
                case R.id.btn_home_sdone:
                    Intent intent = new Intent(this, Majestic_MainActivity_Studio.class);
                    // CLEAR_TOP removes activities stacked above an existing main screen in the
                    // task, and finish closes this report so it is not left behind.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.btn_status_sdone:
                    startActivity(new Intent(this, CCjActivity.class));
                    break;
                case R.id.btn_device_testing_sdone:
                    startActivity(new Intent(this, DTMain.class));
                    break;
            }

        }
    }

    /**
     * Opens a store listing through the market: scheme, falling back to the https Play Store page
     * when no installed app handles that URI.
     */
    private void opendailywallp() {
        try {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
                    .parse("market://details?id=com.love.prank"));
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri
                            .parse("https://play.google.com/store/apps/details?id=com.love.prank"));
            startActivity(goToMarket);
        }
    }

    /**
     * Replaces the default back behavior: there is no super call and no finish, so only a new
     * main-screen activity is started on top of this one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Majestic_MainActivity_Studio.class));

    }
}
