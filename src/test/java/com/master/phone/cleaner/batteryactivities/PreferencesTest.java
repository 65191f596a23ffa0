/*
 * Checks that a Preferences store writes int, boolean and String values under a name. A second
 * instance opened with the same name and context must read them back, so values outlive the object
 * that wrote them.
 */
package com.master.phone.cleaner.batteryactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void storedValuesAreReadBackUnderTheSameName() {
        Context app = RuntimeEnvironment.getApplication();
        Preferences stored = new Preferences("battery", app);
        stored.setValue("level", 42);
        stored.setValue("charging", true);
        stored.setValue("status", "Full");

        Preferences read = new Preferences("battery", app);
        // Each default differs from its stored value, so a check fails if the lookup falls back to
        // the default.
        assertEquals(42, read.getValue("level", 0));
        assertTrue(read.getValue("charging", false));
        assertEquals("Full", read.getValue("status", "none"));
    }
}
