/*
 * Plays a scan animation, then a finishing animation, then closes itself. When the first Lottie
 * view ends, its listener starts the second view, pauses the first and sets the secured text. When
 * the second view ends, its listener calls finish. The image button closes the screen at once,
 * while the back key opens a confirmation dialog instead of the default close.
 */
package com.master.phone.cleaner.fulldevicescanactivities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.master.phone.cleaner.DialogCustom;
import com.master.phone.cleaner.R;

public class SecurityActivity extends AppCompatActivity {

    LottieAnimationView lottieAnimationView,lottieAnimationViewFinish;
    ImageView in_back;
    TextView tv_security;

    @Override
    public void onBackPressed() {
        // super is not called, so the back key by itself never closes this screen; the dialog is
        // built with this activity.
        DialogCustom.build("Warning","Are you sure to exit?",SecurityActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_security);

        // getSupportActionBar returns null when the theme has no action bar. The caught exception
        // lets the screen continue without hiding anything.
        try {
            getSupportActionBar().hide();
        } catch (NullPointerException e) {
        }
        lottieAnimationView = findViewById(R.id.lottie_animation);
        in_back = findViewById(R.id.in_back);
        lottieAnimationViewFinish = findViewById(R.id.lottie_animation_finish);

        tv_security = findViewById(R.id.tv_security);

        in_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //virus_scan_images
        lottieAnimationView.setImageAssetsFolder("virus_scan_images/");
        // Images referenced by virus_scan.json are looked up in the virus_scan_images folder of
        // the app's assets.
        lottieAnimationView.setAnimation("virus_scan.json");
        lottieAnimationView.playAnimation();

        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lottieAnimationViewFinish.setAnimation("finnish.json");
                lottieAnimationViewFinish.playAnimation();
                lottieAnimationView.pauseAnimation();

                // This is plain text, not a string resource, so it is not translated.
                tv_security.setText("Phone Secured!");
            }
        });

        lottieAnimationViewFinish.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Because the screen closes after the second animation, it lasts as long as both
                // animations together.
                finish();
            }
        });



        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 5000);
    }


}
