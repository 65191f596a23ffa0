/*
 * Checks the smart tools menu, reusing DTMainTest's tap and open helpers so each tap comes a
 * second after the last. Every menu button is mapped to the screen it should start. Two of the
 * sub-screens are followed to the system settings they open, including the toast shown when a
 * settings screen cannot be resolved.
 */
package com.master.phone.cleaner.smartactivities;

import static com.master.phone.cleaner.testingofdevice.DTMainTest.open;
import static com.master.phone.cleaner.testingofdevice.DTMainTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.applicationsharing.AppShareMain;
import com.master.phone.cleaner.batteryactivities.BatteryActivity;
import com.master.phone.cleaner.cpucooleractivities.CCjActivity;
import com.master.phone.cleaner.newrambooster.RBActivity;
import com.master.phone.cleaner.powersaveractivities.BSMain;
import com.master.phone.cleaner.testingofdevice.DTMain;
import com.master.phone.cleaner.ui.JunkCleanActivity;
import com.master.phone.cleaner.wallpaperadviser.WallpaperAdviserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmartActivityTest {
    /**
     * JUnit makes a new test instance for each test, so each test starts from a freshly set-up
     * SmartActivity.
     */
    SmartActivity smart = Robolectric.buildActivity(SmartActivity.class).setup().get();

    @Test
    public void eachButtonOpensItsTool() {
        // Each row pairs a button id with the activity class it must start; the first two buttons
        // both lead to DTMain.
        Object[][] buttons = {
                {R.id.btn_ly_ds_smarty, DTMain.class}, {R.id.btn_ly_testing_smarty, DTMain.class},
                {R.id.btn_ly_backup_smarty, AppShareMain.class}, {R.id.btn_ly_cc_smarty, CCjActivity.class},
                {R.id.btn_ly_rb_smarty, RBActivity.class}, {R.id.btn_ly_ps_smarty, BSMain.class},
                {R.id.btn_ly_batteryperc_smarty, BatteryUsageSmartActiviry.class},
                {R.id.btn_ly_limit_smarty, NetworkLimitSmartActivity.class},
                {R.id.btn_ly_lock_smarty, WallpaperAdviserActivity.class},
                {R.id.btn_ly_wallp_smarty, JunkCleanActivity.class}};
        for (Object[] b : buttons) {
            // tap runs a second of looper time before each click.
            tap(smart, (Integer) b[0]);
            assertEquals(((Class<?>) b[1]).getName(), shadowOf(smart).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void batteryUsageOpensTheBatteryPageAndTheSystemSummary() {
        BatteryUsageSmartActiviry bu = open(smart, R.id.btn_ly_batteryperc_smarty, BatteryUsageSmartActiviry.class);
        tap(bu, R.id.btn_battery_from_smart);
        assertEquals(BatteryActivity.class.getName(), shadowOf(bu).getNextStartedActivity().getComponent().getClassName());
        tap(bu, R.id.btn_battery_usage_smart);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(bu).getNextStartedActivity().getAction());
    }

    @Test
    public void networkLimitOpensDataUsageOrWifiSettings() {
        NetworkLimitSmartActivity nl = open(smart, R.id.btn_ly_limit_smarty, NetworkLimitSmartActivity.class);
        tap(nl, R.id.btn_net_limit_smart);
        // The data-limit button names the system Settings data-usage activity as an explicit
        // component rather than using an action.
        assertEquals("com.android.settings.Settings$DataUsageSummaryActivity", shadowOf(nl).getNextStartedActivity().getComponent().getClassName());
        tap(nl, R.id.btn_wifi_set_smart);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(nl).getNextStartedActivity().getAction());
        // a device without that settings screen
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // installed activity handles, so the explicit Settings component fails and the screen
        // shows a toast instead.
        tap(nl, R.id.btn_net_limit_smart);
        assertEquals("not found on this device", ShadowToast.getTextOfLatestToast());
    }
}
