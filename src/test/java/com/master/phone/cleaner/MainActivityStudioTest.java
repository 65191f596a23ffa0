/*
 * Builds the main screen and switches tabs by clicking their buttons, checking which tab is shown
 * through the fragment in the mainscreen container and the title text. The status tab's figures
 * are fixed beforehand with a registered StatFs and a sticky battery broadcast. Free RAM, Wi-Fi
 * signal and the mine tab's size are checked only by their fixed wording.
 */
package com.master.phone.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.master.phone.cleaner.mainactivityfragments.MineFragment;
import com.master.phone.cleaner.mainactivityfragments.OneFragment;
import com.master.phone.cleaner.mainactivityfragments.ThreeFragment;
import com.master.phone.cleaner.mainactivityfragments.TwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

/** Each tab of the main screen opens with its title and content; Back goes through the tab's listener. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStudioTest {

    private static String text(Majestic_MainActivity_Studio activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Fragment shown(Majestic_MainActivity_Studio activity) {
        // Whatever fragment currently sits in the container with id mainscreen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainscreen);
    }

    @Test
    public void tabsShowTheirTitleAndContent() {
        Majestic_MainActivity_Studio activity = Robolectric.buildActivity(Majestic_MainActivity_Studio.class).setup().get();
        // The first tab is shown without any click.
        assertTrue(shown(activity) instanceof OneFragment);
        assertEquals("Phone Cleaner", text(activity, R.id.tv_title));

        activity.findViewById(R.id.tab_toolkit).performClick();
        assertTrue(shown(activity) instanceof TwoFragment);
        assertEquals("Toolkit", text(activity, R.id.tv_title));

        // 1000 blocks in total, 400 free and 400 available; at 4096-byte blocks that is 4,096,000
        // bytes in total and 600 used blocks, or 2,457,600 bytes.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 400);
        // Sent before the tab opens, so the fragment finds the sticky level when it registers; the
        // temperature 315 is in tenths of a degree.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57).putExtra("temperature", 315));
        activity.findViewById(R.id.tab_status).performClick();
        assertTrue(shown(activity) instanceof ThreeFragment);
        assertEquals("Status", text(activity, R.id.tv_title));
        assertEquals("Total: " + Formatter.formatFileSize(activity, 1000 * 4096L), text(activity, R.id.txt_total_interalstorage_stmain));
        assertEquals("Used: " + Formatter.formatFileSize(activity, 600 * 4096L), text(activity, R.id.txt_used_internalstorage_stmain));
        assertEquals("Level: 57 %", text(activity, R.id.txt_battery_percent_stmain));
        // Free RAM and signal depend on the shadow's defaults, so only the fixed wording is
        // checked.
        assertTrue(text(activity, R.id.txt_free_ram_stmain).endsWith("GB Free"));
        assertTrue(text(activity, R.id.txt_receiving_wifisig_status).startsWith("Receiving signal bars:"));

        activity.findViewById(R.id.tab_mine).performClick();
        assertTrue(shown(activity) instanceof MineFragment);
        assertEquals("Mine", text(activity, R.id.tv_title));
        assertTrue(text(activity, R.id.mine_textview_size_trip).endsWith(" GB"));
    }

    @Test
    public void backShowsTheShownTabsBackTitle() {
        ActivityController<Majestic_MainActivity_Studio> controller = Robolectric.buildActivity(Majestic_MainActivity_Studio.class).setup();
        Majestic_MainActivity_Studio activity = controller.get();
        activity.findViewById(R.id.tab_toolkit).performClick();
        // Clearing the title shows that Back writes the title again rather than leaving it as it
        // was.
        Majestic_MainActivity_Studio.tvTitle.setText("");
        activity.onBackPressed();
        assertEquals("Toolkit", text(activity, R.id.tv_title));
        assertTrue(activity.isFinishing());
    }
}
