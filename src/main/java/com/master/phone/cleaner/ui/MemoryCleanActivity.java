/*
 * Reads the running app processes and their memory on a background thread, then on the UI thread
 * lists each process with its PSS size and animates the total in a counter view. processes and
 * memory are stored together so that one index refers to the same process in both. onClickClear
 * walks both to stop the background processes of every other app and to add up what they held.
 */
package com.master.phone.cleaner.ui;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Debug;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.zentanex.textcounter.CounterView;
import com.master.phone.cleaner.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the running app processes with their memory (read off the main thread) and stops them on
 * clear. Also the old-Android task manager (TaskManagerMainActivty).
 */
public class MemoryCleanActivity extends AppCompatActivity {
    View mBottomLinear;
    View mHeader;
    ListView mList;
    View mProgressBar;
    TextView mProgressBarText;
    TextView mSuffix;
    CounterView mTextCounter;

    /**
     * Both start empty, so a clear before the scan finishes stops nothing, hides the list and
     * reports 0 B.
     */
    private List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
    private Debug.MemoryInfo[] memory = new Debug.MemoryInfo[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_clean);
        // What ButterKnife.bind(this) would find by name (ButterKnife itself is not on the classpath).
        new MemoryCleanActivity_ViewBinding(this);
        mProgressBarText.setText(R.string.mem_scanning);
        final ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // The process and memory queries run off the main thread, and the results come back
        // through runOnUiThread because views may only be touched there.
        new Thread(() -> {
            List<ActivityManager.RunningAppProcessInfo> running = manager.getRunningAppProcesses();
            final List<ActivityManager.RunningAppProcessInfo> found = running != null ? running : new ArrayList<>();
            int[] pids = new int[found.size()];
            for (int i = 0; i < pids.length; i++) pids[i] = found.get(i).pid;
            // getProcessMemoryInfo returns one entry per pid in the same order, which keeps mem[i]
            // matched to found.get(i).
            Debug.MemoryInfo[] info = manager.getProcessMemoryInfo(pids);
            if (info == null) {
                // No figures from the system: the processes are listed with zero memory.
                info = new Debug.MemoryInfo[pids.length];
                Arrays.fill(info, new Debug.MemoryInfo());
            }
            final Debug.MemoryInfo[] mem = info;
            runOnUiThread(() -> showProcesses(found, mem));
        }).start();
    }

    private void showProcesses(List<ActivityManager.RunningAppProcessInfo> found, Debug.MemoryInfo[] mem) {
        processes = found;
        memory = mem;
        List<Map<String, String>> rows = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < found.size(); i++) {
            // getTotalPss is in kilobytes: 51200 kB becomes 52,428,800 bytes.
            long bytes = mem[i].getTotalPss() * 1024L;
            total += bytes;
            Map<String, String> row = new HashMap<>();
            row.put("name", found.get(i).processName);
            row.put("size", Formatter.formatFileSize(this, bytes));
            rows.add(row);
        }
        mList.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "size"}, new int[]{android.R.id.text1, android.R.id.text2}));
        mProgressBar.setVisibility(View.GONE);
        float mb = total / 1e6f; // 1000-based, like Formatter's MB in the list
        mSuffix.setText(R.string.mem_unit);
        mTextCounter.setStartValue(0);
        mTextCounter.setEndValue(mb);
        // Each step is a twentieth of the total: 150 MB rises by 7.5 per interval.
        mTextCounter.setIncrement(mb / 20);
        mTextCounter.setTimeInterval(50);
        mTextCounter.start();
    }

    void onClickClear() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        long freed = 0;
        for (int i = 0; i < processes.size(); i++) {
            String[] packages = processes.get(i).pkgList;
            // A process that hosts this app's own package is skipped, so the app does not stop
            // itself.
            if (Arrays.asList(packages).contains(getPackageName())) continue;
            for (String pkg : packages) manager.killBackgroundProcesses(pkg);
            // The freed figure is the PSS read at scan time, not a new measurement taken after the
            // kill.
            freed += memory[i].getTotalPss() * 1024L;
        }
        // Removing the adapter empties the list on screen.
        mList.setAdapter(null);
        mBottomLinear.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.mem_freed, Formatter.formatFileSize(this, freed)), Toast.LENGTH_LONG).show();
    }
}
