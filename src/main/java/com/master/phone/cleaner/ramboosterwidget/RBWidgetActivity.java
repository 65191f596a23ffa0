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

/**
 * Launched from the booster widget; it plays the fan animation, kills background processes, then
 * opens the result screen.
 */
public class RBWidgetActivity extends AppCompatActivity {





    private static final int maxNuma = 40;
    ImageView RbFan;
    Animation rotateAnim;
    private ActivityManager manager;
    private ProgressBar progressBar ;
    private Timer tbb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rb_widget_acti);
        RbFan=findViewById(R.id.rb_short_fan);
        rotateAnim= AnimationUtils.loadAnimation(RBWidgetActivity.this,R.anim.rotaion_anim);
        RbFan.startAnimation(rotateAnim); //rotate fan image
        progressBar = (ProgressBar)findViewById(R.id.spin_kit);//wave
        MultiplePulse multiplePulseDrawable= new MultiplePulse();
        progressBar.setIndeterminateDrawable(multiplePulseDrawable);

        tbb = new Timer();
        // After 2.8 s, kills processes and opens RBWidAfter on the timer thread; the timer cancels
        // itself after this single run.
        tbb.schedule(new TimerTask() {
                         @Override
                         public void run() {
                             SAve();
                             Intent intX1 = new Intent(RBWidgetActivity.this, RBWidAfter.class);
                             // Excluded from recents and launched adjacent where split screen is
                             // supported.
                             intX1.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
                             startActivity(intX1);
                             RBWidgetActivity.this.finish();
                             tbb.cancel();
                         }
                     }, 2800);




    }


    /**
     * Kills background processes for up to 40 running tasks and up to 40 running services.
     */
    private void SAve() {

        manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);//used for killing bg apps
        List<ActivityManager.RunningTaskInfo> droidx = manager.getRunningTasks(maxNuma);
        List<ActivityManager.RunningServiceInfo> androidx = manager.getRunningServices(maxNuma);
        for (ActivityManager.RunningTaskInfo taskInfo : droidx
        ) {
            manager.killBackgroundProcesses(taskInfo.baseActivity.getPackageName());

        }
        for (ActivityManager.RunningServiceInfo serviceInfo : androidx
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
        tbb.cancel();
        RBWidgetActivity.this.finish();
    }
}
