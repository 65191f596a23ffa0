/*
 * Robolectric tests for the junk-cleaner home-screen widget and the small activity behind it.
 * Tapping the widget's button starts that activity. When storage write permission is held, the
 * activity opens the junk-clean screen and finishes. Without the permission it asks first, and
 * only moves on once the result reports the permission granted.
 */
package com.master.phone.cleaner.cleanerwidgetbygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.ui.JunkCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanerWidgetTest {

    @Test
    public void widgetTapOpensJunkClean() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permission up front makes the activity skip the request and go straight on.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(CleanerWidgetMain.class, R.layout.widget_view_cleaner);
        shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(R.id.btn_widget_cleaner).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(CleanerWidgetActivity.class.getName(), tap.getComponent().getClassName());

        CleanerWidgetActivity a = Robolectric.buildActivity(CleanerWidgetActivity.class, tap).setup().get();
        assertEquals(JunkCleanActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Finishing shows the activity only hands off and does not stay on screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutPermissionAsksThenOpensJunkCleanWhenGranted() {
        CleanerWidgetActivity a = Robolectric.buildActivity(CleanerWidgetActivity.class).setup().get();
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // While the request is pending, the activity stays open.
        assertFalse(a.isFinishing());

        // The grant is delivered by calling the result callback directly, as the system would
        // after the dialog.
        a.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(JunkCleanActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
