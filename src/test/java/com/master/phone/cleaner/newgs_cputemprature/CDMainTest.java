/*
 * Drives the CPU cool-down flow end to end under Robolectric. A sticky battery broadcast sets the
 * temperature, the home screen's button starts CDMain, and CDMain's cool-down button stops a faked
 * running task and starts AfterCD. Robolectric records started intents instead of launching them,
 * so each next screen is built by hand from the intent the one before it started.
 */
package com.master.phone.cleaner.newgs_cputemprature;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.master.phone.cleaner.Majestic_MainActivity_Studio;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.reportsactivities.AfterCD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CDMainTest {

    @Test
    public void homeTabShowsTemperatureAndCoolDownStopsRunningApps() {
        Application app = RuntimeEnvironment.getApplication();
        // The battery extra is in tenths of a degree, so 365 is 36.5 °C; the assertion below
        // expects it shown as 36, with the fraction dropped. It is sent sticky, so a receiver
        // registered later still gets it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 365));
        Activity home = Robolectric.buildActivity(Majestic_MainActivity_Studio.class).setup().get();
        // Runs two seconds of queued main-looper work, so that work posted or delayed during setup
        // has run before the button is tapped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.findViewById(R.id.btn_cd_fragone).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CDMain.class.getName(), open.getComponent().getClassName());
        CDMain cd = Robolectric.buildActivity(CDMain.class, open).setup().get();
        assertEquals("Temperature: 36 \u00b0C", ((TextView) cd.findViewById(R.id.tx_temp_cdmain)).getText().toString());

        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo game = new ActivityManager.RunningTaskInfo();
        game.baseActivity = new ComponentName("com.example.game", "com.example.game.Main");
        // This is the one running task the cool-down sees; getBackgroundPackage then reports the
        // package last passed to killBackgroundProcesses.
        shadowOf(am).setTasks(Collections.singletonList(game));
        cd.findViewById(R.id.btn_cooldown_cdmain).performClick();
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
        assertEquals(AfterCD.class.getName(), shadowOf(cd).getNextStartedActivity().getComponent().getClassName());
    }
}
