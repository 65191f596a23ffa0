/*
 * Checks the buttons on the "already done" result screens and the back handling of AfterFS. click
 * builds a fresh screen, waits a second, taps one button and requires the screen to finish. opens
 * also requires that the tap started the expected screen. The home buttons are only checked to
 * finish their screen.
 */
package com.master.phone.cleaner.reportsactivities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.master.phone.cleaner.MStudio_CleaningReport;
import com.master.phone.cleaner.Majestic_MainActivity_Studio;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.newrambooster.RBActivity;
import com.master.phone.cleaner.testingofdevice.DTMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AlreadyDoneTest {

    /**
     * Builds a new screen on each call, so every button is tested from the same starting state.
     * The button must be visible before it is tapped, and the tap must finish the screen.
     */
    private static Activity click(Class<? extends Activity> screen, int id) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        View button = a.findViewById(id);
        // One second of looper time passes before the tap, the same pause DTMainTest.tap uses.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(button.isShown());
        button.performClick();
        assertTrue(a.isFinishing());
        return a;
    }

    private static void opens(Class<? extends Activity> screen, int id, Class<?> next) {
        assertEquals(next.getName(),
                shadowOf(click(screen, id)).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alreadySavedButtons() {
        opens(AlreadyBS.class, R.id.btn_more_alreadybs, MStudio_CleaningReport.class);
        opens(AlreadyBS.class, R.id.btn_pboost_alreadybs, RBActivity.class);
        opens(AlreadyBS.class, R.id.btn_dt_alreadybs, DTMain.class);
        click(AlreadyBS.class, R.id.btn_home_alreadybs);
        click(AlreadyBS.class, R.id.btn_homebig_alreadybs);
    }

    @Test
    public void alreadyCooledButtons() {
        opens(Already_CC.class, R.id.btn_more_alreadycc, MStudio_CleaningReport.class);
        opens(Already_CC.class, R.id.btn_pboost_alreadycc, RBActivity.class);
        opens(Already_CC.class, R.id.btn_dt_alreadycc, DTMain.class);
        click(Already_CC.class, R.id.btn_home_alreadycc);
        click(Already_CC.class, R.id.btn_homebig_alreadycc);
    }

    @Test
    public void scanResultBackButtonAndKeyGoHome() {
        opens(AfterFS.class, R.id.btn_back_afterfs, Majestic_MainActivity_Studio.class);
        AfterFS a = Robolectric.buildActivity(AfterFS.class).setup().get();
        // The hardware back key goes through onKeyDown and must start home and finish AfterFS,
        // just as the back button does.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(Majestic_MainActivity_Studio.class.getName(), home.getComponent().getClassName());
        // getFlags must equal exactly these two flags, so any extra flag on the intent fails the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(a.isFinishing());
    }
}
