/*
 * Shows the device-scan result, whose only action is leaving. The back button and the back key
 * both call goBack, which starts Majestic_MainActivity_Studio with NEW_TASK and CLEAR_TOP and
 * finishes this activity.
 */
package com.master.phone.cleaner.reportsactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.Majestic_MainActivity_Studio;
import com.master.phone.cleaner.R;

public class AfterFS extends AppCompatActivity {
    LinearLayout BtnBack;
    /**
     * Never assigned in this class.
     */
    LinearLayout layAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultdevicescan);

        BtnBack = findViewById(R.id.btn_back_afterfs);
        BtnBack.setOnClickListener(new AfterFSBackClickListener());
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        // The key is not consumed, so the default back handling from super.onKeyDown still runs
        // after goBack.
        return super.onKeyDown(i, keyEvent);
    }

    class AfterFSBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            goBack();
        }
    }
    private void goBack() {
        Intent intent = new Intent(AfterFS.this, Majestic_MainActivity_Studio.class);
        // CLEAR_TOP returns to an existing main activity in the task by removing what sits above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
