/*
 * Tests the device-test menu DTMain and the checks it opens: Wi-Fi, RGB colour fill, loudspeaker,
 * black screen, vibration, touch and microphone. Its static helpers are also used by other tests.
 * tap idles the main looper for a second and then clicks, launch taps and builds the started
 * screen through its controller, and open returns just the activity. Each test gets a fresh
 * DTMain, since JUnit builds a new instance per test.
 */
package com.master.phone.cleaner.testingofdevice;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.testingofdevice.touch.TouchMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DTMainTest {
    Context app = RuntimeEnvironment.getApplication();
    DTMain dt = Robolectric.buildActivity(DTMain.class).setup().get();

    /** Taps a view a second after the last tap, as a person would. */
    public static void tap(Activity a, int id) {
        // The one-second idle lets looper-timed work run and keeps taps a second apart; the RGB
        // test shows a screen that drops a tap coming sooner.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }

    /** Taps a button and builds the screen it starts. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        return launch(from, id, cls).get();
    }

    /** Like open, keeping the screen's controller to take it through its lifecycle. */
    static <T extends Activity> ActivityController<T> launch(Activity from, int id, Class<T> cls) {
        tap(from, id);
        // Robolectric records the started intent instead of launching it, and the class check
        // fails at once if the tap opened some other screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup takes the screen through create, start, post-create, resume and visible, so the
        // returned controller holds a resumed screen.
        return Robolectric.buildActivity(cls, next).setup();
    }

    @Test
    public void wifiCheckShowsTheActiveNetwork() {
        TESTWifiActivity wifi = open(dt, R.id.btn_test_wifi_dtt, TESTWifiActivity.class);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ImageView img = wifi.findViewById(R.id.imbv_wifi_mob_dt);
        // Each case gives the active network type (null for none), the expected toast, and the
        // mipmap the image must have been set from.
        Object[][] cases = {{ConnectivityManager.TYPE_WIFI, "Wifi is Working...", R.mipmap.wifi_ds_png},
                {ConnectivityManager.TYPE_MOBILE, "Mobile Data Connection is Working", R.mipmap.mobile_network_png},
                {null, "Both are OFF or Not Working", R.mipmap.internet_circle_red_png}};
        for (Object[] c : cases) {
            // A null active network stands for no connection at all.
            shadowOf(cm).setActiveNetworkInfo(c[0] == null ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, (Integer) c[0], 0, true, NetworkInfo.State.CONNECTED));
            tap(wifi, R.id.btn_test_wifi_dt);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertEquals(c[2], shadowOf(img.getDrawable()).getCreatedFromResId());
        }
        // Read after the loop, this is the duration of the last vibration the Wi-Fi check made.
        assertEquals(150, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void rgbFillsTheScreenWithTheChosenColourAndIgnoresQuickTaps() {
        RGBTestActivity rgb = open(dt, R.id.btn_rgb_test_dt, RGBTestActivity.class);
        View frame = rgb.findViewById(R.id.frame_lyout_rgb_dt);
        // The colour frame stays hidden until a colour is chosen.
        assertEquals(View.GONE, frame.getVisibility());
        tap(rgb, R.id.BLUE);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(rgb.getColor(R.color.blue_color), ((ColorDrawable) frame.getBackground()).getColor());
        // A click straight after the previous tap, with no looper time between, is ignored and the
        // colour stays blue; the same click a second later turns it red.
        rgb.findViewById(R.id.RED).performClick();
        assertEquals(rgb.getColor(R.color.blue_color), ((ColorDrawable) frame.getBackground()).getColor());
        tap(rgb, R.id.RED);
        assertEquals(rgb.getColor(R.color.red_color), ((ColorDrawable) frame.getBackground()).getColor());
    }

    @Test
    public void speakerPlaysTheBeepOnTheLoudspeakerUntilLeftAndAgainOnReturn() {
        // ShadowMediaPlayer needs media info registered for the raw resource's URI, here 1000 ms
        // long with no preparation delay, or preparing the player fails.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName()
                + "/" + R.raw.beep_timer_sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // The create listener hands back the shadow of whichever player the screen makes, so its
        // state can be checked.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        ActivityController<SpeakersTestActivity> c = launch(dt, R.id.btn_speakers_test_dt, SpeakersTestActivity.class);
        SpeakersTestActivity sp = c.get();
        tap(sp, R.id.btn_loud_speaker_dt);
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertTrue(am.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, am.getMode());
        // Leaving the screen must turn the speakerphone off and set the audio mode back to normal.
        c.pause().stop();
        assertFalse(am.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_NORMAL, am.getMode());
        // Coming back must leave the button enabled and the beep startable again; back then stops
        // the player.
        c.restart().start().resume();
        assertTrue(sp.findViewById(R.id.btn_loud_speaker_dt).isEnabled());
        tap(sp, R.id.btn_loud_speaker_dt);
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        sp.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.STOPPED, player[0].getState());
    }

    @Test
    public void blackScreenAndVibration() {
        BlackScreenTestActivity black = open(dt, R.id.btn_black_test_dt, BlackScreenTestActivity.class);
        // The layout's root view is the first child of the content frame, and its background must
        // be the black colour.
        View root = ((ViewGroup) black.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(black.getColor(R.color.black), ((ColorDrawable) root.getBackground()).getColor());
        open(dt, R.id.btn_vibration_dt, VibraTestActivity.class);
        // The vibration screen vibrates for 5000 ms.
        assertEquals(5000, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void touchOpensAndMicrophoneOnlyWithRecordAudio() {
        tap(dt, R.id.btn_touch_dt);
        assertEquals(TouchMainActivity.class.getName(), shadowOf(dt).getNextStartedActivity().getComponent().getClassName());
        tap(dt, R.id.btn_test_mic_dt);
        // Without RECORD_AUDIO, the mic button starts only the permission request; the null that
        // follows shows the microphone screen was not started as well.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(dt).getNextStartedActivity().getAction());
        assertNull(shadowOf(dt).getNextStartedActivity());
        String[] mic = {Manifest.permission.RECORD_AUDIO};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(mic);
        // The permission is granted to the app, and the result reports 0,
        // PackageManager.PERMISSION_GRANTED, under the request code the screen asked with.
        dt.onRequestPermissionsResult(shadowOf(dt).getLastRequestedPermission().requestCode, mic, new int[]{0});
        assertEquals(MicrophoneTestActivity.class.getName(), shadowOf(dt).getNextStartedActivity().getComponent().getClassName());
        // Once the permission is held, the mic button opens the test screen directly.
        tap(dt, R.id.btn_test_mic_dt);
        assertEquals(MicrophoneTestActivity.class.getName(), shadowOf(dt).getNextStartedActivity().getComponent().getClassName());
    }
}
