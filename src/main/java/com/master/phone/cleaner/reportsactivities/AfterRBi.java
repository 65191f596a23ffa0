/*
 * Shows the RAM booster result in a plainer form: a shimmering label with the available memory in
 * gigabytes and a "more to do" line, with no animation and no automatic exit. The back button and
 * the back key call goBack, which replaces the task with MStudio_CleaningReport, passes "from" =
 * "RBiActivity", and finishes this screen.
 */
package com.master.phone.cleaner.reportsactivities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.MStudio_CleaningReport;
import com.master.phone.cleaner.R;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.text.DecimalFormat;

public class AfterRBi extends AppCompatActivity {
    LinearLayout BtnBack;
    Shimmer shimmer;
    String formattedFreeRam;
    TextView TxMore;
    ShimmerTextView junk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rgs_resultoframbooster);
        TxMore = findViewById(R.id.tx_more_afterrbi);
        junk = findViewById(R.id.tx_junk_afterrbi);
        shimmer = new Shimmer();
        shimmer.start(junk);
        BtnBack = findViewById(R.id.btn_back_afterrbi);
        BtnBack.setOnClickListener(new AfterRBiBackClickListener());
        showFreeRam();
        TxMore.setText(getString(R.string.tx_more_to_do));
    }

    private void showFreeRam() {
        android.app.ActivityManager activityManager = (android.app.ActivityManager) getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
        android.app.ActivityManager.MemoryInfo memoryInfo = new android.app.ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Kept in the field only; the label is computed from availMem.
        formattedFreeRam = Formatter.formatFileSize(getBaseContext(), memoryInfo.availMem);
        // The conversion matches AfterRBPro: megabytes and then gigabytes of 1000. For example,
        // 2,117,152,000 bytes gives 2117.152, and the label shows 2.12 before the resource suffix.
        double freeRamMb = memoryInfo.availMem / 1000000.0;
        // Unlike AfterRBPro, the pattern's suffix is only the resource string, with no second
        // line.
        DecimalFormat decimalFormat = new DecimalFormat("0.00" + getString(R.string.tx_ram_free_now));
        if (junk != null) {
            junk.setText((decimalFormat.format(freeRamMb / 1000)));
        }
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        // The key stays unconsumed, so the default back handling from super.onKeyDown follows
        // goBack.
        return super.onKeyDown(i, keyEvent);
    }

    class AfterRBiBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            goBack();
        }
    }

    private void goBack() {
        // The application context is used here, and starting an activity from a non-activity
        // context requires NEW_TASK; CLEAR_TASK then removes the existing task's activities.
        Intent intent = new Intent(getApplicationContext(), MStudio_CleaningReport.class).putExtra("from", "RBiActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }
}
