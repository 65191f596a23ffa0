/*
 * Fills a frame with solid red, green or blue when the matching button is tapped, so the screen
 * can be inspected one color at a time.
 */
package com.master.phone.cleaner.testingofdevice;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;

//Activity for the RGB screen test: fills the screen with red, green or blue.
public class RGBTestActivity extends AppCompatActivity implements View.OnClickListener {
    Button btnRed,btnGreen,btnBlue;
    FrameLayout FrameRGBTest;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screentesting);

        // The frame starts hidden and is raised to the top of the drawing order, so once it is
        // shown it draws over the sibling views it overlaps.
        FrameRGBTest=findViewById(R.id.frame_lyout_rgb_dt);
        FrameRGBTest.setVisibility(View.GONE);
        FrameRGBTest.bringToFront();
        btnRed=findViewById(R.id.RED);
        btnGreen=findViewById(R.id.GREEN);
        btnBlue=findViewById(R.id.BLUE);

        btnRed.setOnClickListener(this);
        btnGreen.setOnClickListener(this);
        btnBlue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps less than 1000 ms after the last accepted one are dropped, the same one-second
        // debounce used by the test menu.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()){
            case R.id.RED:
                // Each color case shows the frame and then sets its fill. A later color tap only
                // swaps the fill, since nothing here hides the frame again.
                FrameRGBTest.setVisibility(View.VISIBLE);
                FrameRGBTest.setBackgroundColor(getResources().getColor(R.color.red_color));
                break;
            case R.id.GREEN:
                FrameRGBTest.setVisibility(View.VISIBLE);
                FrameRGBTest.setBackgroundColor(getResources().getColor(R.color.green_color));
                break;
            case R.id.BLUE:
                FrameRGBTest.setVisibility(View.VISIBLE);
                FrameRGBTest.setBackgroundColor(getResources().getColor(R.color.blue_color));
                break;

        }

    }
}
