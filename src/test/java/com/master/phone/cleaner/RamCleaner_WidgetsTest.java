/*
 * Taps each add-widget button on the widgets screen with the launcher's pin support switched on or
 * off. It then checks how many widgets of the matching provider were placed: each tap places
 * exactly one with support and none without. Without support, the how-to text is shown.
 */
package com.master.phone.cleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.view.View;

import com.master.phone.cleaner.batteryactivities.BatteryWidget;
import com.master.phone.cleaner.cleanerwidgetbygs.CleanerWidgetMain;
import com.master.phone.cleaner.ramboosterwidget.WidgetMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RamCleaner_WidgetsTest {
    private static final int[] BUTTONS = {R.id.btn_add_cleaner_widget, R.id.btn_add_booster_widget, R.id.btn_add_battery_widget};
    /**
     * Parallel to BUTTONS: the provider at each index is the widget that its button adds.
     */
    private static final Class<?>[] PROVIDERS = {CleanerWidgetMain.class, WidgetMain.class, BatteryWidget.class};

    private static RamCleaner_Widgets clickAll(boolean pinSupported) {
        RamCleaner_Widgets a = Robolectric.setupActivity(RamCleaner_Widgets.class);
        // Set after the activity is created but before any tap, so every click sees the chosen
        // support.
        shadowOf(AppWidgetManager.getInstance(a)).setRequestPinAppWidgetSupported(pinSupported);
        for (int i = 0; i < BUTTONS.length; i++) {
            a.findViewById(BUTTONS[i]).performClick();
            assertEquals(pinSupported ? 1 : 0, AppWidgetManager.getInstance(a)
                    .getAppWidgetIds(new ComponentName(a, PROVIDERS[i])).length);
        }
        return a;
    }

    @Test
    public void eachButtonAsksLauncherToPinItsWidget() {
        clickAll(true);
    }

    @Test
    public void launcherWithoutPinningGetsHowToText() {
        assertEquals(View.VISIBLE, clickAll(false).txtHowTo.getVisibility());
    }
}
