/*
 * Drives the splash screen under Robolectric and follows the screens it starts. A first run goes
 * to the agreement screen, agreeing stores the choice and leads to the permission screen, and a
 * granted permission leads to the main screen. next is the shared wait: it runs queued main-looper
 * work and real time until the splash starts something.
 */
package com.master.phone.cleaner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash routes a first run, an agreed run and a run with permission to their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the splash and waits for the screen it opens. */
    static Intent next(Activity activity) throws InterruptedException {
        // Up to 40 rounds of 50 ms, about two seconds of wall-clock time, returning null if
        // nothing was started.
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            // The real sleep lets work that waits on wall-clock time, rather than on the looper
            // clock, run.
            Thread.sleep(50);
        }
        return null;
    }

    private Intent fromSplash() throws InterruptedException {
        return next(Robolectric.buildActivity(Home_Activity.class).setup().get());
    }

    @Test
    public void firstRunAgreesThenAsksPermissionThenOpensMainScreen() throws Exception {
        Intent start = fromSplash();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());

        StartActivity startActivity = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        startActivity.findViewById(R.id.btn_agree).performClick();
        assertEquals("agree", app.getSharedPreferences("session", 0).getString("agreement", null));
        Intent permission = shadowOf(startActivity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), permission.getComponent().getClassName());
        // Once the user has agreed, a new splash skips the agreement screen and goes to the
        // permission screen.
        assertEquals(PermissionActivity.class.getName(), fromSplash().getComponent().getClassName());

        PermissionActivity permissionActivity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        permissionActivity.findViewById(R.id.btn_allow).performClick();
        assertNotNull(shadowOf(permissionActivity).getLastRequestedPermission());
        // The grant is recorded in the shadow before the result is delivered, so a later
        // permission check agrees with the grant result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Result 0 is PERMISSION_GRANTED, and 101 is passed as the request code.
        permissionActivity.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(Majestic_MainActivity_Studio.class.getName(),
                shadowOf(permissionActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withPermissionGoesStraightToMainScreenTitledWithAppName() throws Exception {
        // The permission is granted and no agreement is stored, yet the splash goes straight to
        // the main screen, so the permission route wins over the first-run route.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent main = fromSplash();
        assertEquals(Majestic_MainActivity_Studio.class.getName(), main.getComponent().getClassName());
        Majestic_MainActivity_Studio activity = Robolectric.buildActivity(Majestic_MainActivity_Studio.class, main).setup().get();
        assertEquals(app.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
