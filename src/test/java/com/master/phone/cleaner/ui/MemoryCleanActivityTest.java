/*
 * Tests the memory cleaner screens against a fake device. The Host shadow replaces
 * ActivityManager: it records each package passed to killBackgroundProcesses and reports memory as
 * pid × 1000 KB. open() installs running processes with pids 1..n, builds the screen, and waits
 * until its progress bar is no longer visible. The tests then check the listed sizes and total,
 * the order of stopped packages and the toast, that the app's own package is skipped, and the
 * empty case.
 */
package com.master.phone.cleaner.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Activity;
import android.os.Debug;
import android.view.View;
import android.widget.TextView;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.ramtaskmanager.TaskManagerMainActivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MemoryCleanActivityTest.Host.class)
public class MemoryCleanActivityTest {

    /** The device: each process uses pid x 1000 KB; stopped packages are recorded in order. */
    @Implements(ActivityManager.class)
    public static class Host extends ShadowActivityManager {
        /**
         * Static so tests read it through the class; open() clears it so each test sees only its
         * own calls.
         */
        static final List<String> killed = new ArrayList<>();

        @Implementation
        protected void killBackgroundProcesses(String pkg) {
            killed.add(pkg);
        }

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] info = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                info[i] = new Debug.MemoryInfo();
                // dalvikPss is in KB: pid 1 reports 1000 KB and pid 2 reports 2000 KB.
                info[i].dalvikPss = pids[i] * 1000;
            }
            return info;
        }
    }

    private Activity open(Class<? extends Activity> screen, String... packages) throws Exception {
        Host.killed.clear();
        List<RunningAppProcessInfo> running = new ArrayList<>();
        for (int i = 0; i < packages.length; i++) {
            RunningAppProcessInfo p = new RunningAppProcessInfo(packages[i], i + 1, new String[]{packages[i]});
            // pid follows list order, so the first package gets pid 1 and the smallest size.
            p.pid = i + 1;
            running.add(p);
        }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(running);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // The processes are read on another thread: wait (first use of the formatters can take long).
        for (int i = 0; i < 900 && activity.findViewById(R.id.progressbar).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        // Lets work the screen posts after loading finish before assertions.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /** Taps clear, then lets the debounced button enable again for the next test. */
    private static void clear(Activity a) {
        a.findViewById(R.id.clear).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOtherAppsAndClearStopsThem() throws Exception {
        MemoryCleanActivity a = (MemoryCleanActivity) open(MemoryCleanActivity.class, "com.a", "com.b");
        assertEquals(2, a.mList.getAdapter().getCount());
        View first = a.mList.getAdapter().getView(0, null, a.mList);
        // pid 1 reports 1000 KB. "1.02 MB" matches 1000 KB counted as 1,024,000 bytes and shown
        // with two decimals.
        assertEquals("1.02 MB", ((TextView) first.findViewById(android.R.id.text2)).getText().toString());
        // Total is 1000 + 2000 = 3000 KB, 3,072,000 bytes, shown with one decimal as "3.1" plus a
        // separate "MB" suffix view.
        assertEquals("3.1MB", text(a, R.id.total_size) + text(a, R.id.total_size_suffix));
        clear(a);
        assertEquals(Arrays.asList("com.a", "com.b"), Host.killed);
        // The same 3,072,000 bytes shown with two decimals.
        assertEquals("3.07 MB freed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownProcessIsNeverStopped() throws Exception {
        // The app's own package is listed first on TaskManagerMainActivty; only com.b may be
        // stopped.
        Activity a = open(TaskManagerMainActivty.class, RuntimeEnvironment.getApplication().getPackageName(), "com.b");
        clear(a);
        assertEquals(Arrays.asList("com.b"), Host.killed);
    }

    @Test
    public void noneRunningListsNothing() throws Exception {
        MemoryCleanActivity a = (MemoryCleanActivity) open(MemoryCleanActivity.class);
        assertEquals(0, a.mList.getAdapter().getCount());
        // With no processes the total reads "0.0".
        assertEquals("0.0", text(a, R.id.total_size));
    }
}
