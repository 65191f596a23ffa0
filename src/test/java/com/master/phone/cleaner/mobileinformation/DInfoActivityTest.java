/*
 * Checks the device information screen against a fixed device: the build model and Android
 * version, a 360×640 dp screen at xhdpi, 3,000,000,000 bytes of RAM, and a data partition of a
 * million 4096-byte blocks with a quarter available.
 */
package com.master.phone.cleaner.mobileinformation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Environment;
import android.widget.TextView;

import com.master.phone.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DInfoActivityTest {

    @Test
    public void showsDeviceFacts() {
        ActivityManager.MemoryInfo ram = new ActivityManager.MemoryInfo();
        ram.totalMem = 3_000_000_000L;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(ram);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 750_000, 250_000);
        DInfoActivity a = Robolectric.setupActivity(DInfoActivity.class);
        assertEquals("Model: " + Build.MODEL, text(a, R.id.txt_model_di));
        assertEquals("Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")", text(a, R.id.txt_android_di));
        // 360 × 640 dp at xhdpi, two pixels per dp, is 720x1280 pixels.
        assertEquals("Screen: 720x1280", text(a, R.id.txt_screen_di));
        assertEquals("RAM: 3.00 GB", text(a, R.id.txt_ram_di));
        // Free space uses the 250,000 available blocks (1,024,000,000 bytes), not the 750,000 free
        // ones. The total is 4,096,000,000 bytes, and both are shown in units of 1000.
        assertEquals("Storage: 1.02 GB free of 4.10 GB", text(a, R.id.txt_storage_di));
    }

    private static String text(DInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
