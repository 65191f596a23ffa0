/*
 * Follows the home-screen RAM booster widget. A faked running task, a running service and a
 * free-memory figure are set first. The widget's button then starts RBWidgetActivity, which kills
 * background packages and hands over to RBWidAfter. Each button on RBWidAfter is checked against
 * the screen it starts, and a second RBWidAfter built from the same intent checks that the finish
 * button closes it.
 */
package com.master.phone.cleaner.ramboosterwidget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.newgs_cputemprature.CDMain;
import com.master.phone.cleaner.newrambooster.RBActivity;
import com.master.phone.cleaner.powersaveractivities.BsOptActi;
import com.master.phone.cleaner.reportsactivities.RBWidAfter;
import com.master.phone.cleaner.ui.JunkCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BoosterWidgetTest {

    @Test
    public void widgetTapBoostsAndResultButtonsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName("com.example.game", "com.example.game.Main");
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.service = new ComponentName("com.example.music", "com.example.music.Player");
        shadowOf(am).setTasks(Collections.singletonList(task));
        shadowOf(am).setServices(Collections.singletonList(service));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 2117152000L;
        // 2,117,152,000 bytes / 10^9 ≈ 2.117, which the result screen shows rounded as "2.12 GB
        // RAM free now".
        shadowOf(am).setMemoryInfo(memory);

        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetMain.class, R.layout.widget_view_booster);
        shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(R.id.btn_widget_booster).performClick();
        // The widget has no activity of its own, so the started intent is read from the
        // application's shadow.
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(RBWidgetActivity.class.getName(), tap.getComponent().getClassName());

        RBWidgetActivity boost = Robolectric.buildActivity(RBWidgetActivity.class, tap).setup().get();
        // Waits 3.3 seconds of real time and then runs whatever the main looper has queued; the
        // kill and the result screen are expected only after both.
        Thread.sleep(3300);
        shadowOf(getMainLooper()).idle();
        // The service's package, not the task's, is the last one passed to
        // killBackgroundProcesses.
        assertEquals("com.example.music", shadowOf(am).getBackgroundPackage());
        Intent result = shadowOf(boost).getNextStartedActivity();
        assertEquals(RBWidAfter.class.getName(), result.getComponent().getClassName());
        assertTrue(boost.isFinishing());

        RBWidAfter after = Robolectric.buildActivity(RBWidAfter.class, result).setup().get();
        assertEquals("2.12 GB RAM free now", ((TextView) after.findViewById(R.id.tx_ram_rbwidg)).getText().toString());
        int[] ids = {R.id.btn_power_rbwidg, R.id.btn_cc_rbwidg, R.id.btn_bs_rbwidg, R.id.btn_cd_rbwidg};
        Class<?>[] screens = {RBActivity.class, JunkCleanActivity.class, BsOptActi.class, CDMain.class};
        for (int i = 0; i < ids.length; i++) {
            // One second of looper time passes before each tap, as in DTMainTest.tap.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            after.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(after).getNextStartedActivity().getComponent().getClassName());
        }
        // A fresh instance from the same result intent, used only for the finish button.
        RBWidAfter again = Robolectric.buildActivity(RBWidAfter.class, result).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        again.findViewById(R.id.btn_finish_rbwidg).performClick();
        assertTrue(again.isFinishing());
    }
}
