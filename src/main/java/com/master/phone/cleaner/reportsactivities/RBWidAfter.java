/*
 * Shows the device's currently available memory and offers five buttons: close this screen, or
 * jump to another tool screen. onCreate wires the buttons to onClick, fills the free-RAM text
 * through showFreeRam, then stores the application context in ContextUtil. onClick ignores clicks
 * within a second of the last accepted one. Each jump starts its target with new-task and
 * clear-top flags and finishes this activity, and openCleanActi picks between two cleaning screens
 * by API level.
 */
package com.master.phone.cleaner.reportsactivities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.cpucooleractivities.CCActivity;
import com.master.phone.cleaner.newgs_cputemprature.CDMain;
import com.master.phone.cleaner.ui.JunkCleanActivity;
import com.master.phone.cleaner.util.ContextUtil;

import java.text.DecimalFormat;

public class RBWidAfter extends AppCompatActivity implements View.OnClickListener {

    LinearLayout btnfinish ; String   formattedFreeRam ; ImageView   btnpower ; ImageView  btncc ; ImageView btnbs ; ImageView btncd
            ;  TextView txFree ;
    /**
     * Milliseconds since boot of the last accepted click; it is read and updated by the one-second
     * check at the top of onClick.
     */
    private long mLastClickTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rb_widg_after);

        btnfinish = findViewById(R.id.btn_finish_rbwidg);
        btnpower = findViewById(R.id.btn_power_rbwidg);
        btncc = findViewById(R.id.btn_cc_rbwidg);
        btnbs = findViewById(R.id.btn_bs_rbwidg);
        btncd = findViewById(R.id.btn_cd_rbwidg);

        btnfinish.setOnClickListener(this);
        btnpower.setOnClickListener(this);
        btncc.setOnClickListener(this);
        btnbs.setOnClickListener(this);
        btncd.setOnClickListener(this);


        txFree =  findViewById(R.id.tx_ram_rbwidg) ;
        // showFreeRam() runs after txFree is looked up, since it writes into that view.
        showFreeRam();
        // Sets the shared static context only on API 19 (KitKat) and above, the same range in
        // which openCleanActi starts JunkCleanActivity.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.KITKAT){
            ContextUtil.sApplicationContext = getApplicationContext();
        }

    }

    @Override
    public void onClick(View v) {
        // A click less than 1000 ms after the last accepted one returns without any action and
        // leaves the timestamp unchanged.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }else {
            mLastClickTime = SystemClock.elapsedRealtime();
        }


        switch (v.getId()){
            case  R.id.btn_finish_rbwidg:
                // Closes this screen without starting another, so the user returns to whatever was
                // below it in the task.
                finish();
                break;
            case  R.id.btn_power_rbwidg:
                Intent intentPmain = new Intent(RBWidAfter.this, com.master.phone.cleaner.newrambooster.RBActivity.class);
                intentPmain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentPmain);
                finish();
                break;
            case R.id.btn_cc_rbwidg:
                openCleanActi();
                break;
            case R.id.btn_bs_rbwidg:
                Intent intentBm = new Intent(RBWidAfter.this, com.master.phone.cleaner.powersaveractivities.BsOptActi.class);
                intentBm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentBm);
                finish();
                break;
            case R.id.btn_cd_rbwidg:
                Intent intentcd = new Intent(RBWidAfter.this, CDMain.class);
                intentcd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentcd);
                finish();
                break;

        }

    }
    private void openCleanActi() {
        // Below API 19 CCActivity opens instead of JunkCleanActivity; both branches use the same
        // flags and finish this activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            Intent intent = new Intent(RBWidAfter.this, CCActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(RBWidAfter.this, JunkCleanActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }

    private void showFreeRam() {
        ActivityManager am = (ActivityManager) getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills availMem with the number of bytes the system reports as available at
        // this moment.
        am.getMemoryInfo(memoryInfo);
        // formattedFreeRam holds the system-formatted size, but only txFree is shown here.
        formattedFreeRam = Formatter.formatFileSize(getBaseContext(), memoryInfo.availMem);

        // Megabytes and then gigabytes of 1000, the units of formattedFreeRam. For example, 2,117,152,000
        // bytes gives 2117.152 MB, shown as "2.12".
        Double freeRamMb = ((double) memoryInfo.availMem / 1000000);

        // The pattern forces two decimals and appends the localized string resource as a suffix
        // after the number; DecimalFormat rounds with its default half-even mode.
        DecimalFormat df = new DecimalFormat("0.00" + getString(R.string.tx_ram_free_now));
        // Skips writing when the layout has no view with this id, since findViewById then returned
        // null.
        if (txFree != null) {
            txFree.setText(df.format(freeRamMb / 1000));
        }


    }
}
