/*
 * Shows the cooler result: a junk-cleaned line built from JunkCleanActivity.jnkString, a "more to
 * do" line and the finish Lottie animation, while an interstitial ad loads in the background.
 * goBack decides how to leave. The ad is shown only when the intent extra "datatoCC" equals
 * "successs" and an ad has loaded, and the move to Majestic_MainActivity_Studio then waits for the
 * ad to be dismissed. Every other case starts that activity at once with "from" set to
 * "CCActivity" in a cleared task. mInterstitialAd is the state shared between the load callback
 * and goBack.
 */
package com.master.phone.cleaner.reportsactivities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.master.phone.cleaner.DialogCustom;
import com.master.phone.cleaner.Majestic_MainActivity_Studio;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.applicationsharing.AppData;
import com.master.phone.cleaner.ui.JunkCleanActivity;

/**
 * Cooler result screen. It leaves by itself when the finish animation ends, or earlier through the
 * back button or back key, and all three paths go through goBack.
 */
public class AfterCC extends AppCompatActivity {
    LinearLayout BtnBack;
    TextView TxMore, junk;
    LottieAnimationView lottieAnimationView;
    /**
     * Null until a load succeeds, and null again after the ad is shown, fails to show or fails to
     * load; goBack branches on it.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultofcpucooler);
        lottieAnimationView = findViewById(R.id.lottie_animation);
        TxMore = findViewById(R.id.tx_more_aftercc);
        junk = findViewById(R.id.tx_junk_aftercc);
        BtnBack = findViewById(R.id.btn_back_aftercc);
        BtnBack.setOnClickListener(new AfterCCBackClickListener());

        // jnkString is a static field read at creation time.
        junk.setText(JunkCleanActivity.jnkString + " " + getString(R.string.junk_cleaned));
        TxMore.setText(getString(R.string.tx_more_to_do));
        // Lottie loads this name from the app's assets.
        lottieAnimationView.setAnimation("finnish.json");
        lottieAnimationView.playAnimation();
        // The ad is requested after the animation starts and is used only if it has loaded by the
        // time goBack runs.
        requestInterstitialAd();
        // Animation end is the automatic exit; with a loaded ad, it shows the ad instead of
        // leaving at once.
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
            // The key is used up here, so it does not also reach onBackPressed's exit dialog.
            goBack();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    private void goBack() {

        // Only the exact value "successs" enables the ad; a missing extra or any other value goes
        // straight to the main screen.
        String message = getIntent().getStringExtra("datatoCC");
        if (message != null && message.equals("successs")) {
            if (mInterstitialAd != null) {

                // Navigation is deferred to onAdDismissedFullScreenContent, or to a second goBack
                // call if showing fails.
                mInterstitialAd.show(AfterCC.this);

            } else {
                // NEW_TASK with CLEAR_TASK starts the main activity in an emptied task, so back
                // from it cannot return to this screen.
                Intent intent = new Intent(getApplicationContext(), Majestic_MainActivity_Studio.class).putExtra("from", "CCActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

        } else {
            // Same exit as the no-ad branch above.
            Intent intent = new Intent(getApplicationContext(), Majestic_MainActivity_Studio.class).putExtra("from", "CCActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }


    }

    @Override
    public void onBackPressed() {
        // Builds DialogCustom's confirmation instead of finishing; what confirming does is left to
        // DialogCustom.
        DialogCustom.build("Warning", "Are you sure to exit?", AfterCC.this);
    }

    class AfterCCBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            goBack();
        }
    }


    /**
     * A default AdRequest with no extras.
     */
    private void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        // The result arrives asynchronously. Until onAdLoaded runs, mInterstitialAd stays null and
        // goBack takes the no-ad path.
        InterstitialAd.load(AfterCC.this, AppData.getContext().getString(R.string.admob_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // From here on, goBack's ad branch can be taken.
                        mInterstitialAd = interstitialAd;
                        Log.i("checkload", "onAdLoaded");

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // After the ad closes, the screen leaves exactly as goBack's no-ad
                                // path does.
                                Intent intent = new Intent(getApplicationContext(), Majestic_MainActivity_Studio.class).putExtra("from", "CCActivity");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("checkload", "The ad failed to show.");
                                // Leaves on the no-ad path instead of keeping the unusable ad.
                                mInterstitialAd = null;
                                goBack();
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
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        // Clearing the reference keeps goBack on the no-ad path after a failed
                        // load.
                        mInterstitialAd = null;

                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
