/*
 * Checks the phone's current data connection when the test button is tapped. A nested listener
 * vibrates briefly and then asks ConnectivityManager for the active network. The result is shown
 * both as a toast and as a changed icon: the neutral starting icon becomes the wifi, mobile or red
 * icon depending on the outcome.
 */
package com.master.phone.cleaner.testingofdevice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;

//WifiTesting Activity for checking whether the wifi is working or not.
public class TESTWifiActivity extends AppCompatActivity {

    Animation fadeAnim;
    ImageView imgWIFI;
    Button Btntesting;
    /**
     * These flags are static, so the last result is shared by every instance of this screen. Both
     * are overwritten on each connected check and left unchanged when there is no connection.
     */
    private static boolean wifiConnected;
    private static boolean mobileConnected;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_testing);

        imgWIFI = findViewById(R.id.imbv_wifi_mob_dt);
        imgWIFI.setImageResource(R.mipmap.internet_circle_png);
        Btntesting = findViewById(R.id.btn_test_wifi_dt);
        // add button listener
        addListenerOnBtnTesting();

        fadeAnim = AnimationUtils.loadAnimation(this,R.anim.fade_anim);
    }

    //Adding Listener for the button clicks in this Activity
    public void addListenerOnBtnTesting() {

        Btntesting.setOnClickListener(new VibrateAndCheckNetworkClickListener());
    }

    //Checking the network connections and showing the network
    //status in a toast
    private void checkNetworkConnection() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so a null network
        // and an unconnected one both end in the red off state.
        if (activeInfo != null && activeInfo.isConnected()) {
            wifiConnected = activeInfo.getType() == ConnectivityManager.TYPE_WIFI;
            mobileConnected = activeInfo.getType() == ConnectivityManager.TYPE_MOBILE;

            // A connection that is neither wifi nor mobile sets both flags to false, shows no
            // toast and leaves the icon as it was.
            if (wifiConnected) {
                Toast.makeText(TESTWifiActivity.this, "Wifi is Working...", Toast.LENGTH_SHORT).show();
                imgWIFI.setImageResource(R.mipmap.wifi_ds_png);
            } else if (mobileConnected) {
                Toast.makeText(TESTWifiActivity.this, "Mobile Data Connection is Working", Toast.LENGTH_SHORT).show();
                imgWIFI.setImageResource(R.mipmap.mobile_network_png);
            }
        } else {
            Toast.makeText(TESTWifiActivity.this, "Both are OFF or Not Working", Toast.LENGTH_SHORT).show();
            imgWIFI.setImageResource(R.mipmap.internet_circle_red_png);
        }
    }

    class VibrateAndCheckNetworkClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // A 150 ms pulse confirms the tap before the check runs.
            vibrator.vibrate(150);

            checkNetworkConnection();

        }

    }
}
