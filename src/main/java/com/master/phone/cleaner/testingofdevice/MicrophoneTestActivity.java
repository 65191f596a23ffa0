/*
 * Each press of Record releases any earlier recorder or player, records from the microphone into
 * one fixed cache file, and schedules stopAndPlay three seconds later on the main thread.
 * stopAndPlay stops the recorder, plays the file back and enables the button again. release
 * cancels that scheduled run and frees both objects; it runs again in onDestroy. The status text
 * follows the steps: recording, playing, done or failed.
 */
package com.master.phone.cleaner.testingofdevice;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;

import java.io.File;

/**
 * Microphone test: Record captures a few seconds from the microphone into the app's cache, then
 * plays the recording back. DTMain opens it only once RECORD_AUDIO is held.
 */
public class MicrophoneTestActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Length of the recording in milliseconds before stopAndPlay runs.
     */
    private static final long RECORD_MS = 3000;

    Button btnRecord;
    TextView txtStatus;
    MediaRecorder mRecorder;
    MediaPlayer mPlayer;
    private String mFile;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Held in a field so that removeCallbacks in release cancels the same instance that was
     * posted.
     */
    private final Runnable mStopAndPlay = this::stopAndPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.microphone_testing);
        // The path is the same every time, so each recording overwrites the one before.
        mFile = new File(getCacheDir(), "mic_test.3gp").getPath();
        btnRecord = findViewById(R.id.btn_record_mic);
        txtStatus = findViewById(R.id.txt_status_mic);
        btnRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stops any playback still running from the last press, so the new recording starts with
        // no player or recorder alive.
        release();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            txtStatus.setText(R.string.mic_failed);
            return;
        }
        // Stays disabled until stopAndPlay ends, so a second press cannot start another recorder
        // during a recording.
        btnRecord.setEnabled(false);
        txtStatus.setText(R.string.mic_recording);
        mHandler.postDelayed(mStopAndPlay, RECORD_MS);
    }

    private void stopAndPlay() {
        try {
            // stop throws if no valid audio was captured; the catch then frees everything and
            // shows the failure text.
            mRecorder.stop();
            mRecorder.release();
            mRecorder = null;
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(mFile);
            mPlayer.setOnCompletionListener(mp -> txtStatus.setText(R.string.mic_done));
            mPlayer.prepare();
            mPlayer.start();
            txtStatus.setText(R.string.mic_playing);
        } catch (Exception e) {
            e.printStackTrace();
            release();
            txtStatus.setText(R.string.mic_failed);
        }
        // Runs after both success and failure, so the user can always try again.
        btnRecord.setEnabled(true);
    }

    private void release() {
        mHandler.removeCallbacks(mStopAndPlay);
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // release also cancels a pending stopAndPlay, which would otherwise run after the activity
        // is destroyed.
        super.onDestroy();
        release();
    }
}
