/*
 * Walks the RAM booster screens as a user would, with UserFlow.device() run before each test and
 * each test entering from the home tab through the UserFlow helpers. Quick boost kills a
 * background app and ends on AfterCC. Tapping the gauge runs a progress count to AfterRBi and then
 * to the cleaning report. Deep boost goes through RBProActi, stopping apps one by one, then shows
 * AfterRBPro and returns to RBActivity. The numbers given to next and watch are the time each step
 * is allowed before its screen is expected.
 */
package com.master.phone.cleaner.newrambooster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import static com.master.phone.cleaner.UserFlow.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.master.phone.cleaner.UserFlow;
import com.master.phone.cleaner.MStudio_CleaningReport;
import com.master.phone.cleaner.Majestic_MainActivity_Studio;
import com.master.phone.cleaner.R;
import com.master.phone.cleaner.reportsactivities.AfterCC;
import com.master.phone.cleaner.reportsactivities.AfterRBPro;
import com.master.phone.cleaner.reportsactivities.AfterRBi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Phone boost and deep boost, from the home tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RBActivityTest {
    @Before
    public void device() {
        UserFlow.device();
    }

    @Test
    public void ramFigures() throws Exception {
        RBActivity rb = open(RBActivity.class, fromHome(R.id.btn_img_ram_booster));
        // The figures agree with each other: 2117.15 MB is 2.12 GB at 1000 MB per GB, used RAM is
        // 4.19 − 2.12 = 2.07 GB, and 2.07 / 4.19 ≈ 0.494, shown as 49 %.
        assertEquals("49 %", text(rb, R.id.tx_used_ramper_rb));
        assertEquals("2.12 GB Free RAM", text(rb, R.id.tx_free_rb));
        assertEquals("2117.15 MB Free RAM", text(rb, R.id.text_free_ram_rb));
        assertEquals("2.07 GB Used RAM", text(rb, R.id.txt_used_ram_rb));
        assertEquals("4.19 GB Total RAM", text(rb, R.id.txt_total_ram_rb));
        assertEquals("0.21 GB", text(rb, R.id.txt_threshold_ram_rb));
    }

    @Test
    public void quickBoostKillsAndOpensAfterCC() throws Exception {
        RBActivity rb = open(RBActivity.class, fromHome(R.id.btn_img_ram_booster));
        rb.findViewById(R.id.btn_rb_quick).performClick();
        // "com.gamma" is the last package the quick boost passed to killBackgroundProcesses, and
        // the free-RAM label switches to the releasing text at once, before any time is advanced.
        assertEquals("com.gamma", am().getBackgroundPackage());
        assertEquals(app.getString(R.string.releasing_ram), text(rb, R.id.tx_free_rb));
        AfterCC cc = open(AfterCC.class, next(8000));
        assertEquals("2.12 GB Free RAM Junk cleaned", text(cc, R.id.tx_junk_aftercc));
    }

    @Test
    public void boostRunsProgressToAfterRBiAndReport() throws Exception {
        RBActivity rb = open(RBActivity.class, fromHome(R.id.btn_img_ram_booster));
        assertNull(next(100)); // a frame lays the screen out
        // A finger on the gauge's word: the touch reaches the gauge under it.
        ArrayList<View> word = new ArrayList<>();
        View root = rb.getWindow().getDecorView();
        root.findViewsWithText(word, "Tap to boost", View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        word.get(0).getLocationInWindow(at);
        // This is the centre of the text view in window coordinates, its left and top plus half
        // its width and height, so both the down and the up events land inside it.
        float x = at[0] + word.get(0).getWidth() / 2f, y = at[1] + word.get(0).getHeight() / 2f;
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // One second in, no screen has started yet and the counter reads 21 of 100; by the time
        // AfterRBi starts it has reached 100.
        assertNull(next(1000));
        assertEquals("21/100", text(rb, R.id.infoLabela));
        AfterRBi after = open(AfterRBi.class, next(9000));
        assertEquals("100/100", text(rb, R.id.infoLabela));
        assertEquals("2.12 GB RAM free now", text(after, R.id.tx_junk_afterrbi));
        after.findViewById(R.id.btn_back_afterrbi).performClick();
        Intent report = next(100);
        // The back button hands the report its origin in the "from" extra.
        assertEquals("RBiActivity", report.getStringExtra("from"));
        open(MStudio_CleaningReport.class, report);
    }

    @Test
    public void deepBoostStopsEachAppThenReturns() throws Exception {
        RBActivity rb = open(RBActivity.class, fromHome(R.id.btn_img_ram_booster));
        rb.findViewById(R.id.btn_rb_power_act).performClick();
        RBProActi pro = open(RBProActi.class, next(100));
        assertEquals(app.getString(R.string.tx_obtaining), text(pro, R.id.tx_rb_pro));
        List<String> seen = new ArrayList<>();
        // Within one play of the boost animation and one of the kill animation (1 s each here).
        Intent done = watch(() -> text(pro, R.id.tx_rb_pro) + " " + text(pro, R.id.tx_clean_state) + " " + am().getBackgroundPackage(), seen, 2500);
        // Alpha and Beta are stopped in that order, and the counter shows how many of the 2 were
        // already done when each one started.
        assertEquals(List.of(app.getString(R.string.tx_obtaining) + "  null",
                "Stopping Alpha 0 of 2 com.alpha", "Stopping Beta 1 of 2 com.beta"), seen);
        AfterRBPro after = open(AfterRBPro.class, done);
        assertEquals("2.12 GB RAM free now\nPhone Boosted", text(after, R.id.tx_junk_afterrbpro));
        // After the AfterRBPro result, the flow leads back to RBActivity within three seconds.
        open(RBActivity.class, next(3000));
    }

    @Test
    public void deepBoostBackAsks() throws Exception {
        RBProActi pro = open(RBProActi.class, new Intent(app, RBProActi.class));
        // Back opens a confirmation. Its negative button dismisses it and the boost keeps going:
        // no screen starts and the activity is not finishing.
        pro.onBackPressed();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNull(next(100));
        assertFalse(d.isShowing() || pro.isFinishing());
        // A second back press followed by the positive button leaves for the home screen.
        pro.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        open(Majestic_MainActivity_Studio.class, next(100));
    }
}
