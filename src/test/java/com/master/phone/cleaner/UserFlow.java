package com.master.phone.cleaner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Host set up as a device has it, and a user's way through the screens (not a test). */
public class UserFlow {
    public static Context app;
    /**
     * These are the screens opened through open(). The list is cleared by device() so next() only
     * stops this run's screens.
     */
    static List<ActivityController<?>> live = new ArrayList<>();

    /** Frames paced by the clock; 2 GB of 4 GB RAM free; this app's task over Alpha's and Beta's; a running service. */
    public static void device() {
        app = RuntimeEnvironment.getApplication();
        live.clear();
        // With the Choreographer paused, frames advance only as the looper clock is idled.
        ShadowChoreographer.setPaused(true);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 2,117,152,000 of 4,192,000,000 bytes are free, about 50.5 %.
        memoryInfo.availMem = 2_117_152_000L;
        memoryInfo.totalMem = 4_192_000_000L;
        // The threshold is exactly 5 % of total memory: 0.05 × 4,192,000,000 = 209,600,000.
        memoryInfo.threshold = 209_600_000L;
        am().setMemoryInfo(memoryInfo);
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        for (String p : new String[]{app.getPackageName(), "com.alpha", "com.beta"}) {
            ActivityManager.RunningTaskInfo t = new ActivityManager.RunningTaskInfo();
            t.baseActivity = t.topActivity = new ComponentName(p, p + ".Main");
            tasks.add(t);
            // The first task is this app's own, which is already installed, so it gets no package
            // entry.
            if (tasks.size() == 1) continue;
            PackageInfo pi = new PackageInfo();
            pi.packageName = p;
            pi.applicationInfo = new ApplicationInfo();
            pi.applicationInfo.packageName = p;
            // The label comes from the package name: "com.alpha" gives "A" + "lpha", which is
            // "Alpha".
            pi.applicationInfo.nonLocalizedLabel = p.substring(4, 5).toUpperCase() + p.substring(5);
            shadowOf(app.getPackageManager()).installPackage(pi);
            shadowOf(app.getPackageManager()).setApplicationIcon(p, new ColorDrawable());
        }
        ActivityManager.RunningServiceInfo s = new ActivityManager.RunningServiceInfo();
        // This service belongs to a package that is never installed.
        s.service = new ComponentName("com.gamma", "com.gamma.Sync");
        am().setTasks(tasks);
        am().setServices(List.of(s));
    }

    /** The battery service's broadcast: 42 %, 31.5 °C. Sent once a screen is up: Robolectric hands a sticky one to the receiver inside registerReceiver, where a device posts it after. */
    public static void battery() throws InterruptedException {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        next(200);
    }

    /** A phone without Bluetooth, on mobile data, whose settings app has no data-usage screen. */
    public static void noBluetoothOnMobileData() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    public static org.robolectric.shadows.ShadowActivityManager am() {
        return shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
    }

    /** Runs the clock (10 ms steps) and real time (Timers) until a screen starts another, at most ms of clock; finished screens stop as the system stops them. */
    public static Intent next(int ms) throws InterruptedException {
        Intent i = null;
        // Each step sleeps 5 ms of real time and advances the clock 10 ms. For example, ms = 200
        // allows up to 20 steps.
        for (int t = 0; t < ms && i == null; t += 10) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            for (ActivityController<?> c : live)
                if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
            // The intent is read from the application's shadow, so a start from any screen counts.
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return i;
    }

    /** Waits like next, noting each new value the screen shows. */
    public static Intent watch(java.util.function.Supplier<String> shown, List<String> seen, int ms) throws InterruptedException {
        Intent i = null;
        // The helper waits in 100 ms slices. seen keeps each distinct value once, in the order it
        // first appeared.
        for (int t = 0; t < ms && i == null; t += 100) {
            i = next(100);
            if (!seen.contains(shown.get())) seen.add(shown.get());
        }
        return i;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static <T extends Activity> T open(Class<T> c, Intent i) {
        // The intent must name c, so a wrong route fails here rather than opening the screen.
        assertEquals(c.getName(), i.getComponent().getClassName());
        ActivityController<T> ac = Robolectric.buildActivity(c, i).setup();
        // The controller is kept so next() can stop the screen once it finishes.
        live.add(ac);
        return ac.get();
    }

    /** Taps a home tab button (taps within a second of start are dropped, as on a device). */
    public static Intent fromHome(int button) throws InterruptedException {
        Activity main = open(Majestic_MainActivity_Studio.class, new Intent(app, Majestic_MainActivity_Studio.class));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(button).performClick();
        return next(100);
    }
}
