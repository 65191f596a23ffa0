/*
 * Checks the battery saver screen reached from the home tab. A sticky battery broadcast supplies
 * the level and the temperature, BSMain shows them with a status word, and its optimise button
 * runs RBProActi in analyse mode on to AfterCD. A second test sets Bluetooth and memory figures
 * directly and reopens BSMain for each case to read the status it chooses.
 */
package com.master.phone.cleaner.powersaveractivities;

import static com.master.phone.cleaner.UserFlow.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.BatteryManager;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.master.phone.cleaner.UserFlow;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.newrambooster.RBProActi;
import com.master.phone.cleaner.reportsactivities.AfterCD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothAdapter;

/** Battery saver, from the home tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BSMainTest {
    @Before
    public void device() {
        UserFlow.device();
    }

    @Test
    public void showsBatteryAndOptimises() throws Exception {
        // Level 58 drives the arc, and a temperature of 312 tenths of a degree is shown as 31 °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 58).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312));
        BSMain bs = open(BSMain.class, fromHome(R.id.btn_fs_acti));
        assertEquals("Excellent", text(bs, R.id.txt_battery_status_saver));
        assertEquals(58, ((ArcProgress) bs.findViewById(R.id.progressbar_battery_saver)).getProgress());
        assertEquals("31 °C temperature", text(bs, R.id.txt_battery_temp_saver));
        bs.findViewById(R.id.btn_optimize_saver).performClick();
        RBProActi pro = open(RBProActi.class, next(100));
        assertEquals(app.getString(R.string.tx_analyze), text(pro, R.id.tx_rb_pro));
        AfterCD cd = open(AfterCD.class, next(6000));
        assertEquals("Battery State Optimized", text(cd, R.id.tx_succes_aftercd));
    }

    /** Bluetooth on, or free RAM at most a 4.5th of total, reads as draining; without Bluetooth, ample free RAM is excellent. */
    @Test
    public void statusDrainsWithBluetoothOnOrLittleFreeRam() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        assertEquals("Fast Draining", text(open(BSMain.class, new Intent(app, BSMain.class)), R.id.txt_battery_status_saver));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // 900,000,000 / 4,192,000,000 ≈ 0.215, which is at most 1 / 4.5 ≈ 0.222, so with Bluetooth
        // off the low free RAM alone gives Fast Draining.
        mi.availMem = 900_000_000L;
        mi.totalMem = 4_192_000_000L;
        am().setMemoryInfo(mi);
        assertEquals("Fast Draining", text(open(BSMain.class, new Intent(app, BSMain.class)), R.id.txt_battery_status_saver));
        // With Bluetooth unsupported the default adapter is null, so this case covers a device
        // without the radio. 2,117,152,000 / 4,192,000,000 ≈ 0.505, well above 1 / 4.5, so it
        // reads as Excellent.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        mi.availMem = 2_117_152_000L;
        am().setMemoryInfo(mi);
        assertEquals("Excellent", text(open(BSMain.class, new Intent(app, BSMain.class)), R.id.txt_battery_status_saver));
    }
}
