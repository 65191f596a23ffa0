/*
 * Shows the device's memory figures and runs two RAM boost flows, each asking the system to kill
 * background processes and then opening a report screen. onCreate wires the views and swaps the
 * handler for a ProgressHandler, and onStart fills the labels and progress bars from
 * ActivityManager.MemoryInfo. Tapping the circular bar sends the first handler message, which
 * steps the vertical bar to 100 and then schedules AfterRBi one second later. The quick button
 * instead schedules AfterCC three seconds later. The handler, the timer field and progressStatus
 * are shared by these paths, and onStop clears them and finishes the screen.
 */
package com.master.phone.cleaner.newrambooster;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.ramboosterwidget.RBWidgetActivity;
import com.master.phone.cleaner.reportsactivities.AfterCC;
import com.master.phone.cleaner.reportsactivities.AfterRBi;
import com.master.phone.cleaner.ui.JunkCleanActivity;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RBActivity extends AppCompatActivity {
    Shimmer shimmer;
    LinearLayout boosterForTranslate;
    Animation RockAnim;
    Animation fadeAnim;
    ProgressBar ramprogressbar;
    private ShimmerTextView TxUseRamPerc;
    private TextView txtObtainingRAM;
    private ActivityManager manager;
    ProgressBar btn_progres_freeeram;
    ProgressBar btn_progres_freeram;
    ProgressBar btn_progres_totlram;
    ProgressBar btn_progres_usedram;
    String formattedFreeRam;
    LinearLayout btnrbpoweract;
    LinearLayout btnquickrb;
    private TextView freeramtext;
    /**
     * Upper bound passed to getRunningTasks and getRunningServices by the quick boost, against
     * maxNum for the full boost.
     */
    private static final int quickMaxNum = 15;
    /**
     * Starts as a plain Handler on the constructing thread, and setUpProgressHandler replaces it
     * in onCreate. BoostClickListener, ProgressHandler and onStop all go through this field, so it
     * must hold the ProgressHandler before any boost tap.
     */
    private Handler handler = new Handler();
    /**
     * Holds only the most recently scheduled report timer, which is the one onStop cancels.
     */
    private Timer timer;
    private ProgressBar progressBar;
    /**
     * Count of steps taken by ProgressHandler, from 0 to 100; nothing in this class resets it.
     */
    private int progressStatus = 0;
    private TextView infoLabel;
    private static final int maxNum = 80;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rambooster);
        // The firstshort flag limits the shortcut request to the first launch, and commit writes
        // the flag synchronously before the rest of setup runs.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean shortcutAdded=pref.getBoolean("firstshort", false);
        if(!shortcutAdded){
            addShortcut();
            SharedPreferences.Editor edit = pref.edit();
            edit.putBoolean("firstshort", true);
            edit.commit();
        }
        // Must run before any click listener can post to handler, because BoostClickListener sends
        // its message through that field.
        setUpProgressHandler();
        boosterForTranslate = findViewById(R.id.lyo_rockets_trans_rb);
        RockAnim = AnimationUtils.loadAnimation(this, R.anim.rock_anim);
        // The rocket layout is drawn above its siblings but stays hidden until a boost tap shows
        // it and starts RockAnim.
        boosterForTranslate.bringToFront();
        boosterForTranslate.setVisibility(View.GONE);
        this.ramprogressbar = findViewById(R.id.cir_prbar_rb);
        ramprogressbar.setOnClickListener(new BoostClickListener());
        fadeAnim = AnimationUtils.loadAnimation(this, R.anim.fade_anim);
        addListenerOnBtnRBAct();
        addListenerOnBtnRBquick();
        progressBar = findViewById(R.id.vertical_progressbar);
        freeramtext = findViewById(R.id.tx_free_rb);
        infoLabel = findViewById(R.id.infoLabela);
        TxUseRamPerc = findViewById(R.id.tx_used_ramper_rb);
        shimmer = new Shimmer();
        shimmer.start(TxUseRamPerc);
        txtObtainingRAM = findViewById(R.id.txt_obtaining_ram_rb);
        btn_progres_freeeram = findViewById(R.id.btn_progres_freeeram);
        btn_progres_freeram = findViewById(R.id.btn_progres_freeram);
        btn_progres_totlram = findViewById(R.id.btn_progres_totlram);
        btn_progres_usedram = findViewById(R.id.btn_progres_usedram);
        this.manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager activityManager = (ActivityManager) getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        this.formattedFreeRam = Formatter.formatFileSize(getBaseContext(), memoryInfo.availMem);
        TextView txt = findViewById(R.id.text_free_ram_rb);
        // Megabytes and then gigabytes of 1000, the units of formattedFreeRam. For example, 2,117,152,000
        // bytes gives 2117.152, and 2117.152 / 1000 shows as "2.12 GB Free RAM".
        double freeMegs = (memoryInfo.availMem / 1000000.0);
        DecimalFormat format = new DecimalFormat("0.00 GB Free RAM");
        // The null check lets the layout omit this view. Because onStart runs after onCreate,
        // Raminfoother later replaces this GB text with MB text in the same view.
        if (txt != null)
            txt.setText(format.format(freeMegs / 1000));

    }

    // Asks the launcher to add a home screen shortcut to the quick boost widget activity.
    private void addShortcut() {
        Intent intent = new Intent(this, RBWidgetActivity.class);
        // The widget activity is kept out of the recents list and, where the system supports
        // multi-window, launched in an adjacent window.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
            Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
        Intent shortcut = new Intent();
        // The legacy INSTALL_SHORTCUT broadcast carries the target intent, label and icon; whether
        // a shortcut appears depends on the launcher that receives it.
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.quick_boost));shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.mipmap.ic_rbs_shortss));shortcut.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        sendBroadcast(shortcut);
    }
    private void setUpProgressHandler() {
        this.handler = new ProgressHandler();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This drops any pending progress step and report timer, so neither can open a report
        // after the screen is stopped.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) timer.cancel();
        // Finishing here ends the activity once it is stopped, so coming back creates it again
        // from onCreate.
        finish();
    }

    private void openReportLater() {
        timer = new Timer();
        // The task runs on the Timer's own background thread after a 1000 ms delay, not on the UI
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(RBActivity.this, AfterRBi.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    RBActivity.this.finish();
                // Cancelling inside the task ends the timer thread after this single run.
                timer.cancel();
            }
        }, 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Raminfo runs first, setting the percentage, the progress bars and the shared junk-clean
        // text before Raminfoother fills the remaining labels.
        Raminfo();
        Raminfoother();
    }

    private void Raminfoother() {
        ActivityManager manager = (ActivityManager) getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);
        this.formattedFreeRam = Formatter.formatFileSize(getBaseContext(), memoryInfo.availMem);
        TextView tx_total = findViewById(R.id.txt_total_ram_rb);
        TextView txt = findViewById(R.id.text_free_ram_rb);
        TextView tx_used = findViewById(R.id.txt_used_ram_rb);
        TextView tx_thresh = findViewById(R.id.txt_threshold_ram_rb);

        // Megabytes of 1000. For example, 2,117,152,000 bytes gives 2117.152, shown as
        // "2117.15 MB Free RAM".
        double freeMegs = memoryInfo.availMem / 1000000.0;
        DecimalFormat format = new DecimalFormat("0.00 MB Free RAM");
        if (txt != null)
            txt.setText(format.format(freeMegs));
        // totalMem is read only on Jelly Bean and later; on older versions only the free RAM text
        // is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Used is total minus free in megabytes, then divided by 1000 for gigabytes: 4000 −
            // 1000 = 3000 MB, shown as "3.00 GB Used RAM".
            double usedMegs = (memoryInfo.totalMem / 1000000.0) - (memoryInfo.availMem / 1000000.0);
            DecimalFormat usedFormat = new DecimalFormat("0.00 GB Used RAM");
            if (tx_used != null)
                tx_used.setText(usedFormat.format(usedMegs / 1000));
            double totalMegs = memoryInfo.totalMem / 1000000.0;
            DecimalFormat totalFormat = new DecimalFormat("0.00 GB Total RAM");
            if (tx_total != null)
                tx_total.setText(totalFormat.format(totalMegs / 1000));
            // threshold is the available-memory level at which the system treats memory as low,
            // shown here in gigabytes of 1000.
            double thresh = memoryInfo.threshold / 1000000.0;
            DecimalFormat threshFormat = new DecimalFormat("0.00 GB");
            if (tx_thresh != null)
                tx_thresh.setText(threshFormat.format(thresh / 1000));

        }
    }

    private void Raminfo() {
        ActivityManager manager = (ActivityManager) getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);
        this.formattedFreeRam = Formatter.formatFileSize(getBaseContext(), memoryInfo.availMem);
        double freeMegs = memoryInfo.availMem / 1000000.0;
        DecimalFormat format = new DecimalFormat("0.00 GB Free RAM");
        if (freeramtext != null) {
            freeramtext.setText(format.format(freeMegs / 1000));
            // Stores the shown free RAM text in a static field of JunkCleanActivity, which is
            // state shared outside this activity.
            JunkCleanActivity.jnkString = freeramtext.getText().toString();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Megabytes of 1000, with long division before the int cast. For example, totalMem
            // 4,000,000,000 and availMem 1,000,000,000 give totalMegs 4000 and usedMegs 3000.
            int totalMegs = (int) (memoryInfo.totalMem / 1000000L);
            int usedMegs = (int) ((memoryInfo.totalMem / 1000000L) - (memoryInfo.availMem / 1000000L));
            // The multiply by 100 is done in long before dividing, so the percent is truncated
            // toward zero: 3,000,000,000 × 100 / 4,000,000,000 gives 75.
            int usedPercent = (int) (((memoryInfo.totalMem - memoryInfo.availMem) *100L)/ memoryInfo.totalMem);
            if (TxUseRamPerc != null)
                TxUseRamPerc.setText(usedPercent +" %");
            if (ramprogressbar != null) {
                // With the numbers above, the circle shows 3000 of 4000. The side bars use fixed
                // relations: total shows 3997 of 4000, used shows 3000 of 4000, and both free bars
                // show 1000 against a max of 3000.
                ramprogressbar.setMax(totalMegs);
                ramprogressbar.setProgress(usedMegs);
                btn_progres_totlram.setMax(totalMegs);
                btn_progres_totlram.setProgress(totalMegs - 3);
                btn_progres_freeram.setMax(usedMegs);
                btn_progres_freeram.setProgress(totalMegs - usedMegs);
                btn_progres_usedram.setMax(totalMegs);
                btn_progres_usedram.setProgress(usedMegs);
                btn_progres_freeeram.setMax(usedMegs);
                btn_progres_freeeram.setProgress(totalMegs - usedMegs);
            }
        }
    }
    private void addListenerOnBtnRBAct() {
        btnrbpoweract = findViewById(R.id.btn_rb_power_act);
        btnrbpoweract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RBActivity.this, RBProActi.class);
                startActivity(intent);
            }
        });
    }
    private void addListenerOnBtnRBquick() {
        btnquickrb = findViewById(R.id.btn_rb_quick);
        btnquickrb.setOnClickListener(new QuickBoostClickListener());
    }
    // Steps the vertical progress bar every 50 ms; at 100 it opens the report screen.
    class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Below 100, each message posts the next one 50 ms later before incrementing, so the
            // bar reaches 100 after 100 steps, roughly five seconds.
            if (progressStatus < 100) {
                handler.sendEmptyMessageDelayed(0, 50);
                progressStatus = progressStatus + 1;
                progressBar.setProgress(progressStatus);
                infoLabel.setText(progressStatus + "/" + progressBar.getMax());
            }
            // At status 99 the block above has already posted one more message and raised the
            // count to 100. This check then runs in the same call and removeCallbacksAndMessages
            // drops that message, so openReportLater is called once.
            if (progressStatus == 100) {
                handler.removeCallbacksAndMessages(null);
                ramprogressbar.clearAnimation();
                openReportLater();
            }
        }
    }
    class QuickBoostClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            boosterForTranslate.setVisibility(View.VISIBLE);
            boosterForTranslate.startAnimation(RockAnim);
            ramprogressbar.startAnimation(fadeAnim);
            // The button is disabled only while the kill loops below run synchronously on the UI
            // thread, and is enabled again right after.
            view.setEnabled(false);
            // Both lists hold at most quickMaxNum entries, so packages beyond that limit are left alone.
            List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(quickMaxNum);
            List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(quickMaxNum);
            for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTasks) {
                // Each call takes a package name, so a package found in both lists is passed more
                // than once.
                manager.killBackgroundProcesses(runningTaskInfo.baseActivity.getPackageName());
            }
            for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {
                manager.killBackgroundProcesses(runningServiceInfo.service.getPackageName());
            }
            view.setEnabled(true);
            freeramtext.setText(getString(R.string.releasing_ram));
            TxUseRamPerc.setText(getString(R.string.hold));
            txtObtainingRAM.setText(getString(R.string.tx_obtaining));
            // Invisible views take no clicks, so neither button can be tapped again while the
            // report timer is pending.
            btnrbpoweract.setVisibility(View.INVISIBLE);
            btnquickrb.setVisibility(View.INVISIBLE);
            // Unlike the full boost, no handler message is sent here, so the vertical bar does not
            // move and the report comes only from this timer.
            openQuickReportLater();
        }
    }
    class BoostClickListener implements View.OnClickListener {
            @Override public void onClick(View view) {
                // This first message starts ProgressHandler's 50 ms loop. The report timer is
                // scheduled by the handler when the count reaches 100, not by this listener.
                handler.sendEmptyMessage(0);
                boosterForTranslate.setVisibility(View.VISIBLE);
                boosterForTranslate.startAnimation(RockAnim);
                ramprogressbar.startAnimation(fadeAnim);
                view.setEnabled(false);
                // Up to maxNum (80) tasks and services are read here, compared with 15 for the
                // quick boost.
                List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(maxNum);
                List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(maxNum);
                for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTasks) {
                    manager.killBackgroundProcesses(runningTaskInfo.baseActivity.getPackageName());
                }
                for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {
                    manager.killBackgroundProcesses(runningServiceInfo.service.getPackageName());
                }
                view.setEnabled(true);
                freeramtext.setText(getString(R.string.releasing_ram));
                TxUseRamPerc.setText(getString(R.string.hold));
                txtObtainingRAM.setText(getString(R.string.tx_obtaining));
                btnrbpoweract.setVisibility(View.INVISIBLE);
                btnquickrb.setVisibility(View.INVISIBLE);
            }
        }
    private void openQuickReportLater() {
        // Overwrites the timer field, so onStop cancels this 3000 ms timer rather than any earlier
        // one.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                    // Opens the AfterCC report, where the full boost opens AfterRBi.
                    Intent intent = new Intent(RBActivity.this, AfterCC.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    RBActivity.this.finish();
                timer.cancel();
            }
        }, 3000);
    }
}
