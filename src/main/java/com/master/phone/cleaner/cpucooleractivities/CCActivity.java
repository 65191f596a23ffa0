/*
 * Shows internal storage usage, asks the package manager through reflection to free storage, then
 * plays a timed progress run before moving on. onCreate must find the views and load the animation
 * before cleanit uses them. cleanit calls freeStorageByReflection and starts a worker thread that
 * counts progressStatus from 0 to 100, posting each value to the main thread through handler.
 * onStart then fills the storage texts, replacing the placeholder cleanit wrote. When the posted
 * value 100 arrives, startNextScreen opens BsOptActi if the launching intent carried a DStoCC
 * extra, otherwise the cleaning report.
 */
package com.master.phone.cleaner.cpucooleractivities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.format.Formatter;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.MStudio_CleaningReport;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.memoryinformation.DeviceMemory;
import com.master.phone.cleaner.memoryinformation.DeviceMemoryInfo;
import com.master.phone.cleaner.powersaveractivities.BsOptActi;

import java.lang.reflect.Method;

public class CCActivity extends AppCompatActivity {
    /**
     * Created while the activity is built on the main thread, so the runnables posted to it run on
     * the UI thread.
     */
    private Handler handler = new Handler();
    TextView obtaining;
    Animation animrotateprogressbar;
    private static final int PROGRESS = 1;
    TextView txtprocessing;
    private String[] permissionArray = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String actiDStoCC;
    TextView TxtProgress;
    private ProgressBar progressBar;
    TextView usedSpacepercentText;
    /**
     * Read and written only on the worker thread: the loop increments it and each ProgressUiUpdate
     * copies it when constructed.
     */
    private int progressStatus = 0;
    private ProgressBar progressIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ccleaneractivity);

        obtaining=findViewById(R.id.tv_internal_storage_hd  );
        TxtProgress=findViewById(R.id.txt_progress);
        usedSpacepercentText = findViewById(R.id.cleaner_text_used_memory_percentage);
        txtprocessing=findViewById(R.id.textView8);
        animrotateprogressbar = AnimationUtils.loadAnimation(this, R.anim.rotaion_anim);
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(40);
        // cleanit runs before actiDStoCC is read, but the read happens long before the 100 steps
        // of about 60 ms each finish, so startNextScreen sees the value.
        cleanit();

         actiDStoCC = getIntent().getStringExtra("DStoCC");
    }

    @Override
    public void onStart() {
        updateInternalMemoryInfo();

        super.onStart();
    }


// For calculating internal memory
    private void updateInternalMemoryInfo() {
        TextView totalText = findViewById(R.id.txt_total_internal_mem_cache_cleaner);
        TextView usedText = findViewById(R.id.text_used_internal_mem_clean_cache);
        TextView freeMbText = findViewById(R.id.text_free_internal_mem_clean_cache);
        // progressBar is assigned only here, in onStart, and each posted ProgressUiUpdate writes
        // to it.
        progressBar =  findViewById(R.id.vertical_progressbar_cache_cleaner);
        progressIndicator = findViewById(R.id.circle_progressbar_cache_cleaner_menu);

        // Casting to int drops fractions, so a usage of 57.8 shows as 57 %.
        int progressValue = (int) DeviceMemory.getInternalUsedSpacepercnt();
        int totalMemMb = (int) DeviceMemory.getInternalStorageSpace();
        int usedMemprogress = (int) DeviceMemory.getInternalUsedSpace();
        int freeMemMb = (int) DeviceMemory.getInternalFreeSpace();
        String totalMemory = Formatter.formatFileSize(this, DeviceMemoryInfo.getTotalInternalMemorySize());
        String useSpace = Formatter.formatFileSize(this, DeviceMemoryInfo.getUsedInternalMemorySize());
        totalText.setText(" "+ totalMemory);
        usedText.setText(" "+useSpace);


        if (usedSpacepercentText != null) {
            usedSpacepercentText.setText(progressValue + " %");
        }

        if(freeMbText!=null){
            freeMbText.setText(freeMemMb+"  MB");
        }
        if (progressIndicator != null) {
            // Max and progress both come from DeviceMemory, so the ring fills by the used share of
            // the total.
            progressIndicator.setMax(totalMemMb);
            progressIndicator.setProgress(usedMemprogress);
        }
    }
    private void cleanit() {

        // Looked up here as well, because cleanit runs in onCreate, before onStart assigns this
        // field.
        progressIndicator = findViewById(R.id.circle_progressbar_cache_cleaner_menu);
        Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();
        progressIndicator.startAnimation(animrotateprogressbar);
        Toast.makeText(this, "Cleaning!", Toast.LENGTH_SHORT).show();
        // Placeholder; onStart runs after onCreate and overwrites it with the usage percentage.
        usedSpacepercentText.setText("hold");
        obtaining.setText("obtaining Memory");
        txtprocessing.setText("processing...");
        freeStorageByReflection();
        startProgress();

    }
    private void startProgress() {
        new Thread(new ProgressRunnable()).start();
    }
    /**
     * Takes 100 steps of one increment each with a 60 ms sleep, so the run lasts about 6 seconds.
     */
    class ProgressRunnable implements Runnable {
        @Override
        public void run() {
            while (progressStatus < 100) {
                progressStatus+=1;
                handler.post(new ProgressUiUpdate()); // A new Runnable that can interact with the UI
                try {
                    Thread.sleep(60); // Emulating a long term task
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the loop goes on until progressStatus reaches
                    // 100.
                    e.printStackTrace();
                }
            }
        }
        class ProgressUiUpdate implements Runnable {
            // Taken on the worker when the update is posted, so only the update that posted 100
            // starts the next screen.
            final int status = progressStatus;
            @Override
            public void run() {
                progressBar.setProgress(status);
                TxtProgress.setText(status+"/"+progressBar.getMax());
                if(status==100){
                    startNextScreen();
                }
            }
        }
    }

    private void startNextScreen() {
        // Any non-null DStoCC extra, whatever its text, picks the BsOptActi path.
        if(actiDStoCC!=null){

            Intent i=new Intent(this, BsOptActi.class).putExtra("JCtoBSopt","Sccess");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();

        }else {
            Intent i = new Intent(this, MStudio_CleaningReport.class).putExtra("from", "CCActivity");
            // CLEAR_TASK only has an effect together with NEW_TASK.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
    }


    /**
     * Scans the methods declared on the PackageManager's runtime class and invokes each one named
     * freeStorage with Long.MAX_VALUE and null. An overload with another parameter list, or a
     * refused call, throws, and the empty catch ignores it, so the screen carries on either way.
     */
    private void freeStorageByReflection() {
        PackageManager pm = getPackageManager();
        Method[] methods = pm.getClass().getDeclaredMethods();
        for (Method m : methods) {
            if (m.getName().equals("freeStorage")) {
                try {
                    long desiredBytes = Long.MAX_VALUE;
                    m.invoke(pm, desiredBytes, null);
                } catch (Exception ex) {

                }
            }
        }
    }
}
