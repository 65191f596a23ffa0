/*
 * Sends the full-scan entry straight on to the RAM booster. It reads the hour string that FSReport
 * stores under "cfdateFSR". Whichever branch the check takes, it starts RBProActi with
 * "fromfstoRB" set to "FS" and finishes itself.
 */
package com.master.phone.cleaner.fulldevicescanactivities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.newrambooster.RBProActi;
import com.master.phone.cleaner.reportsactivities.Already_CC;

import java.util.Date;

public class FSActivity extends AppCompatActivity {
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.fgs_activity_fs);

        SharedPreferences prefs = context.getSharedPreferences("com.master.phone.cleaner", Context.MODE_PRIVATE);
        // An empty default means FSReport has never saved a run hour on this device.
        String storedHour = prefs.getString("cfdateFSR", "");

        // The comparison uses two-digit 24-hour strings, so a run stored at 14:05 gives "14" and
        // matches any later time from 14:00 to 14:59.
        if ("".equals(storedHour)) {
            //open go to rambooster
            startscan();

        } else {
            //entry rambooster
            String currentHour = android.text.format.DateFormat.format("HH", new java.util.Date(new Date().getTime())).toString();
            //recent clean check vs time
            if (storedHour.equals(currentHour)) {
                startscan();
            } else {
                //hour not same
                startscan();
            }
        }

    }


    /**
     * Opens the already-cleaned report with the same flags and finishes this screen.
     */
    private void launchccleaned() {
        Intent i = new Intent(FSActivity.this, Already_CC.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }


    private void startscan() {
        // The extra tells RBProActi the request came from the full scan. CLEAR_TOP drops any
        // activities above an existing RBProActi, and finish removes this screen from the back
        // stack.
        Intent i = new Intent(FSActivity.this, RBProActi.class).putExtra("fromfstoRB", "FS");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

}
