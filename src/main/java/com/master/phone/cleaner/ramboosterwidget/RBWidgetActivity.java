/*
 * Shows a spinning fan and a pulse animation for 2.8 seconds. Then, on the Timer's background
 * thread, it asks the system to kill the background processes of running tasks and services and
 * opens the boost result screen. If the screen is paused before then, the timer is cancelled, and
 * neither the kill nor the launch happens.
 */
package com.master.phone.cleaner.ramboosterwidget;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.style.MultiplePulse;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.reportsactivities.RBWidAfter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RBWidgetActivity extends AppCompatActivity {





    /**
     * Caps how many tasks and services are fetched in killBackgroundApps.
     */
    private static final int maxNum = 40;
    ImageView RbFan;
    Animation rotateAnim;
    private ActivityManager manager;
    private ProgressBar progressBar ;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rb_widget_acti);
        RbFan=findViewById(R.id.rb_short_fan);
        rotateAnim= AnimationUtils.loadAnimation(RBWidgetActivity.this,R.anim.rotaion_anim);
        RbFan.startAnimation(rotateAnim); //rotate fan image
        progressBar = findViewById(R.id.spin_kit);//wave
        MultiplePulse multiplePulseDrawable= new MultiplePulse();
        progressBar.setIndeterminateDrawable(multiplePulseDrawable);

        // The kill runs inside the timer task after the delay, so the animation is shown first and
        // the work happens off the UI thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
                         @Override
                         public void run() {
                             killBackgroundApps();
                             Intent intent = new Intent(RBWidgetActivity.this, RBWidAfter.class);
                             // These flags keep the result screen out of the recents list and, in
                             // multi-window mode, place it next to the current one.
                             intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
                             startActivity(intent);
                             RBWidgetActivity.this.finish();
                             timer.cancel();
                         }
                     }, 2800);




    }


    /**
     * Same kill pass as the battery screen: one request per running task's base package and one
     * per running service's package, repeated when a package appears more than once.
     */
    private void killBackgroundApps() {

        manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);//used for killing bg apps
        List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(maxNum);
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(maxNum);
        for (ActivityManager.RunningTaskInfo taskInfo : runningTasks
        ) {
            manager.killBackgroundProcesses(taskInfo.baseActivity.getPackageName());

        }
        for (ActivityManager.RunningServiceInfo serviceInfo : runningServices
        ) {
            manager.killBackgroundProcesses(serviceInfo.service.getPackageName());

        }
    }

    /**
     * Finishes as soon as the screen loses focus, so it is never resumed later; the pending boost
     * is cancelled with it.
     */
    @Override
    public void onPause() {
        super.onPause();
        timer.cancel();
        RBWidgetActivity.this.finish();
    }
}
