/*
 * Runs the CPU cooler screen until it starts its next activity, then opens that report with the
 * same intent. It checks which follow-up buttons the report shows: device info and device testing
 * are visible, while home and booster are gone.
 */
package com.master.phone.cleaner.cpucooleractivities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.master.phone.cleaner.MStudio_CleaningReport;
import com.master.phone.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CCActivityTest {

    @Test
    public void progressEndsInReportWithOnlyDeviceInfoAndTesting() throws Exception {
        CCActivity cc = Robolectric.buildActivity(CCActivity.class).setup().get();
        Intent next = null;
        // Waits at most 200 rounds of 50 ms, about ten seconds, idling the main looper each time
        // so delayed progress steps run. If nothing was started by then, next stays null.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            next = shadowOf(cc).getNextStartedActivity();
        }
        MStudio_CleaningReport report = Robolectric.buildActivity(MStudio_CleaningReport.class, next).setup().get();
        assertEquals(View.VISIBLE, report.findViewById(R.id.btn_device_info_sdone).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.btn_device_testing_sdone).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.btn_home_sdone).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.btn_booster_sdone).getVisibility());
    }
}
