/*
 * Runs the main home screen: shortcut buttons that open the RAM booster, junk cleaner, CPU cooler
 * and battery saver screens, a share button, and a "more" dialog with share, rate, more-apps and
 * privacy-policy links. onCreateView wires every button to onClick, requests an interstitial ad
 * through loadAd and, once the mobile ads SDK reports it is initialized, loads a native ad into
 * the template view. onClick ignores taps that come less than a second after the last accepted
 * one, then dispatches by view id. The battery button alone goes through the interstitial: if one
 * is loaded it is shown first and the battery screen opens after it closes, and otherwise the
 * screen opens at once. The interstitialAd field is shared between the load callbacks and onClick
 * and is null whenever no ad is ready.
 */
package com.master.phone.cleaner.mainactivityfragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.master.phone.cleaner.AdsGoogle.NativeTemplateStyle;
import com.master.phone.cleaner.AdsGoogle.TemplateView;
import com.master.phone.cleaner.Majestic_MainActivity_Studio;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.applicationsharing.AppData;
import com.master.phone.cleaner.fulldevicescanactivities.SecurityActivity;
import com.master.phone.cleaner.newgs_cputemprature.CDMain;
import com.master.phone.cleaner.newrambooster.RBActivity;
import com.master.phone.cleaner.powersaveractivities.BSMain;
import com.master.phone.cleaner.reportsactivities.AlreadyBS;
import com.master.phone.cleaner.ui.JunkCleanActivity;
import com.master.phone.cleaner.util.ContextUtil;

public class OneFragment extends Fragment implements View.OnClickListener, Majestic_MainActivity_Studio.OnBackPressedListener {
    /**
     * Tag for the interstitial load log lines.
     */
    private static final String TAG = "MyActivity";
    /**
     * Elapsed-realtime time, in milliseconds, of the last click that was accepted; it starts at 0,
     * so the first click passes unless it comes within a second of boot.
     */
    private long mLastClickTime = 0;
    RelativeLayout btnprogressbarboost;
    Button imgbtncachecleanerActi;
    ImageView btnMore, btnShare, btnJunk, btnCooler, btnBattery, imgbtnramboosterActi;
    /**
     * Null until a load succeeds, and set back to null when the ad is dismissed or fails to show
     * or load; the battery button checks it to decide whether to show an ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * The native ad view; it is made visible when an ad arrives and hidden if loading fails.
     */
    TemplateView template;

