/*
 * Shows the RAM booster result, with the available memory reported by ActivityManager in gigabytes
 * to two decimals and a "more to do" line, while the finish animation plays. When the animation
 * ends, or the back button or back key is used, goBack replaces the task with RBActivity, passes
 * "from" = "RBPRoActivity", and finishes this screen.
 */
package com.master.phone.cleaner.reportsactivities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.newrambooster.RBActivity;
import com.master.phone.cleaner.util.ContextUtil;

import java.text.DecimalFormat;

public class AfterRBPro extends AppCompatActivity {
    LinearLayout BtnBack;
    LottieAnimationView lottieAnimationView;
    String formattedFreeRam;
    TextView TxMore, junk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultpowerfullram);
        ContextUtil.hideStatusBar(this);
        lottieAnimationView = findViewById(R.id.lottie_animation);
        TxMore = findViewById(R.id.tx_more_afterrbpro);
        junk = findViewById(R.id.tx_junk_afterrbpro);
        BtnBack = findViewById(R.id.btn_back_afterrbpro);
        BtnBack.setOnClickListener(new AfterRBProBackClickListener());
        showFreeRam();
        TxMore.setText(getString(R.string.tx_more_to_do));
        lottieAnimationView.setAnimation("finnish.json");
        lottieAnimationView.playAnimation();
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                super.onAnimationEnd(animation);
                goBack();
            }
        });

    }

    private void showFreeRam() {
        android.app.ActivityManager activityManager = (android.app.ActivityManager) getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
        android.app.ActivityManager.MemoryInfo memoryInfo = new android.app.ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Stored in the field, but the label below is built directly from availMem.
        formattedFreeRam = Formatter.formatFileSize(getBaseContext(), memoryInfo.availMem);
        // Megabytes and then gigabytes of 1000, the units of formattedFreeRam. For example, availMem
        // 2,117,152,000 gives 2117.152, and 2117.152 / 1000 prints as "2.12" followed by the suffix.
        double freeRamMb = memoryInfo.availMem / 1000000.0;
        // The resource text and the rendered HTML line become a literal suffix of the
        // DecimalFormat pattern, so they follow the number, and any DecimalFormat pattern
        // characters in that text change the format.
        DecimalFormat decimalFormat = new DecimalFormat("0.00" + getString(R.string.tx_ram_free_now) + Html.fromHtml("<br>Phone Boosted"));
        // junk is looked up in onCreate; the check skips the label if the layout has no such view.
        if (junk != null) {
            junk.setText((decimalFormat.format(freeRamMb / 1000)));
        }
    }



    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        // The key is not consumed, so the default back handling follows goBack.
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        Intent intent = new Intent(this, RBActivity.class).putExtra("from", "RBPRoActivity");
        // CLEAR_TASK with NEW_TASK empties the task, so RBActivity starts as its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    class AfterRBProBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            goBack();

        }
    }
}
