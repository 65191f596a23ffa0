/*
 * Plays a short beep through the loudspeaker as a speaker test. The player is created once in
 * onCreate and started on a debounced tap after the audio mode switches to communication with the
 * speakerphone on. It is stopped in onStop, prepared again in onRestart and released in onDestroy,
 * so the button is enabled only while the player can start.
 */
package com.master.phone.cleaner.testingofdevice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;

public class SpeakersTestActivity extends AppCompatActivity implements View.OnClickListener {
    Button BtnLoudSpeaker, BtnRecieverSpeaker;
    private MediaPlayer mMediaPlayer;
    private Button mButton;
    private AudioManager mAudioManager;
    private boolean isPlayingOnSpeaker = false;
    private long mLastClickTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speakertesting);
        mMediaPlayer = MediaPlayer.create(this, R.raw.beep_timer_sound);
        BtnLoudSpeaker = findViewById(R.id.btn_loud_speaker_dt);
        BtnLoudSpeaker.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()){
            case R.id.btn_loud_speaker_dt:
                // The audio manager is kept in a field so that onStop can reset the mode; it stays
                // null until the first tap, which is why onStop checks it.
                mAudioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
                mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                mAudioManager.setSpeakerphoneOn(true);
                try
                {
                    // Any exception from start is only printed, so a failed beep shows nothing on
                    // screen.
                    mMediaPlayer.start();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops playback when the screen leaves view, and disables the button, since a stopped
        // player cannot start again without prepare; onRestart prepares it again. The phone's
        // audio mode and speakerphone go back to normal.
        mMediaPlayer.stop();
        BtnLoudSpeaker.setEnabled(false);
        if (mAudioManager != null) {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(false);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            // prepare readies the stopped player again. The button is re-enabled only if that
            // succeeds, so after a failure it stays disabled.
            mMediaPlayer.prepare();
            BtnLoudSpeaker.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaPlayer.release();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mMediaPlayer.stop();
    }
}
