/*
 * Taps each of the easy mode screen's four big buttons in turn and checks which activity each one
 * starts.
 */
package com.master.phone.cleaner.smartymode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.cpucooleractivities.CCjActivity;
import com.master.phone.cleaner.newrambooster.RBActivity;
import com.master.phone.cleaner.powersaveractivities.BSMain;
import com.master.phone.cleaner.ui.JunkCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasyModeAActivityTest {

    @Test
    public void eachBigButtonOpensItsScreen() {
        EasyModeAActivity a = Robolectric.setupActivity(EasyModeAActivity.class);
        int[] buttons = {R.id.btn_boost_em, R.id.btn_junk_em, R.id.btn_battery_em, R.id.btn_cooler_em};
        Class<?>[] screens = {RBActivity.class, JunkCleanActivity.class, BSMain.class, CCjActivity.class};
        // The buttons and screens arrays are matched by index. The taps come back to back with no
        // idle time between them, unlike DTMainTest.tap.
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
