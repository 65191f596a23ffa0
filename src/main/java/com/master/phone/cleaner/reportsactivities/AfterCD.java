/*
 * Shows the full-scan result: a slowly rotating snow image, a shimmering success line and the
 * finish animation. The line changes to "Battery State Optimized" when the intent's "batterytoCD"
 * extra is "Sccess". An interstitial is requested at creation into interstitialAd. goBack is
 * reached from the animation end, the back button and the back key. It shows that ad if it has
 * loaded and finishes once the ad closes or fails, and otherwise it just finishes.
 * loadInterstitialAd fills mInterstitialAd with its own callbacks, and goBack does not read that
 * field.
 */
package com.master.phone.cleaner.reportsactivities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.applicationsharing.AppData;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

public class AfterCD extends AppCompatActivity {
    /**
     * Set by loadAd when an ad arrives and read by goBack; while it is null, goBack simply
     * finishes.
     */
    private InterstitialAd interstitialAd;
    private InterstitialAd mInterstitialAd;

    private static final String TAG = "MyActivity";
    LinearLayout BtnBack;
    ImageView imgSnow;
    Animation rotateAnim;
    private ShimmerTextView textview;
    private Shimmer shimmer;
    LottieAnimationView lottieAnimationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultoffullscan);
        // Requested before the views are set up; if no ad has arrived by the time goBack runs, the
        // screen finishes without one.
        loadAd();
        imgSnow = findViewById(R.id.img_snow_aftercd);
        lottieAnimationView = findViewById(R.id.lottie_animation);

        rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotaion_anim_slow);
        imgSnow.startAnimation(rotateAnim);

        BtnBack = findViewById(R.id.btn_back_aftercd);
        textview = findViewById(R.id.tx_succes_aftercd);
        shimmer = new Shimmer();
        shimmer.start(textview);
        BtnBack.setOnClickListener(new AfterCDBackClickListener());
        String battery = getIntent().getStringExtra("batterytoCD");
        // The extra must equal exactly "Sccess"; a missing extra or any other value keeps the
        // layout's own text.
        if (battery != null && battery.equals("Sccess")) {
            textview.setText("Battery State Optimized");
        }

        // Loaded by name from the app's assets, the same file AfterCC and AfterRBPro play.
        lottieAnimationView.setAnimation("finnish.json");
        lottieAnimationView.playAnimation();
        // When the animation finishes, the screen leaves on its own through goBack.
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                super.onAnimationEnd(animation);
                goBack();
            }
        });
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            // The key is not consumed, so the default back handling from super.onKeyDown also runs
            // after goBack.
            goBack();
        }
        return super.onKeyDown(i, keyEvent);
    }

    class AfterCDBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            goBack();
        }
    }

    private void goBack() {
        // If an ad is available, show it. Otherwise, show the alternative.
        if (interstitialAd != null) {
            interstitialAd.show(AfterCD.this);

            // This replaces the callback set in loadAd, so that callback's handlers no longer run.
            // The reference is cleared here instead, the screen leaves whether or not the ad
            // showed, and a new ad is requested after a dismissal.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // finish is called first, so the new request from loadAd is made while the
                    // activity is already finishing.
                    finish();
                    interstitialAd = null;
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    finish();
                    interstitialAd = null;
                }
            });
        } else {
            // With no loaded ad, finishing returns to whatever activity lies below in the task.
            finish();
        }

    }

    /**
     * Public; called in onCreate and again from goBack after an ad is dismissed, and each
     * successful load replaces interstitialAd.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        String id = getString(R.string.admob_interstitial);
        // Loading uses the application context, while the ad is later shown against this activity
        // in goBack.
        InterstitialAd.load(AppData.getContext(), id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // Until this runs, interstitialAd stays null and goBack finishes without an ad.
                interstitialAd = ad;
                Log.i(TAG, "onAdLoaded");

                // These handlers only clear the reference and log.
                ad.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override

                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when fullscreen content failed to show.
                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                // Keeps goBack on the no-ad path, which finishes immediately.
                interstitialAd = null;

            }
        });

    }


    /**
     * Builds a default request and passes it to loadInterstitialAd, which stores its result in
     * mInterstitialAd rather than in interstitialAd.
     */
    private void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        // Unlike loadAd, this load passes the activity as the context.
        InterstitialAd.load(AfterCD.this, AppData.getContext().getString(R.string.admob_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("checkload", "onAdLoaded");

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Dismissal finishes the activity, while a failure to show only
                                // logs and keeps the reference.
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("checkload", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        mInterstitialAd = null;

                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
