/*
 * Runs the battery optimiser the way the low-battery notification opens it and the way junk clean
 * hands over to it. It checks the stages shown, the screen the run ends on, and the hour written
 * to the app's shared preferences. Opened plainly, it ends on AfterBS, whose back button leads to
 * BSResult. Opened with the JCtoBSopt extra, it ends on FSReport, whose buttons open system
 * settings screens. The back key asks whether to continue, and only the quit answer finishes the
 * screen.
 */
package com.master.phone.cleaner.powersaveractivities;

import static com.master.phone.cleaner.UserFlow.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.master.phone.cleaner.UserFlow;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.fulldevicescanactivities.FSReport;
import com.master.phone.cleaner.reportsactivities.AfterBS;
import com.master.phone.cleaner.ui.JunkCleanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Battery optimisation, as the low-battery notification opens it, and as junk clean hands over to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BsOptActiTest {
    /**
     * The app's preferences file, where the optimiser and the report record the hour of their run.
     */
    SharedPreferences prefs;
    /**
     * The current two-digit, 24-hour hour, for example "09". It is read once when the test
     * instance is made and compared with what the screens store.
     */
    String hour = DateFormat.format("HH", new Date()).toString();

    @Before
    public void device() {
        UserFlow.device();
        prefs = app.getSharedPreferences("com.master.phone.cleaner", Context.MODE_PRIVATE);
    }

    @Test
    public void stagesRunToAfterBSThenResult() throws Exception {
        BsOptActi opt = open(BsOptActi.class, new Intent(app, BsOptActi.class));
        // Opening the optimiser kills a background app straight away, before any stage text
        // changes.
        assertEquals("com.gamma", am().getBackgroundPackage());
        List<String> seen = new ArrayList<>();
        // watch collects each new stage text for up to 20 seconds and returns the intent the
        // optimiser starts at the end.
        Intent i = watch(() -> text(opt, R.id.tx_pro_btry_opt), seen, 20000);
        assertEquals(List.of("Analyzing battery usage...", app.getString(R.string.closing_battery_dra),
                app.getString(R.string.completing_battery_opt), "Finalizing...", app.getString(R.string.successfully_done)), seen);
        // The plain run records the hour under BSAlreadEntry.
        assertEquals(hour, prefs.getString("BSAlreadEntry", null));
        AfterBS bs = open(AfterBS.class, i);
        assertEquals(app.getString(R.string.battery_more_improvements), text(bs, R.id.tx_more_afterbs));
        bs.findViewById(R.id.btn_back_afterbs).performClick();
        open(BSResult.class, next(100));
    }

    @Test
    public void fromJunkCleanItEndsOnFSReport() throws Exception {
        // The report's junk line shows this static value, so it is set before the flow starts.
        JunkCleanActivity.jnkString = "12.5 MB";
        open(BsOptActi.class, new Intent(app, BsOptActi.class).putExtra("JCtoBSopt", "Sccess"));
        FSReport r = open(FSReport.class, next(20000));
        battery();
        // The junk-clean route leaves BSAlreadEntry unset and records the hour under cfdateFSR
        // instead.
        assertNull(prefs.getString("BSAlreadEntry", null));
        assertEquals("2.12 GB RAM free now", text(r, R.id.tx_ram_fsr));
        assertEquals("12.5 MB Junk cleaned", text(r, R.id.tx_jnk_fsr));
        // The same reading of 31 appears both in the temperature text and as the progress bar's
        // value.
        assertEquals(app.getString(R.string.textTemperature) + " 31 °C", text(r, R.id.tx_tempi_fsr));
        assertEquals(31, ((ProgressBar) r.findViewById(R.id.prbartemp_fsr)).getProgress());
        assertEquals(hour, prefs.getString("cfdateFSR", null));
        r.findViewById(R.id.btn_disp_set_fsr).performClick();
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, next(100).getAction());
        // Each settings button is tapped a second after the last, spaced as DTMainTest.tap spaces
        // its taps, since some screens here drop a tap that comes sooner.
        next(1000);
        r.findViewById(R.id.btn_btryusage_fsr).performClick();
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, next(100).getAction());
        next(1000);
        r.findViewById(R.id.btn_blueth_fsr).performClick();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, next(100).getAction());
        next(1000);
        r.findViewById(R.id.btn_wifiset_fsr).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next(100).getAction());
    }

    /** Without Bluetooth the result hides that row; without the data-usage screen the data button says so. */
    @Test
    public void resultWithoutBluetoothOrDataUsageScreen() throws Exception {
        // Under these conditions the Bluetooth row is gone, the mobile-data row still shows, and
        // the data button reports in a toast that its screen is missing.
        noBluetoothOnMobileData();
        BSResult r = open(BSResult.class, new Intent(app, BSResult.class));
        assertEquals(View.GONE, r.findViewById(R.id.layout_bluetooth_psr).getVisibility());
        assertTrue(r.findViewById(R.id.layout_mobiledata_psr).isShown());
        next(1000);
        r.findViewById(R.id.btn_mobile_data_psr).performClick();
        assertEquals("not found on this device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksContinueOrQuit() throws Exception {
        BsOptActi opt = open(BsOptActi.class, new Intent(app, BsOptActi.class));
        opt.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(500);
        int p = ((ProgressBar) opt.findViewById(R.id.probar_opt_btry_c)).getProgress();
        assertTrue(p > 5 && !opt.isFinishing());
        opt.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNull(next(500));
        assertTrue(opt.isFinishing());
    }
}
