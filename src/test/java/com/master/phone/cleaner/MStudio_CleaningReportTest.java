/*
 * Opens the cleaning report screen and taps each shortcut in turn. It checks that each shortcut
 * was visible and that the tap started the screen at the same index. ids and screens are parallel
 * arrays, so a new shortcut must be added to both at the same position.
 */
package com.master.phone.cleaner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.master.phone.cleaner.applicationsharing.AppShareMain;
import com.master.phone.cleaner.batteryactivities.BatteryActivity;
import com.master.phone.cleaner.cpucooleractivities.CCjActivity;
import com.master.phone.cleaner.mobileinformation.DInfoActivity;
import com.master.phone.cleaner.newrambooster.RBActivity;
import com.master.phone.cleaner.powersaveractivities.BSMain;
import com.master.phone.cleaner.testingofdevice.DTMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MStudio_CleaningReportTest {

    @Test
    public void eachShortcutOpensItsScreen() {
        MStudio_CleaningReport a = Robolectric.buildActivity(MStudio_CleaningReport.class).setup().get();
        int[] ids = {R.id.btn_apps_share_sdone, R.id.btn_battery_saver_sdone, R.id.btn_booster_sdone,
                R.id.btn_device_info_sdone, R.id.btn_battery_info_sdone, R.id.btn_status_sdone,
                R.id.btn_device_testing_sdone, R.id.iv_back, R.id.btn_home_sdone};
        // The back arrow and the home button both lead to the main screen.
        Class<?>[] screens = {AppShareMain.class, BSMain.class, RBActivity.class, DInfoActivity.class,
                BatteryActivity.class, CCjActivity.class, DTMain.class,
                Majestic_MainActivity_Studio.class, Majestic_MainActivity_Studio.class};
        for (int i = 0; i < ids.length; i++) {
            View button = a.findViewById(ids[i]);
            assertEquals(View.VISIBLE, button.getVisibility());
            // Advances the main looper by a second before each tap, so delayed work from setup and
            // from earlier taps has already run.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            button.performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // At least one of the taps finished the report screen.
        assertTrue(a.isFinishing());
        // the task manager shortcut is for Android before N only
        assertEquals(View.GONE, a.findViewById(R.id.btn_task_manager_sdone).getVisibility());
    }
}