    @Override
    public void onResume() {
        super.onResume();
        // The app name comes through AppData's context, not this fragment's, so it does not depend
        // on the fragment being attached.
        Majestic_MainActivity_Studio.tvTitle.setText(AppData.getContext().getString(
                R.string.app_name));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public OneFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        // Stores the application context in a static field, which outlives this fragment's
        // activity.
        ContextUtil.sApplicationContext = getActivity().getApplicationContext();
        imgbtnramboosterActi = view.findViewById(R.id.btn_img_ram_booster);
        imgbtncachecleanerActi = view.findViewById(R.id.btn_img_cache_cleaner);
        btnBattery = view.findViewById(R.id.btn_fs_acti);
        btnMore = view.findViewById(R.id.btnmore);
        btnShare = view.findViewById(R.id.btnshare);
        btnCooler = view.findViewById(R.id.btn_cd_fragone);
        btnprogressbarboost = view.findViewById(R.id.btn_boost_ram_prog);
        btnJunk = view.findViewById(R.id.btn_clear_cache_prog);


        // Requests the first interstitial as soon as the view is built, so one may be ready by the
        // time the battery button is pressed.
        loadAd();

        // Two pairs of views lead to the same place: the RAM booster image and progress button,
        // and the cache cleaner button and junk image.
        imgbtnramboosterActi.setOnClickListener(this);
        imgbtncachecleanerActi.setOnClickListener(this);
        btnBattery.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnCooler.setOnClickListener(this);
        btnJunk.setOnClickListener(this);
        btnprogressbarboost.setOnClickListener(this);
        template = view.findViewById(R.id.my_template);
        // The native ad is requested only inside the initialization callback, so no native request
        // goes out before the SDK reports it is ready.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d("sdkgoogle", "Google SDK Initialized");
                AdLoader adLoader = new AdLoader.Builder(getContext(), AppData.getContext().getString(R.string.admob_native))
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                Log.d("sdkgoogle", "Native Ad Loaded");
                                // The callback can arrive after the fragment is detached or the
                                // activity is gone; the ad is destroyed then instead of being shown.
                                if (getActivity() == null || getActivity().isDestroyed()) {
                                    nativeAd.destroy();
                                    Log.d("sdkgoogle", "Native Ad Destroyed");
                                } else {
                                    // A default style with no custom colors or fonts is applied
                                    // before the ad is bound.
                                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                    template.setStyles(styles);
                                    template.setVisibility(View.VISIBLE);
                                    template.setNativeAd(nativeAd);
                                }
                            }
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                Log.d("sdk", "Native Ad Failed To Load");
                                // Hiding the template keeps an empty ad frame from taking up
                                // space.
                                template.setVisibility(View.GONE);
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build();
                // One native request per view creation; a new view makes a new request.
                adLoader.loadAd(new AdRequest.Builder().build());
            }

        });
        return view;
    }


    /**
     * 设置back事件
     */
    public void registerBackListener() {
        ((Majestic_MainActivity_Studio) getActivity()).setOnBackPressedListener(this);

    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }


        // Updated only for accepted clicks, so dropped taps do not push the window forward.
        mLastClickTime = SystemClock.elapsedRealtime();
        final FragmentActivity act = getActivity();
        switch (v.getId()) {
            case R.id.btn_img_ram_booster:
            case R.id.btn_boost_ram_prog:
                startActivity(new Intent(act, RBActivity.class));
                break;
            case R.id.btn_clear_cache_prog:
            case R.id.btn_img_cache_cleaner:
                openCleanActi();
                break;
            case R.id.btn_fs_acti:
                // A loaded ad delays the battery screen until the ad closes; with no ad ready the
                // screen opens at once.
                if (interstitialAd != null) {
                    interstitialAd.show(getActivity());
                    // This replaces the callback set when the ad loaded, so on dismissal or a
                    // failure to show the battery screen opens and a new ad is requested.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            openBSActi();
                            // Clearing the field keeps a used ad from being shown again, and
                            // loadAd fills it again for the next press.
                            interstitialAd = null;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The battery screen still opens when the ad cannot be shown, so the
                            // button never leaves the user with nothing.
                            openBSActi();
                            interstitialAd = null;
                            loadAd();
                        }
                    });

                } else {
                    openBSActi();
                }
                break;

            case R.id.btn_cd_fragone:
                CDCCleaned();
                break;
            case R.id.btnmore:
                showDialog();
                break;
            case R.id.btnshare:
                shareApp();
                break;

            default:
                break;
        }
    }

    /**
     * Swaps the fragment in the host's R.id.mainscreen container through the activity's static
     * reference, not through this fragment's own manager.
     */
    public void setFragment(Fragment f) {
        FragmentManager manager = Majestic_MainActivity_Studio.activity_studio.getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.mainscreen, f);
        // A back-stack entry lets Back restore the fragment that was replaced.
        trans.addToBackStack(null);
        trans.commit();
    }

    // ******************* Open Security Acti Here *******************
    private void openSecurityActivity() {
        Intent ii = new Intent(getContext(), SecurityActivity.class);
        startActivity(ii);
    }

    // ******************* Quick CC Cleaned Current State *******************

    private void CDCCleaned() {
        openCD();
    }

    // ******************* Launch Quick CCLEANed Acti **************************
    private void launchccleaned() {
        startActivity(new Intent(getActivity(),
                AlreadyBS.class));
    }

    // ****************** Launch CPUD Acti ******************
    private void openCD() {

        startActivity(new Intent(getActivity(),
                CDMain.class));

    }

    // ****************** Launch Battery Saver Acti ******************
    private void openBSActi() {

        startActivity(new Intent(getActivity(),
                BSMain.class));

    }

    // ******************** Open JunkCleanActivity ********************
    private void openCleanActi() {
        Intent intent = new Intent(getActivity(), JunkCleanActivity.class);
        // Passes a string extra under the key "junkcllforinterstitial" to the junk cleaner screen.
        intent.putExtra("junkcllforinterstitial", "successs");
        startActivity(intent);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public String doBack() {
        // Same app-name text that onResume writes to the title.
        return AppData.getContext().getString(R.string.app_name);
    }

    /**
     * Unlike the Mine tab's version, this one wraps the send in a chooser titled "Share" and sends
     * only the store link.
     */
    private void shareApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Each of the four rows runs its action and then dismisses the dialog; being cancelable also
     * lets Back or a tap outside close it.
     */
    protected void showDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(true);
        LayoutInflater inflter = getActivity().getLayoutInflater();
        // A null parent is used because the dialog becomes the view's parent once setContentView
        // is called.
        View dialogView = inflter.inflate(R.layout.custommaindialog, null);
        dialog.setContentView(dialogView);
        LinearLayout sharelayoutt = dialogView.findViewById(R.id.sharelayoutt);
        LinearLayout rateuslayout = dialogView.findViewById(R.id.rateuslayout);
        LinearLayout moreapplayout = dialogView.findViewById(R.id.moreapplayout);
        LinearLayout privcyplicylyout = dialogView.findViewById(R.id.privcyplicylyout);
        sharelayoutt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                shareApp();
                dialog.dismiss();
            }
        });
        rateuslayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rate();
                dialog.dismiss();

            }
        });
        moreapplayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                moreApps();
                dialog.dismiss();
            }
        });
        privcyplicylyout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                privacy_policy();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void rate() {
        try {
            Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="
                            + getActivity().getPackageName()));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // The web fallback opens the same app's details page.
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + getActivity().getPackageName())));
        }

    }

    private void privacy_policy() {
        // The policy address comes from a string resource and opens in whatever app handles the
        // URL.
        String url = getString(R.string.privacyUrl);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    private void moreApps() {
        // The more-apps link is also a string resource, opened with ACTION_VIEW.
        String moreapp = getString(R.string.moreapp);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(moreapp));
        startActivity(i);
    }

    /**
     * Loads asynchronously and returns at once; the field is filled only when onAdLoaded runs, so
     * a battery press before that opens the screen with no ad.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getString(R.string.admob_interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The interstitialAd reference will be null until
                // an ad is loaded.
                OneFragment.this.interstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                // This default callback is in effect only until onClick replaces it when the ad is
                // shown.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        OneFragment.this.interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        OneFragment.this.interstitialAd = null;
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
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i(TAG, loadAdError.getMessage());
                // Here the name refers to the field, since this callback has no parameter of that
                // name; leaving it null makes the battery button skip the ad.
                interstitialAd = null;
            }
        });
    }

}
