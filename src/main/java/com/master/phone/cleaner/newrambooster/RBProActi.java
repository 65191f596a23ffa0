/*
 * Shows one of two timed progress screens and then opens a report screen. With the "fromfstoRB"
 * extra it loops a battery animation and opens AfterCD after five seconds. Without it, it reads
 * the running tasks and plays a boost animation. When that animation ends, a KillProgressHandler
 * takes one task per 1001 message, shows its app name and icon through onTaskStart, kills its
 * background processes and finally opens AfterRBPro. The animation listener, onTaskStart and the
 * handler share mCurrent, mTotalCount, itemDelayTime and isDestory, and onStop cancels pending
 * work and finishes the activity.
 */
package com.master.phone.cleaner.newrambooster;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.master.phone.cleaner.Majestic_MainActivity_Studio;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.reportsactivities.AfterCD;
import com.master.phone.cleaner.reportsactivities.AfterRBPro;
import com.master.phone.cleaner.util.ContextUtil;
import com.quavoza.DialogUtils;

import java.util.List;
import java.util.Locale;

public class RBProActi extends AppCompatActivity {
    private static final int maxNum = 70;
    LottieAnimationView lottieAnimationView;
    LinearLayout root_layout, Lyrocket;
    String formattedFreeRam;
    TextView tvCleanState;
    Animation RockAnim;
    /**
     * Index of the next task in tasksList and the count of tasks already handled; it rises by one
     * per task, in onTaskStart or, if that throws, in the handler.
     */
    public int mCurrent = 0;
    ImageView app_icon;
    TextView txtprocess, txRbAA, txRbBB, txRbCC;
    /**
     * Running tasks, at most 20, filled only on the boost path; the handler reads it by mCurrent.
     */
    List<RunningTaskInfo> tasksList;
    private ImageView imgRBa;
    private ImageView imgRBb;
    private ImageView imgRBc;
    private ProgressBar probarA;
    private ProgressBar probarB;
    private ProgressBar probarC;
    private ProgressBar progressWave;
    private int probarStatusA = 5;
    private int probarStatusB = 5;
    private int probarStatusC = 5;
    private int probarStatusEnd = 0;
    private int probarStatusEndbb = 0;
    /**
     * Created once, when the boost animation first ends; it stays null on the battery path, so
     * pauseHibernating and resumeHibernating do nothing there.
     */
    private KillProgressHandler handler;
    private Handler finishHandler = new Handler();
    private ActivityManager manager;
    /**
     * Set by onDestroy or by the handler after the last task; the handler then opens the result on
     * its next message.
     */
    public boolean isDestory;
    /**
     * Milliseconds between kill steps, starting at 300; the animation listener may raise it.
     */
    public long itemDelayTime = 300;
    /**
     * Total shown in the state text; set from tasksList.size() each time the kill animation ends.
     */
    private int mTotalCount = 0;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ramboosterpro);
        ContextUtil.hideStatusBar(this);
        root_layout = findViewById(R.id.root_layout);
        lottieAnimationView = findViewById(R.id.lottie_animation);
        progressWave = findViewById(R.id.probar_wave_rb);
        progressWave.setIndeterminateDrawable(new DoubleBounce());
        probarA = findViewById(R.id.probar_rb_a);
        probarB = findViewById(R.id.probar_rb_b);
        probarC = findViewById(R.id.probar_rb_c);
        txRbAA = findViewById(R.id.tx_rb_aa);
        txRbBB = findViewById(R.id.tx_rb_bb);
        txRbCC = findViewById(R.id.tx_rb_cc);
        imgRBa = findViewById(R.id.img_rb_a);
        imgRBb = findViewById(R.id.img_rb_b);
        imgRBc = findViewById(R.id.img_rb_c);
        txtprocess = findViewById(R.id.tx_rb_pro);
        tvCleanState = findViewById(R.id.tx_clean_state);
        app_icon = findViewById(R.id.cleaning_img);
        // Only the presence of the extra matters here, not its value. showResult repeats this same
        // test to pick the result screen.
        if (getIntent().getStringExtra("fromfstoRB") != null) {
            txtprocess.setText(getString(R.string.tx_analyze));
            root_layout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            lottieAnimationView.setImageAssetsFolder("images/");
            lottieAnimationView.setAnimation("battary_animation.json");
            lottieAnimationView.playAnimation();
            lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @SuppressLint("NewApi")
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    lottieAnimationView.resumeAnimation();

                }
            });
            // The extra is non-null in this branch, so after 5000 ms showResult always goes to
            // openCoolDownReport.
            finishHandler.postDelayed(new Runnable() {
                @SuppressLint("NewApi")
                @Override
                public void run() {
                    showResult();
                }
            }, 5000);
        } else {
            // The cast needs the root layout's background to be an AnimationDrawable; its frames
            // cross-fade in over 1000 ms and out over 2000 ms until the listener stops it.
            AnimationDrawable rbBackgroundlayout = (AnimationDrawable) root_layout.getBackground();
            rbBackgroundlayout.setEnterFadeDuration(1000);
            rbBackgroundlayout.setExitFadeDuration(2000);
            rbBackgroundlayout.start();
            txtprocess.setText(getString(R.string.tx_obtaining));
            Lyrocket = findViewById(R.id.ly_rb_aa);
            Lyrocket.bringToFront();
            RockAnim = AnimationUtils.loadAnimation(this, R.anim.rb_anim);

            ActivityManager mActivityManager =
                    (ActivityManager) getBaseContext().getSystemService(ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            mActivityManager.getMemoryInfo(memoryInfo);
            formattedFreeRam = Formatter.formatFileSize(getBaseContext(), memoryInfo.availMem);
            manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            tasksList = manager.getRunningTasks(20);
            // Only the front task is checked: when its top activity belongs to this app it is
            // removed, so the loop neither names nor kills this app's own task.
            RunningTaskInfo taskInfo = tasksList.get(0);
            if (taskInfo.topActivity.getPackageName().equals(getPackageName())) {
                tasksList.remove(0);
            }
            lottieAnimationView.setImageAssetsFolder("phoneboost_animation_images/");
            lottieAnimationView.setAnimation("phone_boost.json");
            lottieAnimationView.playAnimation();
            lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Every end, including the kill animation's own, sets and replays killappss,
                    // so that animation repeats for as long as the activity runs.
                    lottieAnimationView.setAnimation("killappss.json");
                    lottieAnimationView.playAnimation();

                    rbBackgroundlayout.stop();

                    // The steps are spread over the kill animation when 300 ms each would end
                    // sooner.
                    long totalTime = lottieAnimationView.getDuration();
                    if (!tasksList.isEmpty() && tasksList.size() * itemDelayTime < totalTime) {
                        // For example, 4 tasks and a 3000 ms animation give 1200 < 3000, so the
                        // delay becomes 750 ms; 12 tasks give 3600, which is not less, so the
                        // delay stays 300.
                        itemDelayTime = totalTime / tasksList.size();
                    }
                    Log.d("xzq", "HibernatingFragment itemDelayTime=: " + itemDelayTime);

                    mTotalCount = tasksList.size();
                    // Message 1001 starts the kill loop. Each handled 1001 processes one task and
                    // posts the next one. The kill animation's replays end here too and leave the
                    // running loop alone, so the result screen opens once.
                    if (handler == null) {
                        handler = new KillProgressHandler();
                        handler.sendEmptyMessage(1001);
                    }
                }
            });
        }
    }

    /**
     * Drops any pending 1001 so the kill loop halts until resumeHibernating reposts it.
     */
    public void pauseHibernating() {
        if (this.handler != null) {
            this.handler.removeMessages(1001);
        }
    }

    /**
     * Removing before sending leaves only one 1001 queued, posted with no delay.
     */
    public void resumeHibernating() {
        if (this.handler != null) {
            this.handler.removeMessages(1001);
            this.handler.sendEmptyMessage(1001);
        }
    }

    /**
     * Updates the screen for one task and counts it. getApplicationInfo throws
     * NameNotFoundException when the package is not installed, which leaves mCurrent unchanged for
     * the caller to handle. A failed icon lookup is only logged, and the label is still shown.
     */
    public void onTaskStart(RunningTaskInfo taskInfo) throws PackageManager.NameNotFoundException {
        String packageName = taskInfo.baseActivity.getPackageName();
        PackageManager packageManager = this.getPackageManager();
        String name = (String) packageManager.getApplicationLabel(
                packageManager.getApplicationInfo(
                        packageName, PackageManager.GET_META_DATA));

        try {
            Drawable ico = getPackageManager().getApplicationIcon(taskInfo.baseActivity.getPackageName());
            app_icon.setImageDrawable(ico);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        txtprocess
                .setText(String.format(getString(R.string.clean_hibernating_app),
                        name));

        String count;
        String current;
        try {
            // The shown index is taken before the increment, so the first of five tasks shows
            // current 0 and count 5; String.valueOf is the fallback if formatting throws.
            count = String.format(Locale.getDefault(), "%d", mTotalCount);
            current = String.format(Locale.getDefault(), "%d", mCurrent);
        } catch (Exception e) {
            count = String.valueOf(mTotalCount);
            current = String.valueOf(mCurrent);
        }
        tvCleanState.setText(
                String.format(getString(R.string.clean_hibernating_state),
                        current, count));

        mCurrent++;
    }


    /**
     * Both targets start their report and then finish this activity.
     */
    private void showResult() {
        if (getIntent().getStringExtra("fromfstoRB") != null) {
            openCoolDownReport();
        } else {
            openBoostReport();
        }
    }

    private void openCoolDownReport() {
        // AfterCD receives the "batterytoCD" extra; both report intents carry
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(this, AfterCD.class).putExtra("batterytoCD", "Sccess");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void openBoostReport() {
        Intent intent = new Intent(this, AfterRBPro.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        // Clearing both handlers cancels the five-second timer and any queued kill step. The
        // finish call then ends the activity whenever it stops being visible, including when a
        // report or the main screen covers it.
        super.onStop();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        finishHandler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it asks through a dialog first.
        SimpleDialogMessage();
    }

    /**
     * Only the negative button closes the activity.
     */
    class ExitDialogListener implements DialogInterface.OnClickListener {

        ExitDialogListener() {
        }

        /**
         * which holds the DialogInterface button constant; every value except BUTTON_NEGATIVE,
         * positive and neutral included, leaves the activity open.
         */
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    finish();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * The positive callback opens the main screen, and once that covers this activity, onStop
     * finishes it; the negative callback does nothing here.
     */
    protected void SimpleDialogMessage() {
        Dialog messageDialog = DialogUtils.createDialogMessage(this,
                "Alert!", "Do you want to close !",
                "Cancel", "Ok", false, new DialogUtils.DialogListener() {
                    @Override
                    public void onPositiveButton() {
                        startActivity(new Intent(RBProActi.this, Majestic_MainActivity_Studio.class));
                    }

                    @Override
                    public void onNegativeButton() {

                    }
                });
        if (messageDialog != null && !messageDialog.isShowing()) {
            messageDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once set, the next handled message goes straight to showResult.
        isDestory = true;
    }

    /**
     * Uses the looper of the thread that creates it. Trace with two tasks: the first 1001 handles
     * task 0 (mCurrent 1) and the second handles task 1 (mCurrent 2). The third finds none left,
     * sets isDestory and reposts, and the fourth opens the report. With an empty list the first
     * message goes straight to the third step.
     */
    private class KillProgressHandler extends Handler {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message other than 1001 also opens the result, as does one that arrives after
            // onDestroy.
            if (isDestory || msg.what != 1001) {
                showResult();
            } else if (mCurrent < tasksList.size()) {
                RunningTaskInfo runningTaskInfo = tasksList.get(mCurrent);
                try {
                    onTaskStart(runningTaskInfo);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // onTaskStart did not count this task, so it is counted here and not retried.
                    mCurrent++;
                }
                try {
                    // Runs even when onTaskStart threw, with the same package name; a failure here
                    // is logged and the loop goes on.
                    manager.killBackgroundProcesses(runningTaskInfo.baseActivity.getPackageName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (itemDelayTime <= 0) {
                    itemDelayTime = 300L;
                }
                sendEmptyMessageDelayed(1001, itemDelayTime);
            } else {
                // When all tasks are done, this sets the flag and reposts a single 1001. That one
                // message then reaches showResult, so the result screen opens once.
                pauseHibernating();
                isDestory = true;
                resumeHibernating();
            }
        }
    }
}
