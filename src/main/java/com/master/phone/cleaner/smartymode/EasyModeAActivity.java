/*
 * Wires four buttons to one onClick that starts, by view id, the boost, junk clean, battery saver
 * or cooler activity. This screen stays on the back stack under whichever activity it starts.
 */
package com.master.phone.cleaner.smartymode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.cpucooleractivities.CCjActivity;
import com.master.phone.cleaner.newrambooster.RBActivity;
import com.master.phone.cleaner.powersaveractivities.BSMain;
import com.master.phone.cleaner.ui.JunkCleanActivity;

/**
 * Easy mode: four big buttons for phone boost, junk clean, battery saver and cooler.
 */
public class EasyModeAActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_mode);
        setTitle(R.string.em_title);
        findViewById(R.id.btn_boost_em).setOnClickListener(this);
        findViewById(R.id.btn_junk_em).setOnClickListener(this);
        findViewById(R.id.btn_battery_em).setOnClickListener(this);
        findViewById(R.id.btn_cooler_em).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the four buttons wired in onCreate reach here; any other id would start nothing.
        switch (v.getId()) {
            case R.id.btn_boost_em:
                startActivity(new Intent(this, RBActivity.class));
                break;
            case R.id.btn_junk_em:
                startActivity(new Intent(this, JunkCleanActivity.class));
                break;
            case R.id.btn_battery_em:
                startActivity(new Intent(this, BSMain.class));
                break;
            case R.id.btn_cooler_em:
                startActivity(new Intent(this, CCjActivity.class));
                break;
        }
    }
}
