/*
 * Robolectric tests of the full device scan flow, driven through UserFlow helpers for device
 * setup, opening activities, taking the next started intent and reading text. The scan leads to
 * the RAM booster screen in its analyze state, then to AfterCD, which closes without starting
 * anything further. The report screen is checked on a device without Bluetooth, and the hour it
 * stores is checked not to stop a later scan.
 */
package com.master.phone.cleaner.fulldevicescanactivities;

import static com.master.phone.cleaner.UserFlow.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.master.phone.cleaner.UserFlow;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.newrambooster.RBProActi;
import com.master.phone.cleaner.reportsactivities.AfterCD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Full scan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FSActivityTest {
    @Before
    public void device() {
        // The shared device setup from UserFlow runs before each test.
        UserFlow.device();
    }

    @Test
    public void scanRunsToAfterCDWhichCloses() throws Exception {
        open(FSActivity.class, new Intent(app, FSActivity.class));
        RBProActi pro = open(RBProActi.class, next(100));
        assertEquals(app.getString(R.string.tx_analyze), text(pro, R.id.tx_rb_pro));
        AfterCD cd = open(AfterCD.class, next(6000));
        // AfterCD must not start another screen; it only closes.
        assertNull(next(3000));
        assertTrue(cd.isFinishing());
    }

    /** Without Bluetooth the report hides that row; without the data-usage screen the data button says so. */
    @Test
    public void reportWithoutBluetoothOrDataUsageScreen() throws Exception {
        noBluetoothOnMobileData();
        FSReport r = open(FSReport.class, new Intent(app, FSReport.class));
        assertEquals(View.GONE, r.findViewById(R.id.ly_blueth_fsr).getVisibility());
        // The mobile-data row stays visible even though the Bluetooth row is hidden.
        assertTrue(r.findViewById(R.id.ly_mobiledata_fsr).isShown());
        next(1000);
        // The toast text is the only effect checked for the data button.
        r.findViewById(R.id.btn_mobiledata_fsr).performClick();
        assertEquals("not found on this device", ShadowToast.getTextOfLatestToast());
    }

    /** The hour FSReport stores, this hour or another, still leads to the scan. */
    @Test
    public void storedHourStillScans() throws Exception {
        open(FSReport.class, new Intent(app, FSReport.class));
        // The first pass keeps whatever FSReport stored. The second overwrites the stored hour
        // with 99, a value no clock shows, and commits it synchronously before the scan opens.
        for (String other : new String[]{null, "99"}) {
            if (other != null)
                app.getSharedPreferences("com.master.phone.cleaner", Context.MODE_PRIVATE).edit().putString("cfdateFSR", other).commit();
            open(FSActivity.class, new Intent(app, FSActivity.class));
            // Either way, the scan must start the booster with fromfstoRB set to FS.
            assertEquals("FS", next(100).getStringExtra("fromfstoRB"));
        }
    }
}
