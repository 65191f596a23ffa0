/*
 * Robolectric tests for the app-sharing screen. Fake packages are registered with the shadow
 * package manager, the screen is opened, and the test waits for its background listing to finish
 * before checking the list. The first test reaches the screen from the main activity's toolkit
 * tab, then checks the count, a row's size text and the share intent for a tapped row. The second
 * checks that system apps are left out.
 */
package com.master.phone.cleaner.applicationsharing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.master.phone.cleaner.Majestic_MainActivity_Studio;
import com.master.phone.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppShareMainTest {

    /**
     * Registers a package whose APK is a real temp file, so the screen has a file to measure and
     * to share. The flags decide whether it counts as a system app.
     */
    private static void install(String pkg, int flags) throws Exception {
        File apk = File.createTempFile(pkg, ".apk");
        // The size check relies on these 5000 bytes: formatted in units of 1000, they read 5.00
        // kB.
        Files.write(apk.toPath(), new byte[5000]);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Polls at most 900 times at 100 ms, about 90 seconds, idling the main looper each round so
     * results posted back from the worker thread are delivered. It returns even if the progress
     * bar is still visible at the end.
     */
    private static Activity open(Intent intent) throws Exception {
        Activity share = Robolectric.buildActivity(AppShareMain.class, intent).setup().get();
        // The list is read on another thread: wait (first use of the formatters can take long).
        for (int i = 0; i < 900 && share.findViewById(R.id.progressbar).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        return share;
    }

    @Test
    public void listsUserAppsAndSharesTheTappedApk() throws Exception {
        install("com.a", 0);
        install("com.b", 0);
        Majestic_MainActivity_Studio main = Robolectric.buildActivity(Majestic_MainActivity_Studio.class).setup().get();
        main.findViewById(R.id.tab_toolkit).performClick();
        main.findViewById(R.id.btn_shareapi_fragto).performClick();
        // The screen is opened with the exact intent the main activity started, so any extras it
        // carries are exercised.
        Activity share = open(shadowOf(main).getNextStartedActivity());
        // Only the two user packages installed above are counted.
        assertEquals("Installed apps: 2", ((TextView) share.findViewById(R.id.top_text)).getText().toString());
        ListView list = share.findViewById(R.id.listview);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("5.00 kB", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        String name = ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
        list.performItemClick(row, 0, 0);
        // The tap starts a chooser; the actual send intent is its EXTRA_INTENT extra.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri apk = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI is compared by suffix, so it passes as long as its path ends with the
        // tapped package's APK path.
        assertTrue(apk.getPath().endsWith(share.getPackageManager().getApplicationInfo(name, 0).sourceDir));
    }

    @Test
    public void systemAppsAreNotListed() throws Exception {
        install("com.system", ApplicationInfo.FLAG_SYSTEM);
        // With only a system package installed the adapter is empty. A bare intent with no extras
        // is enough to open the screen.
        assertEquals(0, ((ListView) open(new Intent()).findViewById(R.id.listview)).getAdapter().getCount());
    }
}
