/*
 * Fills six text views once in onCreate, each through a string resource. The values are Build
 * fields, the screen's full pixel size, total RAM from ActivityManager, and the data partition's
 * free and total bytes. Sizes go through Formatter.formatFileSize, which picks the units. Nothing
 * is refreshed while the screen stays open.
 */
package com.master.phone.cleaner.mobileinformation;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.memoryinformation.DeviceMemoryInfo;

/**
 * Device information: model, maker, Android version, screen size, total RAM and internal storage.
 */
public class DInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_info);
        setTitle(R.string.di_title);
        // Only the real, full-panel size is used here; the usable-area getters are never read.
        Screen screen = new Screen(this);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);

        show(R.id.txt_model_di, getString(R.string.di_model, Build.MODEL));
        show(R.id.txt_maker_di, getString(R.string.di_maker, Build.MANUFACTURER));
        show(R.id.txt_android_di, getString(R.string.di_android, Build.VERSION.RELEASE, Build.VERSION.SDK_INT));
        show(R.id.txt_screen_di, getString(R.string.di_screen, screen.realWidthPxText(this) + "x" + screen.realHeightPxText(this)));
        // getMemoryInfo above fills totalMem; the available memory it also reports is not shown.
        show(R.id.txt_ram_di, getString(R.string.di_ram, Formatter.formatFileSize(this, memoryInfo.totalMem)));
        // Available storage is passed before total, for example "12 GB" then "64 GB".
        show(R.id.txt_storage_di, getString(R.string.di_storage,
                Formatter.formatFileSize(this, DeviceMemoryInfo.getAvailableInternalMemorySize()),
                Formatter.formatFileSize(this, DeviceMemoryInfo.getTotalInternalMemorySize())));
    }

    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
