/*
 * Robolectric tests for the battery screen, the monitoring service, the home-screen battery widget
 * and the stored battery state. Battery changes are fed in as sticky ACTION_BATTERY_CHANGED
 * broadcasts. Robolectric does not run the services the app starts, so the tests build and start
 * them by hand, and runUpdates drains the queue of requested widget redraws. The main test follows
 * one battery state into the screen, storage and the widget, then sends a second state through the
 * same path.
 */
package com.master.phone.cleaner.batteryactivities;

import static android.os.BatteryManager.*;
import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.RamCleaner_Widgets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class BatteryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a battery broadcast with scale 100, so the level is already a percentage. Temperature
     * is in tenths of a degree, so 315 shows as 31.5° C; voltage is in millivolts.
     */
    private static Intent battery(int level, int status, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, level)
                .putExtra(EXTRA_SCALE, 100).putExtra(EXTRA_STATUS, status).putExtra(EXTRA_PLUGGED, plugged)
                .putExtra(EXTRA_TEMPERATURE, 315).putExtra(EXTRA_VOLTAGE, 4100)
                .putExtra(EXTRA_TECHNOLOGY, "Li-ion").putExtra(EXTRA_HEALTH, BATTERY_HEALTH_GOOD);
    }

    /**
     * Reads a view's text by searching from the activity's decor view.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the widget redraws the app asked for since the last call. */
    private void runUpdates() {
        // Idling first lets pending main-thread work request its services. Each queued start is
        // then taken off the queue: UpdateService starts are created and run once, and any other
        // service start is dropped.
        shadowOf(getMainLooper()).idle();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(UpdateService.class.getName()))
                Robolectric.buildService(UpdateService.class, i).create().startCommand(0, 1);
    }

    @Test
    public void showsStoresAndDrawsBatteryState() {
        // The broadcast is sent before the activity exists, so its sticky value is delivered as
        // soon as the screen registers for it.
        app.sendStickyBroadcast(battery(57, BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_USB));
        BatteryActivity a = Robolectric.buildActivity(BatteryActivity.class).setup().get();
        assertEquals(asList("Temperature :31.5° C", "Level :57%", "Plug :USB", "State :Charging"),
                asList(text(a, R.id.temperature), text(a, R.id.level), text(a, R.id.plug), text(a, R.id.state)));
        a.findViewById(R.id.widget_btn_big).performClick();
        assertEquals(RamCleaner_Widgets.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The next service started after the tap is taken to be the monitor, and it is run by
        // hand.
        Intent monitor = shadowOf(app).getNextStartedService();
        Robolectric.buildService(MonitorService.class, monitor).create().startCommand(0, 1);
        runUpdates();
        // Opened again before any broadcast reaches it: the state MonitorService stored.
        Activity again = Robolectric.buildActivity(BatteryActivity.class).create().get();
        assertEquals(asList("Level :57%", "Voltage :4100mV", "Technology :Li-ion", "Health :Good"),
                asList(text(again, R.id.level), text(again, R.id.voltage), text(again, R.id.technology), text(again, R.id.health)));

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Creating the widget triggers its update, which asks for a redraw that runUpdates then
        // performs.
        int id = widgets.createWidget(BatteryWidget.class, R.layout.widget_battery);
        runUpdates();
        assertEquals("57%", text(widgets.getViewFor(id), R.id.widget_battery_level));
        // Tapping the widget's root view is expected to open the battery screen.
        widgets.getViewFor(id).performClick();
        assertEquals(BatteryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Unplugged discharge at 12%: plugged value 0 must read as None, both on the widget and on
        // a screen reopened afterwards.
        app.sendStickyBroadcast(battery(12, BATTERY_STATUS_DISCHARGING, 0));
        runUpdates();
        assertEquals(asList("12%", "Discharging"), asList(text(widgets.getViewFor(id), R.id.widget_battery_level),
                text(widgets.getViewFor(id), R.id.widget_battery_state)));
        again = Robolectric.buildActivity(BatteryActivity.class).create().get();
        assertEquals(asList("Level :12%", "Plug :None"), asList(text(again, R.id.level), text(again, R.id.plug)));
    }

    @Test
    public void storedStateReadsBack() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Saves a full state and reads it back from the same preferences. All eight fields,
        // including scale 100 and the technology string, must survive the round trip.
        new BatteryInfo(battery(57, BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_USB)).save(prefs);
        BatteryInfo i = new BatteryInfo(prefs);
        assertEquals(asList(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_USB, 315, BATTERY_HEALTH_GOOD, 57, 100, 4100, "Li-ion"),
                asList(i.getStatus(), i.getPlugged(), i.getTemperature(), i.getHealth(), i.getLevel(),
                        i.getScale(), i.getVoltage(), i.getTechnology()));
    }
}
