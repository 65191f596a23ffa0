/*
 * Robolectric tests that open the microphone test from the DTMain menu and check both outcomes of
 * the button. With RECORD_AUDIO granted, the menu's started intent is used to build
 * MicrophoneTestActivity. A tap on record must start a MediaRecorder writing mic_test.3gp in the
 * cache directory, and within three seconds of main-looper time the recorder must be released and
 * a MediaPlayer playing. Without the permission, the same click must lead to a request for it
 * instead.
 */
package com.master.phone.cleaner.testingofdevice;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.master.phone.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MicrophoneTestActivityTest {

    /**
     * Shared setup for both tests: returns the menu so callers can read what its click started or
     * requested.
     */
    private static DTMain clickMicTest() {
        DTMain menu = Robolectric.setupActivity(DTMain.class);
        // Runs work the menu posted during its first second before the button is clicked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        menu.findViewById(R.id.btn_test_mic_dt).performClick();
        return menu;
    }

    @Test
    public void recordsFromMicrophoneThenPlaysItBack() {
        // Granted before the click, because without it the menu asks for the permission rather
        // than opening the screen (see the second test).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent open = shadowOf(clickMicTest()).getNextStartedActivity();
        MicrophoneTestActivity mic = Robolectric.buildActivity(MicrophoneTestActivity.class, open).setup().get();
        String file = new File(mic.getCacheDir(), "mic_test.3gp").getPath();
        // ShadowMediaPlayer can only prepare a data source that has media info registered.
        // Registering 2000 ms, no preparation delay, for exactly the path the recorder writes lets
        // playback of that file start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(2000, 0));

        mic.btnRecord.performClick();
        ShadowMediaRecorder recorder = shadowOf(mic.mRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(file, recorder.getOutputPath());

        // The test expects the activity to stop recording and begin playback on its own within
        // three seconds of simulated time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(mic.mPlayer).getState());
        assertEquals("Playing back…", ((TextView) mic.findViewById(R.id.txt_status_mic)).getText().toString());
    }

    @Test
    public void withoutRecordAudioAsksForItFirst() {
        DTMain menu = clickMicTest();
        // Robolectric records a permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(menu).getNextStartedActivity().getAction());
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(menu).getLastRequestedPermission().requestedPermissions);
    }
}
