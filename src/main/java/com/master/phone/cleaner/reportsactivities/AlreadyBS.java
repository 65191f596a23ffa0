/*
 * Builds a static result screen in which a chasing-dots spinner and a shimmering headline show at
 * once and every button goes through one onClick. Clicks that come within one second of the
 * previous accepted click are dropped. Both home buttons fall back to the default back behaviour.
 * The other three buttons start DTMain, RBActivity or MStudio_CleaningReport and finish this
 * screen.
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

import com.github.ybq.android.spinkit.style.ChasingDots;
import com.master.phone.cleaner.MStudio_CleaningReport;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.newrambooster.RBActivity;
import com.master.phone.cleaner.testingofdevice.DTMain;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

/**
 * Shown when battery saving was already done. It offers home, more, boost and device-test actions,
 * and the tick and button rows start hidden and appear a second later.
 */
public class AlreadyBS extends AppCompatActivity implements View.OnClickListener{
    ImageView Circle;
    Animation CircleAnimation;
    LinearLayout btnDT, btnhome, btnmore, btnhomebig, btnPboost, LyBtns, LyTick;
    Shimmer shimmer;
    private ShimmerTextView shimmerTextView;
    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime; the starting 0 lets the
     * first click through, since uptime since boot already exceeds one second.
     */
    private long mLastClickTime = 0;
    Context mcontext = this;
    private ProgressBar progressWave;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultalreadysaved);

        progressWave = findViewById(R.id.ProbWave_alreadybs);
        progressWave.setIndeterminateDrawable(new ChasingDots());
        LyTick = findViewById(R.id.ly_tick_alreadyBs);
        LyTick.setVisibility(View.GONE);

        Circle = findViewById(R.id.img_circle_alreadybs);

        shimmerTextView = findViewById(R.id.textView3);
        shimmer = new Shimmer();
        shimmer.start(shimmerTextView);

        LyBtns = findViewById(R.id.ly_btn_alreadybs);
        LyBtns.setVisibility(View.GONE);
        // The tick and the button row appear once the spinner has run for a second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LyTick.setVisibility(View.VISIBLE);
                LyBtns.setVisibility(View.VISIBLE);
            }
        }, 1000);
        btnhome = findViewById(R.id.btn_home_alreadybs);
        btnmore = findViewById(R.id.btn_more_alreadybs);
        btnPboost = findViewById(R.id.btn_pboost_alreadybs);
        btnhomebig = findViewById(R.id.btn_homebig_alreadybs);
        btnDT = findViewById(R.id.btn_dt_alreadybs);


        btnhome.setOnClickListener(this);
        btnmore.setOnClickListener(this);
        btnPboost.setOnClickListener(this);
        btnhomebig.setOnClickListener(this);
        btnDT.setOnClickListener(this);

    }



    @Override
    public void onClick(View v) {
        // Debounce: with mLastClickTime at 5,000 ms, a click at 5,600 ms is dropped (600 < 1000),
        // and one at 6,000 ms is handled and becomes the new mark.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {
            case R.id.btn_home_alreadybs:
            case R.id.btn_homebig_alreadybs:
                // super.onBackPressed gives the default back behaviour, which finishes this
                // activity and returns to whatever lies below it.
                super.onBackPressed();
                break;

            case R.id.btn_dt_alreadybs:
                Intent intent = new Intent(this, DTMain.class);
                // CLEAR_TOP reuses an existing DTMain or RBActivity in the task by clearing what
                // sits above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;

            case R.id.btn_pboost_alreadybs:
                Intent ii = new Intent(this, RBActivity.class);
                ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ii);
                finish();
                break;

            case R.id.btn_more_alreadybs:
                Intent i = new Intent(this, MStudio_CleaningReport.class);
                // This case uses CLEAR_TASK instead, so MStudio_CleaningReport starts in an
                // emptied task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
                break;
        }

    }
}
