/*
 * Checks, on a fresh Robolectric application, that Constant's flag reads 0 before anything is
 * stored and reads back 1 once setflage stores 1.
 */
package com.master.phone.cleaner;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

    @Test
    public void flagIsZeroUntilStoredThenKeepsTheStoredValue() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(0, Constant.getflage(app));
        Constant.setflage(app, 1);
        assertEquals(1, Constant.getflage(app));
    }
}
