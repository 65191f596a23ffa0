/*
 * Acts as a menu of ten tiles, each starting another screen of the app. onCreate styles the action
 * bar with a white background and a gray title, then registers this activity as every tile's click
 * listener. onClick ignores clicks within a second of the last accepted one and starts the screen
 * matching the tile's id. Screens start without finishing this activity, so back returns to the
 * menu, and the up arrow acts as back.
 */
package com.master.phone.cleaner.smartactivities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;

public class SmartActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout btntesting ;  LinearLayout btnbackup ; LinearLayout btncc ; LinearLayout btnrb;  LinearLayout btnps
            ;  LinearLayout btnbatteryperc ; LinearLayout btnlimit
            ; LinearLayout btnwallpaper ;  LinearLayout btnlock ; LinearLayout Btnds
            ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Paints the action bar with the white color resource.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        // The title is wrapped in an HTML font tag so that Html.fromHtml returns styled text, and
        // the action bar shows the app name in that gray.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=" + "#8c8c8c" + ">" + getString(R.string.app_name) + "</font>"));
        setContentView(R.layout.smart_activity);

        Btnds = findViewById(R.id.btn_ly_ds_smarty) ;
        btnlock = findViewById(R.id.btn_ly_lock_smarty) ;
        btnwallpaper = findViewById(R.id.btn_ly_wallp_smarty) ;
        btnbatteryperc = findViewById(R.id.btn_ly_batteryperc_smarty) ;
        btnlimit  = findViewById(R.id.btn_ly_limit_smarty) ;
        btncc = findViewById(R.id.btn_ly_cc_smarty) ;
        btnbackup = findViewById(R.id.btn_ly_backup_smarty) ;
        btntesting = findViewById(R.id.btn_ly_testing_smarty)  ;
        btnrb = findViewById(R.id.btn_ly_rb_smarty) ;
        btnps = findViewById(R.id.btn_ly_ps_smarty) ;

        Btnds.setOnClickListener(this);
        btnlock.setOnClickListener(this);
        btnwallpaper.setOnClickListener(this);
        btnbatteryperc.setOnClickListener(this);
        btnlimit.setOnClickListener(this);
        btncc.setOnClickListener(this);
        btnbackup.setOnClickListener(this);
        btntesting.setOnClickListener(this);
        btnrb.setOnClickListener(this);
        btnps.setOnClickListener(this);


    }
    /**
     * Milliseconds since boot of the last accepted click, shared by all ten tiles, so a tap on one
     * tile also blocks the others for a second.
     */
    private long mLastClickTime = 0;
    @Override
    public void onClick(View v) {
        // The check runs before the switch, so a too-quick click on any tile is dropped whatever
        // its id.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }else {
            mLastClickTime = SystemClock.elapsedRealtime();
        }


        // An id without a case does nothing here, though the click timestamp has already been
        // updated.
        switch (v.getId()){
            case R.id.btn_ly_ds_smarty:
                startActivity(new Intent(SmartActivity.this, com.master.phone.cleaner.testingofdevice.DTMain.class));
                break;
            case R.id.btn_ly_backup_smarty:
                startActivity(new Intent(SmartActivity.this, com.master.phone.cleaner.applicationsharing.AppShareMain.class));
                break;
            case R.id.btn_ly_cc_smarty:
                startActivity(new Intent(SmartActivity.this, com.master.phone.cleaner.cpucooleractivities.CCjActivity.class));
                break;
            case R.id.btn_ly_rb_smarty:
                startActivity(new Intent(SmartActivity.this,com.master.phone.cleaner.newrambooster.RBActivity.class));
                break;
            case R.id.btn_ly_ps_smarty:
                startActivity(new Intent(SmartActivity.this, com.master.phone.cleaner.powersaveractivities.BSMain.class));
                break;
            case R.id.btn_ly_batteryperc_smarty:
                startActivity(new Intent(SmartActivity.this, com.master.phone.cleaner.smartactivities.BatteryUsageSmartActiviry.class));
                break;
            case R.id.btn_ly_limit_smarty:
                startActivity(new Intent(SmartActivity.this, com.master.phone.cleaner.smartactivities.NetworkLimitSmartActivity.class));
                break;
            case R.id.btn_ly_lock_smarty:
                startActivity(new Intent(SmartActivity.this, com.master.phone.cleaner.wallpaperadviser.WallpaperAdviserActivity.class));
                break;
            case R.id.btn_ly_wallp_smarty:
                openCleanActi();
                break;
            case R.id.btn_ly_testing_smarty:
                startActivity(new Intent(SmartActivity.this, com.master.phone.cleaner.testingofdevice.DTMain.class));
                break;
        }
    }

    /**
     * Chooses the cleaning screen by API level: CCActivity below API 19, JunkCleanActivity from
     * API 19 on, started from the application context and without finishing this menu.
     */
    private void openCleanActi() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            startActivity(new Intent(getApplicationContext(),com.master.phone.cleaner.cpucooleractivities.CCActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(),com.master.phone.cleaner.ui.JunkCleanActivity.class));
        }


    }
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up navigation as handled after the back step.
        super.onBackPressed();
        return true;
    }

}
