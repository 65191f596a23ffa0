/*
 * Shows a result screen with a folding-cube progress spinner, then after one second reveals a tick
 * and a row of five buttons. onCreate wires every button to this activity's onClick. onClick drops
 * clicks that come within a second of the last accepted one, then either goes back or starts
 * another screen. The three forward routes start their target with new-task flags and finish this
 * activity, so it does not stay on the back stack.
 */
package com.master.phone.cleaner.reportsactivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.style.FoldingCube;
import com.master.phone.cleaner.MStudio_CleaningReport;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.newrambooster.RBActivity;
import com.master.phone.cleaner.testingofdevice.DTMain;

public class Already_CC extends AppCompatActivity implements View.OnClickListener {

private ProgressBar progressWave;
    LinearLayout LyTick ; ImageView Circle ;  Animation CircleAnimation ; LinearLayout LyBtns ; LinearLayout btnhome ; LinearLayout btnmore
            ; LinearLayout  btnPboost ; LinearLayout  btnhomebig ; LinearLayout btnDT ;

    /**
     * Time of the last accepted click in milliseconds since boot, from
     * SystemClock.elapsedRealtime; starting at 0 lets the first click through unless the device
     * booted less than a second ago.
     */
    private long mLastClickTime = 0;
    Context mcontext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.optimizedalready);
        progressWave = findViewById(R.id.ProbWave_alreadycc);
        // The SpinKit folding-cube drawable replaces the progress bar's default indeterminate
        // animation.
        FoldingCube foldingCube = new FoldingCube();
        progressWave.setIndeterminateDrawable(foldingCube);
        //Tick Anim Thing..
        LyTick = findViewById(R.id.ly_tick_alreadycc) ;
        // The tick and the button row start hidden and appear a second later.
        LyTick.setVisibility(View.GONE);
        Circle = findViewById(R.id.img_circle_alreadycc);
        LyBtns = findViewById(R.id.ly_btn_alreadycc) ;
        LyBtns.setVisibility(View.GONE);
        // The tick and the button row appear once the spinner has run for a second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LyTick.setVisibility(View.VISIBLE);
                LyBtns.setVisibility(View.VISIBLE);
            }
        }, 1000);
        //</<  End Of Tick Anim  >>
        //>> Los 5 Botones de la Actividad:
        btnhome = findViewById(R.id.btn_home_alreadycc) ;
        btnmore = findViewById(R.id.btn_more_alreadycc) ;
        btnPboost = findViewById(R.id.btn_pboost_alreadycc) ;
        btnhomebig = findViewById(R.id.btn_homebig_alreadycc) ;
        btnDT = findViewById(R.id.btn_dt_alreadycc) ;
        //Seteando Onclick Listener de Esos:
        btnhome.setOnClickListener(this);
        btnmore.setOnClickListener(this);
        btnPboost.setOnClickListener(this);
        btnhomebig.setOnClickListener(this);
        btnDT.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A click 999 ms after the last accepted one is dropped, while one at 1000 ms or later is
        // handled and restarts the window; dropped clicks do not move mLastClickTime.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }else {
            mLastClickTime = SystemClock.elapsedRealtime();
        }


        switch (v.getId()){
            case  R.id.btn_dt_alreadycc:
                Intent intentDT = new Intent(Already_CC.this, DTMain.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an instance of the target already in the task is
                // brought forward and the activities above it are closed; finish() then removes
                // this screen as well.
                intentDT.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentDT);
                finish();

                break;
            case  R.id.btn_homebig_alreadycc:
            case  R.id.btn_home_alreadycc:
                // Both home buttons act like the system back key.
                super.onBackPressed();
                break;
            case  R.id.btn_pboost_alreadycc:
                Intent intentPb = new Intent(Already_CC.this, RBActivity.class);
                intentPb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentPb);
                finish();
                break;

            case  R.id.btn_more_alreadycc:
                Intent intentmore = new Intent(Already_CC.this, MStudio_CleaningReport.class);
                // CLEAR_TASK only has an effect together with FLAG_ACTIVITY_NEW_TASK.
                intentmore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentmore);
                finish();
                break;
        }
    }


}
