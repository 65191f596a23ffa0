/*
 * Robolectric tests for the storage screen and the CPU cooler run. A fixed data partition is
 * registered before each test, so the storage figures are predictable. The storage screen's start
 * button opens junk cleaning, asking for write permission first when it is missing. A cooler run
 * started with the DStoCC extra ends by opening battery optimisation.
 */
package com.master.phone.cleaner.cpucooleractivities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.powersaveractivities.BsOptActi;
import com.master.phone.cleaner.ui.JunkCleanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StorageCoolerTest {

    @Before
    public void storage() {
        // 1,000,000 blocks of 4096 bytes, a quarter of them free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 250000, 250000);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void storageScreenShowsFiguresAndStartOpensJunkClean() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CCjActivity a = Robolectric.buildActivity(CCjActivity.class).setup().get();
        // The total is 4,096,000,000 bytes in the platform's format, and the screen pads it with
        // one leading space.
        assertEquals(" " + Formatter.formatFileSize(a, 4096000000L), text(a, R.id.tv_total_mem_ccj));
        // Three of every four blocks are in use, which gives 75 %.
        assertEquals("75 %", text(a, R.id.tv_percent_ccj));
        // Free space is 250,000 × 4096 = 1,024,000,000 bytes; divided by 1,048,576 and truncated,
        // that gives 976 MB.
        assertEquals("976  MB", text(a, R.id.tv_free_mem_ccj));
        DonutProgress donut = a.findViewById(R.id.progbar_ccj);
        // The donut works in whole MB, truncated: 3,072,000,000 used bytes give 2929 and
        // 4,096,000,000 total bytes give 3906.
        assertEquals(2929, donut.getProgress());
        assertEquals(3906, donut.getMax());

        // One second of main-looper time passes before the tap, so anything the screen posts with
        // a delay of up to a second has run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.btn_start_ccj).performClick();
        assertEquals(JunkCleanActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithoutPermissionAsksAndOpensJunkCleanWhenGranted() {
        CCjActivity a = Robolectric.buildActivity(CCjActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.btn_start_ccj).performClick();
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);

        a.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(JunkCleanActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Starts the cooler with the given intent and polls up to 80 rounds of 100 ms until it
     * finishes. It then requires the progress text to have reached 100/100 and returns the intent
     * the activity started.
     */
    private static Intent runCooler(Intent start) throws Exception {
        CCActivity a = Robolectric.buildActivity(CCActivity.class, start).setup().get();
        for (int i = 0; i < 80 && !a.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("100/100", text(a, R.id.txt_progress));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void coolerFromDStoCCEndsOnBatteryOptimisation() throws Exception {
        Intent next = runCooler(new Intent().putExtra("DStoCC", "x"));
        assertEquals(BsOptActi.class.getName(), next.getComponent().getClassName());
        // The extra's value is compared exactly as the activity spells it.
        assertEquals("Sccess", next.getStringExtra("JCtoBSopt"));
    }
}
