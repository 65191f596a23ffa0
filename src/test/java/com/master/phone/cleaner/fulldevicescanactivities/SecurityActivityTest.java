/*
 * Robolectric tests for the security scan screen. Left to run for four seconds, its scan and
 * finish animations both reach the end, the text reports the phone as secured and the screen
 * closes. Pressing back asks for confirmation in a dialog: the negative button only dismisses it,
 * and the positive button closes the screen.
 */
package com.master.phone.cleaner.fulldevicescanactivities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.master.phone.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows shown as on a device: Lottie plays only when visible
public class SecurityActivityTest {

    @Test
    public void scanThenFinishAnimationSecuresThePhoneAndCloses() {
        SecurityActivity a = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // Four seconds of main-looper time is enough for both animations to complete; progress 1
        // means the last frame.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1f, ((LottieAnimationView) a.findViewById(R.id.lottie_animation)).getProgress(), 0);
        assertEquals(1f, ((LottieAnimationView) a.findViewById(R.id.lottie_animation_finish)).getProgress(), 0);
        assertEquals("Phone Secured!", ((TextView) a.findViewById(R.id.tv_security)).getText().toString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backAsksAndYesCloses() {
        // not yet shown, so the scan does not end and close the screen first
        SecurityActivity a = Robolectric.buildActivity(SecurityActivity.class).create().start().resume().get();
        a.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Showing the dialog alone must not end the screen.
        assertFalse(a.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dialog's dismissal and any posted finish take effect before the checks.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        // A second back press opens a fresh dialog, so the latest one is fetched again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
